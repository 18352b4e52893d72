/*
 * Applies a server JSON response to the activity at one list position in NewActivitiesAdapter. A
 * true validation_status takes the error path: the numbered messages are shown in a
 * CustomAelrtDialog, and the row's log dates and equipment are cleared. Otherwise
 * TaapSuccessDataParsing updates the list entry, the flight flag is pushed to the view model and
 * the card callback, and the loader is hidden. When the entity reports incoming flights with a
 * nonzero merged id, a blocking progress dialog shows for three seconds before onAfterOnBlock
 * receives that id.
 */
package com.lanmemex.com.airaisa.adapter

import android.app.ProgressDialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.fragments.CustomAelrtDialog
import com.lanmemex.com.airaisa.service.TaapSuccessDataParsing
import com.lanmemex.com.airaisa.viewmodal.EntityViewModel
import org.json.JSONObject

public suspend fun NewActivitiesAdapter.updateLiveItem(
    response: JSONObject,
    position: Int,
    viewModel: EntityViewModel
) {
    if (response.optBoolean("validation_status")) {
        try {
            val messages = response.optJSONArray("messages")
            var errorMessage = ""
            if (messages != null) {
                for (index in 0 until messages.length()) {
                    val errorDescription: String = messages.optString(index)
                    // For example, messages ["A", "B"] build "1. A", a blank line, "2. B", and a
                    // trailing blank line.
                    errorMessage += "${index.plus(1)}. ${errorDescription}\n\n"
                }
            }
            // The cast throws if the item at this position is not an ActivitiesListEntity; the
            // catch below swallows that, and no dialog appears.
            val activitiesListEntity = list[position] as ActivitiesListEntity
            activitiesListEntity.tlogdate = null
            activitiesListEntity.flogdate = null
            activitiesListEntity.equipment_name = null
            notifyItemChanged(position)
            val fragment: DialogFragment = CustomAelrtDialog(errorMessage)
            val fm: FragmentManager = (context as AppCompatActivity).supportFragmentManager
            // After the state is saved, show() would throw, so the fragment is added with
            // commitAllowingStateLoss instead, and that transaction can be lost on restore.
            if (!fm.isStateSaved()) {
                fragment.show(fm, "message")
            } else {
                fm.beginTransaction()
                    .add(fragment, "message")
                    .commitAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } else {
        val viewEntity =
            TaapSuccessDataParsing.updateLiveItem(response, position, list) as ActivitiesListEntity?
        notifyItemChanged(position)
        // When parsing returns null, nothing is propagated, but the row has still been redrawn.
        viewEntity?.let { it ->
            is_flight_ardt = it.is_flight_ardt
            viewModel.updateUser(it.is_flight_ardt)
            callbackCardItem?.updateCardList(
                it.is_flight_ardt,
                isSubmited,
                isSigned,
                mergedLogId,
                it.actual_count
            )
        }
        hideLoader()
        // This reduces to: the entity is present, available_merged_id is nonzero and
        // incoming_flights is true.
        if ((viewEntity == null || viewEntity.available_merged_id != 0) && (viewEntity != null && viewEntity.incoming_flights == true)) {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.progress_bar, null)
            val progressMessage = view.findViewById<TextView>(R.id.progressMessage)
            progressMessage.text = "The flight details are being updated. Please wait...Fetching the Ongoing flight Details"
            val progressDialog = ProgressDialog(context).apply {
                show()
                // Not cancellable, so the user cannot dismiss it before the delayed callback runs.
                setCancelable(false)
                setContentView(view)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }
            // After 3000 ms on the main thread, the dialog closes and the merged id is handed to
            // onAfterOnBlock, if that is set.
            Handler(Looper.getMainLooper()).postDelayed({
                progressDialog.dismiss()
                onAfterOnBlock?.invoke(viewEntity.available_merged_id)
            }, 3000)
        }
    }
}
