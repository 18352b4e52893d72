/*
 * Declares OtData as an empty class with no fields or methods.
 */
package com.lanmemex.com.modelLayer

class OtData
