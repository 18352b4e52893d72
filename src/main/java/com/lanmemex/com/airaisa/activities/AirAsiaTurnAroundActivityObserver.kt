package com.lanmemex.com.airaisa.activities

import androidx.lifecycle.Observer

class AirAsiaTurnAroundActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is AirAsiaTurnAroundActivityObserver && function == other.function

    /**
     * Hashes the wrapped function, so a new wrapper around it matches an existing one.
     */
    override fun hashCode(): Int = function.hashCode()
}
