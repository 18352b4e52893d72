/*
 * Forwards a single value to one of three NewActivitiesAdapter resource callbacks, chosen once by
 * the classId given at construction.
 */
package com.lanmemex.com.airaisa.adapter

import com.lanmemex.com.helperClasses.Resource

// Routes a resource update to the adapter callback selected by classId.
internal class NewActivitiesAdapterLambda1(private val adapter: NewActivitiesAdapter, private val classId: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        // Any classId other than 0 or 1 goes to onResourceLoaded, and each branch casts the value
        // to Resource, so a value of another type throws ClassCastException.
        return when (classId) {
            0 -> {
                (adapter).onResourceChanged(value as Resource)
            }

            1 -> {
                (adapter).onResourceUpdated(value as Resource)
            }

            else -> {
                (adapter).onResourceLoaded(value as Resource)
            }
        }
    }
}
