/*
 * Keeps an index and a target, and when invoked passes that index, with the value cast to
 * Resource, to the target's onResourceIndexed.
 */
package com.lanmemex.com.airaisa.adapter

import com.lanmemex.com.airaisa.fragments.AddNewActivityDialogFragment
import com.lanmemex.com.helperClasses.Resource

// Routes an indexed resource update either to the adapter (classId 0) or to the dialog fragment.
internal class NewActivitiesAdapterLambda11(
    private val index: Int,
    private val classId: Int,
    private val target: Any
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // The target is cast inside each branch, so it must be a NewActivitiesAdapter for classId
        // 0 and an AddNewActivityDialogFragment for any other classId, or the cast throws.
        return when (classId) {
            0 -> {
                (target as NewActivitiesAdapter).onResourceIndexed(index, value as Resource)
            }

            else -> {
                (target as AddNewActivityDialogFragment).onResourceIndexed(
                    index,
                    value as Resource
                )
            }
        }
    }
}
