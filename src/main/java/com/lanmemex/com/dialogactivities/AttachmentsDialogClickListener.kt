/*
 * Sends a file picked in AttachmentsDialog once the user confirms. On Ok it reads the whole file
 * through the content resolver and posts it, with the flight's details, through the dialog's
 * AttachmentVm. The dialog is set as the listener for the result, so its progress bar is later
 * hidden by onFileUpload or onFailure.
 */
package com.lanmemex.com.dialogactivities

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import android.widget.Toast

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Uploads the picked file for the flight once the user confirms. */
internal class AttachmentsDialogClickListener(
    private val attachmentsDialog: AttachmentsDialog,
    private val uri: Uri,
    private val fileName: String?,
) : DialogInterface.OnClickListener {
    /**
     * The file is read fully into memory; if no stream opens, the result is null and a toast
     * follows. flightPk is sent as text, so a null flightPk is sent as "null". A null name, MIME
     * type or flight type gives a null part. The confirmation dialog is dismissed in both cases.
     */
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        with(attachmentsDialog) {
            binding!!.progressbarAttach.setVisibility(View.VISIBLE)
            val mimeType: String? = requireContext().contentResolver?.getType(uri)
            val fileBytes: RequestBody? =
                requireContext().contentResolver?.openInputStream(uri)?.use { inputStream ->
                    inputStream.readBytes().toRequestBody(mimeType?.toMediaTypeOrNull())
                }
            if (fileBytes == null) {
                binding!!.progressbarAttach.setVisibility(View.GONE)
                Toast.makeText(
                    context,
                    "Unable to read the file",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val imagePart: MultipartBody.Part = MultipartBody.Part.createFormData("image", fileName, fileBytes)
                val flag: RequestBody = "flight_attachment".toRequestBody("text/plain".toMediaTypeOrNull())
                val flight_pk: RequestBody = (flightPk.toString()).toRequestBody("text/plain".toMediaTypeOrNull())
                val file_name: RequestBody? = fileName?.toRequestBody("text/plain".toMediaTypeOrNull())
                val ops_type: RequestBody = "taap".toRequestBody("text/plain".toMediaTypeOrNull())
                val mime_type: RequestBody? = mimeType?.toRequestBody("text/plain".toMediaTypeOrNull())
                val flight_type: RequestBody? = flightType?.toRequestBody("text/plain".toMediaTypeOrNull())
                viewModel.saveFiles(imagePart, flag, flight_pk, file_name, ops_type, mime_type, flight_type)
                // This is set after the request starts. The dialog's onFileUpload or onFailure
                // then hides the progress bar shown above.
                viewModel.onFileUpload = this
            }
            dialogInterface?.dismiss()
        }
    }
}
