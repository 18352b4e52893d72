package com.lanmemex.com.airaisa.activities

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.airaisa.adapter.CrewAdapter
import com.lanmemex.com.airaisa.adapter.EquipmentAdapter
import com.lanmemex.com.airaisa.entity.FlightEntityData
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.airaisa.fragments.TimePickerDialogFragmentListener
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.CrewCallbacks
import com.lanmemex.com.airaisa.viewmodal.DeleteDataCallBack
import com.lanmemex.com.airaisa.viewmodal.EquipmentCallbacks
import com.lanmemex.com.airaisa.viewmodal.EquipmentDeleteCallBack
import com.lanmemex.com.airaisa.viewmodal.ImagesCallBacks
import com.lanmemex.com.airaisa.viewmodal.ImagesDeleteCallBacks
import com.lanmemex.com.airaisa.viewmodal.SignCallbacks
import com.lanmemex.com.airaisa.viewmodal.SubmitCallbacks
import com.lanmemex.com.databinding.ActivityAirAisaTurnAroundBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

class AirAsiaTurnAroundActivity : AppCompatActivity(), View.OnClickListener,
    TimePickerDialogFragmentListener, CrewAdapter.CrewAdapterCallbacks, AirAsiaTurnAroundVMCallbacks, SignCallbacks, SubmitCallbacks,
    CrewCallbacks, EquipmentAdapter.EquipmentCallbacks, EquipmentCallbacks, ImagesCallBacks, ImagesDeleteCallBacks, DeleteDataCallBack,
    EquipmentDeleteCallBack {
    /**
     * Read with !! throughout, so it must be set before any observer delivers a result.
     */
    private var binding: ActivityAirAisaTurnAroundBinding? = null
    private val loaderFragment = LoaderUploadFragment()
    /**
     * Keyed by activity name, such as "ARRIVE" or "DEPARTURE", and read for its activity_time.
     */
    private var flightBeforeMap: Map<String, FlightEntityData> = HashMap()
    private val viewModel: AirAsiaTurnaroundVM by viewModels()

    /**
     * Each section's flag is passed along with its own image list.
     */
    private var beforeArrivalStatus = false
    private var turnaroundStatus = false
    private var postdepStatus = false

    var operationType: String = ""

    @Throws(JSONException::class)
    private fun getImagesFromJson(jsonObject: JSONObject) {
        // A response without an "images" object throws JSONException here, which the caller does
        // not catch.
        val imageListsObject = jsonObject.getJSONObject("images")
        val allImagesList = ArrayList<ImageItem>()
        // Every array under "images" is merged into one flat list, so the grouping by key is lost
        // and an empty array adds nothing.
        imageListsObject.keys().forEach {
            val imageJSONArray = imageListsObject.getJSONArray(it)
            for (itx in 0 until imageJSONArray.length()) {
                // Each element is turned back into a JSON string and parsed on its own as an
                // ImageItem.
                val type: Type = object : TypeToken<ImageItem>() {}.type
                val imgObj =
                    Gson().fromJson<ImageItem>(imageJSONArray[itx].toString(), type)
                allImagesList.add(imgObj)
            }
        }
        // Only these three section names route the images; any other operationType value leaves
        // every image list untouched.
        when (operationType) {
            "BEFORE_ARRIVAL" -> {
                setupImagesRecyclerView(
                    allImagesList,
                    binding!!.beforeArrivalLayout.imagesRecyclerView,
                    beforeArrivalStatus
                )
            }
            "TURNAROUND" -> {
                setupImagesRecyclerView(
                    allImagesList,
                    binding!!.airaisaTrunaroundActivityLayout.turnAroundImagesRecyclerView,
                    turnaroundStatus
                )
            }
            "POST_DEPARTURE" -> {
                setupImagesRecyclerView(
                    allImagesList,
                    binding!!.airasiaDepature.postDepImagesRecyclerView,
                    postdepStatus
                )
            }
        }
    }

    private fun getObjectKeyValue(keyName: String): String? {
        // Null when the key is absent or its entry has no activity_time.
        return flightBeforeMap[keyName]?.activity_time
    }

    private fun hideLoader() {
        loaderFragment.dismiss()
    }

    private fun imagesListObservers() {
        viewModel.activityImagesList.observe(this) {
            it?.getContentIfNotHandled()?.let { getResourceData ->
                when (getResourceData.status) {
                    Status.LOADING -> {
                    }
                    // The loader is hidden only when the error carries a message.
                    Status.ERROR -> getResourceData.message?.let { message ->
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        hideLoader()
                    }
                    Status.SUCCESS -> {
                        getResourceData.data?.let { responseData ->
                            val jsonObject =
                                JSONObject(responseData.string())
                            // Unlike the before-arrival result, a successful image list does not
                            // hide the loader.
                            getImagesFromJson(jsonObject)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.resultPostBeforeArrival.observe(this) {
            it?.getContentIfNotHandled()?.let { getResourceData ->
                when (getResourceData.status) {
                    Status.LOADING -> {
                    }
                    Status.ERROR -> getResourceData.message?.let { message ->
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        hideLoader()
                    }
                    Status.SUCCESS -> {
                        getResourceData.data?.let { responseData ->
                            Toast.makeText(this, "$responseData", Toast.LENGTH_SHORT).show()

                            getResourceData.data?.let { responseData ->
                                val jsonObject =
                                    JSONObject(responseData.string())
                                getImagesFromJson(jsonObject)
                            }
                            // The loader is hidden only after the images parse, so a parse
                            // exception leaves it showing.
                            hideLoader()

                            // A missing key gives a null time, and let passes that null straight
                            // into setText.
                            getObjectKeyValue("ARRIVE").let { arrivalInTime ->
                                binding!!.beforeArrivalLayout.arriveTXT.setText(arrivalInTime)
                            }
                            getObjectKeyValue("DEPARTURE").let { departureTime ->
                                binding!!.airasiaDepature.depatureTIMETXT.setText(departureTime)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        equipListObservers()
        imagesListObservers()
    }
}
