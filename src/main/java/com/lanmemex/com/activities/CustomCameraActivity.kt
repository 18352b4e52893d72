/*
 * Runs a back-camera capture screen where the user takes up to five JPEG photos, reviews or
 * deletes them in a pager, and then uploads them as multipart form parts to an endpoint chosen by
 * the "request_from" intent extra. onCreate reads the intent extras, binds the CameraX preview and
 * capture use cases once the camera permission is held, and wires the buttons. Each capture writes
 * a file under outputDirectory/mergedId and appends it to photoListData, the one list that the
 * capture, review, delete and upload paths all share. saveCapturedImage builds the request parts
 * and hands them to one of two view models, which report back through the overrides at the end of
 * the class. The success overrides delete the capture folder and pass the parsed JSON response to
 * the ActivityImageSave callback taken from CallbackHandler, while the failure overrides show a
 * message and close the screen. The "comments" flow skips the upload and gives the files straight
 * to that callback.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import com.lanmemex.com.util.toString
import android.Manifest
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCapture.OnImageSavedCallback
import androidx.camera.core.ImageCapture.OutputFileOptions
import androidx.camera.core.ImageCapture.OutputFileResults
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.ImageTransperentViewAdapter
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.airaisa.api.ActivityImageSave
import com.lanmemex.com.airaisa.api.CallbackHandler
import com.lanmemex.com.airaisa.entity.ActivityPostEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.ActivitySaveCallBacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.lanmemex.com.viewmodel_layer.CalendarVM.CalendarVMCallbacks
import com.google.gson.Gson

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks

class CustomCameraActivity : AppCompatActivity(), CalendarVMCallbacks,
    PermissionCallbacks, View.OnClickListener, ActivitySaveCallBacks {
    private val activityRepository = AirAsiaRepository()
    private lateinit var ImageTransperentViewAdapter: ImageTransperentViewAdapter
    private lateinit var activityJson: String
    private var activityTime: String? = null
    /**
     * Intent extra "mergedId" with default -1. It names the per-session capture subfolder and is
     * sent as the id part of uploads, so with no extra the photos land in a folder named -1.
     */
    private var mergedId: Int = -1
    /**
     * Read from the "position" int extra with default -1. Only onPostImageSuccess reports this
     * value; the other callbacks use position below.
     */
    private var activityPostion: Int = -1
    private var code: String? = null
    private var operationType: String? = null
    private var requestFrom: String? = null
    private var status: String? = null
    /**
     * The bound capture use case. It stays null until the asynchronous listener in startCamera
     * runs, so a capture tap before that only resets the progress UI.
     */
    private var imageCapture: ImageCapture? = null
    private lateinit var outputDirectory: File
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var backBtn: ImageView
    private lateinit var image_viewer: ViewPager
    lateinit var flashOnButton: ImageView
    lateinit var flashOffButton: ImageView
    private var devId: String? = null
    private var flightType: String? = null
    private var child_code: String? = null
    private var calendarVM: CalendarVM? = null
    private var baseApplication: ApplicationCycle? = null
    private var activityViewModel: AirAsiaTurnaroundVM? = null
    private val repository = CalendarRepository()
    private var progressDialog: ProgressDialog? = null
    private var activityEntity: ActivityPostEntity? = null
    /**
     * Also read from the "position" extra, but through the Bundle, whose default is 0. With extras
     * present but no "position" key this is 0 while activityPostion is -1; with no extras at all
     * it stays -1.
     */
    private var position: Int = -1
    /**
     * Photos captured in this session, in capture order. The capture button adds only while size
     * is at most 4, so the list tops out at 5. The pager adapter, both delete paths and
     * saveCapturedImage all read this same list.
     */
    lateinit var photoListData: ArrayList<ImageViewClass>
    /**
     * Taken from CallbackHandler only when the intent carries extras. Every report below is made
     * with ?., so when this is null those reports are skipped.
     */
    private var callback: ActivityImageSave? = null
    private var refId: String? = null
    private var equip_activity_id: Int? = null
    private var historyId: Int? = null
    private var alertId: Long? = null
    private var skip: TextView? = null
    /**
     * True only when request_from is exactly "preCapture". equals on a null String? returns false,
     * so a missing extra leaves skip off.
     */
    private var isSkipNeeded: Boolean = false
    private var operation_type_body: String? = null
    /**
     * Latest Surface rotation from the orientation listener. It is copied onto the bound
     * ImageCapture at the moment of each capture.
     */
    private var rotationData: Int = 0
    private var orientationListener: OrientationEventListener? = null
    var equipIds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, dayNight = false)
        super.onCreate(savedInstanceState)
        // The activity is locked to portrait, so turning the device is tracked by the
        // OrientationEventListener rather than by activity rotation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.activity_custom_camera)
        image_viewer = findViewById(R.id.image_viewer)
        flashOffButton = findViewById<ImageView>(R.id.flashOffButton)
        flashOnButton = findViewById<ImageView>(R.id.flashOnButton)
        backBtn = findViewById(R.id.backBtn)
        photoListData = ArrayList<ImageViewClass>()
        mergedId = intent.getIntExtra("mergedId", -1);
        activityPostion = intent.getIntExtra("position", -1);
        code = intent.getStringExtra("code");
        operationType = intent.getStringExtra("operationType");
        activityTime = intent.getStringExtra("activityTime");
        requestFrom = intent.getStringExtra("request_from");
        status = intent.getStringExtra("status")
        devId = intent.getStringExtra("devId")
        flightType = intent.getStringExtra("incoming_flights")
        child_code = intent.getStringExtra("child_code")
        refId = intent.getStringExtra("refId")
        // Missing numeric extras become 0 here. saveCapturedImage treats historyId 0 as absent,
        // but alertId 0 and equip_activity_id 0 are still sent as values.
        equip_activity_id = intent.getIntExtra("equip_activity_id", 0)
        historyId = intent.getIntExtra("historyId", 0)
        alertId = intent.getLongExtra("alertId", 0)
        skip = findViewById(R.id.skip_capture)
        isSkipNeeded = requestFrom.equals("preCapture")
        equipIds = intent.getStringExtra("equipIds")
        operation_type_body = intent.getStringExtra("operation_type")
        val sharedPreferences =
            application.getSharedPreferences("com.andriod.aisats.avileap.entityDetails", MODE_PRIVATE)
        val entityDetail = sharedPreferences.getString("entityDetails", "")
        val bundle = intent.extras
        if (bundle != null) {
            // as? yields null when the extra is missing or is another type, instead of throwing.
            activityEntity = bundle.getSerializable("activityEntity") as? ActivityPostEntity
            position = bundle.getInt("position")
            callback = CallbackHandler.activityImageSave
        }
        val gson = Gson()
        // Gson writes a null entity as the text "null". This string becomes the smartAlerts part
        // of the preCapture upload.
        activityJson = gson.toJson(activityEntity)
        activityEntity.toString()


        flashOffButton.setOnClickListener(this)
        flashOnButton.setOnClickListener(this)
        backBtn.setOnClickListener(this)
        // The listener below updates this local instance. The camera binds a separate instance in
        // startCamera, which receives the angle through rotationData at capture time.
        val imageCapture = ImageCapture.Builder().build()
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // Monitors orientation values to determine the target rotation value
                val rotation = when (orientation) {
                    in 45..134 -> Surface.ROTATION_270
                    in 135..224 -> Surface.ROTATION_180
                    in 225..314 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                // Worked values: a reading of 90 gives ROTATION_270, 180 gives ROTATION_180 and
                // 270 gives ROTATION_90. Readings of 0 or 315 and above give ROTATION_0, as does
                // ORIENTATION_UNKNOWN (-1, device lying flat), because it falls to the else
                // branch.
                rotationData = rotation
                imageCapture.targetRotation = rotation
            }
        }
        // The listener stays enabled until onDestroy disables it.
        orientationListener?.enable()
        findViewById<ImageView>(R.id.camera_close_button).visibility = View.GONE
        image_viewer.visibility = View.GONE
        // The same ApplicationCycle instance is handed to both view-model factories.
        baseApplication = ApplicationCycle()
        calendarVM = ViewModelProvider(viewModelStore, SmartAlertsVMF(baseApplication!!, repository)).get(
            CalendarVM::class.java
        )
        // Both view models report upload results through this activity, so the registrations here
        // and on the next call must be in place before saveCapturedImage runs.
        calendarVM!!.callbacks = this
        activityViewModel = ViewModelProvider(
            viewModelStore,
            BeforeArrivalFactory(baseApplication!!, activityRepository)
        ).get(AirAsiaTurnaroundVM::class.java)
        activityViewModel!!.setPostCallbacks(this)

        image_viewer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        findViewById<ImageView>(R.id.camera_capture_button).setOnClickListener {
            // size <= 4 allows a capture while fewer than five photos exist. With 5 photos the
            // toast below is shown instead.
            if (photoListData.size <= 4) {
                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                // The button stays hidden while a capture is running to block repeated taps;
                // onImageSaved or onError brings it back.
                findViewById<ImageView>(R.id.camera_capture_button).visibility = View.GONE
                if (this.imageCapture != null) {
                    // Applies the latest listener rotation to the bound use case, so the saved
                    // JPEG matches how the device was held.
                    this.imageCapture!!.targetRotation = rotationData

                    // The file name is the capture time to the second. Two captures within the
                    // same second therefore resolve to the same file, and the later one reuses the
                    // existing file.
                    val formatFolderName = SimpleDateFormat(
                        "dd-MM-yyyy HH:mm:ss",
                        Locale.US
                    ).format(System.currentTimeMillis())
                    // One subfolder per mergedId, created on the first capture. The upload success
                    // overrides delete it as a whole.
                    val folderName = File(outputDirectory, mergedId.toString())
                    if (!folderName.exists()) {
                        folderName.mkdirs()
                    }

                    val file = File(
                        folderName, formatFolderName + ".jpg"
                    )
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    val outputOptions = OutputFileOptions.Builder(file).build()
                    // The callbacks run on the main executor, so the view changes inside them need
                    // no thread switch.
                    this.imageCapture!!.takePicture(
                        outputOptions, ContextCompat.getMainExecutor(this),
                        object : OnImageSavedCallback {
                            // Each saved photo becomes an entry holding its name, file URI and
                            // File. The thumbnail frame and save button then appear and skip is
                            // hidden, because skipping would discard a real photo.
                            override fun onImageSaved(output: OutputFileResults) {
                                val uri = Uri.fromFile(file)
                                val InputStream = file.absolutePath

                                val imageViewClass = ImageViewClass(file.name, uri, file, true)
                                photoListData.add(imageViewClass)
                                hideProgressBar()
                                findViewById<FrameLayout>(R.id.iv_model_frame).visibility = View.VISIBLE
                                findViewById<ImageView>(R.id.camera_save_button).visibility = View.VISIBLE
                                skip?.visibility = View.GONE
                            }

                            // On failure the list is left untouched and the capture button comes
                            // back. The empty file made by createNewFile stays on disk.
                            override fun onError(exception: ImageCaptureException) {
                                Log.e("TAG", "onError: ${exception.message}", exception);
                                Toast.makeText(
                                    applicationContext,
                                    "" + exception.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                                findViewById<ImageView>(R.id.camera_capture_button).visibility =
                                    View.VISIBLE
                                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                            }
                        }
                    )
                } else {
                    // Reached when the camera is not bound yet. Only the progress bar and capture
                    // button are reset.
                    hideProgressBar()
                }
            } else {
                Toast.makeText(
                    baseContext,
                    " User can take only 5 photos!",
                    Toast.LENGTH_LONG
                ).show();
            }
        }
        // Tapping the thumbnail frame switches to review mode: the camera controls are hidden and
        // the pager is filled with the current photos.
        findViewById<FrameLayout>(R.id.framePreview).setOnClickListener {

            findViewById<ConstraintLayout>(R.id.camera_view).visibility = View.GONE
            findViewById<ImageView>(R.id.camera_close_button).visibility = View.VISIBLE
            flashOnButton.visibility = View.GONE
            flashOffButton.visibility = View.GONE
            image_viewer.visibility = View.VISIBLE
            backBtn.visibility = View.GONE
            skip?.visibility = View.GONE
            adapterMethod()
            hideProgressBar()
        }
        findViewById<ImageView>(R.id.camera_save_button).setOnClickListener {
            // An empty list only shows a toast. The "comments" flow hands the files and folder to
            // the callback and closes without uploading; every other flow uploads.
            if (photoListData.size != 0) {
                if (!requestFrom.equals("comments")) {
                    saveCapturedImage()
                } else {
                    callback?.onAlertImageCapture(photoListData, outputDirectory)
                    finish()
                }
            } else {
                Toast.makeText(
                    this,
                    "Please capture image",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        findViewById<ImageView>(R.id.camera_close_button).setOnClickListener {
            cameraViewPreview()
        }
        skip?.setOnClickListener {
            // Clearing first makes the upload carry no image parts. The request still goes to the
            // branch chosen by requestFrom.
            photoListData.clear()
            saveCapturedImage()
        }
        supportActionBar?.hide()
        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this,
                REQUIRED_PERMISSIONS,
                20
            )
        }
        // Set after the permission request, but it is first read only on a capture tap or an
        // upload result, both of which come after onCreate returns.
        outputDirectory = getOutputDirectory()
        cameraExecutor = Executors.newSingleThreadExecutor()
        hideProgressBar()
    }

    /**
     * Prefers <external files dir>/<app_name> and creates it if needed. It falls back to internal
     * filesDir when getExternalFilesDir returns null (external storage unavailable) or the folder
     * could not be made.
     */
    private fun getOutputDirectory(): File {
        val appContext = applicationContext
        appContext.getExternalFilesDir(null)
        val mediaDir: File? = appContext.getExternalFilesDir(null)?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
    }

    private fun startCamera() {
        // The provider arrives asynchronously, and the listener runs on the main thread. It is
        // called after the permission grant, after returning from settings, and on a flashOn tap.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener({
//            Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
//            Preview
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(findViewById<PreviewView>(R.id.view_finder).surfaceProvider)
            }
            // A new ImageCapture starts with the default flash mode, which is off. This is how a
            // flashOn tap turns the flash back off.
            imageCapture = ImageCapture.Builder().build()
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            try {
                // unbindAll clears any earlier binding first, so calling this again rebinds
                // instead of adding a second set of use cases.
                cameraProvider.unbindAll()
//                Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )
            } catch (exc: Exception) {
                // A binding failure is only logged. imageCapture is already assigned, so later
                // capture taps still reach takePicture.
                Log.e("TAGMainActivity", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun allPermissionsGranted(): Boolean {
        // Only the CAMERA permission is checked. Photos go to app-specific folders, which need no
        // storage permission.
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(
                baseContext,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the app settings screen opened by AppSettingsDialog starts the camera
        // only if the permission is now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE && allPermissionsGranted()) {
            startCamera()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String?>) {
        startCamera()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        var neverAsk = false
        var i = 0
        val size = perms.size
        while (i < size) {
            // The request has just been answered here, so a false rationale result means the user
            // chose not to be asked again. Only the settings screen can grant the permission then.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    perms[i]
                )
            ) {
                neverAsk = true
            }
            i++
        }
        if (neverAsk) {
            // The settings dialog keeps the activity open. Its result arrives in onActivityResult.
            AppSettingsDialog.Builder(this).build().show()
        } else {
            Toast.makeText(
                this,
                "Please Allow the Permissions",
                Toast.LENGTH_SHORT
            ).show()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resyncs the save button, thumbnail frame and skip with whether any photo exists. onPause
        // runs the same rules.
        if (photoListData.size == 0) {
            findViewById<ImageView>(R.id.camera_save_button).visibility = View.GONE
            findViewById<FrameLayout>(R.id.iv_model_frame).visibility = View.GONE
            if (isSkipNeeded) {
                skip?.visibility = View.VISIBLE
            }
        } else {
            findViewById<FrameLayout>(R.id.iv_model_frame).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.camera_save_button).visibility = View.VISIBLE
            skip?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        if (photoListData.size == 0) {
            findViewById<ImageView>(R.id.camera_save_button).visibility = View.GONE
            findViewById<FrameLayout>(R.id.iv_model_frame).visibility = View.GONE
            if (isSkipNeeded) {
                skip?.visibility = View.VISIBLE
            }
        } else {
            findViewById<FrameLayout>(R.id.iv_model_frame).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.camera_save_button).visibility = View.VISIBLE
            skip?.visibility = View.GONE
        }
    }

    private fun saveCapturedImage() {
        try {
            // The dialog cannot be cancelled. The upload result overrides dismiss it.
            progressDialog = ProgressDialog(this).apply {
                setMessage("Please wait......")
                show()
                setCancelable(false)
            }
            val files = photoListData.map { it.file }
            val body = arrayListOf<MultipartBody.Part>()
            val id: RequestBody =
                mergedId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val date: RequestBody =
                toString("yyyy-MM-dd HH:mm", Date()).toRequestBody("text/plain".toMediaTypeOrNull())
            // Each nullable extra is turned into text with toString(), so a missing extra is sent
            // as the literal text "null". This local code shadows the field, which is why
            // childCode below uses this.code.
            val code: RequestBody =
                code.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val operation: RequestBody =
                operationType.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val request_from: RequestBody =
                requestFrom.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val activity_time: RequestBody =
                activityTime.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val flash_status: RequestBody =
                status.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val devId: RequestBody =
                devId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val refId: RequestBody? =
                refId?.toRequestBody("text/plain".toMediaTypeOrNull())
            val childCode: RequestBody = if (child_code == null)
                // A null child_code falls back to the parent code. With code "A1" and no
                // child_code, both parts carry "A1".
                this.code.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            else
                child_code!!.toRequestBody("text/plain".toMediaTypeOrNull())
            // true only when incoming_flights equals "incoming_type". Any other value, or none,
            // gives null, never false.
            val incomingType: Boolean? =
                flightType?.let { if (it == "incoming_type") true else null }
            val equip_activity_idd =
                equip_activity_id.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // Each file becomes its own part under the form name "image", carrying its file name.
            for (index in files.indices) {
                val itemFile = files[index]
                val requestBody = itemFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                body.add(
                    MultipartBody.Part.createFormData(
                        "image", itemFile.name, requestBody
                    )
                )
            }
            val smartAlerts = activityJson.toRequestBody("text/plain".toMediaTypeOrNull())

            // With alertId 7 and historyId 0 this gives {"alert_id":7,"remarks":"smart images"}. A
            // historyId of 3 adds "history_id":3.
            val commentBody = JSONObject();
            commentBody.put("alert_id", alertId)
            if (historyId != 0) {
                commentBody.put("history_id", historyId)
            }
            commentBody.put("remarks", "smart images")
            val equip_ids =
                equipIds.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            // The branch is picked by an exact, case-sensitive match on requestFrom. A null or
            // unmatched value falls through to imageUploadAisats.
            if (requestFrom.equals("taap")) {
                // The same date part fills both date parameters of this call.
                calendarVM?.imageUpload(
                    id,
                    code,
                    date,
                    body,
                    operation,
                    request_from,
                    date,
                    incomingType,
                    equip_activity_idd,
                    equip_ids
                )
            } else if (requestFrom.equals("flight")) {
                // The flight upload sends the "operation_type" extra, not the "operationType" one
                // used elsewhere.
                calendarVM?.imageUploadFlightLevel(
                    id, body,
                    request_from, operation_type_body.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                )
            } else if (requestFrom.equals("preCapture")) {
                // This is the only branch that sends the serialised activity entity, and it goes
                // to the other view model.
                activityViewModel?.savePreImageCaptureData(smartAlerts, body)
            } else if (requestFrom.equals("smartAlerts")) {
                calendarVM?.imageUploadSmartAlerts(
                    body,
                    commentBody.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                )
            } else if (requestFrom.equals("comments")) {
                // Comment uploads call the same endpoint with the same comment JSON as smart
                // alerts.
                calendarVM?.imageUploadSmartAlerts(
                    body,
                    commentBody.toString().toRequestBody("text/plain".toMediaTypeOrNull())
                )
            } else {
                // refId stays null when the extra is missing, rather than becoming the text
                // "null".
                calendarVM?.imageUploadAisats(
                    id,
                    code,
                    date,
                    body,
                    operation,
                    devId,
                    flash_status,
                    childCode,
                    refId
                )
            }
        } catch (e: Exception) {
            // Any exception while building the parts is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Confirmed delete in the photo review (ActivityCallback 2): removes the photo's file
     * (imageUrl is its file URI or path) and the page shown, then returns to the camera when no
     * photo is left. context is the screen that asked, used for the message when the file cannot
     * be removed.
     */
    fun deleteImage(context: Context, imageUrl: String) {
        val path = Uri.parse(imageUrl).path ?: imageUrl
        val file = File(path)
        // A file that is already gone is not an error; the list entry is still removed.
        if (file.exists() && !file.delete()) {
            Toast.makeText(context, "Unable to delete the image", Toast.LENGTH_SHORT).show()
            return
        }
        // The entry removed is the page on screen, not one matched by URL. With three photos and
        // page 1 showing, the second photo is removed.
        val position = image_viewer.currentItem
        if (position in photoListData.indices) {
            photoListData.removeAt(position)
        }
        ImageTransperentViewAdapter.notifyDataSetChanged()
        // With nothing left to review, the screen goes back to the camera.
        if (photoListData.isEmpty()) {
            cameraViewPreview()
        }
    }

    /**
     * A new adapter is built every time review opens, so it always shows the current list. An
     * empty list sends the user straight back to the camera.
     */
    private fun adapterMethod() {
        ImageTransperentViewAdapter = ImageTransperentViewAdapter(this, photoListData)
        if (photoListData.isEmpty()) {
            cameraViewPreview()
        }
        image_viewer.adapter = ImageTransperentViewAdapter
        // The adapter reports the photo whose delete was tapped; that photo is removed.
        ImageTransperentViewAdapter.onDeleteistener = { item: ImageViewClass ->
            if (photoListData.remove(item)) {
                ImageTransperentViewAdapter.notifyDataSetChanged()
                if (photoListData.isEmpty()) {
                    cameraViewPreview()
                }
            }
        }
    }

    private fun cameraViewPreview() {
        // The progress bar shown here is hidden again by hideProgressBar at the end. The net
        // result is the camera view with the capture button visible.
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.camera_capture_button).visibility = View.GONE
        var textview: TextView = findViewById<TextView>(R.id.iv_count)

        // The photo count label is refreshed only here, when returning to the camera.
        textview.setText(photoListData.size.toString())

        findViewById<ImageView>(R.id.camera_close_button).visibility = View.GONE
        // With no photos left, the save button and thumbnail frame are hidden, and skip returns in
        // preCapture mode.
        if (photoListData.size == 0) {
            findViewById<ImageView>(R.id.camera_save_button).visibility = View.GONE
            findViewById<FrameLayout>(R.id.iv_model_frame).visibility = View.GONE
            if (isSkipNeeded) {
                skip?.visibility = View.VISIBLE
            }
        }
        image_viewer.visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.camera_view).visibility = View.VISIBLE
        flashOffButton.visibility = View.VISIBLE
        backBtn.visibility = View.VISIBLE
        hideProgressBar()
    }

    private fun hideProgressBar() {
        // This also reveals the capture button again, undoing the hiding done when a capture
        // starts.
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<ImageView>(R.id.camera_capture_button).visibility = View.VISIBLE
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when {
            // Leaving the camera needs a confirmation. Only YES finishes the activity, and the
            // dialog cannot be dismissed by tapping outside.
            id != null && id == R.id.backBtn -> {
                try {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("Confirmation")
                        .setMessage("Do you want exit from the Camera?")
                        .setPositiveButton("YES") { dialog1, id ->
                            finish()
                        }
                        .setNegativeButton("NO") { dialog1, id ->
                        }
                        .setCancelable(false)
                    val alert = builder.create()
                    alert.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            id != null && id == R.id.flashOnButton -> {
                flashOnButton.visibility = View.GONE
                flashOffButton.visibility = View.VISIBLE
                backBtn.visibility = View.VISIBLE
                // startCamera binds a new ImageCapture whose flash is off, which undoes
                // flashSwitch.
                startCamera()
            }

            id != null && id == R.id.flashOffButton -> {
                // The flash is switched on by rebinding the current use case. The icons swap so
                // the other button can turn it off again.
                flashSwitch()
                flashOnButton.visibility = View.VISIBLE
                flashOffButton.visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing while imageCapture is null, i.e. before the camera is first bound. Otherwise it
     * sets FLASH_MODE_ON on the existing instance and rebinds it with a fresh preview, keeping the
     * rotation already applied to it.
     */
    private fun flashSwitch() {
        imageCapture?.apply {
            flashMode = ImageCapture.FLASH_MODE_ON
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this@CustomCameraActivity)
            cameraProviderFuture.addListener({
//            Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
//            Preview
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(findViewById<PreviewView>(R.id.view_finder).surfaceProvider)
                }
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    cameraProvider.unbindAll()
//                Bind use cases to camera
                    cameraProvider.bindToLifecycle(
                        this@CustomCameraActivity,
                        cameraSelector,
                        preview,
                        this
                    )
                } catch (exc: Exception) {
                    Log.e("TAGMainActivity", "Use case binding failed", exc)
                }
            }, ContextCompat.getMainExecutor(this@CustomCameraActivity))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        orientationListener?.disable()
        cameraExecutor.shutdown()
        // Runs on every destroy, so the caller always receives a null result for position, even
        // after a success override has already reported a response.
        callback?.onActivityImageSave(null, this, position, null)
    }

    override fun onPostImageSuccess(data: ResponseBody) {
        try {
            val parentDirectory = File(outputDirectory, mergedId.toString())
            // deleteOnExit only registers the folder for removal at JVM exit; deleteRecursively
            // removes it and its photos now.
            parentDirectory.deleteOnExit()
            parentDirectory.deleteRecursively()
            val responseBody = JSONObject(data.string())
            // Reports with activityPostion and the "taap" tag, then passes the same response to
            // onCommentSave.
            callback?.onActivityImageSave(responseBody, this, activityPostion, "taap")
            callback?.onCommentSave(responseBody, this)
            progressDialog?.dismiss()
            hideProgressBar()
            // finish() only schedules the close, so the lines after it still run.
            finish()
            if (requestFrom.equals("flight")) {
                // The flight capture callback is never set, so this always fails and is caught below
                throw UninitializedPropertyAccessException("lateinit property onFlightCapture has not been initialized")
            }
        } catch (e: Exception) {
            // A response body that is not valid JSON also ends here. The screen closes without any
            // callback report.
            e.printStackTrace()
            finish()
        }
    }

    /**
     * The photos stay on disk and the screen closes, so the caller gets only the null report from
     * onDestroy.
     */
    override fun onPostImageFailure(code: String) {
        progressDialog?.dismiss()
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.custom_toast, null)
        val text = layout.findViewById<TextView>(R.id.toast_text)
        text.text = "Unable to Save the images  Please try again later..."
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.setGravity(Gravity.BOTTOM, 0, 50)
        toast.show()
        hideProgressBar()
        finish()
    }

    override fun onSaveSuccess(data: ResponseBody) {
        val parentDirectory = File(outputDirectory, mergedId.toString())
        parentDirectory.deleteOnExit()
        parentDirectory.deleteRecursively()
        // Unlike the other result overrides, this one does not close the screen. The !! assumes
        // saveCapturedImage created the dialog.
        progressDialog!!.dismiss()
        val responseBody = JSONObject(data.string())
        // Reports with position, read through the Bundle, and no tag.
        callback?.onActivityImageSave(responseBody, this, position, null)
    }

    override fun onSaveFailure(message: String) {
        // Same handling as onPostImageFailure: a custom toast near the bottom, then the screen
        // closes.
        progressDialog?.dismiss()
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.custom_toast, null)
        val text = layout.findViewById<TextView>(R.id.toast_text)
        text.text = "Unable to Save the images  Please try again later..."
        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.setGravity(Gravity.BOTTOM, 0, 50)
        toast.show()
        hideProgressBar()
        finish()
    }

    companion object {
        /**
         * CAMERA is the only runtime permission this screen asks for.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
