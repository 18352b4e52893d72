package com.lanmemex.com.utils.timers

/** A running text log that the time picker appends its check-time decisions to. */
object TimersBeans {
    @JvmStatic
    var logs: String = ""
}
