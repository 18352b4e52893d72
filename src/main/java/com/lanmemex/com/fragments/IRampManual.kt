package com.lanmemex.com.fragments

/** Text helpers of the RH form. */
object IRampManual {
    /** The picked delay codes as one label, e.g. "11, 93"; "" for none. */
    @JvmStatic
    fun delayCodeLabel(codes: List<*>): String = codes.filterNotNull().joinToString(", ")
}
