/*
 * Handles the buttons of the smart alert screen, with each listener instance doing the one action
 * chosen by the integer it was built with. Most actions read the current alert and remarks field
 * from the activity and send a request through its view model, sometimes inside the activity's
 * lifecycle coroutine scope. Expanding animates the hidden panel through HeightAnimatorListener,
 * saving packs remarks, captured images and picked files into multipart parts, and assigning opens
 * a dialog whose choice comes back through AssignRoleCallback.
 */
package com.lanmemex.com.activities

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.api.CallbackHandler
import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.dialogactivities.AssignTaskDialog
import com.lanmemex.com.modelLayer.CommentEntity
import com.lanmemex.com.modelLayer.PostActionTaken
import com.lanmemex.com.modelLayer.PostAlertDataEntity
import com.lanmemex.com.viewmodel_layer.saveComments
import com.lanmemex.com.viewmodel_layer.setAcknowledged
import com.lanmemex.com.viewmodel_layer.takeActionSuspend
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * type picks the action: 0 acknowledge, 1 action taken, 2 expand or collapse, 3 camera, 4 file
 * picker, 5 save comment, 6 images dialog, and any other value assigns to a role.
 */
class SmartAlertClickListener(private val activity: SmartAlertActivity,private val type: Int)
    : View.OnClickListener
{

    // A getter, so every use reads the activity's binding at click time rather than at
    // construction.
    private val binding get() = activity.binding

    override fun onClick(view: View?) {
        when(type){
            0->{
                val saveData = PostAlertDataEntity(
                    activity.alert?.alert_id,
                    null,
                    "Acknowledged",
                    null,
                    activity.alertType,
                    activity.alert?.id,
                    activity.alert?.type_of_alert,
                    binding.enterRemarks.text?.toString()
                )
                // Launched in lifecycleScope because setAcknowledged suspends; the coroutine is
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch { activity.viewmodel.setAcknowledged(saveData) }
            }
            1->{
                val entity = PostActionTaken(
                    activity.alert?.alert_id,
                    activity.alert?.id,
                    binding.enterRemarks.text.toString()
                )
                activity.lifecycleScope.launch { activity.viewmodel.takeActionSuspend(entity) }
            }
            2->{
                // When expanding, the hidden view is measured at its parent's exact width with
                // unspecified height to learn its full content height; if the parent is not a
                // View, the width used is 0.
                if (!activity.isExpanded) {
                    binding.btnMore.setIconResource(R.drawable.baseline_arrow_drop_up_16)
                    binding.btnMore.text = ""

                    // Measure the actual height
                    binding.hideView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            (binding.hideView.parent as? View)?.width ?: 0,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val finalHeight = binding.hideView.measuredHeight

                    // Create an animator
                    val animator = ValueAnimator.ofInt(0, finalHeight)
                    // The height then runs from 0 to the measured value over 200 ms; for example,
                    // a measured 240 px gives frames rising from 0 up to 240.
                    animator.duration = 200
                    animator.addUpdateListener(HeightAnimatorListener(activity,0))
                    animator.start()

                    // Layout changes
                    binding.hideView.visibility = View.VISIBLE
                } else {
                    activity.collapseActions()
                }

                // Toggled after either branch so the next click does the opposite.
                activity.isExpanded = !activity.isExpanded
            }
            3->{
                val bundle = Bundle()
                val alertId = activity.alert?.alert_id
                // The alert id is added only when present, while request_from is always set to
                // comments.
                if (alertId != null)
                    bundle.putLong("alertId", alertId.toLong())
                bundle.putString("request_from", "comments")
                val intent = Intent(activity, CustomCameraActivity::class.java)
                // The activity is stored in the shared CallbackHandler field before the camera
                // screen starts.
                CallbackHandler.activityImageSave = activity
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
            4->{
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = "*/*" // Allow all file types
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    addCategory(Intent.CATEGORY_OPENABLE)
                }
                // The picker is opened through the activity's launcher with any MIME type; a null
                // launcher means the click does nothing.
                activity.filePickerLauncher?.launch("*/*")
            }
            5->{
                // Saving needs at least one preview item or non-blank remarks; for example,
                // remarks of only spaces with no previews shows the toast and sends nothing.
                if (activity.previewList.isEmpty() && binding.enterRemarks.text.isBlank()) {
                    Toast.makeText(
                        RetrofitInstance.context,
                        "Empty remarks cannot be saved",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Captured images become parts named image; a null receivedImages list gives no
                // parts.
                val imageParts = activity.receivedImages?.map { it.file }?.map { file ->
                    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("image", file.name, requestFile)
                }?.toMutableList() ?: mutableListOf()

                // Each picked Uri is read fully into memory and typed with the MIME type the
                // ContentResolver reports, or left untyped if it reports none.
                val selectedFileParts = activity.selectedFiles.mapNotNull { fileData ->
                    val mimeType = activity.contentResolver?.getType(fileData.fileUri)
                    val requestBody = activity.contentResolver?.openInputStream(fileData.fileUri)?.use { inputStream ->
                        val fileBytes = inputStream.readBytes()
                        fileBytes.toRequestBody(mimeType?.toMediaTypeOrNull())
                    }
                    if (requestBody == null) {
                        Toast.makeText(
                            RetrofitInstance.context,
                            "Unable to read the file ${fileData.fileName}",
                            Toast.LENGTH_SHORT
                        ).show()
                        // This return leaves onClick itself because mapNotNull inlines its lambda,
                        // so one unreadable file cancels the whole save.
                        return
                    }
                    MultipartBody.Part.createFormData("image", fileData.fileName, requestBody)
                }

                val entity = JSONObject()
                entity.put("alert_id", activity.alert?.alert_id)
                entity.put("history_id", activity.historyId)
                entity.put("id", activity.alert?.id)
                entity.put("remarks", binding.enterRemarks.text)

                val commentEntity = CommentEntity(
                    activity.alert?.alert_id,
                    activity.historyId,
                    activity.alert?.id,
                    binding.enterRemarks.text.toString()
                )

                // Captured images come first, then picked files; the picked-file parts are also
                // passed on their own as the last argument.
                val parts = imageParts.plus(selectedFileParts)

                // Ids are turned into text with toString, so a missing alert or id is sent as the
                // text null.
                activity.viewmodel.saveComments(
                    activity.alert?.alert_id.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    activity.alert?.id.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    binding.enterRemarks.text.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    parts.toMutableList(),
                    selectedFileParts.toMutableList()
                )
            }
            6->{
                activity.openImagesDialog()
            }
            else->{
                // Clicks on info or closed alerts are ignored.
                if (activity.isInfo || activity.is_closed) {
                    // No operation for info or closed alerts
                } else {
                    // The callback runs when a role is chosen in the dialog and builds the
                    // assignment request.
                    val dialog = AssignTaskDialog()
                    dialog.onRoleSelected = AssignRoleCallback(activity)

                    val bundle = Bundle().apply {
                        // Roles are copied into an ArrayList because putParcelableArrayList only
                        // accepts that type.
                        putParcelableArrayList("rolesList", ArrayList(activity.rolesList))
                    }
                    dialog.arguments = bundle

                    dialog.show(activity.supportFragmentManager, "assign")
                }
            }
        }
    }
}
