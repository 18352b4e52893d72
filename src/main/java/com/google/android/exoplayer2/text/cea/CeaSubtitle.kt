/*
 * One class plays three roles, chosen by the integer tag and by what its untyped list holds: a
 * subtitle with a single event at time zero, a checker that tests a work spec against constraint
 * controllers, and a calendar month header binder that labels weekday views. The secondary
 * constructor builds the constraint role with tag 1 and seven controllers. The list is cast at
 * each use, so each role relies on the caller having filled it with the matching element type:
 * cues, controllers or days of the week.
 */
package com.google.android.exoplayer2.text.cea

import android.view.View
import android.widget.TextView

import androidx.core.view.children
import androidx.work.Logger
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec

import com.lanmemex.com.dialogactivities.`TaskCalendarFragment$configureBinders$MonthViewContainer` as MonthViewContainer
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.exoplayer2.util.Log
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class CeaSubtitle(val classId: Int, val cues: List<Any>) : MonthHeaderFooterBinder<MonthViewContainer>, Subtitle {
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> {
        return when (classId) {
            // With tag 0, cues appear only from time zero onward, so a time of -5 gives an empty
            // list; any other tag returns the list for every time.
            0 -> if (timeUs >= 0) cues as List<Cue> else emptyList()
            else -> cues as List<Cue>

        }
    }

    override fun getEventTimeCount(): Int {
        return when (classId) {
            0 -> 1
            else -> 1
        }
    }

    override fun getEventTime(index: Int): Long {
        when (classId) {
            0 -> {
                // The event count is 1, so index 0 is the only valid index; only tag 0 passes it
                // to Log.checkArgument, and other tags return 0 for any index.
                Log.checkArgument(index == 0)
                return 0
            }
            else -> return 0
        }
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        when (classId) {
            // Before time zero the next event is the single one at index 0; from zero on, -1 means
            // no later event.
            0 -> return if (timeUs < 0) 0 else -1
            else -> return -1
        }
    }

    /**
     * Four network controllers share one network state tracker and so read the same system state.
     */
    constructor(trackers: Trackers) : this(
        1, listOf<ConstraintController<*>>(
            BatteryChargingController(trackers.batteryChargingTracker),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkConnectedController(trackers.networkStateTracker),
            NetworkUnmeteredController(trackers.networkStateTracker),
            NetworkNotRoamingController(trackers.networkStateTracker),
            NetworkMeteredController(trackers.networkStateTracker)
        )
    )

    fun areAllConstraintsMet(workSpec: WorkSpec): Boolean {
        val unmetConstraints =
            cues
                .filter { item ->
                    @Suppress("UNCHECKED_CAST")
                    val controller = item as ConstraintController<Any?>
                    // A controller counts as unmet only when the spec has its constraint and the
                    // tracker's current state fails it, so a spec without constraints yields an
                    // empty list and passes.
                    controller.hasConstraint(workSpec) && controller.isConstrained(
                        controller.tracker.readSystemState()
                    )
                }

        if (!unmetConstraints.isEmpty()) {
            // The summary of unmet constraints is built, but no message is emitted
            Logger.get()
            unmetConstraints.joinToString(transform = { controller -> controller.javaClass.simpleName })
        }

        return unmetConstraints.isEmpty()
    }

    override fun bind(container: MonthViewContainer, data: CalendarMonth) {
        val legendLayout = container.legendLayout
        // The tag marks a layout whose labels are already set, so later binds skip relabelling and
        // it keeps the first bound year-month.
        if (legendLayout.tag == null) {
            legendLayout.tag = data.yearMonth
            legendLayout.children.map { it as TextView }
                .forEachIndexed { index, textView ->
                    textView.text = (cues[index] as DayOfWeek)
                        .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                        .uppercase(Locale.ENGLISH)
                }
        }
    }

    override fun create(view: View): MonthViewContainer {
        return MonthViewContainer(view)
    }
}
