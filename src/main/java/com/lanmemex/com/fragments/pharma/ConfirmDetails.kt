/*
 * Shows the package-details screen where the user links nearby BLE beacons to a cargo package and
 * submits it. The activity-scoped PharmaVM holds the form values and beacon state. A scan started
 * by linkBleDevices or scanLeDevice reports to ConfirmDetailsScanCallback, which writes into
 * beaconsData. Its displayBeaconsLiveData then refills the one beaconsAdapter list shared by every
 * beacon row that addDynamicBleInputBoxes adds. Picking or typing a listed address selects it and
 * locks its row, and deleting a row unselects it. Submit turns the selections and form fields into
 * JSON for networkManager, and a "Successfully submitted" message resets the form and navigates
 * up.
 */
package com.lanmemex.com.fragments.pharma

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import coil3.decode.BASE_URL

import com.lanmemex.com.R
import com.lanmemex.com.activities.PharmaCargoActivity
import com.lanmemex.com.adapters.AutoCompleteTvAdapter
import com.lanmemex.com.databinding.FragmentDetailsConfirmBinding
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM
import com.google.android.material.snackbar.Snackbar

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ConfirmDetails : Fragment() {

    /**
     * Taken from the activity's ViewModelProvider, so form values and beacon selections outlive
     * this fragment's view.
     */
    lateinit var viewModel: PharmaVM
    lateinit var binding: FragmentDetailsConfirmBinding
    /**
     * True from startScan until the scan is stopped. scanLeDevice reads it as a toggle, and
     * onDestroyView reads it to decide whether stopScan is still needed.
     */
    var scanning: Boolean = false
    /**
     * Carries only the 10 s stop task posted by scanLeDevice, so clearing all of its callbacks
     * cancels just that task.
     */
    val handler = Handler()
    /**
     * Assigned only in linkBleDevices. scanLeDevice and onDestroyView use it, so a scan can start
     * only after linkBleDevices has run.
     */
    lateinit var bluetoothLeScanner: BluetoothLeScanner
    /**
     * One adapter shared by every beacon row. It is built in onViewCreated before the first row is
     * added.
     */
    lateinit var beaconsAdapter: AutoCompleteTvAdapter
    lateinit var beaconsToShowList: ArrayList<String>
    lateinit var addedBleViews: ArrayList<View>

    /**
     * The same instance goes to startScan and every stopScan, because stopScan must receive the
     * callback that started the scan.
     */
    val leScanCallback = ConfirmDetailsScanCallback(this)

    /**
     * Inflates one beacon row, wires its suggestions, selection and delete button, then appends it
     * to layoutBleDropdown and addedBleViews.
     */
    fun addDynamicBleInputBoxes() {
        val customeBleInfo = View.inflate(requireContext(), R.layout.custome_layout_ble_devices, null)
        val delBtn = customeBleInfo.findViewById<ImageButton>(R.id.button_cancelBle)
        val bleList = customeBleInfo.findViewById<AutoCompleteTextView>(R.id.autoComplete_bleName)

        bleList.maxLines = 1
        // A threshold of 1 shows suggestions after a single typed character.
        bleList.threshold = 1
        bleList.isLongClickable = false

        // Returning false from onCreateActionMode keeps the copy/paste selection menu from
        // opening, so text enters only by typing or picking a suggestion.
        bleList.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {}
        }
        bleList.setAdapter(beaconsAdapter)
        // A picked address is selected in beaconsData, and the row is locked by removing its
        // focusability and its adapter, so it offers no more suggestions.
        bleList.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val address = beaconsAdapter.getItem(position)
            viewModel.beaconsData.selectBeacon(address.toString())
            beaconsAdapter.notifyDataSetChanged()
            bleList.isFocusable = false
            bleList.isFocusableInTouchMode = false
            bleList.setAdapter(null)
        }

        // Handles an address that was typed rather than picked, checking it when the row loses
        // focus.
        bleList.onFocusChangeListener = ConfirmDetailsFocusListener(this, bleList)

        // The beacon is unselected only if the row's trimmed text is a selected key, so empty or
        // unmatched rows just disappear.
        delBtn.setOnClickListener {
            bleList.apply {
                if (viewModel.beaconsData.selectedBeacons.containsKey(text.trim().toString())) {
                    viewModel.beaconsData.unselectBeacon(text.toString())
                }
                setText("")
            }
            binding.layoutBleDropdown.removeView(customeBleInfo)
            addedBleViews.remove(customeBleInfo)
        }

        // Tapping an empty row opens the full list without any typing.
        bleList.setOnClickListener {
            if (bleList.text.isNullOrEmpty()) bleList.showDropDown()
        }

        binding.layoutBleDropdown.addView(customeBleInfo)
        addedBleViews.add(customeBleInfo)
    }

    /**
     * Reveals the beacon section and hides the edit and link buttons before any check, so these
     * stay changed even when Bluetooth is unavailable. It needs both classic and LE Bluetooth
     * features, then starts a scan.
     */
    fun linkBleDevices() {
        binding.layoutBleDetails.visibility = View.VISIBLE
        binding.buttonEdit.visibility = View.GONE
        binding.buttonLinkBLE.visibility = View.GONE

        if (!requireActivity().packageManager.hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH
            )
        ) {
            (requireActivity() as PharmaCargoActivity).makeToast("Bluetooth is not supported")
            return
        } else if (!requireActivity().packageManager.hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE
            )
        ) {
            (requireActivity() as PharmaCargoActivity).makeToast("Bluetooth is not supported")
            return
        } else {
            // Null when the device has no adapter, or when Bluetooth is off and there is no LE
            // scanner.
            val scanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner
            if (scanner == null) {
                (requireActivity() as PharmaCargoActivity).makeToast("Please turn on Bluetooth")
                return
            }
            bluetoothLeScanner = scanner
            scanLeDevice()
            return
        }
        (requireActivity() as PharmaCargoActivity).makeToast("Bluetooth is not supported")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, not per view, so it is not rebuilt in onViewCreated.
        addedBleViews = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_details_confirm, container, false
        )
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            (requireActivity() as PharmaCargoActivity).navigateUp()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Clears any error shown on the airway bill field so it does not linger when the screen
        // returns.
        binding.textInputAirwayBillNumber.error = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 10 is the request code passed to requestPermissions in the link button listener. An
        // empty result, as when the request is cancelled, is ignored.
        if (requestCode == 10 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                linkBleDevices()
            } else {
                // A true rationale means the user denied but may be asked again, so the screen
                // closes with a hint. Otherwise further requests would not prompt, so the
                // activity's dialog is shown.
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    (requireActivity() as PharmaCargoActivity).makeToast("Please accept location permission")
                    requireView().findNavController().navigateUp()
                } else {
                    (requireActivity() as PharmaCargoActivity).showExplicitPermissionDialog()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as PharmaCargoActivity).title = "Link BLE beacons"
    }

    override fun onDestroyView() {
        // The pending stop task is cancelled first so it cannot run after the view is gone. An
        // active scan is then stopped, and loading is cleared.
        handler.removeCallbacksAndMessages(null)
        if (scanning) {
            scanning = false
            viewModel.setIsLoading(false)
            bluetoothLeScanner.stopScan(leScanCallback)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(requireActivity())[PharmaVM::class.java]
        binding.viewmodel = viewModel
        // Lets LiveData-bound layout expressions update with the view's lifecycle.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        beaconsToShowList = ArrayList()
        binding.buttonEdit.setOnClickListener {
            DynamicQuantityDialog().show(childFragmentManager, "quantity")
        }
        binding.imageButtonDownloadBeacons.setOnClickListener {
            viewModel.hitBeaconStatusAPI()
        }
        // While loading, the whole window ignores touches until isLoading turns false. A load still
        // running 5 s (5 * 1000 ms) after it started shows a toast.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                binding.progress.visibility = View.VISIBLE
                // The activity is captured now so the delayed check below does not call
                // requireActivity later.
                val pharmaActivity = requireActivity() as PharmaCargoActivity
                // A new Handler is used here, not the field, so onDestroyView's
                // removeCallbacksAndMessages does not cancel this check.
                Handler().postDelayed({
                    if (viewModel.isLoading.value == true) pharmaActivity.makeToast("Failed to link BLE beacon")
                }, 5 * 1000L)
                pharmaActivity.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            } else {
                binding.progress.visibility = View.GONE
                (requireActivity() as PharmaCargoActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
        // Bluetooth linking starts only with fine location granted. Otherwise the permission is
        // requested, and onRequestPermissionsResult continues the flow.
        binding.buttonLinkBLE.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 10)
            } else {
                linkBleDevices()
            }
        }
        binding.buttonSubmit.setOnClickListener {
            // An empty selection shows a toast instead of sending anything.
            if (viewModel.beaconsData.selectedBeacons.size > 0) {
                viewModel.setIsLoading(true)
                val json = JSONObject()
                val jsonArr = JSONArray()
                val selectedBeaconInfo = viewModel.beaconsData.selectedBeacons
                // Each selection becomes its own one-key object, so selections A→v1 and B→v2 give
                // [{"A":v1},{"B":v2}].
                for (selectedAddress: String in selectedBeaconInfo.keys) {
                    val bleObj = JSONObject()
                    try {
                        bleObj.put(selectedAddress, selectedBeaconInfo[selectedAddress])
                        jsonArr.put(bleObj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                try {
                    json.put("awb_number", viewModel.awbNumber.value)
                    json.put("number_of_pieces", viewModel.numOfPieces.value)
                    json.put("min_temperature", viewModel.minTemp.value)
                    json.put("max_temperature", viewModel.maxTemp.value)
                    json.put("ble_devices", jsonArr)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // Posts the body to BASE_URL plus the package-details path, with the same path
                // string also given as the last two arguments.
                viewModel.networkManager.Volley_JsonObjectRequest(
                    BASE_URL + "pharma-cargo/package-details",
                    null,
                    json,
                    "pharma-cargo/package-details",
                    "pharma-cargo/package-details"
                )
            } else {
                (requireActivity() as PharmaCargoActivity).makeToast("Please select at least one beacon")
            }
        }
        beaconsAdapter = AutoCompleteTvAdapter(
            requireContext(),
            android.R.layout.select_dialog_item,
            beaconsToShowList
        )
        // dataList is the same list the adapter was built on, so the observer's clear and addAll
        // change what the adapter shows.
        beaconsAdapter.dataList = beaconsToShowList
        // Each emission replaces the whole suggestion list rather than appending to it.
        viewModel.beaconsData.displayBeaconsLiveData.observe(viewLifecycleOwner) {
            try {
                beaconsAdapter.dataList.clear()
                beaconsAdapter.dataList.addAll(it)
                beaconsAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // One row is shown at start, and each press of the add button appends another.
        addDynamicBleInputBoxes()
        binding.buttonAddBle.setOnClickListener { addDynamicBleInputBoxes() }

        binding.buttonRefreshBeacons.setOnClickListener {
            // Works as a toggle: pressing during a scan stops it, and pressing otherwise starts
            // one.
            scanLeDevice()
        }

        viewModel.message.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Only this exact text triggers the reset. Any other non-empty message is ignored
                // here.
                if (it.equals("Successfully submitted")) {
                    view.findNavController().navigateUp()
                    // Resets the form to its defaults (0 pieces, temperatures 0 and 1) and clears
                    // beacon data. Setting message to "" makes later emissions fail the isNotEmpty
                    // check, so navigation does not repeat.
                    viewModel.apply {
                        awbNumber.value = ""
                        message.value = ""
                        numOfPieces.value = 0
                        minTemp.value = 0
                        maxTemp.value = 1
                        beaconsData.clearData()
                    }
                    viewModel.hitBeaconStatusAPI()
                    // The Snackbar attaches to the activity's content view because this fragment
                    // is navigating away.
                    Snackbar.make(
                        (requireActivity() as PharmaCargoActivity).findViewById(android.R.id.content),
                        it,
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Acts as a toggle. The first call starts a scan and schedules a 10 s (10 * 1000 ms) callback
     * that stops it, ends loading and clears the flag. A call made while scanning stops the scan
     * at once.
     */
    fun scanLeDevice() {
        if (!scanning) {
            // The stop task is posted before startScan, so every started scan has a timeout
            // pending.
            handler.postDelayed({
                (requireActivity() as PharmaCargoActivity).makeToast("Stop scanning ${viewModel.beaconsData.devicesMap.size}")
                viewModel.setIsLoading(false)
                scanning = false
                bluetoothLeScanner.stopScan(leScanCallback)
            }, 10 * 1000L)
            viewModel.setIsLoading(true)
            scanning = true
            bluetoothLeScanner.startScan(leScanCallback)
        } else {
            // Cancels the pending 10 s task so it cannot later stop a scan started after this one.
            handler.removeCallbacksAndMessages(null)
            (requireActivity() as PharmaCargoActivity).makeToast("Already scanning...")
            viewModel.setIsLoading(false)
            scanning = false
            bluetoothLeScanner.stopScan(leScanCallback)
        }
    }

}
