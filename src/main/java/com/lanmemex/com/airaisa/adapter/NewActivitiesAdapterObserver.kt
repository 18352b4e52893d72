/*
 * Adapts a Function1 to the LiveData Observer interface and exposes that function through
 * FunctionAdapter, so that two wrappers around the same function compare equal.
 */
package com.lanmemex.com.airaisa.adapter

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function so it can be registered as a LiveData observer.
internal class NewActivitiesAdapterObserver(private val function: Function1<Any?, Any?>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality compares the wrapped functions, so an observer built around the same function
     * instance matches one that is already registered, for example when it is removed.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * The hash follows the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
