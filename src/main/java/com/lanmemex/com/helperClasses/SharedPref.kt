package com.lanmemex.com.helperClasses

import com.lanmemex.com.modelLayer.TemporaryData

/** The signed-in user's details as this session holds them. */
object SharedPref {
    /** The signed-in user's full name (TemporaryData "FullName"), as alert entries name people. */
    fun getUserData(): String? = TemporaryData.getInstance().getStringValue("FullName")
}
