package com.lanmemex.com.airaisa.activities

import com.lanmemex.com.helperClasses.Event

// Dispatches to one of the activity's event handlers, chosen by classId
class AirAsiaTurnAroundActivityEventLambda(private val receiver: AirAsiaTurnAroundActivity,
                                            private val classId: Int) : (Event) -> Any? {
    /**
     * Any classId other than 0 or 1 falls through to handleThirdEvent, including negative values.
     */
    override fun invoke(event: Event): Any? = when (classId) {
        0 -> receiver.handleFirstEvent(event)
        1 -> receiver.handleSecondEvent(event)
        else -> receiver.handleThirdEvent(event)
    }
}
