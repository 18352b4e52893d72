/*
 * Builds an air waybill registration form. Its submit handler checks the AWB, the temperature
 * range and the piece count, writes them into an activity-scoped PharmaVM and then navigates to
 * the confirmation screen. An inline watcher inserts the dash after the three-digit prefix. On the
 * first submit a RegistrationTextWatcher is attached to clear the field error once the text
 * reaches twelve characters. The scan button asks for camera permission with request code 99, and
 * onRequestPermissionsResult acts on that code to reach the barcode scanner.
 */
package com.lanmemex.com.fragments.pharma

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.lanmemex.com.R
import com.lanmemex.com.activities.PharmaCargoActivity
import com.lanmemex.com.databinding.FragmentRegistrationBinding
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM

class Registration : Fragment() {

    /**
     * Set in onCreateView, so reading it earlier, including through isAwbValid, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegistrationBinding
    lateinit var viewModel: PharmaVM
    /**
     * Accepts text shaped PPP-SSSSSSSC with exactly one dash, a nonzero three-digit prefix and a
     * nonzero remainder; "176-12345675" passes because 1234567 % 7 = 5. Any parse failure yields
     * false, such as text under three characters or "12-3…", where "12-".toInt() throws.
     */
    val isAwbValid: Boolean
        get() {
            try {
                var length = 0
                val awb = binding.textInputAirwayBillNumber.editText!!
                val awbNumber = awb.text.toString()
                for (a in awbNumber.toCharArray())
                    if (a == '-')
                        length++
                val prefix = awbNumber.substring(0, 3).toInt()
                val suffix = awbNumber.substring(4).toInt()
                // check digit: the 7-digit serial modulo 7 must equal the last digit
                return if (length != 1 || prefix == 0 || suffix == 0) false else try {
                    // With the dash removed, the prefix sits at indices 0-2, the serial at 3-9 and
                    // the check digit at index 10; fewer than eleven digits throws and the inner
                    // catch returns false.
                    val digits = awbNumber.replace("-", "")
                    digits.substring(0, 3).toInt()
                    val serial = digits.substring(3, 10).toInt()
                    val checkDigit = digits.substring(10, 11).toInt()
                    serial % 7 == checkDigit
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when the outer try throws, for example on an empty field where
            // substring(0, 3) fails.
            return false
        }

    /**
     * Stores the inflated binding before returning its root, because onViewCreated and the click
     * handlers read binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentRegistrationBinding>(
        inflater,
        R.layout.fragment_registration,
        container,
        false
    )
        .apply { binding = this }
        .root


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 99 is the code used by the scan button; an empty grantResults, as when the request is
        // interrupted, is ignored.
        if (requestCode == 99 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requireView().findNavController().navigate(R.id.action_registration_to_barcodeScanner)
            } else {
                // If a rationale can still be shown the user is sent back; otherwise the
                // activity's explicit-permission dialog opens, and the toast follows in both
                // denied cases.
                if (shouldShowRequestPermissionRationale(permissions[0]))
                    requireView().findNavController().navigateUp()
                else (requireActivity() as PharmaCargoActivity).showExplicitPermissionDialog()
                (requireActivity() as PharmaCargoActivity).makeToast("Please enable camera permission to scan")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as PharmaCargoActivity).title = "Register AWB"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the values written on submit reach any fragment that gets
        // PharmaVM from the same activity.
        viewModel = ViewModelProvider(requireActivity())[PharmaVM::class.java]
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this

        binding.textInputAirwayBillNumber.editText?.addTextChangedListener(object :
            TextWatcher {
            // Length before each edit, compared in afterTextChanged to tell a deletion from an
            // insertion.
            private var beforeLen = 0
            private var isOperated = false
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeLen = s!!.length
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()
            }

            override fun afterTextChanged(s: Editable) {
                val str = s.toString()
                // A backspace that leaves three characters, such as "123-" to "123", also drops
                // the third digit, giving "12", so the dash is not appended straight back; the
                // nested call from delete sees length 2 and resets isOperated to false.
                if (beforeLen > str.length) {
                    if (str.length == 3) {
                        isOperated = true
                        s.delete(2, 3)
                    } else isOperated = false
                    return
                }
                // Typing the third character, as in "176", appends the dash to give "176-"; the
                // append re-enters this method with length 4, so it does not repeat.
                if (!isOperated && s.toString().length == 3 && !s.toString().contains("-")) {
                    s.append("-")
                }
            }
        })

        // Local to this view instance, so the extra watcher is attached once per created view, on
        // the first submit.
        var awbWatcherAdded = false
        binding.buttonSubmit.setOnClickListener {
            try {
                if (!awbWatcherAdded) binding.textInputAirwayBillNumber.editText!!
                    .addTextChangedListener(
                        RegistrationTextWatcher(
                            0,
                            this,
                            binding.textInputAirwayBillNumber
                        )
                    )
                awbWatcherAdded = true
                val awb = binding.textInputAirwayBillNumber.editText!!
                val awbNumber = awb.text.toString()
                // Checks run in order AWB, temperature, pieces; the first failure returns without
                // navigating.
                if (!isAwbValid) {
                    binding.textInputAirwayBillNumber.error = "AWB number is not valid"
                    return@setOnClickListener
                }
                // An empty or non-numeric temperature or piece count throws NumberFormatException,
                // which reaches the catch and shows the generic toast.
                val min = binding.textMinTemp.editText!!.text.toString().toInt()
                val max = binding.textMaxTemp.editText!!.text.toString().toInt()
                // Both bounds are inclusive: -25 and 25 pass, -26 and 26 fail; a min equal to max
                // is allowed.
                if (min < -25 || max > 25) {
                    (requireActivity() as PharmaCargoActivity).makeToast("Please enter valid temperature")
                    return@setOnClickListener
                }
                if (min > max) {
                    (requireActivity() as PharmaCargoActivity).makeToast("Min temperature should be less than max temperature")
                    return@setOnClickListener
                }
                val num = binding.textInputNumberOfPieces.editText!!.text.toString().toInt()
                if (num <= 0) {
                    (requireActivity() as PharmaCargoActivity).makeToast("Number of pieces can't be zero")
                    return@setOnClickListener
                }
                // postValue applies these later on the main thread, while minTemp and maxTemp are
                // set at once, so the next statement can read them back.
                viewModel.numOfPieces.postValue(num)
                viewModel.awbNumber.postValue(
                    if (!awbNumber.contains("-")) (awbNumber.substring(
                        0,
                        3
                    ) + "-" + awbNumber.substring(3)) else awbNumber
                )
                viewModel.minTemp.value = min
                viewModel.maxTemp.value = max
                // Min -5 and max 8 give "-5 to 8".
                viewModel.tempRangeString.value =
                    viewModel.minTemp.value.toString() + " to " + viewModel.maxTemp.value.toString()
                // ask the user to turn Bluetooth on if it is off
                val activity = requireActivity() as PharmaCargoActivity
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    // The result for code 2 goes to the activity; the navigation below goes ahead
                    // without waiting for the user's answer.
                    activity.startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2)
                }
                it.findNavController()
                    .navigate(R.id.action_registration_to_confirmDetails)
            } catch (e: Exception) {
                (requireActivity() as PharmaCargoActivity).makeToast("Something went wrong")
                e.printStackTrace()
            }
        }
        binding.buttonScan.setOnClickListener {

            //check for cam permission and else navigate
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // The outcome arrives in onRequestPermissionsResult under code 99.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 99)
            } else
                it.findNavController().navigate(R.id.action_registration_to_barcodeScanner)
        }
    }

}
