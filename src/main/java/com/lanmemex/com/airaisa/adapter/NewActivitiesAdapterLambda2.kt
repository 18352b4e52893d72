/*
 * Binds one row's entity and ViewHolder to a click listener that calls one of six adapter
 * handlers, each given the entity, the holder and the clicked view.
 */
package com.lanmemex.com.airaisa.adapter

import android.view.View
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity

// Routes a click on an activity row to the adapter handler selected by classId.
internal class NewActivitiesAdapterLambda2(
    private val adapter: NewActivitiesAdapter,
    private val entity: ActivitiesListEntity,
    private val holder: NewActivitiesAdapter.ViewHolder,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Picks classId 0, so clicks go to onItemClick; only its parameter order tells it apart from
     * the other secondary constructor, which picks 4.
     */
    constructor(
        entity: ActivitiesListEntity,
        adapter: NewActivitiesAdapter,
        holder: NewActivitiesAdapter.ViewHolder
    ) : this(adapter, entity, holder, 0) {
    }

    /**
     * Picks classId 4, so clicks go to onCancelClick; classIds 1, 2, 3 and others need the primary
     * constructor.
     */
    constructor(
        entity: ActivitiesListEntity,
        holder: NewActivitiesAdapter.ViewHolder,
        adapter: NewActivitiesAdapter
    ) : this(adapter, entity, holder, 4)

    override fun onClick(view: View) {
        // classIds 0 to 4 each map to their own handler; any other value, such as 5, reaches
        // onMoreClick.
        when (classId) {
            0 -> {
                (adapter).onItemClick(entity, holder, view)
            }

            1 -> {
                (adapter).onEditClick(entity, holder, view)
            }

            2 -> {
                (adapter).onDeleteClick(entity, holder, view)
            }

            3 -> {
                (adapter).onSaveClick(entity, holder, view)
            }

            4 -> {
                (adapter).onCancelClick(entity, holder, view)
            }

            else -> {
                (adapter).onMoreClick(entity, holder, view)
            }
        }
    }
}
