/*
 * First login step: the user enters an organisation code, and the fragment hides the keyboard and
 * asks the shared LoginVM for that entity. The button checks connectivity first and shows a retry
 * snackbar when offline. The keyboard's Done action and the snackbar's retry skip that check.
 * entityObserver reads entityLiveData, where a "loading" marker precedes each result, and uses
 * lookupPending to act once on an error text or a code. It then shows the snackbar or navigates to
 * one of the sign-in screens. The binding exists only between onCreateView and onDestroyView, so
 * every handler relies on the view being alive.
 */
package com.lanmemex.com.fragments

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.lanmemex.com.util.PrefService
import com.lanmemex.com.R
import com.lanmemex.com.databinding.FragmentLoginBase2Binding
import com.lanmemex.com.viewmodel_layer.LoginVM
import com.google.android.material.snackbar.Snackbar

open class LoginBaseFragment_2 : Fragment() {

    private var _binding: FragmentLoginBase2Binding? = null

    // binding is only valid between onCreateView and onDestroyView
    private val binding get() = _binding!!
    lateinit var viewModel: LoginVM
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBase2Binding.inflate(inflater,container,false)
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected while the fragment lives on, and any
        // later access to binding throws through its non-null assertion.
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[LoginVM::class.java]
        viewModel.entityLiveData.observe(viewLifecycleOwner , entityObserver)

        binding.buttonProceed.setOnClickListener {
            // activeNetworkInfo is null when no network is active, and only a connected network
            // lets the lookup run.
            val connectivityManager = requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

                // Check if the device is connected to a network
                if (networkInfo != null && networkInfo.isConnected) {

                    // This hides the keyboard from whichever view holds focus, and with no focused
                    // view there is nothing to hide.
                    val view: View? = requireActivity().currentFocus
                    if (view != null) {
                        val imm: InputMethodManager? =requireActivity().getSystemService(
                            Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    // The code field's layout must contain an EditText, because editText is
                    // asserted non-null.
                    viewModel.getEntityInfo(binding.inputCode.editText!!.text.toString())

                } else {
                    showSnackBar("Please Check your Internet Connection")
                }



        }
        // Any action hides the keyboard, but only Done runs the lookup and returns true, while
        // other actions return false so the system still handles them.
        binding.editEntity.setOnEditorActionListener { textView, actionId, _ ->
            var handled = false
            val view: View? = requireActivity().currentFocus
            if (view != null) {
                val imm: InputMethodManager? =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(view.windowToken, 0)
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                        viewModel.getEntityInfo(binding.inputCode.editText!!.text.toString())

                    handled = true
            }
            handled
        }
        binding.termsAndCond.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example"))
            startActivity(browserIntent)
        }

    }

    /**
     * Besides the message, this makes the button and code field visible and enabled again, and
     * Retry repeats the lookup with the current code.
     */
    fun showSnackBar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
        snackbar.setAction(snackbar.context.getText(R.string.retry)) {
            viewModel.getEntityInfo(binding.inputCode.editText!!.text.toString())
        }
        snackbar.show()




        binding.buttonProceed.visibility  = View.VISIBLE
        binding.inputCode.visibility      = View.VISIBLE
        binding.buttonProceed.isEnabled               = true
        binding.inputCode.isEnabled               = true


    }

    /** True from a lookup's "loading" until its result arrives, so a result is acted on once. */
    private var lookupPending = false

    /**
     * The entity lookup's result: an error text (the view model's texts have spaces, codes don't)
     * shows the retry snackbar; an organisation code moves on to the sign-in screen, the Microsoft
     * one when the entity has a redirect address. The stored code that a saved session brings
     * moves on to the screen that waits for its sign-in.
     */
    val entityObserver = Observer<Any?> { value ->
        when {
            // The marker only sets the flag, and the next value is taken as this lookup's result.
            value == "loading" -> lookupPending = true
            // Values that come without a preceding marker, such as a stored code for a saved
            // session, never reach the branches below, and they move on only when non-null and
            // isNewTokenRequired is true.
            !lookupPending -> if (value != null && viewModel.isNewTokenRequired)
                binding.root.findNavController().navigate(R.id.action_loginBaseFragment_2_to_loginCredFragment)
            // A null result while pending is ignored and keeps the flag set, so the next value is
            // still treated as the result.
            value == null -> {}
            (value as String).contains(' ') -> {
                // Clearing the flag means a replay of the same error text, such as after the view
                // is recreated, takes the not-pending branch instead of showing the snackbar
                // again.
                lookupPending = false
                showSnackBar(value)
            }
            else -> {
                lookupPending = false
                // Any stored redirectId other than the literal N/A picks the redirect sign-in
                // screen, while N/A goes to the direct login screen.
                binding.root.findNavController().navigate(
                    if (PrefService.getInstance(requireContext()).getStringValue("redirectId") != "N/A")
                        R.id.action_loginBaseFragment_2_to_aisatsLoginFrag
                    else R.id.action_loginBaseFragment_2_to_directLoginFrag
                )
            }
        }
    }
}
