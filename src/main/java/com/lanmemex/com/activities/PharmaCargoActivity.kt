/*
 * Hosts the pharma screens in a navigation host with a side drawer, and handles the results of the
 * bluetooth and location prompts. When request code 2 comes back OK, it reads the system location
 * mode. If location is off, it asks the location settings client to check a high-accuracy request,
 * and a resolvable failure opens a dialog whose answer returns as code 56. Each result writes
 * isLocationOn into the shared PharmaVM. A cancelled prompt pops the current fragment and shows a
 * toast.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.lanmemex.com.R
import com.lanmemex.com.databinding.ActivityPharmaCargoBinding
import com.lanmemex.com.viewmodel_layer.pharma.PharmaVM
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.navigation.NavigationView
import java.util.ArrayList

class PharmaCargoActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set in onCreate through ViewModelProvider, so it is scoped to this activity and outlives
     * configuration changes; onActivityResult writes isLocationOn into it.
     */
    lateinit var viewModel: PharmaVM

    fun makeToast(s: String) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Pops the back stack of the pharma_host_fragment host, which leaves the screen that needed
     * bluetooth or location when the user refuses.
     */
    fun navigateUp() {
        findNavController(R.id.pharma_host_fragment).navigateUp()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets a code-2 OK result report location as on right away when no code-56 result will
        // follow.
        var locationAlreadyOn = false
        // Code 56 is the request code given to startResolutionForResult below, so this branch
        // receives the user's answer to the location dialog.
        if (requestCode == 56) {
            if (resultCode == Activity.RESULT_CANCELED) {
                navigateUp()
                makeToast("Please turn on location to use app")
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_CANCELED) {
                navigateUp()
                makeToast("Please enable bluetooth to use app")
            } else if (resultCode == Activity.RESULT_OK) {
                run {
                    try {
                        // A missing LOCATION_MODE setting throws SettingNotFoundException, which
                        // is only logged, so control falls through to the settings-client check as
                        // if location were off.
                        val locationMode =
                            Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
                        if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
                            locationAlreadyOn = true
                            // return@run leaves only the run block and skips the settings request;
                            // execution still reaches the isLocationOn assignment below.
                            return@run
                        }
                    } catch (e: Settings.SettingNotFoundException) {
                        e.printStackTrace()
                    }
                    // High accuracy, a 10000 ms interval and a 1000 ms fastest interval describe
                    // the settings the app needs; the request is used only for the settings check.
                    val e = LocationRequest.create()
                    e.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    e.interval = 10000
                    e.fastestInterval = 1000
                    val vector = ArrayList<LocationRequest>()
                    vector.add(e)
                    // The check is asynchronous, so this listener runs after onActivityResult has
                    // already set isLocationOn to false for this code-2 result.
                    LocationServices.getSettingsClient(this).checkLocationSettings(
                        LocationSettingsRequest.Builder()
                            .addAllLocationRequests(vector)
                            .setAlwaysShow(true)
                            .build()
                    ).addOnCompleteListener { task ->
                        // Ask the user to turn location on; the answer comes back with request code 56
                        try {
                            // getResult throws ApiException when the settings are not met; success
                            // needs no action, and a non-resolvable exception is silently ignored.
                            task.getResult(ApiException::class.java)
                        } catch (exception: ApiException) {
                            if (exception is ResolvableApiException) {
                                try {
                                    exception.startResolutionForResult(this, 56)
                                } catch (sendException: IntentSender.SendIntentException) {
                                    sendException.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs for every result, so only an accepted code-56 resolution or location found already
        // on sets this true; any other request code or result sets it false.
        viewModel.isLocationOn.value =
            (requestCode == 56 && resultCode == Activity.RESULT_OK) || locationAlreadyOn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        val binding = ActivityPharmaCargoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel =
            ViewModelProvider(this)[PharmaVM::class]
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout_new)
        findViewById<NavigationView>(R.id.nav_view_pharma).setNavigationItemSelectedListener(this)
        // The !! throws if the theme has no action bar; the up arrow enabled here is handled in
        // onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    /**
     * Ids not listed below launch nothing, but the drawer still closes and true is returned, so
     * the item counts as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_message -> startActivityWithClass(MessageActivity::class.java)
            R.id.nav_alerts -> startActivityWithClass(AlertsActivity::class.java)
            R.id.nav_flight_operator -> startActivityWithClass(FlightOperatorActivity::class.java)
            R.id.nav_gr -> startActivityWithClass(ChatGroupActivity::class.java)
            R.id.nav_profileSettings -> startActivityWithClass(ProfileActivity::class.java)
            R.id.nav_info -> startActivityWithClass(AboutActivity::class.java)
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout_new)
        drawer.closeDrawer(GravityCompat.START)
        drawer.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Every options item, including the home/up arrow, is treated as a back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Settings opens this app's details page through a package: URI; with setCancelable(false),
     * the user has to pick one of the two buttons.
     */
    fun showExplicitPermissionDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(this).setTitle("Permissions Required")
        builder.setMessage("You have forcefully denied some of the required permissions for this action. Please open settings, go to permissions and allow them. and Try again")
        builder.setPositiveButton(
            "Settings",
            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            })
        builder.setNegativeButton(
            "Cancel",
            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        builder.setCancelable(false)
        builder.create().show()
    }

    /**
     * Adds no intent flags, so this activity stays on the back stack under the new one.
     */
    fun startActivityWithClass(activityToStart: Class<*> ) {
        val intent = Intent(this, activityToStart)
        startActivity(intent)
    }
}
