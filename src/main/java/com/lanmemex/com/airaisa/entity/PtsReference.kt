/*
 * Holds two non-null strings, A and D, and implements Serializable.
 */
package com.lanmemex.com.airaisa.entity

import java.io.Serializable

data class PtsReference(
    val A:String,
    val D:String
) : Serializable
