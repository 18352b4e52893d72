/*
 * Hosts the login screen and asks the Play Store for update info when it is created. A true logout
 * signal from LoginVM calls ApplicationCycle's logoutAndClearData and closes the screen. If an
 * update is available and the immediate type is allowed, the immediate update flow starts under
 * RC_APP_UPDATE. onActivityResult matches that code and resets isUpdateProgress when the flow does
 * not end with RESULT_OK.
 */
package com.lanmemex.com.activities

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.viewmodel_layer.LoginVM
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics

class LoginActivity : AppCompatActivity() {
    /**
     * This request code links the update flow started in onCreate to its result in
     * onActivityResult.
     */
    private val RC_APP_UPDATE = 122
    var appUpdateManager: AppUpdateManager? = null
    /**
     * It becomes true when an immediate update flow is launched. It goes back to false if the
     * launch throws or the result is not RESULT_OK, and a RESULT_OK leaves it true.
     */
    var isUpdateProgress: MutableLiveData<Boolean>? = null
    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity also finishes the activities below this one in the task, so pressing back
        // from login leaves the app.
        finishAffinity()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        FirebaseAnalytics.getInstance(this)
        val loginVM = ViewModelProvider(this)[LoginVM::class.java]
        isUpdateProgress = MutableLiveData()
        isUpdateProgress!!.value = false
        // The !! makes the observer throw if the LiveData ever holds null, and false does nothing.
        loginVM.logOutTheUser.observe(this, Observer<Boolean?> { aBoolean: Boolean? ->
            if (aBoolean!!) {
                (applicationContext as ApplicationCycle).logoutAndClearData()
                finish()
            }
        })
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask =
            appUpdateManager!!.getAppUpdateInfo()
        // The listener runs on the main thread, which setting isUpdateProgress through value
        // requires.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, object : OnSuccessListener<AppUpdateInfo> {
            override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                // Nothing happens when no update is available or when only other update types are
                // allowed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            // Set before launching the flow; cleared if the launch fails, or in
                            // onActivityResult when the result is not RESULT_OK.
                            isUpdateProgress!!.value = true
                            appUpdateManager!!.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this@LoginActivity,
                                RC_APP_UPDATE
                            )
                        } catch (e: IntentSender.SendIntentException) {
                            isUpdateProgress!!.value = false
                            e.printStackTrace()
                        }
                    }
                }
            }
        })
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RC_APP_UPDATE) {
            // On RESULT_OK isUpdateProgress keeps its true value.
            if (resultCode != RESULT_OK) {
                isUpdateProgress!!.value = false
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
