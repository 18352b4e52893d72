/*
 * Shows smart alerts in a tabbed pager, either for every flight or for one flight, fetching them
 * from the backend whenever the screen resumes and again on pull-to-refresh. Intent extras read in
 * onCreate pick the URL: a type of "smartAlerts" asks for all alerts, and anything else, null
 * included, asks for one flightPk with an optional category. Replies come back through
 * getNetworkSuccessResponse, where the last request argument separates a first load, which builds
 * a new adapter and tabs, from a refresh, which updates the existing adapter at the page saved in
 * currentItem. Network failures and parse errors both hide the progress bar and show the same
 * toast.
 */
package com.lanmemex.com.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import com.lanmemex.com.util.PrefService

import coil3.decode.BASE_URL

import com.android.volley.VolleyError
import com.lanmemex.com.Interfaces.I_NetworkResponse
import com.lanmemex.com.databinding.ActivityAllAlertsBinding
import com.lanmemex.com.modelLayer.SmartAlertsEntity
import com.lanmemex.com.services.NetworkManager
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.lanmemex.com.helperClasses.changeTheme

import org.json.JSONObject

import unnamed.AlertsViewPager

class ViewAllAlertsActivity : AppCompatActivity(), I_NetworkResponse {

    private lateinit var binding: ActivityAllAlertsBinding
    private lateinit var networkManager: NetworkManager
    private lateinit var viewPagerAdapter: AlertsViewPager
    /**
     * Replaced as a whole by each parsed reply and handed to the adapter; it is never merged with
     * earlier data.
     */
    private var smartAlertsList: ArrayList<SmartAlertsEntity> = ArrayList()
    /**
     * Falls back to 0 when the extra is missing, and that 0 is still sent as flightPk in the
     * per-flight URL.
     */
    private var flightPk = 0
    private var type: String? = null
    private var flightName: String? = null
    /**
     * Page index captured when a refresh starts, so the refresh reply can keep the user on the
     * same tab.
     */
    private var currentItem = 0
    /**
     * When null, no category parameter is added to the per-flight URL.
     */
    private var flightType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        binding = ActivityAllAlertsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        networkManager = NetworkManager(this, this)

        flightPk = intent.getIntExtra("flightPk", 0)
        type = intent.getStringExtra("type")
        flightName = intent.getStringExtra("flightName")
        flightType = intent.getStringExtra("flightType")
        // The refresh spinner is cleared at once rather than when the reply arrives, and the
        // current page is saved before the request goes out.
        binding.root.setOnRefreshListener {
            binding.root.isRefreshing = false
            currentItem = binding.viewPagerAlerts.currentItem
            binding.root.isRefreshing = false
            // For example, a flightType of "X" yields "&category=X", and a null flightType yields
            // null, which the Elvis in the URL turns into nothing.
            val filterValues = flightType?.let {
                "&category=$flightType"
            }
            // The safe call with == true treats a null type as false, so a missing extra leads to
            // the per-flight request.
            if (type?.equals("smartAlerts") == true) {
                networkManager.Volley_JsonObjectRequest(
                    BASE_URL + "AviLeap/all_smart_alerts?request_type=mobile",
                    getHeader(),
                    null,
                    "TrackingActivityTAG",
                    "AviLeap/all_smart_alertsrefresh"
                )
            } else {
                networkManager.Volley_JsonObjectRequest(
                    BASE_URL + "AviLeap/all_smart_alerts?request_type=mobile&flightPk=$flightPk&single_flight_data=true${filterValues ?: ""}",
                    getHeader(),
                    null,
                    "TrackingActivityTAG",
                    "AviLeap/all_smart_alertsrefresh"
                )
            }
        }
        supportActionBar?.apply {
            // For example, a flightName of "AB12" gives the title "AB12: Tasks", while a missing
            // name is rendered by the template as the text null.
            title = if (type?.equals("smartAlerts") == true) "Tasks" else "$flightName: Tasks"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        supportActionBar?.elevation = 0f

    }

    /**
     * Built fresh for every request, so it uses the stored AuthCode as it is at call time; the
     * version header is fixed at "2".
     */
    private fun getHeader(): HashMap<String, String> {
        val tinyDB = PrefService.getInstance(application)
        val header = HashMap<String, String>()
        header["session"] = tinyDB.getStringValue("AuthCode")
        header["version"] = "2"
        return header
    }

    override fun getNetworkSuccessResponse(
        TAG: String,
        successResponse: String,
        TAGforApi: String
    ) {
        try {
            val jsonObject = JSONObject(successResponse)
            // A body that is not JSON throws before this line; the catch below hides the progress bar.
            binding.progressAlerts.visibility = View.GONE
            val jsonArray = jsonObject.getJSONArray("data")
            val arrayListType = object : TypeToken<List<SmartAlertsEntity>>() {}.type
            // Gson maps each element of the "data" array to a SmartAlertsEntity. A reply without
            // "data" throws a JSONException, which the catch below handles.
            smartAlertsList = Gson().fromJson(jsonArray.toString(), arrayListType)
            // The last request argument picks the handling. A refresh reply needs viewPagerAdapter
            // to exist already; before the first load, the property access throws and the catch
            // below reports it.
            when (TAGforApi) {
                "AviLeap/all_smart_alerts" -> {
                    setupViewPager()
                }
                "AviLeap/all_smart_alertsrefresh" -> {
                    viewPagerAdapter.updateData(currentItem, smartAlertsList)
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
            binding.progressAlerts.visibility = View.GONE
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Both request kinds end here on failure, so a failed refresh leaves the current pages
     * unchanged.
     */
    override fun getNetworkFailResponse(TAG: String?, error: VolleyError?, tagForApi: String?) {
        binding.progressAlerts.visibility = View.GONE
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
    }


    /**
     * Runs after onCreate and on every return to the screen, and each time it issues a first-load
     * request, so the adapter and tab labels are rebuilt with fresh counts.
     */
    override fun onResume() {
        super.onResume()
        val filterValues = flightType?.let {
            "&category=$flightType"
        }
        binding.progressAlerts.visibility = View.VISIBLE
        if (type?.equals("smartAlerts") == true) {
            networkManager.Volley_JsonObjectRequest(
                BASE_URL + "AviLeap/all_smart_alerts?request_type=mobile",
                getHeader(),
                null,
                "TrackingActivityTAG",
                "AviLeap/all_smart_alerts"
            )
        } else {
            networkManager.Volley_JsonObjectRequest(
                BASE_URL + "AviLeap/all_smart_alerts?request_type=mobile&flightPk=$flightPk&single_flight_data=true${filterValues ?: ""}",
                getHeader(),
                null,
                "TrackingActivityTAG",
                "AviLeap/all_smart_alerts"
            )
        }

    }

    /**
     * Each call replaces the adapter. Tab labels combine a fixed name with getCountForTab for
     * positions 0 to 2, for example "Actions (3)", and any later position gets no label.
     */
    private fun setupViewPager() {
        viewPagerAdapter = AlertsViewPager(this, smartAlertsList, type)
        binding.viewPagerAlerts.adapter = viewPagerAdapter
        TabLayoutMediator(binding.tabLayoutAlert, binding.viewPagerAlerts) { tab, position ->
            tab.text = when (position) {
                0 -> "All (${viewPagerAdapter.getCountForTab(0)})"
                1 -> "Actions (${viewPagerAdapter.getCountForTab(1)})"
                2 -> "Info (${viewPagerAdapter.getCountForTab(2)})"
                else -> null
            }
        }.attach()
    }

    /**
     * The toolbar up arrow behaves like Back, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
