/*
 * Inflates the login screen, checks that every expected view exists, and keeps an EmojiProcessor
 * built from the root, the Microsoft button and the progress bar. Once the view exists it fetches
 * the activity-scoped LoginVM and wires its LiveData. Progress decides whether the progress bar or
 * the Microsoft button shows, a logout flag navigates up, messages appear as snackbars, and login
 * completion opens ChatGroupActivity. A Timer cycles the loading images on the UI thread. It is
 * created in onViewCreated and cancelled when login completes or the view is destroyed.
 */
package com.lanmemex.com.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import com.lanmemex.com.helperClasses.EmojiProcessor
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import androidx.viewbinding.ViewBindings
import androidx.navigation.Navigation

import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.LoginActivity
import com.lanmemex.com.viewmodel_layer.LoginVM
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar

import java.util.Timer
import java.util.TimerTask

class AisatsLoginFrag : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. The observers and click handler read it
     * with !!, so they rely on running only while the view exists.
     */
    var binding: EmojiProcessor? = null
    /**
     * lateinit and created only in onViewCreated, so onDestroyView checks isInitialized before
     * cancelling in case setup threw before creating it.
     */
    lateinit var timer: Timer
    lateinit var viewModel: LoginVM

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_aisats_login, viewGroup, false)
        val microsoftButton = ViewBindings.findChildViewById(inflate, R.id.button_microsoft) as MaterialButton?
        val progressBar = ViewBindings.findChildViewById(inflate, R.id.progressbar_loading) as ProgressBar?
        // every view the layout is required to contain, checked in layout order
        val missingId: Int? = when {
            // The when stops at the first null lookup in this order, so when several views are
            // absent only the earliest one is reported.
            ViewBindings.findChildViewById(inflate, R.id.button_credSignIn) as View? == null -> R.id.button_credSignIn
            microsoftButton == null -> R.id.button_microsoft
            ViewBindings.findChildViewById(inflate, R.id.guideline13) as View? == null -> R.id.guideline13
            ViewBindings.findChildViewById(inflate, R.id.guideline15) as View? == null -> R.id.guideline15
            ViewBindings.findChildViewById(inflate, R.id.guideline25) as View? == null -> R.id.guideline25
            ViewBindings.findChildViewById(inflate, R.id.guideline5) as View? == null -> R.id.guideline5
            ViewBindings.findChildViewById(inflate, R.id.image_loading_center) as View? == null -> R.id.image_loading_center
            ViewBindings.findChildViewById(inflate, R.id.image_top) as View? == null -> R.id.image_top
            ViewBindings.findChildViewById(inflate, R.id.imageView5) as View? == null -> R.id.imageView5
            progressBar == null -> R.id.progressbar_loading
            ViewBindings.findChildViewById(inflate, R.id.textInput_password) as View? == null -> R.id.textInput_password
            ViewBindings.findChildViewById(inflate, R.id.textInput_username) as View? == null -> R.id.textInput_username
            ViewBindings.findChildViewById(inflate, R.id.textView10) as View? == null -> R.id.textView10
            ViewBindings.findChildViewById(inflate, R.id.textView6) as View? == null -> R.id.textView6
            ViewBindings.findChildViewById(inflate, R.id.textView9) as View? == null -> R.id.textView9
            else -> null
        }
        if (missingId != null) {
            // The exception carries the full resource name rather than the bare integer ID, so the
            // crash names the missing view.
            val resourceName = inflate.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Both !! hold because any null view in the check above has already thrown.
        binding = EmojiProcessor(inflate as ConstraintLayout, microsoftButton!!, progressBar!!, 23)
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also runs after login completion has cancelled the timer, and cancelling a Timer a
        // second time has no effect.
        if (::timer.isInitialized) timer.cancel()
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the same LoginVM instance is shared with the host activity
        // and any other fragment that requests it from that activity.
        val viewModel = ViewModelProvider(requireActivity())
        val canonicalName = LoginVM::class.java.canonicalName
        if (canonicalName != null) {
            // The key has the form ViewModelProvider.get(Class) uses by default, so this returns
            // the same instance a plain get call would.
            this.viewModel = viewModel[
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName",
                LoginVM::class.java
            ]
            timer = Timer()
            // The value is applied as a View visibility constant to the progress bar, and the
            // button gets the opposite. For example, 8 (GONE) hides the bar and shows the button,
            // while 0 (VISIBLE) or 4 shows the bar and hides the button.
            this.viewModel.progressLiveData.observe(viewLifecycleOwner) {
                (binding!!.mGlyphChecker as ProgressBar).visibility =
                    it
                (binding!!.mMetadataRepo as MaterialButton).visibility =
                    if (it == 8) View.VISIBLE else View.GONE
            }
            this.viewModel.logOutTheUser.observe(viewLifecycleOwner) { it: Boolean ->
                if (it) {
                    // Navigates up from this screen when the view model signals logout.
                    Navigation.findNavController(binding!!.mSpanFactory as ConstraintLayout)
                        .navigateUp()
                }
            }
            this.viewModel.toastMessage.observe(viewLifecycleOwner) { s ->
                if (!s.isNullOrEmpty()) {
                    val snackBar = Snackbar.make(binding!!.mSpanFactory as ConstraintLayout, s, Snackbar.LENGTH_SHORT)
                    snackBar.show()
                    // Resetting to an empty string stops the same message from reappearing when
                    // the observer re-attaches. The resulting empty value is skipped by the check
                    // above.
                    this.viewModel.toastMessage.value = ""
                }
            }
            (binding!!.mMetadataRepo as MaterialButton).setOnClickListener {
                // Sign-in from the Microsoft button is handed to the view model with the current
                // context.
                this.viewModel.connectMsAadIntent(
                    requireContext()
                )
            }
            this.viewModel.isLoginComplete.observe(viewLifecycleOwner) { aBoolean ->
                if (aBoolean) {
                    // Stops the animation before leaving. Finishing the activity afterwards means
                    // pressing back does not return to the login screen.
                    timer.cancel()
                    startActivity(Intent(activity, ChatGroupActivity::class.java))
                    requireActivity().finish()
                }
            }
            // Frames shown in this order, one per timer tick below.
            val imageFrame = intArrayOf(
                R.drawable.aisats_loading_1,
                R.drawable.aisats_loading_2,
                R.drawable.aisats_loading_3,
                R.drawable.aisats_loading_4,
                R.drawable.aisats_loading_5,
                R.drawable.aisats_loading_6,
                R.drawable.aisats_loading_7,
                R.drawable.aisats_loading_8
            )
            val imageLoadingCenter: ImageView = view.findViewById(R.id.image_loading_center)
            // One-element array so the TimerTask's code can advance the index across runs.
            val urlNumber = intArrayOf(0)
            // The first frame is shown after 1000 ms, then one every 500 ms at a fixed rate.
            timer.scheduleAtFixedRate(
                object : TimerTask() {
                    override fun run() {
                        // run executes on the Timer's background thread. The check skips ticks
                        // while the fragment is not attached to a LoginActivity, when activity is
                        // null, and the view update is posted to the UI thread.
                        if (activity is LoginActivity) {
                            activity!!.runOnUiThread {
                                // shows the next frame of the loading animation
                                imageLoadingCenter.setImageResource(imageFrame[urlNumber[0]])
                                // Wraps back to the first frame: after index 7, (7 + 1) % 8 gives
                                // 0.
                                urlNumber[0] = (urlNumber[0] + 1) % imageFrame.size
                            }
                        }
                    }
                },
                1000L,
                500L
            )
            return
        }
        // Reached only when LoginVM has no canonical name, and then no observers or timer are set
        // up.
        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    }
}
