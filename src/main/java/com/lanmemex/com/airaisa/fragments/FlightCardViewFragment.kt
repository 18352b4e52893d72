/*
 * Loads one flight's turnaround activities for a merged log id and shows them in a ViewPager with
 * an Activities tab, plus a Gantt tab unless the flight type is "incoming_type". onCreateView
 * binds the views, reads the arguments and calls getAPIData, which registers an observer on the
 * view model's result and starts the request. The observer passes the body to
 * processResultInBackground, which parses it off the main thread into shared fields and then calls
 * setupViewPager on the main thread. The two switches and the refresh callbacks rebuild the pager
 * from those same fields, either from the full operation list or from the critical-only one.
 */
package com.lanmemex.com.airaisa.fragments


import com.lanmemex.com.helperClasses.changeTheme
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.ActivityTabListAdapter
import com.lanmemex.com.airaisa.api.OnDeleteRefresh
import com.lanmemex.com.airaisa.api.OnDeleteRefreshCallback
import com.lanmemex.com.airaisa.entity.Operation
import com.lanmemex.com.airaisa.entity.SignatureResponseEntity
import com.lanmemex.com.airaisa.entity.SingleFightDataEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnAroundVMCallbacks
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.EntityViewModel
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.airaisa.viewpagers.ViewPagerNewFly
import com.lanmemex.com.databinding.FragmentFirstFlightBinding
import com.lanmemex.com.helperClasses.LoaderFragment
import com.lanmemex.com.helperClasses.Status
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * Acts as the adapter's refresh listener and as the delete-refresh target held in
 * OnDeleteRefreshCallback.refresh, so other screens can make this page fetch its data again.
 */
class FlightCardViewFragment : Fragment(), AirAsiaTurnAroundVMCallbacks,
    ActivityTabListAdapter.OnRefreshItem, OnDeleteRefresh {

    /**
     * Read from the arguments in onCreateView with getBoolean, so a bundle without the key gives
     * false rather than null; it is sent to the API and passed to the activities page.
     */
    private var isIncoming: Boolean? = null
    private var position: Int = 0
    private var mergedLogId: Int = 0
    private var flightType: String? = null
    private var flightArrival: String? = null
    /**
     * isAll and isCritical are always flipped together by the switch handlers. The starting state,
     * isCritical true, makes processResultInBackground show the unfiltered list.
     */
    private var isAll: Boolean = false
    private var flightDep: String? = null
    private var loaderFragment: LoaderFragment? = null
    /**
     * Both flags come from the response and are overwritten later by the EntityViewModel observers
     * that the switch handlers register.
     */
    internal  var is_signed=false
    internal  var is_submitted=false
    /**
     * Set to an empty list in onCreateView before any request, so a switch tapped early reads an
     * empty list rather than an unset lateinit.
     */
    internal lateinit var operationsList: List<Operation>
    private lateinit var binding: FragmentFirstFlightBinding
    /**
     * Holds the last parsed response object; it is written on the Default dispatcher.
     */
    internal var response: JSONObject? = null
    /**
     * Unset until the first response arrives. If a switch builds the pager before then,
     * setupViewPager throws, and the handler's catch shows the "please wait" toast.
     */
    internal lateinit var singleFlightData: SingleFightDataEntity
    /**
     * tabPosition and opPosition come from the auto_scroll array and are passed on to the
     * activities page. When a response has no auto_scroll, the values from the previous response
     * stay.
     */
    internal var tabPosition = 0
    internal var opPosition = 0
    /**
     * Filled from flight_data.count with optInt, so a missing count gives 0.
     */
    internal var actualCount: Int? = 0
    private var entityDetails: String? = null
    val application: Application
    val repository: AirAsiaRepository
    private var isCritical = true

    /**
     * Built lazily on first access, which is inside getAPIData, using the repository created in
     * init and the host activity's application.
     */
    private val viewModel: AirAsiaTurnaroundVM by viewModels {
        BeforeArrivalFactory(requireActivity().application, repository)
    }

    internal lateinit var entityViewModel: EntityViewModel
    /**
     * The signature and submit lists are replaced only when the response array is non-empty, so an
     * empty array keeps the earlier list (empty at start).
     */
    internal var signaturesList = ArrayList<SignatureResponseEntity>()
    internal var submitList = ArrayList<SignatureResponseEntity>()

    fun isAll(): Boolean {
        return isAll
    }

    fun setAll(all: Boolean) {
        isAll = all
    }

    fun isCritical(): Boolean {
        return isCritical
    }

    fun setCritical(critical: Boolean) {
        isCritical = critical
    }

    companion object {
        /**
         * isIncoming is stored only when it is non-null. onCreateView reads it with getBoolean, so
         * a null here arrives as false.
         */
        fun newInstance(
            mergedLogId: Int,
            flightType: String?,
            position: Int,
            isIncoming: Boolean?
        ): FlightCardViewFragment {
            val fragment = FlightCardViewFragment()
            val args = Bundle()
            args.putInt("mergedLogId", mergedLogId)
            args.putString("flightType", flightType)
            args.putInt("position", position)
            isIncoming?.let { args.putBoolean("isIncoming", it) }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Copies each Operation keeping only the items whose critical_activity is true, sets
     * is_submited from the page's is_submitted field, and then drops operations with no items
     * left. Example: A has three items, one critical, and B has two, none critical; the result is
     * A with one item.
     */
    private fun filterCriticalActivities(operationsList: List<Operation>): List<Operation> {
        return operationsList.mapNotNull { operation ->
            // Filter out non-critical activities
            val filteredData = operation.data.filter { it.critical_activity }

            // Always return the operation, even if the filtered list is empty
            Operation(
                data = filteredData.toMutableList(),
                display_name = operation.display_name,
                category_split_type = operation.category_split_type,
                hash = operation.hash,
                actual_count = operation.actual_count,
                total_count = operation.total_count,
                is_submited = is_submitted,
                isExpandable = operation.isExpandable,
                add_activity = operation.add_activity,
                signatures = operation.signatures
            )
        }.filter {
            it.data.isNotEmpty()
        }
    }
/**
 * The request goes out only when an active network reports connected. Otherwise a toast is shown
 * and the loader is hidden.
 */
private fun getAPIData() {
    val connectivityManager =
        requireContext().getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    val isConnected = activeNetwork?.isConnected ?: false

    // The observer is registered before the request is started, so the result has somewhere to
    // land.
    if (isConnected) {
        initObservers()
        viewModel.getActivitiesList(mergedLogId, isIncoming) // Pass isIncoming to the API
        viewModel.setCallbacks(this)
    } else {
        Toast.makeText(requireContext(), R.string.check_internet, Toast.LENGTH_SHORT).show()
        hideLoader()
    }
}
    override fun onSuccess(data: ResponseBody) {
        TODO("Not yet implemented")
    }

    override fun onFailure(message: String) {
        TODO("Not yet implemented")
    }

    private fun hideLoader() {
        // Clearing the field means a later hideLoader with no new loader shown does nothing.
        val fragmentAlreadyAdded = loaderFragment?.isAdded == true
        if (fragmentAlreadyAdded)
            loaderFragment?.dismissAllowingStateLoss()
        loaderFragment?.dismiss()
        loaderFragment = null
    }

    /**
     * All three refresh entry points show the loader and fetch again; the loader is hidden by
     * setupViewPager on success or by the error paths.
     */
    override fun onFragmentRefresh() {
        showLoader()
        getAPIData()
    }

    override fun refresh() {
        showLoader()
        getAPIData()
        Toast.makeText(context, "Updated Successfully", Toast.LENGTH_SHORT).show()
    }

    override fun refreshPage(logId: Int) {
        showLoader()
        getAPIData()
        Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show()
    }

    private fun initObservers() {
        val resultPostBeforeArrival = viewModel.resultPostBeforeArrival
        // The observer handles each event's content only once. Statuses other than LOADING, ERROR
        // and DEFAULT are treated as a result carrying a body.
        resultPostBeforeArrival.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.LOADING -> {
                        // Handle loading if needed
                    }
                    Status.ERROR -> {
                        // An error with a null message shows no toast and also leaves the loader
                        // on screen.
                        resource.message?.let { errorMessage ->
                            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
                            hideLoader()
                        }
                    }
                    Status.DEFAULT -> {
                        // Handle default status if needed
                    }
                    else -> {
                        // A result whose data is null is ignored, and the loader stays up.
                        val data = resource.data
                        if(data != null) {
                            processResultInBackground(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the body on the IO dispatcher and parses it on Default. Execution then comes back to
     * the scope's Main dispatcher for the view work. The keys operations, flight_data, signature
     * and submit must all be present, because getJSONArray and getJSONObject throw when one is
     * missing, and the outer catch then shows the no-data view. auto_scroll is optional.
     */
    private fun processResultInBackground(data: ResponseBody) {
        coroutineScope.launch {
            try {
                val jObject = withContext(Dispatchers.IO) {
                    // The body is read once here; string() consumes the stream.
                    JSONObject(data.string())
                }

                withContext(Dispatchers.Default) {
                    response = jObject
                    val gson = Gson()
                    val jArrayResult = jObject.getJSONArray("operations")
                    val jobjectResult = jObject.getJSONObject("flight_data")
                    val jsonArraySignatureResult = jObject.getJSONArray("signature")
                    val jsonArraySubmitResult = jObject.getJSONArray("submit")
                    val jsonArrayScroll = jObject.optJSONArray("auto_scroll")

                    // A TypeToken keeps the generic list type, so Gson builds Operation objects
                    // rather than maps.
                    val listType: Type = object : TypeToken<List<Operation>>() {}.type
                    operationsList = gson.fromJson(jArrayResult.toString(), listType)

                    val singleFlightDataType: Type =
                        object : TypeToken<SingleFightDataEntity?>() {}.type
                    singleFlightData = gson.fromJson(jobjectResult.toString(), singleFlightDataType)

                    val signatureType: Type =
                        object : TypeToken<List<SignatureResponseEntity?>>() {}.type
                    if (jsonArraySignatureResult.length() != 0) {
                        signaturesList = gson.fromJson(jsonArraySignatureResult.toString(), signatureType)
                    }
                    if (jsonArraySubmitResult.length() != 0) {
                        submitList = gson.fromJson(jsonArraySubmitResult.toString(), signatureType)
                    }
                    // optBoolean gives false when the key is absent.
                    is_signed = jObject.optBoolean("is_signed")
                    is_submitted = jObject.optBoolean("is_submitted")
                    actualCount = jobjectResult.optInt("count")

                    // For example, auto_scroll [2, 5] gives tabPosition 2 and opPosition 5. A
                    // one-element array [2] gives opPosition 0, since optInt returns 0 past the
                    // end.
                    if (jsonArrayScroll != null && jsonArrayScroll.length() > 0) {
                        tabPosition = jsonArrayScroll.optInt(0)
                        opPosition = jsonArrayScroll.optInt(1)
                    }

                    // The parsed flags are pushed to the activity-scoped EntityViewModel, where
                    // the switch observers read them back.
                    entityViewModel.updateSign(is_signed)
                    entityViewModel.updateSubmit(is_submitted)
                }

                // This runs on the Main dispatcher again, because withContext has returned to the
                // scope's context.
                binding.rootLayout.visibility = View.VISIBLE

                // When isCritical is true, the whole list is shown. Otherwise the critical-only
                // copy from filterCriticalActivities is shown.
                if(isCritical()) {
                    processResultInBackground(operationsList, this@FlightCardViewFragment)
                } else {
                    try {
                        val filteredOperationsList = filterCriticalActivities(operationsList)
                        processResultInBackground(filteredOperationsList, this@FlightCardViewFragment)
                    } catch (e: Exception) {
                        Toast.makeText(context, "Please wait data was loading...", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {
                // Cancellation from onDestroyView is rethrown so it is not treated as a failure
                // that touches the destroyed view.
                if (e is CancellationException) throw e
                e.printStackTrace()
                Toast.makeText(context, "Somthing went Wrong...", Toast.LENGTH_SHORT).show()

                // On failure the shimmer placeholder is hidden and the no-data message is shown
                // instead.
                val shimmerFrameLayout: ShimmerFrameLayout = binding.shimmerLayout
                if (shimmerFrameLayout.isShimmerVisible) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.hideShimmer()
                    shimmerFrameLayout.invalidate()
                }
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.noDataFound.visibility = View.VISIBLE

                hideLoader()
            }
        }
    }

    /**
     * Overload used after parsing. It switches to Main and builds the pager only while the
     * fragment is still attached; fragment is always this page.
     */
    private suspend fun processResultInBackground(operationsList: List<Operation>, fragment: FlightCardViewFragment) {
        withContext(Dispatchers.Main) {
            if (isAdded) {
                setupViewPager(operationsList, fragment)
            }
        }
    }

    /**
     * The first call creates the adapter with the Activities tab and an optional Gantt tab. Later
     * calls replace only page 0, so the set of tabs fixed by the first flightType stays the same.
     * In both cases the adapter is set again and the tabs are re-linked so the new page shows.
     */
    private fun setupViewPager(operationsList: List<Operation>, fragment: FlightCardViewFragment) {
        if (!isAdded) return

        val viewPagerAdapter = binding.viewPager.adapter as? ViewPagerNewFly

        if (viewPagerAdapter == null) {
            val adapter = ViewPagerNewFly(childFragmentManager, 1)

            adapter.addFragment(
                FlightActivitiesFragment(
                    singleFlightData, operationsList, viewModel, mergedLogId,
                    signaturesList, submitList, flightType, is_signed, is_submitted, fragment, position,
                    isIncoming,actualCount, tabPosition, opPosition
                ),
                "Activities"
            )

            // A null flightType is not equal to "incoming_type", so it also gets the Gantt tab.
            if (flightType != "incoming_type") {
                adapter.addFragment(GanttFragment(mergedLogId), "Gantt")
            }

            binding.viewPager.adapter = adapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        } else {
            viewPagerAdapter.updateFragment(
                0,
                FlightActivitiesFragment(
                    singleFlightData, operationsList, viewModel, mergedLogId,
                    signaturesList, submitList, flightType, is_signed, is_submitted, fragment, position,
                    isIncoming,actualCount, tabPosition, opPosition
                )
            )

            binding.viewPager.adapter = viewPagerAdapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }

        // Once data is shown, the shimmer placeholder is stopped and removed, and the loader is
        // dismissed.
        val shimmerFrameLayout: ShimmerFrameLayout = binding.shimmerLayout
        if (shimmerFrameLayout.isShimmerVisible) {
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.hideShimmer()
            shimmerFrameLayout.invalidate()
        }
        binding.shimmerLayout.stopShimmer()
        binding.shimmerLayout.visibility = View.GONE

        hideLoader()
    }

    /**
     * Builds a new LoaderFragment on each call and shows it on the activity's support fragment
     * manager. A fresh instance is never added yet, so it is shown whenever the context is an
     * AppCompatActivity.
     */
    private fun showLoader() {
        val loader = LoaderFragment()
        val bundle = Bundle()
        bundle.putString("BUNDLE_LOADER_TITLE", "Saving")
        bundle.putString("BUNDLE_LOADER_MSG", "Saving data...\nPlease Wait!")
        loader.arguments = bundle
        loaderFragment = loader
        val activity = context as? AppCompatActivity
        val manager = activity?.supportFragmentManager
        val alreadyAdded = loader.isAdded
        if (manager != null && !alreadyAdded) {
            loader.show(manager, "LoaderFragment")
        }
    }

    private fun showLogHistory() {
        // Shows the log history for this merged log as a child dialog tagged "dialog".
        val log = LogHistoryPopup(mergedLogId, null)
        val manager = childFragmentManager
        log.show(manager, "dialog")
    }

    /**
     * The job is never cancelled itself; onDestroyView cancels only its children, so a recreated
     * view can still launch work here.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * The repository must exist before the viewModels factory first runs.
     */
    init {
        application = Application()
        repository = AirAsiaRepository()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The theme is applied before inflation so the inflated views use it.
        changeTheme(requireContext(), true)
        val view = inflater.inflate(R.layout.fragment_first_flight, container, false)
        val allSwitch: TextView? = view.findViewById(R.id.allSwitch)
        val criticalSwitch: TextView? = view.findViewById(R.id.criticalSwitch)
        val layoutView: RelativeLayout? = view.findViewById(R.id.layout_view)
        val noDataFound: TextView? = view.findViewById(R.id.noDataFound)
        val progressBar: ProgressBar? = view.findViewById(R.id.progressBar)
        val rootLayout = view as RelativeLayout
        val shimmerLayout: ShimmerFrameLayout? = view.findViewById(R.id.shimmerLayout)
        val tabHeader: LinearLayout? = view.findViewById(R.id.tabHeader)
        val tabLayout: TabLayout? = view.findViewById(R.id.tabLayout)
        val viewPager: ViewPager? = view.findViewById(R.id.viewPager)
        // Each required view is checked in turn, and the first one missing throws with its
        // resource name. Only a complete layout reaches the binding.
        if (allSwitch == null) {
            val missingId = view.resources.getResourceName(R.id.allSwitch)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (criticalSwitch == null) {
            val missingId = view.resources.getResourceName(R.id.criticalSwitch)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (layoutView == null) {
            val missingId = view.resources.getResourceName(R.id.layout_view)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (noDataFound == null) {
            val missingId = view.resources.getResourceName(R.id.noDataFound)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (progressBar == null) {
            val missingId = view.resources.getResourceName(R.id.progressBar)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (shimmerLayout == null) {
            val missingId = view.resources.getResourceName(R.id.shimmerLayout)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (tabHeader == null) {
            val missingId = view.resources.getResourceName(R.id.tabHeader)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (tabLayout == null) {
            val missingId = view.resources.getResourceName(R.id.tabLayout)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else if (viewPager != null) {
            binding = FragmentFirstFlightBinding(
                rootLayout,
                allSwitch,
                criticalSwitch,
                noDataFound,
                rootLayout,
                shimmerLayout,
                tabLayout,
                viewPager
            )
            // Registers this page as the global delete-refresh target; onDestroyView clears it
            // only if it still points here.
            OnDeleteRefreshCallback.refresh = this

            // !! throws if the fragment has no arguments; getInt gives 0 when a key is absent.
            mergedLogId = arguments?.getInt("mergedLogId")!!
            flightType = arguments?.getString("flightType")
            position = arguments?.getInt("position")!!
            isIncoming = arguments?.getBoolean("isIncoming")

            entityViewModel = ViewModelProvider(requireActivity()).get(EntityViewModel::class.java)
            operationsList= mutableListOf<Operation>()

            // The fetch starts as soon as the view is built, before the switch listeners are set.
            getAPIData()

            val sharedPreferences = requireContext().getSharedPreferences("com.andriod.aisats.avileap.entityDetails",
                Context.MODE_PRIVATE)
            // The stored entity details are read into the field, with an empty string when nothing
            // is saved.
            entityDetails = sharedPreferences.getString("entityDetails", "").toString()

            // Acts only when isAll is true. It returns to isCritical, copies the latest sign and
            // submit flags from EntityViewModel, and rebuilds the pager from the unfiltered list.
            binding.allSwitch.setOnClickListener {
                if (isAll) {
                    isCritical=true
                    isAll=false
                    entityViewModel.updateSign.observe(viewLifecycleOwner) {
                        if (it != null) {
                            is_signed=it
                        }
                    }
                    entityViewModel.updateSubmit.observe(viewLifecycleOwner) {
                        if (it != null) {
                            is_submitted=it
                        }
                    }
                    try {
                        setupViewPager(operationsList, this)
                        updateSwitchColors(isAll)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, "Please wait data is loading...", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Acts only when isCritical is true. It flips to isAll, updates the switch colours
            // first, copies the sign and submit flags, and rebuilds the pager from the
            // critical-only list.
            binding.criticalSwitch.setOnClickListener {
                if (isCritical) {
                    isCritical = false
                    isAll=true
                    updateSwitchColors(isAll)

                    try {
                        entityViewModel.updateSign.observe(viewLifecycleOwner) {
                            if (it != null) {
                                is_signed=it
                            }
                        }

                        entityViewModel.updateSubmit.observe(viewLifecycleOwner) {
                            if (it != null) {
                                is_submitted=it
                            }
                        }
                        val filteredOperationsList = filterCriticalActivities(operationsList)
                        setupViewPager(filteredOperationsList, this)
                    }catch (e:Exception){
                        Toast.makeText(context, "Please wait data is loading...", Toast.LENGTH_SHORT).show()
                        e.printStackTrace()
                    }
                }
            }

            return binding.rootView
        } else {
            val missingId = view.resources.getResourceName(R.id.viewPager)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    override fun onDestroyView() {
        // Stops any parsing still running so it cannot reach the binding after the view is gone.
        coroutineScope.coroutineContext.cancelChildren()
        // A page whose view is gone takes no more refresh calls.
        if (OnDeleteRefreshCallback.refresh === this) OnDeleteRefreshCallback.refresh = null
        super.onDestroyView()
    }

    /**
     * With isAll false, allSwitch gets critial_bg and switch_text_color text, and criticalSwitch
     * gets white text. With isAll true the text colours are swapped and both switches get their
     * tinted backgrounds.
     */
    private fun updateSwitchColors(isAll: Boolean) {
        val context = requireContext()

        if (!isAll) {
            binding.allSwitch.setBackgroundResource(R.drawable.critial_bg)
            binding.criticalSwitch.setBackgroundResource(R.drawable.critical_right_bg)
            binding.allSwitch.setTextColor(context.getColor(R.color.switch_text_color))
            binding.criticalSwitch.setTextColor(context.getColor(R.color.white))
        } else {
            binding.criticalSwitch.setTextColor(context.getColor(R.color.switch_text_color))
            binding.allSwitch.setBackgroundResource(R.drawable.cricitical_bg_with_whitecolor)
            binding.criticalSwitch.setBackgroundResource(R.drawable.critical_right_with_tintcolor)
            binding.allSwitch.setTextColor(context.getColor(R.color.white)) // for criticalSwitch to be selected
        }
    }
}
