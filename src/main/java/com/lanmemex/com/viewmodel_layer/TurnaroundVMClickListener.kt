/*
 * Serves as a single dialog click listener for several screens, choosing what to do by kind.
 * target and item are cast to the types that kind expects, so a mismatch throws ClassCastException
 * on click. Kind 0 sends the delete request for a PTS activity through the given TurnaroundVM, and
 * kind 1 removes a photo from the camera screen. Kinds 2 to 4, and any other value, pass target,
 * item, the dialog and the button index to a static method on the target's class.
 */
package com.lanmemex.com.viewmodel_layer

import android.app.Application
import android.content.DialogInterface
import android.net.Uri
import android.widget.Toast

import com.lanmemex.com.util.MathUtils

import com.lanmemex.com.activities.CustomCameraActivity
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.airaisa.adapter.ActivityImagesAdapter
import com.lanmemex.com.airaisa.adapter.AttachmentPicturesAdapter
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.chats.activities.GroupInfoActivity
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.PtsActivityNew

class TurnaroundVMClickListener(
    val kind: Int,
    val target: Any,
    val item: Any
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val turnaroundVM = target as TurnaroundVM
                val ptsData = item as PtsActivityNew
                val postId: String = ptsData.postUniqueId.toString()
                // finalChatGroup must already hold a ChatGroups value; a null value makes the cast
                // throw.
                val mergedId = (`turnaroundVM`.finalChatGroup.value as ChatGroups).mergedLogId.toString()
                val code = ptsData.ptsCode
                val equipId = ptsData.equipId
                val ealType = ptsData.ealType
                val functionName = ptsData.functionName

                // The base URL comes from the stored entity details, read again here and not taken
                // from the view model's url field.
                val stringBuilder = StringBuilder(
                    MathUtils.getURL(
                        `turnaroundVM`.getApplication<Application>().getSharedPreferences(
                            "com.andriod.aisats.avileap.entityDetails",
                            0
                        ).getString("entityDetails", "")
                    )
                )
                stringBuilder.append("AviLeap/activity?log_id=")
                // Each value is encoded with Uri.encode; a null value goes through toString and is
                // sent as the text "null".
                stringBuilder.append(Uri.encode(postId))
                stringBuilder.append("&activityCode=")
                stringBuilder.append(Uri.encode(code.toString()))
                stringBuilder.append("&flightPk=")
                stringBuilder.append(Uri.encode(mergedId))
                stringBuilder.append("&equipmentId=")
                stringBuilder.append(Uri.encode(equipId.toString()))
                stringBuilder.append("&activity_name=")
                stringBuilder.append(Uri.encode(functionName.toString()))
                stringBuilder.append("&ealType=")
                stringBuilder.append(Uri.encode(ealType.toString()))
                val deleteURL: String = stringBuilder.toString()
                val headerMap = `turnaroundVM`.header
                // Tagged "delete", so the reply goes to the view model's delete branch, which
                // hides the progress, publishes the response and reloads.
                `turnaroundVM`.networkManager.Volley_DeleteRequest(deleteURL, "delete", headerMap)
                `turnaroundVM`.showProgressLive.setValue(true)
            }

            1 -> {
                val customCameraActivity = target as CustomCameraActivity
                val imageData = item as ImageViewClass

                // Removes the photo from the activity's list first, then refreshes its adapter and
                // hides its progress bar.
                customCameraActivity.photoListData.remove(imageData)
                Toast.makeText(
                    customCameraActivity,
                    "Deleted",
                    Toast.LENGTH_SHORT
                ).show()
                customCameraActivity.adapterMethod()
                customCameraActivity.hideProgressBar()
            }

            // Kinds 2 to 4, and any other value, forward target, item, the dialog and the button
            // index unchanged.
            2 -> AirAsiaTurnAroundActivity.`$r8$lambda$3BvE5_dfzMy_LdUwuOFUAIsjA8A`(
                target as AirAsiaTurnAroundActivity,
                item as String,
                dialogInterface,
                i
            )

            3 -> ActivityImagesAdapter.`$r8$lambda$aAlXgKnlaV_p3IsTV1bG58Gp0qQ`(
                target as ActivityImagesAdapter,
                item as ImageItem,
                dialogInterface,
                i
            )

            4 -> AttachmentPicturesAdapter.`$r8$lambda$5Y3K_vzUGfUFPZyD4DqDxog3INc`(
                target as AttachmentPicturesAdapter,
                item as ImageItem,
                dialogInterface,
                i
            )

            else -> GroupInfoActivity.`$r8$lambda$ombQ50iQjBQXyop791MTxBWaE_Y`(
                target as GroupInfoActivity,
                item as String,
                dialogInterface,
                i
            )
        }
    }
}
