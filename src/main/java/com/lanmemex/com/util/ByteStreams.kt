package com.lanmemex.com.util

/** True for a response worth handing on: not null and not blank. */
fun checkStringNotNull(value: String?): Boolean = !value.isNullOrBlank()
