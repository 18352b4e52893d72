/*
 * Shows the login progress screen and reacts to state published by an activity-scoped LoginVM.
 * onCreateView inflates the layout and builds a zbc binding from its root and progress bar, and
 * every observer in onViewCreated reads that binding. Observers toggle the progress bar, show
 * snackbars and navigate back or to the direct-login screen. Once login completes, they pick the
 * next activity from the app section and two SharedPreferences files, then finish the host
 * activity.
 */
package com.lanmemex.com.fragments

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.activities.PharmaCargoActivity
import com.lanmemex.com.activities.TaskViewActivity
import com.lanmemex.com.viewmodel_layer.LoginVM
import com.lanmemex.com.services.zbc
import com.google.android.material.snackbar.Snackbar

class LoginCredFragment : Fragment() {

    var binding: zbc? = null
    var viewModel: LoginVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_cred, container, false)
        // findChildViewById searches the inflated tree, so a layout without the progress bar fails
        // here, naming the resource, instead of later inside an observer.
        val progressBar = ViewBindings.findChildViewById(view, R.id.progressbar_loading) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.progressbar_loading)
            )
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val root = view as ConstraintLayout
        binding = zbc(8, root, progressBar)

        return root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity() gives every fragment in the same activity that asks for
        // LoginVM the same instance, so login state survives moving between them.
        viewModel =
            ViewModelProvider(requireActivity())[LoginVM::class.java]

        viewModel!!.progressLiveData.observe(viewLifecycleOwner) { visibility ->
            (binding!!.zbb as ProgressBar).visibility = visibility!!
        }

        viewModel!!.toastMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                Snackbar.make(binding!!.zba as ConstraintLayout, message, Snackbar.LENGTH_SHORT).show()

                // Messages without "Welcome" send the user to the direct-login screen; for example
                // "Welcome back" only shows the snackbar and stays put.
                if (!message.contains("Welcome")) {
                    (binding!!.zba as ConstraintLayout).findNavController()
                        .navigate(R.id.action_loginCredFragment_to_directLoginFrag)
                }
                // LiveData redelivers its last value to a new view observer, so clearing it makes
                // that redelivery hit the empty check instead of repeating the snackbar and
                // navigation.
                viewModel!!.toastMessage.value = ""
            }
        }

        viewModel!!.isLoginComplete.observe(viewLifecycleOwner) {
            if (it) {
                // The route is chosen only after login completes, using whatever value appSection
                // holds or later emits.
                viewModel!!.appSection.observe(viewLifecycleOwner) { d ->

                    val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences(
                        "com.andriod.aisats.avileap.entityDetails",
                        Context.MODE_PRIVATE
                    )

                    val sharedPrefHead: SharedPreferences =
                        requireActivity().getSharedPreferences(
                            "com.andriod.aisats.users",
                            Context.MODE_PRIVATE
                        )

                    val roleBelongsTo = sharedPrefHead.getString("role_belongs_to", "")
                    val entityDetails = sharedPreferences.getString("entityDetails", "")

                    // Checks run in order, so "Pharma Cargo" wins over role and an entity of "GAL"
                    // always falls to ChatGroupActivity. For example, section "Pharma Cargo",
                    // entity "GAL" and role "OPERATOR" give ChatGroupActivity. Missing preferences
                    // read as "", which is not "GAL".
                    startActivity(
                        if (d == "Pharma Cargo" && entityDetails != "GAL")
                            Intent(activity, PharmaCargoActivity::class.java)
                        else if (roleBelongsTo == "OPERATOR" && entityDetails != "GAL") {
                            Intent(activity, TaskViewActivity::class.java)
                        } else {
                            Intent(activity, ChatGroupActivity::class.java)
                        }
                    )
                    // Finishing the host activity keeps Back from returning to the login screen.
                    requireActivity().finish()
                }

            }
        }

        // Null means no status yet; only an explicit false shows the error and returns to the
        // previous destination.
        viewModel!!.isUserActive.observe(viewLifecycleOwner) { userStatus ->
            if (userStatus != null) {
                if (!userStatus) {
                    Snackbar.make(
                        binding!!.zba as ConstraintLayout,
                        "Unable to login. Please contact administrator",
                        Snackbar.LENGTH_SHORT
                    ).show()
                    (binding!!.zba as ConstraintLayout).findNavController().navigateUp()
                }
            }
        }


        // A true value pops this fragment off the navigation stack.
        viewModel!!.logOutTheUser.observe(viewLifecycleOwner) { logOut ->
            if (logOut) {
                (binding!!.zba as ConstraintLayout).findNavController().navigateUp()
            }
        }
    }
}
