package com.lanmemex.com.airaisa.entity

/**
 * Both A and D are non-null strings, and equality compares both values.
 */
data class PtsReference(
    val A:String,
    val D:String
)
