/*
 * Performs a delayed follow-up step for one of several screens, chosen by classId. The activity is
 * cast to the type that the id expects, so a mismatched pair throws ClassCastException. Ids 1 and
 * any unlisted value open LoginActivity and close the screen. Id 2 makes the window touchable
 * again, and id 3 refreshes that screen's view model. Id 0 sends the sequential number request
 * again for the flight key stored as mergerLogId.
 */
package com.lanmemex.com.activities

import android.app.Application
import android.content.Intent
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import coil3.decode.BASE_URL

import com.lanmemex.com.viewmodel_layer.RampHandleVM

import org.json.JSONException
import org.json.JSONObject

class RampActivityRunnable(private val activity:AppCompatActivity, private val classId:Int): Runnable{

    override fun run() {
        when(classId) {
            //EquipMonitorActivity
            1 ->{
                (activity as EquipMonitorActivity).run {
                    startActivity(Intent(this,LoginActivity::class.java))
                    finish()
                }
            }
            //PharmaCargoActivity
            2 ->{
                (activity as PharmaCargoActivity).run {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
            //SwipeActivity_2
            3 ->{
                (activity as SwipeActivity_2).run {
                    mViewModel?.refresh()
                }
            }
            //RampActivity: requests a new sequential number
            0 ->{
                val viewModel: RampHandleVM = (activity as RampActivity).viewModel
                try {
                    val params = JSONObject()
                    // This is the same key that RampActivity.onCreate stores from its "flightpk"
                    // extra.
                    params.put("flight_pk", viewModel.prefService.getIntValue("mergerLogId"))
                    viewModel.getApplication<Application>()
                        .getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
                        .getString("entityDetails", "")
                    // Set before the request is sent, so observers of manualLoading see the
                    // loading state while it is pending.
                    viewModel.manualLoading.value = true
                    viewModel.networkManager.Volley_JsonObjectRequest(
                        BASE_URL + "AviLeap/rh-form/generate-sequential-number",
                        viewModel.getHeader(),
                        params,
                        viewModel.TAG,
                        "AviLeap/rh-form/generate-sequential-number"
                    )
                } catch (e: JSONException) {
                    // A JSONException from building params is only logged, and no request is sent.
                    e.printStackTrace()
                }
            }
            //TaskViewActivity
            else ->{
                (activity as TaskViewActivity).run {
                    startActivity(Intent(activity,LoginActivity::class.java))
                    finish()
                }
            }
        }

    }

}
