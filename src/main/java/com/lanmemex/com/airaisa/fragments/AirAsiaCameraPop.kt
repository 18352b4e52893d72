/*
 * Bottom sheet that lets the user attach media to a flight activity: gallery images, a video, a
 * photo, or skip. Gallery, video and the plain camera capture go out through
 * startActivityForResult and come back in onActivityResult. That method reads each returned URI,
 * builds multipart parts and uploads them through CalendarVM along with the flight key, activity
 * code, timestamps and equipment id. On success it asks the activity registered with setListener
 * to reload images, then closes the sheet. The photo button instead hands the same values to
 * CustomCameraActivity as extras and closes at once.
 */
package com.lanmemex.com.airaisa.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.R
import com.lanmemex.com.activities.CustomCameraActivity
import com.lanmemex.com.airaisa.activities.AirAsiaTurnAroundActivity
import com.lanmemex.com.airaisa.entity.EquipmentSavedEntity
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.databinding.CameraPopupBinding
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AirAsiaCameraPop (
    mergedLogId: Int,
    code: String,
    operationType: String,
    date: String,
    incoming: String?,
    activity: FlightEntityData?,
    equip: EquipmentSavedEntity?
):
    BottomSheetDialogFragment() {
    private var binding: CameraPopupBinding? = null
    private var capturedImageUri: Uri? = null
    /**
     * Set only through setListener; if it was never set, a successful upload still dismisses the
     * sheet but triggers no image refresh.
     */
    private var callbacks: AirAsiaTurnAroundActivity? = null
    private val PICK_IMAGE_REQUEST = 123
    private val READ_EXTERNAL_STORAGE_PERMISSION = 124
    private val REQUEST_IMAGE_CAPTURE = 1
    private val VIDEO_CAPTURE_REQUEST_CODE = 125


    private val flightPk = mergedLogId
    private val activityCode = code
    /**
     * Constructor values are copied into fields so that the click handlers and onActivityResult
     * can read them after creation.
     */
    private var imageCaptureIndex = 0
    private val activityTime = date
    private val activityOperationType = operationType
    private val flightType = incoming
    private val activityObj = activity
    private val equipObj = equip

    private fun captureImage() {
        if (ContextCompat.checkSelfPermission(requireContext(
                ),
                Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // Request permission
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                99
            )
        } else {
            // Continue with the camera capture logic
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File? = createImageFile()
            photoFile?.also {
                // The authority string has to match a FileProvider declared for the app, otherwise
                // getUriForFile throws IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.lanmemex.com",
                    it
                )
                // Store the captured image URI
                capturedImageUri = photoURI
                // The camera app writes the photo to this URI, and no image comes back in the
                // result data, so capturedImageUri is what onActivityResult uploads.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    private fun captureVideo(){
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; if either is missing the sheet
        // simply closes without recording.
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (arePermissionsGranted(permissions)) {
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60) // Set video duration limit in seconds
            startActivityForResult(takeVideoIntent, VIDEO_CAPTURE_REQUEST_CODE)
        } else {
            dismiss()
        }

    }



    private fun createImageFile(): File? {
        // createTempFile appends a random part to the "JPEG_<timestamp>_" prefix, so two shots
        // taken within the same second still get distinct files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName: String = "JPEG_${timeStamp}_"
        // getExternalFilesDir can return null, in which case createTempFile falls back to the JVM
        // default temp directory.
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    }
    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) // Allow multiple image selection
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select images"),
            PICK_IMAGE_REQUEST
        )
    }
    fun arePermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false // If any permission is not granted, return false
            }
        }
        return true // All permissions are granted
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Codes 99 and 125 are handled here; others go to super.
        when (requestCode) {
            // 99 is the request code that captureImage passes for the camera permission; the
            // capture is retried only when that permission was granted.
            99 -> {
                // Check if permission is granted
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // Continue with the camera capture logic
                    captureImage()
                }
            }
            // Retried whatever the answer was; captureVideo checks the permissions again and
            // dismisses if they are still denied.
            VIDEO_CAPTURE_REQUEST_CODE -> captureVideo()
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }



    /**
     * The picked gallery images, the recorded video or the camera shot go up as the photo screen
     * sends its shots for request_from "taap"; the checklist then reloads its section's images.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick or capture uploads nothing and leaves the sheet open.
        if (resultCode != Activity.RESULT_OK) return
        val uris = when (requestCode) {
            // With several images selected, the chooser returns them in clipData; a single pick
            // may arrive only in data, which is why that is the fallback.
            PICK_IMAGE_REQUEST -> data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
                ?: listOfNotNull(data?.data)
            VIDEO_CAPTURE_REQUEST_CODE -> listOfNotNull(data?.data)
            REQUEST_IMAGE_CAPTURE -> listOfNotNull(capturedImageUri)
            else -> return
        }
        val resolver = requireContext().contentResolver
        val parts = ArrayList(uris.map { uri ->
            val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
            // Every part uses the form field "image", videos included; the MIME type comes from
            // the resolver and defaults to image/jpeg when it is unknown.
            MultipartBody.Part.createFormData("image", uri.lastPathSegment ?: "image",
                bytes.toRequestBody((resolver.getType(uri) ?: "image/jpeg").toMediaTypeOrNull()))
        })
        // Null becomes the literal text "null" here, which is what is sent for a missing equipment
        // id and for the last argument.
        val text = { value: Any? -> value.toString().toRequestBody("text/plain".toMediaTypeOrNull()) }
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
        // Activity codes containing "EUPI" take the equipment object's id; all other codes take
        // the flight activity's id. The photo button applies the same rule.
        val equipActivityId = if (activityCode.contains("EUPI")) equipObj?.equip_id else activityObj?.equip_id
        // The ViewModel is scoped to this fragment, so its callbacks live only as long as the
        // sheet does.
        val upload = ViewModelProvider(this, SmartAlertsVMF(requireActivity().application, CalendarRepository()))
            .get(CalendarVM::class.java)
        upload.callbacks = object : CalendarVM.CalendarVMCallbacks {
            override fun onPostImageSuccess(body: ResponseBody) {
                callbacks?.refreshImagesAI(activityOperationType, flightPk)
                dismiss()
            }

            // On failure the sheet stays open with a toast, so the user can pick again.
            override fun onPostImageFailure(message: String) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        }
        // Parameters are sent in a fixed order, and request_from is always "taap". The incoming
        // flag is true only when flightType is "incoming_type"; otherwise it is passed as null.
        upload.imageUpload(text(flightPk), text(activityCode), text(now), parts, text(activityOperationType),
            text("taap"), text(activityTime), if (flightType == "incoming_type") true else null,
            text(equipActivityId), text(null))
    }

    fun setListener(callbacks: AirAsiaTurnAroundActivity) {
        this.callbacks = callbacks
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): RelativeLayout? {
        // The binding is inflated once and then reused if the view is recreated; initViews runs
        // only on that first inflation.
        if (binding == null) {

            binding = CameraPopupBinding.inflate(inflater, container, false)
            initViews()

        }
        binding!!.apply {
            fromGallery.setOnClickListener {
                openGallery()
            }
            video.setOnClickListener {
                val permissions = arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                if (!arePermissionsGranted(permissions)) {
                    // Requested through the fragment with VIDEO_CAPTURE_REQUEST_CODE, so the
                    // answer comes back to this fragment's onRequestPermissionsResult.
                    requestPermissions(
                        permissions,
                        VIDEO_CAPTURE_REQUEST_CODE
                    )
                } else {
                    captureVideo()
                }
            }
            photo.setOnClickListener {
                // Context of the activity or fragment
                val context = requireContext()
                val cameraIntent = Intent(context, CustomCameraActivity::class.java)
                cameraIntent.putExtra("mergedId", flightPk)
                cameraIntent.putExtra("code", activityCode)
                cameraIntent.putExtra("operationType", activityOperationType)
                cameraIntent.putExtra("activityTime", activityTime)
                cameraIntent.putExtra("request_from", "taap")
                cameraIntent.putExtra("incoming_flights", flightType)
                val isEupi = activityCode.contains("EUPI")
                if(isEupi){
                    cameraIntent.putExtra("equip_activity_id", equipObj?.equip_id)
                } else {
                    cameraIntent.putExtra("equip_activity_id", activityObj?.equip_id)
                }
                // Start the activity
                startActivity(cameraIntent)
                // The sheet closes right after launching CustomCameraActivity, so nothing from
                // that screen returns to onActivityResult here.
                dismiss()

            }

            skipfornow.setOnClickListener {
                dismiss()

            }
        }
        return binding?.rootView
    }

    private fun initViews() {
    }

    /**
     * Applies the custom bottom-sheet style to the dialog this fragment creates.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }
}
