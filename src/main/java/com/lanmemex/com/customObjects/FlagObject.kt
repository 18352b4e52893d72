/*
 * Holds one flag as an immutable code, reason and integer id.
 */
package com.lanmemex.com.customObjects

class FlagObject(val code: String, val reason: String, val flag_id: Int)
