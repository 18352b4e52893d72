/*
 * Shows the pictures, remarks and files attached to either a flight or an alert, and lets the user
 * add to them. The arguments read in onViewCreated pick the mode. A null type loads the flight
 * data through AttachmentVm.getImageList, and any other type loads alert data through
 * getAlertImages; only the LiveData for that mode is observed. The camera, note and file icons
 * open CustomCameraActivity, RemarksDialog and a system file picker. A picked file is confirmed
 * and sent by AttachmentsDialogClickListener, whose result comes back through onFileUpload or
 * onFailure. onResume and the upload and delete callbacks request the data again, and the
 * observers refill the three adapters and the shared remarksList.
 */
package com.lanmemex.com.dialogactivities

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.R
import com.lanmemex.com.activities.CustomCameraActivity
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.adapters.WifiAdapter
import com.lanmemex.com.airaisa.adapter.AttachmentPicturesAdapter
import com.lanmemex.com.airaisa.adapter.FilesAdapter
import com.lanmemex.com.airaisa.api.ActivityImageSave
import com.lanmemex.com.airaisa.api.CallbackHandler
import com.lanmemex.com.airaisa.entity.FilesEntity
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.entity.RemarksEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.DialogAttachmentBinding
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.repository.FlightAllocationRepo
import com.lanmemex.com.viewmodel_factory.AttachmentViewModelFactory
import com.lanmemex.com.viewmodel_layer.AttachmentVm
import com.lanmemex.com.viewmodel_layer.OnFilesSaveListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.lang.reflect.Type

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

class AttachmentsDialog : DialogFragment(), View.OnClickListener, OnFilesSaveListener, ActivityImageSave,
    AttachmentPicturesAdapter.ImageDelete, ImagesDeleteCallBacks {

    var binding: DialogAttachmentBinding? = null


    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // This runs on each start, so the full-width, content-height window layout is applied
        // again whenever the dialog comes back.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (dialog == null || dialog!!.window == null) {
            dismiss()
        }
        binding = DialogAttachmentBinding.inflate(inflater, container)
        return binding!!.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        // The factory gets the application and FlightAllocationRepo fields declared at the end of
        // the class. Going through this fragment's viewModelStore keeps one AttachmentVm for the
        // life of the fragment.
        val factory = AttachmentViewModelFactory(application, repository, 0)
        viewModel =
            ViewModelProvider(this.viewModelStore, factory, this.defaultViewModelCreationExtras)[AttachmentVm::class]
        // Bundle.getInt and getLong return 0 for a missing key, and getString returns null. So
        // flightPk, historyId and alertId are null only when no arguments were passed at all. When
        // arguments exist but lack flightPk, flightPk becomes 0.
        flightPk = arguments?.getInt("flightPk")
        flightArr = arguments?.getString("flight_arr")
        flightDep = arguments?.getString("flight_dep")
        submit = arguments?.getString("submit")
        type = arguments?.getString("type")
        historyId = arguments?.getInt("historyId")
        alertId = arguments?.getLong("alertId")
        state = arguments?.getString("state")
        flightType = arguments?.getString("flightType")
        alertname = arguments?.getString("alertname")
        // The pictures adapter receives this dialog as its AttachmentPicturesAdapter.ImageDelete,
        // which is how singleImageDelete below is reached.
        adapter = AttachmentPicturesAdapter(
            childFragmentManager,
            flightArr,
            flightDep,
            requireContext(),
            submit,
            this, "flight"


            )


        remarksAdapter = WifiAdapter(6)
        filesAdapter = FilesAdapter(requireContext())
        // Pictures scroll sideways, while remarks and files are vertical lists.
        val picturesManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val remarksManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val filesManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.picturesRv.setLayoutManager(picturesManager)
        binding!!.picturesRv.setAdapter(adapter)
        binding!!.remarksRv.setLayoutManager(remarksManager)
        binding!!.remarksRv.setAdapter(remarksAdapter)
        binding!!.filesRv.setLayoutManager(filesManager)
        binding!!.filesRv.setAdapter(filesAdapter)
        // This is the first load. onResume runs after onViewCreated and asks again with the same
        // mode check.
        if (this.type == null) {
            viewModel.getImageList(flightType, flightPk)
        }
        else {
            viewModel.getAlertImages(alertId, historyId)
        }
        // When submit is "SUB", the three icons get no click listener, so no camera, note or file
        // action starts from them.
        if (submit != "SUB") {
            binding!!.camIcon.setOnClickListener(this)
            binding!!.noteIcon.setOnClickListener(this)
            binding!!.fileIcon.setOnClickListener(this)
        }
        binding!!.closeDialog.setOnClickListener { dismiss() }
        // The launcher is registered here, before the fragment is started, as the Activity Result
        // API requires. The file icon in onClick launches it.
        filePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val mimeType = context?.let { it.contentResolver?.getType(uri) }
                    val fileName = getFileNameFromUri(uri, requireContext())
                    val fileSize = getFileSize(uri, requireContext())
                    // A null MIME type becomes the text "null" and matches no type branch. PDFs go
                    // to a confirmation without a size check. Word or Excel style application
                    // types go to a confirmation only up to 10000000 bytes. Anything larger gets
                    // the size toast, and the rest is rejected. For example, a 12000000-byte xlsx
                    // fails the second branch and gets the size toast, while a 2000000-byte
                    // image/png ends at "Invalid doc".
                    if (mimeType.toString().contains("application/pdf")) {
                        val alert = AlertDialog.Builder(requireContext())
                        alert.setTitle("Upload PDF")
                        alert.setMessage("Do you want to upload PDF")
                            .setPositiveButton("Ok",
                                AttachmentsDialogClickListener(this, uri, fileName))
                            .setNegativeButton("Cancel", null)
                        val attach = alert.create()
                        attach.show()
                    } else if (mimeType.toString().contains("application") &&
                        (mimeType.toString().contains("excel") ||
                                mimeType.toString().contains("office") ||
                                mimeType.toString().contains("openxml")) && fileSize!! <= 10000000
                    ) {
                        val alert = AlertDialog.Builder(requireContext())
                        alert.setTitle("Upload Doc/Xlsx")
                        alert.setMessage("Do you want to upload Doc/Excel")
                            .setPositiveButton("Ok",
                                AttachmentsDialogClickListener(this, uri, fileName))
                            .setNegativeButton("Cancel", null)
                        val attach = alert.create()
                        attach.show()
                    } else if (fileSize!! > 10000000) {
                        Toast.makeText(requireContext(),
                            "Please select file below 10MB", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(requireContext(), "Invalid doc", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }

        // Both alert modes hide the files section. "history" also hides pictures, remarks and the
        // camera and note icons, but the alert observer below can make pictureCL and remarkCL
        // visible again when data arrives.
        if (this.type == "smartAlerts" || this.type == "comment") {
            binding!!.filesCL.visibility = View.GONE
            binding!!.attachlabel.setText("Attachments")
        } else if (this.type == "history") {
            binding!!.filesCL.visibility = View.GONE
            binding!!.pictureCL.visibility = View.GONE
            binding!!.remarkCL.visibility = View.GONE
            binding!!.attachlabel.setText("Attachments")
            binding!!.noteIcon.visibility = View.GONE
            binding!!.camIcon.visibility = View.GONE
        }
        // Only the LiveData for the current mode is observed, so updates on the other one never
        // reach this view.
        if (this.type == null) {

            viewModel.getImageList.observe(this) {
                @Suppress("UNCHECKED_CAST")
                val data = (it as Event<Resource<ResponseBody>>?)?.getContentIfNotHandled()
                if (data != null) {
                    when (data.status) {
                        Status.SUCCESS -> {
                            if (data.data != null) {
                                try {
                                    val gson = Gson()
                                    // The body is read once with string(), because an OkHttp
                                    // response body cannot be read a second time. The flight
                                    // response is an object with optional images, remarks and
                                    // files arrays.
                                    val `object` = JSONObject(data.data!!.string())
                                    val type: Type = object : TypeToken<ImageItem>() {}.getType()
                                    val imagelist = ArrayList<ImageItem>()
                                    // A missing array leaves its list empty, which then shows that
                                    // section's "no items" text below.
                                    val images = `object`.optJSONArray("images")
                                    if (images != null) {
                                        for (i in 0 until images.length()) {
                                            // Each element is turned back into JSON text and
                                            // parsed by Gson into the type from the TypeToken.
                                            imagelist.add(gson.fromJson(images[i].toString(), type))
                                        }
                                    }
                                    val remarks = `object`.optJSONArray("remarks")
                                    val remarkType: Type = object : TypeToken<RemarksEntity>() {}.getType()
                                    val remarksList = ArrayList<RemarksEntity>()
                                    if (remarks != null) {
                                        for (i in 0 until remarks.length()) {
                                            remarksList.add(gson.fromJson(remarks[i].toString(), remarkType))
                                        }
                                    }
                                    val files = `object`.optJSONArray("files")
                                    val fileType: Type = object : TypeToken<FilesEntity>() {}.getType()
                                    val filesList: ArrayList<FilesEntity> = ArrayList()
                                    if (files != null) {
                                        for (i in 0 until files.length()) {
                                            filesList.add(gson.fromJson(files[i].toString(), fileType))
                                        }
                                    }
                                    // All three adapters get the full new lists on each load.
                                    // remarksList is kept for RemarksDialog.
                                    adapter.submitList(imagelist, "", "flight")
                                    remarksAdapter.dataList = ArrayList<Any>(remarksList)
                                    remarksAdapter.notifyDataSetChanged()
                                    filesAdapter.submitList(filesList, "flight")
                                    this.remarksList = remarksList
                                    if (imagelist.isEmpty()) {
                                        binding!!.textNoImages.visibility = View.VISIBLE
                                    } else {
                                        binding!!.textNoImages.visibility = View.GONE
                                    }
                                    if (remarksList.isEmpty()) {
                                        binding!!.textNoRemark.visibility = View.VISIBLE
                                    } else {
                                        binding!!.textNoRemark.visibility = View.GONE
                                    }
                                    if (filesList.isEmpty()) {
                                        binding!!.textNoFiles.visibility = View.VISIBLE
                                    } else {
                                        binding!!.textNoFiles.visibility = View.GONE
                                    }
                                    binding!!.progressbarAttach.visibility = View.GONE
                                } catch (e: Exception) {
                                    // A parse error only prints the stack trace. The adapters and
                                    // the progress bar keep their current state.
                                    e.printStackTrace()
                                }
                            }
                        }

                        // LOADING shows the bar. SUCCESS hides it after the lists are filled, and
                        // ERROR and any other status hide it at once.
                        Status.LOADING -> {
                            binding!!.progressbarAttach.visibility = View.VISIBLE
                        }

                        Status.ERROR -> {
                            binding!!.progressbarAttach.visibility = View.GONE
                            // With a null message the bar is hidden without a toast.
                            if (data.message != null) {
                                Toast.makeText(requireContext(), data.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }

                        else -> {
                            binding!!.progressbarAttach.visibility = View.GONE
                        }
                    }
                }
            }
        } else {
            viewModel.alertImages.observe(this) {
                @Suppress("UNCHECKED_CAST")
                val data = (it as Event<Resource<ResponseBody>>?)?.getContentIfNotHandled()
                if (data != null) {
                    when (data.status) {
                        Status.SUCCESS -> {
                            if (data.data != null) {
                                try {
                                    val gson = Gson()
                                    // Alert data is a JSON array, and only its first object is
                                    // read. An empty array changes nothing except hiding the
                                    // progress bar.
                                    val array = JSONArray(data.data!!.string())
                                    if (array.length() != 0) {
                                        val type: Type = object : TypeToken<ImageItem>() {}.getType()
                                        val imagelist = ArrayList<ImageItem>()
                                        val `object` = array.optJSONObject(0)
                                        // getJSONArray throws when "images" is absent. That lands
                                        // in the catch and skips the remarks too.
                                        val images = `object`.getJSONArray("images")
                                        if (images != null) {
                                            for (i in 0 until images.length()) {
                                                imagelist.add(gson.fromJson(images[i].toString(), type))
                                            }
                                        }
                                        // Remarks come as one string wrapped into a single entry.
                                        // The text "null" gives no entry and leaves the remarks
                                        // adapter's data unchanged.
                                        val remarks = `object`.optString("remarks")
                                        val remarksList = ArrayList<RemarksEntity>()
                                        if (remarks != "null") remarksList.add(RemarksEntity("", remarks, ""))
                                        // The alert name and the current type go to the adapter
                                        // where the flight mode passes "" and "flight".
                                        adapter.submitList(imagelist, alertname, this.type)
                                        if (remarks != "null") {
                                            remarksAdapter.dataList = ArrayList<Any>(remarksList)
                                            remarksAdapter.notifyDataSetChanged()
                                        }
                                        // Unlike the adapter, remarksList is replaced even when
                                        // remarks is "null", so RemarksDialog then opens with no
                                        // remarks.
                                        this.remarksList = remarksList
                                        // Visibility follows the data here, so an alert with
                                        // images shows pictureCL even in history mode.
                                        if (imagelist.isNotEmpty()) {
                                            binding!!.pictureCL.visibility = View.VISIBLE
                                        } else {
                                            binding!!.pictureCL.visibility = View.GONE
                                        }
                                        if (remarksList.isNotEmpty()) {
                                            binding!!.remarkCL.visibility = View.VISIBLE
                                        } else {
                                            binding!!.remarkCL.visibility = View.GONE
                                        }
                                    }
                                    binding!!.progressbarAttach.visibility = View.GONE
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        Status.LOADING -> {
                            binding!!.progressbarAttach.visibility = View.VISIBLE
                        }

                        Status.ERROR -> {
                            binding!!.progressbarAttach.visibility = View.GONE
                            if (data.message != null) {
                                Toast.makeText(requireContext(), data.message, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }

                        else -> {
                            binding!!.progressbarAttach.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Views are matched by identity against the binding's three icons. Only those icons have this
     * dialog as their click listener.
     */
    override fun onClick(v: View?) {
        if (v === binding!!.camIcon) {
            // The camera is started per mode. Flight mode sends mergedId, the operation type and
            // "flight". smartAlerts sends historyId and alertId, and comment sends alertId. Any
            // other type, such as "history", does nothing.
            if (this.type == null) {
                binding!!.textNoImages.visibility = View.GONE
                val bundle = Bundle()
                if (flightPk != null) {
                    bundle.putInt("mergedId", flightPk!!)
                }
                bundle.putString("request_from", "flight")
                bundle.putString("operation_type", flightType)
                // CallbackHandler holds this dialog as its ActivityImageSave. onActivityImageSave
                // below finishes the camera activity it is given, and returning here runs
                // onResume, which reloads the list.
                CallbackHandler.activityImageSave = this
                if (submit != "SUB") {
                    binding!!.camIcon.setOnClickListener(this)
                    val intent = Intent(context, CustomCameraActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    Toast.makeText(
                        context,
                        requireContext().getString(R.string.userMessage),
                        Toast.LENGTH_SHORT
                    ).show()
                    binding!!.camIcon.setEnabled(false)
                }
            } else if (this.type == "smartAlerts") {
                binding!!.textNoImages.visibility = View.GONE
                val bundle = Bundle()
                bundle.putString("request_from", "smartAlerts")
                // historyId and alertId go into the bundle only when they are non-null.
                if (historyId != null) {
                    bundle.putInt("historyId", historyId!!)
                }
                if (alertId != null) {
                    bundle.putLong("alertId", alertId!!)
                }
                bundle.putString("request_from", "smartAlerts")
                CallbackHandler.activityImageSave = this
                val intent = Intent(context, CustomCameraActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (this.type == "comment") {
                binding!!.textNoImages.visibility = View.GONE
                val bundle = Bundle()
                bundle.putString("request_from", "comments")
                if (alertId != null) {
                    bundle.putLong("alertId", alertId!!)
                }
                bundle.putString("request_from", "comments")
                CallbackHandler.activityImageSave = this
                val intent = Intent(context, CustomCameraActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else if (v === binding!!.noteIcon) {
            if (submit != "SUB") {
                // Opened in the child fragment manager, so the remarks dialog is tied to this one.
                // It gets the current remarks and reads the identifiers from this dialog, so it can
                // save for either flights or alerts.
                val remarksDialog = RemarksDialog(remarksList)
                remarksDialog.show(childFragmentManager, "remarks")
            } else {
                Toast.makeText(
                    context,
                    requireContext().getString(R.string.userMessage),
                    Toast.LENGTH_SHORT
                ).show()
                binding!!.noteIcon.setEnabled(false)
            }


        } else if (v === binding!!.fileIcon) {
            if (submit != "SUB") {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("*/*")
                filePickerLauncher.launch(intent)
            } else {
                Toast.makeText(
                    context,
                    requireContext().getString(R.string.userMessage),
                    Toast.LENGTH_SHORT
                ).show()
                binding!!.fileIcon.isEnabled = false
            }
        }
    }

    override fun onCommentSave(json: JSONObject?, activity: Activity) {
    }

    override fun onActivityImageSave(json: JSONObject?, camActivity: Activity, i: Int, data: String?) {
        camActivity.finish()
    }

    override fun onAlertImageCapture(photolist: ArrayList<ImageViewClass>, outputDirectory: File) {
        TODO("Not yet implemented")
    }

    /**
     * This arrives from the upload started by AttachmentsDialogClickListener, which sets this
     * dialog as viewModel.onFileUpload.
     */
    override fun onFailure() {
        Toast.makeText(context, "Unable to upload the file", Toast.LENGTH_SHORT).show()
        binding!!.progressbarAttach.setVisibility(View.GONE)
    }

    /**
     * After a successful upload, the flight list is requested again. The flight observer then
     * refills the files list.
     */
    override fun onFileUpload() {
        binding!!.progressbarAttach.setVisibility(View.GONE)
        binding!!.textNoFiles.setVisibility(View.GONE)
        Toast.makeText(context, "File Uploaded Successfully", Toast.LENGTH_SHORT).show()
        viewModel.getImageList(flightType, flightPk)


    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * This runs on the first show and on every return, such as after the camera activity finishes,
     * so the data for the current mode is requested again. Only the flight observer sets
     * textNoImages back to visible.
     */
    override fun onResume() {
        binding!!.textNoImages.visibility = View.GONE
        if (this.type == null) {
            viewModel.getImageList(flightType, flightPk)
        } else {
            viewModel.getAlertImages(alertId, historyId)
        }
        super.onResume()
    }

    /**
     * The lateinit fields are set in onViewCreated and throw if read before that.
     */
    lateinit var viewModel: AttachmentVm
    lateinit var remarksAdapter: WifiAdapter
    lateinit var filesAdapter: FilesAdapter
    lateinit var adapter: AttachmentPicturesAdapter
    var flightPk: Int? = null
    var flightArr: String? = null
    var flightDep: String? = null
    /**
     * Holds the latest remarks from whichever observer ran last. The note icon passes it to
     * RemarksDialog.
     */
    var remarksList = ArrayList<RemarksEntity>()
    lateinit var filePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * The text "SUB" stops new attachments from being added through the icons.
     */
    var submit: String? = null
    var type: String? = null
    var historyId: Int? = null
    var alertId: Long? = null
    var state: String? = null
    var flightType: String? = null
    var alertname: String? = null

    /**
     * Deletes one picture in flight mode. Its log_id becomes a one-item list text, so log_id 42
     * gives "[42]". flightPk!! throws when flightPk is null, which happens when no arguments were
     * passed.
     */
    override fun singleImageDelete(imageEntity: ImageItem) {
        val log_id = imageEntity.log_id
        var selectedActivities = listOf(log_id).joinToString(prefix = "[", separator = ",", postfix = "]")
        imagesDeleteViewModel.activityLevelImagesDelete(flightPk!!, null, selectedActivities, null, "flight")
        // The delete result comes back to this dialog. onImagesDeleteSuccess reloads the flight
        // list, and onImagesDeleteFailure shows the message.
        imagesDeleteViewModel.imagesDeleteCallback(this)
    }

    override fun onImagesDeleteSuccess(data: ResponseBody) {
        viewModel.getImageList(flightType, flightPk)
    }

    override fun onImagesDeleteFailure(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Scoped to this dialog through the viewModels delegate, separate from the attachments view
     * model; its factory hands it the images repository.
     */
    private val imagesDeleteViewModel: AirAsiaTurnaroundVM by viewModels {
        BeforeArrivalFactory(requireActivity().application, imagesRepository)
    }


    /**
     * Created with the dialog and handed to AttachmentViewModelFactory in onViewCreated.
     */
    val repository: FlightAllocationRepo = FlightAllocationRepo()

    /**
     * Handed to BeforeArrivalFactory when imagesDeleteViewModel is first used.
     */
    val imagesRepository: AirAsiaRepository = AirAsiaRepository()
    val application: Application = Application()
}
