/*
 * A base login screen that drives the sign-in button and progress bar from the activity-scoped
 * LoginVM and shows its toast messages. Login completion and the host's update-in-progress flag
 * each arrive through their own observer. Both observers cache their value and call
 * checkIntentCondition, so whichever arrives last can open ChatGroupActivity and finish the host.
 * The class is open so other fragments can extend it.
 */
package com.lanmemex.com.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.LoginActivity
import com.lanmemex.com.viewmodel_layer.LoginVM

open class LoginBaseFragment : Fragment() {
    lateinit var loginToast: Toast
    lateinit var button_credSignIn: Button
    lateinit var progressbar_loading: ProgressBar
    lateinit var viewModel: LoginVM
    /**
     * Both flags are cached here so that checkIntentCondition can combine values that arrive at
     * different times.
     */
    var isLoginComplete: Boolean = false
    var isUpdateProgress: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_login_base, container, false)
    }
    /**
     * For example, complete true with update true waits, and the update observer turning false
     * later starts the chat screen.
     */
    fun checkIntentCondition(){
        if(isLoginComplete&&!isUpdateProgress) {
            val intent = Intent(activity, ChatGroupActivity::class.java)
            startActivity(intent)
            requireActivity().finish()

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressbar_loading = view.findViewById(R.id.progressbar_loading)
        button_credSignIn = view.findViewById(R.id.button_credSignIn)
        // Scoping the view model to the activity shares one LoginVM with every fragment of the
        // same activity that requests it.
        viewModel = ViewModelProvider(requireActivity())[LoginVM::class.java]
        // These LiveData values are View visibility constants and are applied as they are.
        viewModel.loginLiveData.observe(viewLifecycleOwner) {
            button_credSignIn.visibility = it
        }

        viewModel.progressLiveData.observe(viewLifecycleOwner) {
            progressbar_loading.visibility = it
        }

        viewModel.isLoginComplete.observe(viewLifecycleOwner){
            isLoginComplete = it
            checkIntentCondition()
        }
        // The update flag is watched only under LoginActivity, so elsewhere it stays false and
        // login completion alone opens the chat screen.
        if(activity is LoginActivity) {
            (activity as LoginActivity).isUpdateProgress!!.observe(viewLifecycleOwner) {
                isUpdateProgress = it
                checkIntentCondition()
            }
        }
        viewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                // Show or update the toast

                try {
                    // throws while no toast exists yet, which falls back to a new one
                    loginToast.view.isShown
                    loginToast.setText(message)

                    }catch (e: Exception){
                loginToast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                    }
                loginToast.show()
                // Resetting the message to empty makes a replay of the last value, such as after
                // the view is recreated, skip the toast.
                viewModel.toastMessage.value = ""
            }
        }
        button_credSignIn.setOnClickListener {
        }
    }
}
