/*
 * Shows the equipment allocation screen and reports status codes from EquipAllocationVM in a
 * toast. onCreate sets the theme, layout and title, then observes statusCodeLive with an open
 * observer that subclasses can override.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanmemex.com.R
import com.lanmemex.com.viewmodel_layer.EquipAllocationVM

open class EquipMonitorActivity : AppCompatActivity() {
    /**
     * Code 1 is ignored. Any other code reuses one Toast, which is cancelled before it is shown
     * again, so a new code replaces the last one instead of queuing behind it.
     */
    open val statusCodeObserver = Observer<Int> {statusCode ->
        when (statusCode) {
            //Add more and handle them
            1 -> {}

            else -> {
                if(toast==null) {
                    toast = Toast.makeText(this, statusCode.toString(), Toast.LENGTH_SHORT)
                }
                toast!!.cancel()
                toast!!.setText(statusCode.toString())
                toast!!.show()
            }
        }
    }
    /**
     * The observer creates this the first time it gets a code other than 1.
     */
    var toast = null as Toast?

    override fun onCreate(savedInstanceState: Bundle?) {
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equip_monitor)
        title = "Equipment Allocation"
        ViewModelProvider(this).get(EquipAllocationVM::class.java).statusCodeLive.observe(this, statusCodeObserver)
        // The !! throws if the theme gives the activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }
}
