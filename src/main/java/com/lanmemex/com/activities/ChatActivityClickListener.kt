/*
 * Routes one kind of click from many screens to its handler: the `kind` number picks a branch, and
 * `first` and `second` are cast to that branch's types. Each branch either calls a handler on the
 * adapter, fragment, dialog or activity passed in, or does small view work itself, then returns.
 * The caller must pair `kind` with matching values, because every cast is checked only when a
 * click happens. The biggest branch saves remarks from a dialog, and several branches write shared
 * state onto an owner object before starting a picker that later reads it.
 */
package com.lanmemex.com.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.util.Pair

import coil3.util.getDateFromFormat

import com.akexorcist.snaptimepicker.SnapTimePickerDialog
import com.lanmemex.com.R
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.adapters.AssignToAdapter
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.adapters.ImageTransperentViewAdapter
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.adapters.TRCTATAdapter
import com.lanmemex.com.adapters.TaskViewAdapter
import com.lanmemex.com.adapters.UserManualActionAdapter
import com.lanmemex.com.airaisa.adapter.ActivityTabListAdapter
import com.lanmemex.com.airaisa.adapter.FlightCardAdapter
import com.lanmemex.com.airaisa.adapter.ImagesViewAdapter
import com.lanmemex.com.airaisa.adapter.MyGridAdapter
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.airaisa.fragments.ActivityTimeEditAndClear
import com.lanmemex.com.airaisa.fragments.AirAsiaDatePicker
import com.lanmemex.com.airaisa.fragments.FlightActivitiesFragment
import com.lanmemex.com.airaisa.fragments.RemarksDialog
import com.lanmemex.com.chats.adapter.GroupUserListAdapter
import com.lanmemex.com.chats.adapter.StreamChatUsersList
import com.lanmemex.com.chats.entity.GroupUserList
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.FlightOperatorObj
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.customObjects.RhManual
import com.lanmemex.com.databinding.RemarksPopupBinding
import com.lanmemex.com.databinding.ViewpagerCardItemBinding
import com.lanmemex.com.dialogactivities.Imageviewers
import com.lanmemex.com.dialogactivities.RhFormOperatorDialog
import com.lanmemex.com.dialogactivities.SwipeDialog
import com.lanmemex.com.dialogactivities.TaskCalendarFragment
import com.lanmemex.com.fragments.RampManual
import com.lanmemex.com.fragments.TAT_TRC_ReportFragment
import com.lanmemex.com.modelLayer.AlertRemarksEntity
import com.lanmemex.com.modelLayer.PostRemarks
import com.lanmemex.com.modelLayer.RolesCodeEntity
import com.lanmemex.com.modelLayer.response_models.UserManualAction.AllAllocation
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CounterDetail
import com.lanmemex.com.modelLayer.response_models.mapViewClass
import com.lanmemex.com.modelLayer.response_models.resourceAvailability.Device
import com.lanmemex.com.modelLayer.response_models.taskViewClass
import com.lanmemex.com.modelLayer.response_models.terminalSubViewClass
import com.google.android.material.tabs.TabLayout

import io.getstream.chat.android.models.User
import io.socket.utf8.UTF8

import java.text.SimpleDateFormat
import java.time.YearMonth
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Shared click listener; `kind` selects which screen's handler runs with the two captured values.
class ChatActivityClickListener(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : View.OnClickListener {

    /**
     * The casts are unchecked, so a `kind` paired with values of other types throws
     * ClassCastException at click time, not when the listener is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Any `kind` outside 0 to 28, including negatives, falls to the day-click branch at the
        // end.
        when (kind) {
            0 -> {
                // Activity image viewer of the issue screen: ChatActivity.showActivityImages
                (first as ChatActivity).showActivityImages(second as PtsActivityNew)
                return
            }
            1 -> {
                val activity = first as TurnaroundActivity
                val chatGroups = second as ChatGroups
                // The dialog is built from the alerts the view model holds for this group's merged
                // log id and shown in the activity's own fragment manager.
                UTF8.getAlertDialogWithBundle(activity.postViewModel.ptsData.getAlertsValueForMergedId(chatGroups.mergedLogId))
                    .show(activity.supportFragmentManager, "tag")
                return
            }
            2 -> {
                val adapter = first as AssignToAdapter
                val holder = second as AssignToAdapter.RadioButtonViewHolder
                val rolesCodeEntity = adapter.filteredItems[holder.bindingAdapterPosition] as RolesCodeEntity
                // A department with a zero count is refused: the radio button is unchecked and the
                // selection and callback stay as they were.
                if (rolesCodeEntity.count == 0) {
                    Toast.makeText(adapter.context, "The department has no members available", 0).show()
                    holder.radioButton.setChecked(false)
                } else {
                    // The full refresh redraws every row, so the previously checked button is
                    // cleared once the new position is stored.
                    adapter.selectedPosition = holder.bindingAdapterPosition
                    adapter.onSelected.invoke(rolesCodeEntity)
                    adapter.notifyDataSetChanged()
                }
                return
            }
            // The same CicAdapter serves counters (3), map entries (6) and devices (10), so the
            // stored listener must accept the type this kind passes; otherwise the invoke throws.
            3 -> {
                val onItemClickListener = (first as CicAdapter).onItemClickListener as ((CounterDetail) -> Unit)?
                onItemClickListener?.invoke(second as CounterDetail)
                return
            }
            4 -> {
                val context = view.context
                val flightName = (second as FlightOperatorObj).flightName!!
                val popupMenu = PopupMenu(context, view)
                // Entries from index 1 onward become menu items, so the entry at index 0 is never
                // shown; a name list with one or no entries opens an empty popup.
                val length = flightName.length()
                for (i in 1 until length) {
                    popupMenu.menu.add(flightName.optString(i))
                }
                popupMenu.show()
                return
            }
            // With no delete listener set, the click does nothing.
            5 -> {
                val onDeleteistener = (first as ImageTransperentViewAdapter).onDeleteistener
                onDeleteistener?.invoke(second as ImageViewClass)
                return
            }
            6 -> {
                val onItemClickListener = (first as CicAdapter).onItemClickListener as ((mapViewClass) -> Unit)?
                onItemClickListener?.invoke(second as mapViewClass)
                return
            }
            7 -> {
                val callbacks = (first as TRCTATAdapter).callbacks as TAT_TRC_ReportFragment
                val tvChokedOn = (second as TRCTATAdapter.MyViewHolder).binding.etChokedOn2
                // The target text view is stored on the fragment before the picker opens, so the
                // picked time is written to this row's field.
                callbacks.currentTextView = tvChokedOn
                val builder = SnapTimePickerDialog.Builder()
                builder.setTitle(R.string.select_duration)
                builder.setThemeColor(R.color.colorTimePickerRed)
                builder.setPositiveButtonColor(R.color.colorTimePickerRed)
                builder.setNegativeButtonColor(R.color.colorActivityBg)
                val build = builder.build()
                // The picked hour and minute go to the fragment, and the picker lives in the
                // fragment's child fragment manager under the fragment's TAG.
                build.setListener { hour, minute -> callbacks.onTimePicked(hour, minute) }
                build.show(callbacks.childFragmentManager, callbacks.TAG)
                return
            }
            8 -> {
                TaskViewAdapter.onActionButtonClick(first as TaskViewAdapter, second as taskViewClass, view)
                return
            }
            // The adapter's ALERT_VIEW callback gets the clicked terminal item; if it is null the
            // click is ignored.
            9 -> {
                val alertView = (first as AlertAdapter).ALERT_VIEW as ((terminalSubViewClass) -> Unit)?
                alertView?.invoke(second as terminalSubViewClass)
                return
            }
            // Device rows reuse CicAdapter's listener, cast to take a Device.
            10 -> {
                val onItemClickListener = (first as CicAdapter).onItemClickListener as ((Device) -> Unit)?
                onItemClickListener?.invoke(second as Device)
                return
            }
            // The clicked allocation goes to the switch callback when one is set.
            11 -> {
                val onSwitchClickListener = (first as UserManualActionAdapter).onSwitchClickListener
                onSwitchClickListener?.invoke(second as AllAllocation)
                return
            }
            // Only the view holder is used here; `second` is ignored.
            12 -> {
                (first as ActivityTabListAdapter.ViewHolder).toggleExpanded()
                return
            }
            13 -> {
                FlightCardAdapter.onCardClick(first as FlightCardAdapter, second as FlightCardAdapter.ViewHolder, view)
                return
            }
            14 -> {
                // The full-size viewer plays videos too, so a video opens like an image.
                val holder = second as ImagesViewAdapter.ImageViewHolder
                // Here `first` is the item and `second` the holder, the reverse of kind 15, and
                // the adapter comes from the holder's bindingAdapter.
                ImagesViewAdapter.onImageItemClick(holder.bindingAdapter as ImagesViewAdapter, first as ImageItem, view)
                return
            }
            // Same handler as kind 14, but the adapter is passed in directly.
            15 -> {
                val imageItem = second as ImageItem
                ImagesViewAdapter.onImageItemClick(first as ImagesViewAdapter, imageItem, view)
                return
            }
            // The card binding is passed so the handler can work on the clicked card's views.
            16 -> {
                MyGridAdapter.onCardItemClick(first as MyGridAdapter, second as ViewpagerCardItemBinding, view)
                return
            }
            // The tab layout goes to the handler that picks a time for the activity.
            17 -> {
                val tabLayout = second as TabLayout
                ActivityTimeEditAndClear.onSelectTimeClick(first as ActivityTimeEditAndClear, tabLayout, view)
                return
            }
            // The given ZonedDateTime becomes the date used for the today action.
            18 -> {
                val mayDayTime = second as ZonedDateTime
                ActivityTimeEditAndClear.onTodayClick(first as ActivityTimeEditAndClear, mayDayTime, view)
                return
            }
            // The picker gets the given time as today's value together with the clicked view.
            19 -> {
                val time = second as ZonedDateTime
                (first as AirAsiaDatePicker).onTodaySelected(time, view)
                return
            }
            // The confirm dialog is passed so the handler can act on the dialog it came from.
            20 -> {
                FlightActivitiesFragment.onSubmitConfirmClick(first as FlightActivitiesFragment, second as AlertDialog, view)
                return
            }
            // Kind 21 sends the binding to the RemarksDialog in the airaisa fragments package,
            // while kind 24 handles the one in dialogactivities inline.
            21 -> {
                RemarksDialog.onSaveRemarksClick(first as RemarksPopupBinding, second as RemarksDialog, view)
                return
            }
            // The clicked group user goes to the adapter's handler.
            22 -> {
                val groupUserList = second as GroupUserList
                GroupUserListAdapter.onUserClick(first as GroupUserListAdapter, groupUserList, view)
                return
            }
            // The chosen chat user and the list screen go to twoWayJoin.
            23 -> {
                val user = second as User
                StreamChatUsersList.twoWayJoin(first as StreamChatUsersList, user, view)
                return
            }
            24 -> {
                // Save of the flight/alert remarks dialog: first is its binding, second the dialog.
                val binding = first as RemarksPopupBinding
                val remarksDialog = second as com.lanmemex.com.dialogactivities.RemarksDialog
                val text = binding.remarksEditText.text
                // Empty or null text saves nothing and only shows a short toast; a single space
                // counts as text and is saved.
                if (!text.isNullOrEmpty()) {
                    val viewModelItem = remarksDialog.viewModel
                    // A null type takes the flight-remarks path; an alert type takes the
                    // alert-remarks path.
                    if (remarksDialog.type == null) {
                        val temporaryData = remarksDialog.temporaryData
                        val jsonObjectValue = temporaryData.getJsonObjectValue("roleDetails")
                        // The role name is empty when roleDetails is missing or its role_name is
                        // not a String.
                        val roleName = if (jsonObjectValue != null && jsonObjectValue.opt("role_name") is String) jsonObjectValue.getString("role_name") else ""
                        val remarksText = text.toString()
                        // The author label is the full name with the role in brackets, so FullName
                        // "X" and role_name "Lead" give "X(Lead)", and a missing role gives "X()".
                        val remarksName = temporaryData.getStringValue("FullName") + "(" + roleName + ")"
                        val instance = Calendar.getInstance()
                        // The timestamp uses the device time zone and carries no offset, for
                        // example 2024-03-05T14:07:09.
                        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(instance.time)
                        val remarksEntity = RemarksEntity(remarksName, remarksText, date)
                        val remarksList = remarksDialog.remarksList
                        // The new remark is added to the dialog's own list, and the whole list is
                        // posted with the flight's key, arrival, departure and type.
                        remarksList.add(remarksEntity)
                        val postRemarks = PostRemarks(remarksDialog.flightPk, remarksList, remarksDialog.flightArr, remarksDialog.flightDep, remarksDialog.flightType)
                        // The value 0 is View.VISIBLE; the progress bar shows while the save runs,
                        // and the dialog is set as the save callback before the call.
                        binding.progress.setVisibility(0)
                        viewModelItem.onSaveCalls = remarksDialog
                        viewModelItem.saveFlightRemarks(postRemarks)
                    } else {
                        val remarksText = text.toString()
                        // Alert remarks carry the text with the dialog's history id, alert id and
                        // state instead of the author and time.
                        val alertRemarksEntity = AlertRemarksEntity(remarksText, remarksDialog.historyId, remarksDialog.alertId, remarksDialog.state)
                        binding.progress.setVisibility(0)
                        viewModelItem.onSaveCalls = remarksDialog
                        viewModelItem.saveAlertRemarks(alertRemarksEntity)
                    }
                } else {
                    // The toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(remarksDialog.requireContext(), "Please enter the remarks", 0).show()
                }
                return
            }
            // `second` must be a Pair of two Date values, the allowed start and end of the range.
            25 -> {
                val dialog = first as RhFormOperatorDialog
                val activity = dialog.requireActivity() as RampActivity
                val dates = second as Pair<*, *>
                val startDate = dates.first as Date
                val endDate = dates.second as Date
                // The calendar, the picker mode "time", the requesting dialog and the range are
                // all stored on the activity before startPicker runs, and startPicker also gets
                // the same two dates.
                activity.pickerCalendar = Calendar.getInstance()
                activity.pickers = "time"
                activity.requestFrag = dialog
                activity.startRange = startDate
                activity.endRange = endDate
                activity.startPicker(startDate, endDate)
                return
            }
            // The operator data is passed as the RhManual in `second`.
            26 -> {
                // RH operator dialog confirm: RhFormOperatorDialog.confirmOperatorInput
                (first as RhFormOperatorDialog).confirmOperatorInput(second as RhManual)
                return
            }
            27 -> {
                val dialog = first as SwipeDialog
                val actionName = second as String
                // Only the exact string "start" fills the start fields; any other string fills the
                // end fields.
                if (actionName == "start") {
                    // The suggested date is split into a dd/MM/yyyy date and an HH:mm:ss time, so
                    // 5 March 2024 14:07:09 shows as 05/03/2024 and 14:07:09.
                    dialog.start_date_edit.setText(SwipeDialog.getFormatedDateString("dd/MM/yyyy", dialog.tempSuggestedDate))
                    dialog.start_time_edit.setText(SwipeDialog.getFormatedDateString("HH:mm:ss", dialog.tempSuggestedDate))
                } else {
                    dialog.end_date_edit.setText(SwipeDialog.getFormatedDateString("dd/MM/yyyy", dialog.tempSuggestedDate))
                    dialog.end_time_edit.setText(SwipeDialog.getFormatedDateString("HH:mm:ss", dialog.tempSuggestedDate))
                }
                return
            }
            // The month currently shown goes to the fragment's today handler.
            28 -> {
                val currentMonth = second as YearMonth
                TaskCalendarFragment.onTodayClick(first as TaskCalendarFragment, currentMonth, view)
                return
            }
            else -> {
                // `first` is the clicked day container and `second` the calendar fragment that
                // owns it.
                TaskCalendarFragment.DayViewContainer.onDayClick(first as TaskCalendarFragment.DayViewContainer, second as TaskCalendarFragment)
                return
            }
        }
    }
}
