/*
 * Shows an activity's photos or attachments in a two-column grid, with the mode chosen by the
 * "request_from" argument. In "taap" mode it asks the view model for activity images, parses the
 * JSON reply into imagesList, and can delete one image or all of them, reloading after each
 * delete. "PreviewFiles" shows local image and file URIs passed in the arguments, lets entries be
 * removed, and hands the remaining lists back through PhotosListCallBack when the view is
 * destroyed. "historyFiles" shows URL media with the capture and clear-all buttons hidden. The
 * close button writes the current image URLs into the entity and reports it with its position.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanmemex.com.R
import com.lanmemex.com.activities.CustomCameraActivity
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.airaisa.adapter.ActivityImagesAdapter
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.ActivityImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.PhotosPopupBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.FileUploadClass
import com.lanmemex.com.modelLayer.MediaUrls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * entity receives the final URL list on close, position is passed back with it, and isSubmited
 * true disables capture; callBack gets both the close result and the preview lists.
 */
class PhotosViewDialog(
    private val entity: ActivitiesListEntity? = null,
    private val position: Int? = null,
    private val isSubmited: Boolean? = false,
    private var callBack: PhotosListCallBack
) : DialogFragment(), ImagesDeleteCallBacks, ActivityImagesCallBacks, ActivityImagesAdapter.ImageDelete {
    var mergedId: Int = 0
    var code: String? = null
    private var operationType: String? = null
    private var equipId: Int? = 0
    private var activityTime: String? = null
    private var requestFrom: String? = null
    private lateinit var adapter: ActivityImagesAdapter
    private var incomingFlights: String? = null
    private var equipIds: String? = null
    private var alertname: String? = null
    /**
     * The two URI lists are used only in PreviewFiles mode and the two URL lists only in
     * historyFiles mode.
     */
    private var receivedFilesURI = arrayListOf<FileUploadClass>()
    private var receivedImagesURI = arrayListOf<ImageViewClass>()
    private var receivedFilesURL = arrayListOf<MediaUrls>()
    private var receivedImagesURL = arrayListOf<MediaUrls>()
    val repository = AirAsiaRepository()
    val application = Application()
    private val loaderFragment = LoaderUploadFragment()
    /**
     * The last list parsed from the server; it stays empty until the first successful load and
     * feeds both the close button and clear-all.
     */
    private var imagesList: List<ImageItem> = emptyList()
    /**
     * Created lazily on first use, through the factory with the host activity's application and
     * this fragment's repository.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels {
        BeforeArrivalFactory(requireActivity().application, repository)
    }

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: PhotosPopupBinding? = null
    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside cannot dismiss the dialog, so the close button is what runs the callback
        // that returns the images.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        _binding = PhotosPopupBinding.inflate(inflater, container, false)

        // The arguments bundle must be set before the dialog is shown; with no bundle the !!
        // throws.
        mergedId = arguments?.getInt("mergedId", 0)!!
        code        = arguments?.getString("code", null)
        operationType=arguments?.getString("operationType", null)
        equipId    =  arguments?.getInt("equip_activity_id", 0)
        activityTime = arguments?.getString("activityTime", null)
        requestFrom = arguments?.getString("request_from", null)
        incomingFlights = arguments?.getString("incoming_flights", null)
        // Formats the entity's ids as a bracketed list, e.g. ids 3 and 7 give "[3,7]"; null when
        // entity or equip_ids is null.
        equipIds = entity?.equip_ids?.joinToString(",", "[", "]")
        alertname = arguments?.getString("alertname", null)
        // Case-sensitive match; a null requestFrom falls to the else branch.
        if (requestFrom.equals("taap", false)) {
            // The observer is registered before the first request so that the LOADING and SUCCESS
            // events are seen.
            imagesListObservers()
            getImagesList(
                code, mergedId, equipIds
            )
        } else {
            binding.clearAll.visibility = View.INVISIBLE
            binding.captureImage.visibility = View.INVISIBLE
            binding.photos.text = "Attachments"
            setImageAndFilesAdapter()
        }
        // Only an explicit true disables capture; null counts as not submitted.
        binding.captureImage.isEnabled = isSubmited !=true
        binding.captureImage.setOnClickListener {
            // The camera activity gets the same context values this dialog received; onStart
            // reloads the list, so new captures show when this dialog starts again.
            val cameraIntent = Intent(context, CustomCameraActivity::class.java).apply {
                putExtra("mergedId", mergedId)
                putExtra("code", code)
                putExtra("operationType", operationType)
                putExtra("equip_activity_id", equipId)
                putExtra("equipIds", equipIds)
                putExtra("activityTime", activityTime)
                putExtra("request_from", requestFrom)
                putExtra("incoming_flights", incomingFlights)
            }
            context?.startActivity(cameraIntent)
        }
        binding.closeButton.setOnClickListener {
            try {
                // Any exception while building or reporting the list is printed and the dialog
                // still closes.
                val imagesUrlsList = ArrayList<String>()

                // Add all URLs from ImageItem objects
                imagesList.forEach { item ->
                    imagesUrlsList.add(item.url)
                }

                // Store the URL list in the entity
                entity?.images = imagesUrlsList

                // With a null position the callback is skipped, though the entity's images are
                // still replaced.
                position?.let { it2 ->
                    callBack.photosList(
                        entity = entity,
                        position = it2
                    )
                }
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
                dismiss()
            }
        }
        binding.clearAll.setOnClickListener {
            // Null isSubmited fails this check, so no confirmation appears unless it is exactly
            // false.
            if (isSubmited == false) {
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.setTitle("Confirmation").setMessage("Do you want Clear All photos ?")
                    .setPositiveButton("YES") { dialog, which ->
                        imagesList?.let { images ->
                            imagesDelete(images.map { it.log_id })
                        }
                    }.setNegativeButton("NO") { dialog, which ->
                        dialog.dismiss()
                    }.setCancelable(false)
                val alert = alertDialog.create()
                alert.show()
            }
            // Checked independently of the block above, so both confirmations can show if both
            // conditions hold.
            if (requestFrom == "PreviewFiles") {
                val alertDialog = AlertDialog.Builder(context)
                alertDialog.setTitle("Confirmation").setMessage("Do you want Clear All photos ?")
                    .setPositiveButton("YES") { dialog, which ->
                        receivedImagesURI.clear()
                        receivedFilesURI.clear()
                        // Resubmits the emptied lists so the grid clears.
                        adapter.submitListPreview(receivedImagesURI, receivedFilesURI, alertname)

                    }.setNegativeButton("NO") { dialog, which ->
                        dialog.dismiss()
                    }.setCancelable(false)
                val alert = alertDialog.create()
                alert.show()
            }

        }
        return binding.root
    }

    override fun onDestroyView() {
        // Reports the preview lists as they are now, after any removals made through
        // previewFileDelete, before the binding is released.
        if (requestFrom.equals("PreviewFiles", false)) {
            callBack.preViewImages(receivedFilesURI, receivedImagesURI)
        }
        super.onDestroyView()
        _binding = null
    }

    private fun getImagesList(
        code: String?, mergedId: Int, equipIds: String?
    ) {
        // The list result arrives through activityLevelImagesList, which imagesListObservers
        // watches.
        viewModel.getActivityLevelImages(code, mergedId, null, equipIds)
        viewModel.activityImageCallBack(this)
    }

    private fun imagesDelete(
        id: List<Int>
    ) {
        // For example log ids 12 and 15 become "[12,15]".
        val equimentImageIds = id.joinToString(",", "[", "]")
        // Uses entity?.code rather than the code argument, so a null entity sends a null code.
        viewModel.activityLevelImagesDelete(
            mergedId,
            entity?.code,
            equimentImageIds,
            equipIds,
            null
        )
        // Registers this fragment for the delete outcome: success reloads the list in taap mode,
        // failure shows a toast.
        viewModel.imagesDeleteCallback(this)
    }

    override fun onImagesDeleteSuccess(data: ResponseBody) {
        // Other modes do not reload after a delete.
        if (requestFrom.equals("taap", false)) {
            getImagesList(
                code, mergedId, equipIds
            )
        }
    }

    override fun onImagesDeleteFailure(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    private fun imagesListObservers() {
        // Bound to the view lifecycle; an event is acted on only when contentIfNotHandled returns
        // non-null.
        viewModel.activityLevelImagesList.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { response ->
                when (response.status) {
                    Status.LOADING -> {
                        binding.progress.visibility = View.VISIBLE
                    }

                    Status.SUCCESS -> {
                        response.data?.let { it ->
                            binding.progress.visibility = View.GONE
                            // string() reads the OkHttp body; an invalid JSON reply throws from
                            // JSONObject here.
                            it.string().let { response ->
                                JSONObject(response).apply {
                                    setImagesListAdapter(this)
                                }
                            }
                        }
                    }

                    Status.ERROR -> {
                        binding.progress.visibility = View.GONE
                        // An error hides the spinner and shows the empty-state view, leaving the
                        // grid as it was.
                        binding.noDataFound.visibility = View.VISIBLE

                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * A fresh adapter is built on each load, laid out as a two-column grid.
     */
    private fun setAdapter(images: List<ImageItem>) {
        adapter =
            ActivityImagesAdapter(requireContext(), images, isSubmited, this, requestFrom)
        binding.photosRecyclerView.adapter = adapter
        binding.photosRecyclerView.setHasFixedSize(true)
        binding.photosRecyclerView.layoutManager = GridLayoutManager(context, 2)
    }

    override fun onActivitySuccess(data: ResponseBody) {
        TODO("Not yet implemented")
    }

    override fun onActivityFailure(message: String) {
        TODO("Not yet implemented")
    }

    interface PhotosListCallBack {
        fun photosList(entity: ActivitiesListEntity?, position: Int)
        fun preViewImages(
            receivedFilesURI: ArrayList<FileUploadClass>, receivedImagesURI: ArrayList<ImageViewClass>
        )
    }

    /**
     * Reuses the bulk path with a one-element list, e.g. log_id 42 is sent as "[42]".
     */
    override fun singleImageDelete(imageEntity: ImageItem) {
        val equimentImageIds = listOf(imageEntity.log_id)
        imagesDelete(equimentImageIds)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, because the dialog window exists by then; the width fills the screen and
        // the height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Runs on every start, so the list is refreshed each time the dialog becomes visible.
        if (requestFrom.equals("taap", false)) {
            getImagesList(
                code, mergedId, equipIds
            )
        } else {
            setImageAndFilesAdapter()
        }
    }

    private fun setImageAndFilesAdapter() {
        if (requestFrom.equals("PreviewFiles", false)) {
            // In PreviewFiles mode both lists must be in the arguments; a missing list makes the
            // cast throw.
            receivedImagesURI =
                arguments?.getParcelableArrayList<ImageViewClass>("imagesListURI") as ArrayList<ImageViewClass>
            receivedFilesURI =
                arguments?.getParcelableArrayList<FileUploadClass>("filesListURI") as ArrayList<FileUploadClass>
            adapter = ActivityImagesAdapter(
                requireContext(), emptyList(), isSubmited, this, requestFrom
            )
            binding.photosRecyclerView.adapter = adapter
            binding.photosRecyclerView.layoutManager = GridLayoutManager(context, 2)
            // The adapter starts empty and then receives the preview lists with alertname.
            adapter.submitListPreview(receivedImagesURI, receivedFilesURI, alertname)
        } else if (requestFrom.equals("historyFiles", false)) {
            receivedImagesURL =
                arguments?.getParcelableArrayList<MediaUrls>("imagesListURL") as ArrayList<MediaUrls>
            receivedFilesURL =
                arguments?.getParcelableArrayList<MediaUrls>("filesListURL") as ArrayList<MediaUrls>
            adapter = ActivityImagesAdapter(
                requireContext(), emptyList(), isSubmited, this, requestFrom
            )
            binding.photosRecyclerView.adapter = adapter
            binding.photosRecyclerView.layoutManager = GridLayoutManager(context, 2)
            // History mode passes URL lists instead of URIs to a different submit method.
            adapter.submitListHistoryFiles(receivedImagesURL, receivedFilesURL, alertname)
        }
    }

    override fun previewFileDelete(uri: Uri) {
        // Removes every entry matching the URI from both lists, then sets the empty-state view
        // from what is left: one image and no files, with that image removed, gives 0 and 0, so
        // the view shows.
        receivedImagesURI.removeIf { it.img == uri }
        receivedFilesURI.removeIf { it.fileUri == uri }
        if (receivedFilesURI.size == 0 && receivedImagesURI.size == 0) {
            binding.noDataFound.visibility = View.VISIBLE
        } else {
            binding.noDataFound.visibility = View.GONE
        }
    }

    private fun setImagesListAdapter(jsonObject: JSONObject) {
        // getJSONArray throws when the reply has no "images" key.
        val imagesArray = jsonObject.getJSONArray("images")
        // Convert JSON array to List<ImageItem>
        val gson = Gson()
        val type = object : TypeToken<List<ImageItem>>() {}.type
        // A null result from Gson becomes an empty list, so the branches below always get a list.
        imagesList = gson.fromJson<List<ImageItem>>(imagesArray.toString(), type) ?: emptyList()
        // With images present, clear-all is enabled and takes the theme's colorControlNormal.
        if (imagesList.isNotEmpty()) {
            binding.noDataFound.visibility = View.GONE
            setAdapter(imagesList)
            binding.clearAll.isEnabled = true
            val textColorValue = TypedValue()
            requireContext().theme.resolveAttribute(android.R.attr.colorControlNormal, textColorValue, true)
            // A non-zero resourceId means the attribute points to a color resource; otherwise data
            // holds the color value itself.
            binding.clearAll.setTextColor(if (textColorValue.resourceId != 0) requireContext().getColor(textColorValue.resourceId) else textColorValue.data)
            // Index 0 of the relative drawables is the start drawable, which may be null.
            val drawable = binding.clearAll.compoundDrawablesRelative[0]
            drawable?.let {
                val tintValue = TypedValue()
                requireContext().theme.resolveAttribute(android.R.attr.colorControlNormal, tintValue, true)
                it.setTint(if (tintValue.resourceId != 0) requireContext().getColor(tintValue.resourceId) else tintValue.data)
            }
        } else {
            // With no images, clear-all is disabled and greyed with switch_color.
            binding.noDataFound.visibility = View.VISIBLE
            binding.clearAll.isEnabled = false
            binding.clearAll.setTextColor(requireContext().getColor(R.color.switch_color))
            val drawable = binding.clearAll.compoundDrawablesRelative[0]
            drawable?.setTint(requireContext().getColor(R.color.switch_color))
            // The adapter is still set with the empty list, so earlier images disappear from the
            // grid.
            setAdapter(imagesList)
        }
    }
}
