/*
 * Shows a list of allocations, lets the user pick a date and then a time for one of them, and
 * passes that choice to a view model. onCreate applies the theme, inflates the binding and builds
 * the view model through a factory that wraps a repository. It then watches three LiveData
 * streams: the allocation list, toast text and the result of posting an action. A successful post
 * fetches the list again, so the screen shows the change. The activity also receives Volley
 * responses for requests sent through NetworkManager with itself as the callback.
 */
package com.lanmemex.com.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.adapters.UserManualActionAdapter
import com.lanmemex.com.databinding.ActivityUserManualActionBinding
import com.lanmemex.com.modelLayer.response_models.UserManualAction.AllAllocation
import com.lanmemex.com.repository.UserManualActionRepository
import com.lanmemex.com.services.NetworkManager
import com.lanmemex.com.util.Resource
import com.lanmemex.com.viewmodel_factory.CicViewModelFactory
import com.lanmemex.com.viewmodel_layer.ManualActionVM

import java.text.ParseException
import java.util.Calendar
import java.util.HashMap

import com.lanmemex.com.helperClasses.changeTheme

import org.json.JSONException
import org.json.JSONObject

@Keep
class UserManualAction : AppCompatActivity(), I_NetworkResponse {

    /**
     * Set in onCreate before initActivity runs, so every later access finds it initialised.
     */
    lateinit var binding: ActivityUserManualActionBinding
    lateinit var viewModel: ManualActionVM
    lateinit var adapter: UserManualActionAdapter
    private var networkManager: NetworkManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        binding = ActivityUserManualActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "Manual Actions"
        initActivity()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    /**
     * Shows the progress bar and sends a GET for a fixed date with the session headers; the reply
     * arrives in getNetworkSuccessResponse or getNetworkFailResponse.
     */
    private fun init() {
        showProgressBar()
        networkManager = NetworkManager(this.applicationContext, this)
        val params = JSONObject()
        DateFormat.getDateFormat(this.applicationContext)
        params.put("date", "2022-12-19")
        networkManager!!.Volley_JsonObjectRequest(
            BASE_URL + "shift-allocation/mobile_common_task?date=2022-12-19",
            this.getHeader(),
            null,
            "shift-allocation/mobile_common_task",
            "shift-allocation/mobile_common_task"
        )
    }

    private fun initActivity() {
        // The repository gets the application context rather than the activity, so it does not
        // hold onto this screen.
        val viewModelProviderFactory =
            CicViewModelFactory(UserManualActionRepository(applicationContext), 1)
        viewModel = ViewModelProvider(
            this,
            viewModelProviderFactory
        )[ManualActionVM::class.java]

        setupRV()
        binding.rvManualAction.adapter = adapter
        viewModel.getManualActions()
        // Loading shows the progress bar, and Success or Error hide it again.
        viewModel.allManualActionsLive.observe(this) { event ->
            when(event) {
                is Resource.Success -> {
                    hideProgressBar()
                    adapter.differ.submitList(event.data?.all_allocations)
                    // A null list makes isEmpty() yield null, and null == true is false, so the
                    // no-data text is hidden; only a list that is present and empty shows it.
                    if (event.data?.all_allocations?.isEmpty() == true) {
                        binding.textNoData.visibility = View.VISIBLE
                    } else {
                        binding.textNoData.visibility = View.GONE
                    }
                    binding.rvManualAction.adapter = adapter
                }

                is Resource.Error -> {
                    hideProgressBar()
                    showErrorMessege()
                }

                is Resource.Loading -> {
                    showProgressBar()

                }
            }
        }

        viewModel.toastMessage.observe(this) {message ->
            try{
                // A null message makes !! throw, and the catch then shows the generic text
                // instead.
                makeToast(message!!)
            } catch (e: Exception) {
                makeToast("Something went wrong")
            }
        }

        viewModel.postManualActionLive.observe(this) { response ->
            when (response) {
                is Resource.Success -> {
                    hideProgressBar()
                    // Reloading here sends fresh data through the allManualActionsLive observer
                    // above.
                    viewModel.getManualActions()
                }
                is Resource.Error -> {
                    hideProgressBar()
                    showErrorMessege()
                }
                is Resource.Loading -> {
                    showProgressBar()
                }
            }
        }
    }

    private fun makeToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun setupRV(){
        adapter = UserManualActionAdapter()
        binding.rvManualAction.adapter  = binding.rvManualAction.adapter
        binding.rvManualAction.layoutManager = LinearLayoutManager(this)

        // A switch click asks for the date, then the time, to record.
        adapter.onSwitchClickListener = { item ->
            showDateTimePicker(item)
        }
    }

    private fun showDatePicker(item: AllAllocation) {
        // The dialog opens on today's date. The same Calendar gets the chosen date and goes to the
        // time picker, so it still holds the current time of day at that point.
        val currentDate = Calendar.getInstance()

        DatePickerDialog(
            this,
            { view, year, month, dayOfMonth ->
                try{
                    // The month is zero-based, as the dialog supplies it, so December arrives as
                    // 11.
                    currentDate.set(year, month, dayOfMonth)

                    showTimePicker(currentDate, item)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            },
            currentDate.get(Calendar.YEAR),
            currentDate.get(Calendar.MONTH),
            currentDate.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    private fun showDateTimePicker(item: AllAllocation) {
        showDatePicker(item)
    }

    private fun showTimePicker(selectedDate: Calendar, item: AllAllocation) {
        // The dialog opens at the time of day left in the Calendar and uses the 24-hour format.
        // For example, opened at 14:05, picking 9:30 sets HOUR_OF_DAY to 9 and MINUTE to 30 before
        // the view model gets the Calendar.
        TimePickerDialog(
            this,
            { view, hourOfDay, minute ->
                try{
                    selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    selectedDate.set(Calendar.MINUTE, minute)
                    viewModel.setSelectedTime(selectedDate, item)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            },
            selectedDate.get(Calendar.HOUR_OF_DAY),
            selectedDate.get(Calendar.MINUTE),
            true
        ).show()
    }

    private fun hideProgressBar() {
        binding.progress.visibility = View.GONE
    }

    private fun showErrorMessege() {
        makeToast("Something went wrong")
    }

    private fun showProgressBar() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun getHeader(): HashMap<String, String> {
        // Built as a java.util.HashMap, so the cast on return succeeds.
        val params: MutableMap<String, String> = HashMap()
        val pref = PrefService.getInstance(this)
        // The session value comes from the stored "AuthCode" preference and travels with every
        // request made through init.
        params["session"] = pref.getStringValue("AuthCode")
        params["version"] = "1"
        return params as HashMap<String, String>
    }

    override fun getNetworkSuccessResponse(tag: String?, successResponse: String, extra: String?) {
                // The toast is shown and the no-data text hidden before the body is parsed, so
                // both happen even when parsing fails.
                makeToast("Success")
                binding.textNoData.visibility = View.GONE
                try {
                    val jsonObject = JSONObject(successResponse)
                    // A body that is not JSON, or has no "all_allocations" array, throws
                    // JSONException, which is caught below.
                    val jsonArr = jsonObject.getJSONArray("all_allocations")
                    for (i in 0 until jsonArr.length()) {
                        val ar1 = jsonArr[i]
                        val eachObject = JSONObject(ar1.toString())
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                binding.rvManualAction.adapter = adapter
    }

    override fun getNetworkFailResponse(tag: String?, failResponse: VolleyError, extra: String?) {
        // Any Volley failure shows the no-data text with the generic message.
        binding.textNoData.visibility = View.VISIBLE
        makeToast("Something went wrong")
    }
}
