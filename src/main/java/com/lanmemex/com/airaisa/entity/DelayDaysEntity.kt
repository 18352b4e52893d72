/*
 * Two-string data holder that implements Serializable, so instances can pass through Java
 * serialization.
 */
package com.lanmemex.com.airaisa.entity

import java.io.Serializable

data class DelayDaysEntity(val sta:String,val std:String) : Serializable
