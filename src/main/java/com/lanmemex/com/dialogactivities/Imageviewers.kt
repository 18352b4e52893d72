/*
 * Shows a dialog of images that it loads from the view model for a list of media ids, two log
 * bounds and a reference id, and lets the user page through them. onCreate reads the arguments,
 * starts the request and observes its result. onCreateView builds the views, and onViewCreated
 * attaches the first adapter. Each successful response refills the shared videoEntityItem list and
 * attaches a new adapter over it. The observer uses progressBar from the view, and LiveData
 * delivers to this fragment only once it is started, which is after onCreateView.
 */
package com.lanmemex.com.dialogactivities

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.imageAdapter
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.VideoEntityItem
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import java.util.Objects

import okhttp3.ResponseBody

import org.json.JSONArray

class Imageviewers : DialogFragment, CalendarVM.CalendarVMCallbacks {
    /**
     * Shared with the adapter. It is cleared and refilled on every successful response.
     */
    private lateinit var videoEntityItem: ArrayList<VideoEntityItem>
    /**
     * Built from the "media" argument, whose entries are read as ints.
     */
    private var mediaIds: JSONArray? = null
    private var flog: String? = null
    private var tlog: String? = null
    private lateinit var rootView: View
    private lateinit var viewPager: ViewPager
    private var progressBar: ProgressBar? = null
    private var calendarVM: CalendarVM? = null
    private var refid: String? = null
    private val repository = CalendarRepository()
    private var noDataFountTv : TextView? = null
    /**
     * Set by the one-argument constructor, or by onAttach when that constructor was not used.
     */
    private lateinit var context : Context
    private var baseApplication : ApplicationCycle? = null

    constructor() : super()

    /**
     * The framework recreates fragments through the no-argument constructor, so onAttach covers
     * that path.
     */
    constructor(context: Context) {
        this.context = context
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills the context when no context was passed in, so an explicit one is kept.
        if (!this::context.isInitialized) this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog_No_Border);

        baseApplication = ApplicationCycle()
        videoEntityItem = ArrayList()
        // The view model is scoped to this fragment's own store and built by the factory around
        // the repository.
        calendarVM = ViewModelProvider(viewModelStore, SmartAlertsVMF(baseApplication!!, repository)).get(
            CalendarVM::class.java)

        // Retrieve arguments
        val bundle = arguments
        // equipment id and name must be present
        bundle?.getString("euipId") as String
        // Casting a missing value to a non-null String throws, as does the !! on absent arguments.
        // Creation therefore fails here without both keys, and their values are not stored.
        bundle!!.getString("euipName") as String
        flog = bundle.getString("flog")
        tlog = bundle.getString("tlog")
        // A string that is not a valid JSON array throws JSONException here.
        mediaIds = bundle.getString("media")?.let { mediaIdsList -> JSONArray(mediaIdsList) }
        refid = bundle.getString("refId")

        // Joins the ids with commas. For example, [12, 7, 30] becomes "12,7,30", and a null or
        // empty array leaves "".
        var ids = ""
        if (mediaIds != null && mediaIds!!.length() > 0) {
            for (i in 0 until mediaIds!!.length()) {
                val mediaId = mediaIds!!.getInt(i)
                ids += "$mediaId,"
            }
            ids = ids.removeSuffix(",")
        }
        calendarVM!!.callbacks = this
        // Null log bounds or reference id are sent as empty strings.
        calendarVM!!.getImagesRepons(ids, flog.orEmpty(), tlog.orEmpty(), refid.orEmpty())
        // Each event is consumed once through getContentIfNotHandled, so a redelivered event is
        // not parsed twice.
        calendarVM?.resultGetImages?.observe(this) { event ->
            event.getContentIfNotHandled()?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        progressBar!!.visibility = View.GONE
                        val gson = GsonBuilder().create()
                        val type = object : TypeToken<VideoEntityItem>() {}.type
                        try{
                            // Cleared before parsing so that a repeated success does not duplicate
                            // images.
                            this.videoEntityItem.clear()
                            val parser = JsonParser()
                            val body = parser.parse(resource.data?.string())
                            // A body that is not an array leaves the list empty and the current
                            // adapter in place.
                            if (body?.isJsonArray == true) {
                                body.asJsonArray.forEach {
                                    this.videoEntityItem.add(gson.fromJson(it, type))
                                }
                                showRecyclerView()
                            }
                        }catch (e: Exception){
                            // A parse failure after the clear leaves only the items added before
                            // the error.
                            progressBar!!.visibility = View.GONE
                            Log.e("error parse", "Image response could not be parsed", e)
                        }
                    }
                    Status.ERROR -> {
                        progressBar!!.visibility = View.GONE
                        Log.e("error msg", resource.message.toString())
                        Log.e("error data", resource.data.toString())
                    }

                    Status.LOADING -> {
                        progressBar!!.visibility = View.VISIBLE

                    }
                    else -> Log.e("TAG", "onCreate: else")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Dismisses when there is no dialog or window.
        if (dialog != null) {
            if (dialog!!.window == null) {
                dismiss()
            }
        } else {
            dismiss()
        }
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.video_player, container, false)
        dialog!!.setCanceledOnTouchOutside(true)
        // Initialize views
        progressBar = rootView.findViewById<ProgressBar>(R.id.progress_equip)
        noDataFountTv = rootView.findViewById<TextView>(R.id.no_data)
        val previousButtonIv = rootView.findViewById<ImageView>(R.id.previousButton)
        val nextButtonIv = rootView.findViewById<ImageView>(R.id.forwardButton)
        viewPager = rootView.findViewById<ViewPager>(R.id.viewpager)
        val closeDIalog = rootView.findViewById<ImageView>(R.id.closedialog)
        // ViewPager keeps the index within 0 to count minus 1, so pressing at either end stays on
        // the current page.
        previousButtonIv.setOnClickListener { viewPager.currentItem = viewPager.currentItem - 1 }
        nextButtonIv.setOnClickListener { viewPager.currentItem = viewPager.currentItem + 1 }
        closeDIalog.setOnClickListener { dismiss() }

        return rootView
    }

    fun showRecyclerView(){
        // Each call builds a new adapter over the same list and hands it the dialog.
        viewPager.adapter = imageAdapter(context,videoEntityItem,viewPager,dialog)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the first adapter while the list is still empty. The observer replaces it when
        // data arrives.
        showRecyclerView()
    }

    override fun onPostImageSuccess(response: ResponseBody) {
        TODO("Not yet implemented")
    }

    override fun onPostImageFailure(errorMsg: String) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = dialog
        // Throws if there is no dialog.
        Objects.requireNonNull(dialog)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height =  ViewGroup.LayoutParams.WRAP_CONTENT
        // On every resume, the window is set to full width and to a height that wraps its content.
        val params = dialog!!.window!!.attributes
        params.width = width
        params.height = height
        this.dialog!!.window!!.attributes = params
    }

}
