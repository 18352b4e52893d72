/*
 * Pushes each observed value into the views of one of three activities, and `classId` picks which.
 * With 0 it fills the header of a `ChatActivity` from a `ManualPost` or a `PtsActivityNew`. With 1
 * it takes an HTTP status code for an `EquipMonitorActivity`, shows a toast for any code other
 * than 200, and on 401 asks the application for a new token and schedules a retry runnable. Any
 * other id binds a `ChatGroups` flight record into a `TRCReportActivity`, reading display settings
 * from the `TemporaryData` singleton and the activity's `postViewModel`. Each branch casts the
 * held activity to its own type, so `classId` and the activity must match or a ClassCastException
 * is thrown.
 */
package com.lanmemex.com.activities

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.ManualPost
import com.lanmemex.com.customObjects.PtsActivityNew
import com.lanmemex.com.modelLayer.TemporaryData

import com.lanmemex.com.util.getTextForStatusCode

/**
 * The pairing of `classId` and `activity` is not checked when the observer is built. A mismatch
 * only fails when the first value arrives and the cast inside `onChanged` runs.
 */
class ChatActivityObserver(private val activity: AppCompatActivity, private val classId:Int):Observer<Any?> {
    /**
     * In branch 0 and the fallback branch, values of other types are ignored through the `is`
     * checks, and so is null. Branch 1 instead casts with `as Int?`, so a non-null value that is
     * not an Int throws there.
     */
    override fun onChanged(t: Any?) {
        when(classId){
            0-> {
                // A manual post shows the image card, area, separator, responsibility and
                // close-issue views, and hides the description line that the activity variant
                // uses.
                if(t is ManualPost){
                    (activity as ChatActivity).let { ChatAct->
                        ChatAct.findViewById<TextView>(R.id.text_title).let { title->
                            ChatAct.findViewById<TextView>(R.id.text_responsibility).let { responsibility->
                                ChatAct.findViewById<TextView>(R.id.text_area).let { text_area->
                                    ChatAct.findViewById<TextView>(R.id.text_brief).let { text_brief->
                                        ChatAct.findViewById<TextView>(R.id.text_closeIssue).let { text_closeIssue->
                                            ChatAct.findViewById<TextView>(R.id.text_areaSeperator).let { text_areaSeperator->
                                                ChatAct.findViewById<CardView>(R.id.card_imageHolder).let { imgView->
                                                    ChatAct.findViewById<TextView>(R.id.text_description).visibility=View.GONE
                                                    // `text_area` is made visible here, but its text is
                                                    // not set by this branch.
                                                    text_closeIssue.visibility=View.VISIBLE
                                                    imgView.visibility=View.VISIBLE
                                                    // The same card gets a click listener in the
                                                    // `PtsActivityNew` branch. Clearing it stops a later
                                                    // manual post from still opening the images of the
                                                    // previously shown activity.
                                                    imgView.setOnClickListener(null)
                                                    text_areaSeperator.visibility=View.VISIBLE
                                                    text_area.visibility=View.VISIBLE
                                                    responsibility.visibility=View.VISIBLE
                                                    // Title, responsibility and brief come straight from
                                                    // the post's fields.
                                                    title.text=t.postTitle
                                                    responsibility.text=t.responsibility
                                                    text_brief.text=t.postRemarks
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else if(t is PtsActivityNew){
                    (activity as ChatActivity).let { ChatAct->
                        ChatAct.findViewById<TextView>(R.id.text_title).let { title->
                            ChatAct.findViewById<TextView>(R.id.text_responsibility).let { responsibility->
                                ChatAct.findViewById<TextView>(R.id.text_area).let { text_area->
                                    ChatAct.findViewById<TextView>(R.id.text_brief).let { text_brief->
                                        ChatAct.findViewById<TextView>(R.id.text_closeIssue).let { text_closeIssue->
                                            ChatAct.findViewById<TextView>(R.id.text_areaSeperator).let { text_areaSeperator->
                                                ChatAct.findViewById<CardView>(R.id.card_imageHolder).let { imgView->


                                                    ChatAct.findViewById<TextView>(R.id.text_description).let { text_description->
                                                        text_description.visibility=View.VISIBLE
                                                        // INVISIBLE keeps these views' space in the layout,
                                                        // so the header keeps its height. GONE removes the
                                                        // close-issue view entirely.
                                                        text_areaSeperator.visibility=View.INVISIBLE
                                                        text_area.visibility=View.INVISIBLE
                                                        responsibility.visibility=View.INVISIBLE
                                                        text_closeIssue.visibility=View.GONE
                                                        // The activity name fills the title, and the
                                                        // equipment name goes in the brief line.
                                                        title.text=t.ptsActivityName
                                                        text_brief.text=t.equipName
                                                        // The image card is only shown when the activity
                                                        // reports an image. A GONE view receives no clicks,
                                                        // so the listener below only matters when it is
                                                        // visible.
                                                        imgView.visibility=if(t.isImageAvail) View.VISIBLE else View.GONE
                                                        // The lambda captures this `t`, so clicking shows
                                                        // the images of the activity that was last observed.
                                                        imgView.setOnClickListener { ChatAct.showActivityImages(t) }
                                                        // The time range comes from the activity's own
                                                        // `activityStartTime` and `activityEndTime`, not
                                                        // from `t`, and is read at the moment of the change.
                                                        // For example, start "A" and end "B" give "A - B".
                                                        text_description.text= ChatAct.activityStartTime+" - "+ChatAct.activityEndTime
                                                    }



                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // Branch 1 receives an HTTP status code instead of a model object.
            1->{
               // A null value skips everything below. A value of 200 is treated as success and
               // produces no toast.
               var httpCodeValue=t as Int?
                (activity as EquipMonitorActivity).let { EquipmentActivity->
                    if(httpCodeValue!=null && httpCodeValue!=200){

                        // The message text is looked up from the status code.
                        val toastMessage=getTextForStatusCode(httpCodeValue)

                        // Inside `with`, `toast` is the activity's own field and `this` is the
                        // activity, which serves as the Context for `makeText`.
                        with(EquipmentActivity){
                            // A toast that already exists is re-texted and shown again instead of
                            // a second one being stacked. A null `toast`, as on the first error,
                            // also lands in the catch through the `!!`.
                            try{
                                // throws when the toast has no view, so a new one is made below
                                toast!!.view!!.isShown
                                // This is only reached when the toast and its view both exist.
                                toast!!.setText(toastMessage)
                            } catch (e: Exception){
                                // The new toast is stored back into the activity's field, so the
                                // next error can reuse it.
                                toast = Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT)
                            }
                            // After either path, `toast` is non-null here, so this `!!` does not
                            // throw.
                            toast!!.show()
                            // A 401 additionally triggers a token refresh through the application
                            // class, which must be `ApplicationCycle` or the cast throws.
                            if(httpCodeValue==401){

                                (applicationContext as ApplicationCycle).getNewToken()
                                // `Handler()` with no argument binds to the calling thread's
                                // Looper. The runnable, built with this activity and the argument
                                // 1, runs 1000 ms after posting, and `getNewToken` has already
                                // been called before it is scheduled.
                                Handler().postDelayed(RampActivityRunnable(EquipmentActivity,1),1000)
                            }
                        }

                    }
                }
            }
            else->{
                // The fallback branch handles any `classId` other than 0 and 1, and only acts on a
                // `ChatGroups` value.
                if(t is ChatGroups){
                    (activity as TRCReportActivity).let { TRCReportActivityRef->
                        TRCReportActivityRef.imageview_flightIcon = TRCReportActivityRef.findViewById<ImageView>(R.id.image_flightIcon)
                        TRCReportActivityRef.imageView_statusIcon = TRCReportActivityRef.findViewById<ImageView>(R.id.imageView_statusIcon)
                        TRCReportActivityRef.text_arrivalRegId = TRCReportActivityRef.findViewById<TextView>(R.id.text_arrivalRegId)
                        TRCReportActivityRef.text_flightarrival = TRCReportActivityRef.findViewById<TextView>(R.id.text_flightName)
                        TRCReportActivityRef.text_source = TRCReportActivityRef.findViewById<TextView>(R.id.text_source)
                        TRCReportActivityRef.text_departureRegId = TRCReportActivityRef.findViewById<TextView>(R.id.text_departureRegId)
                        TRCReportActivityRef.text_flightDeparture = TRCReportActivityRef.findViewById<TextView>(R.id.text_flightDeparture)
                        TRCReportActivityRef.text_destination = TRCReportActivityRef.findViewById<TextView>(R.id.text_destination)
                        TRCReportActivityRef.text_statusValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_statusValue)
                        TRCReportActivityRef.text_beltValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_belt)
                        TRCReportActivityRef.text_bayValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_bayValue)
                        TRCReportActivityRef.text_gateValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_gate)
                        TRCReportActivityRef.text_etaLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_etaLabel)
                        TRCReportActivityRef.text_etaValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_eta)
                        TRCReportActivityRef.text_ataLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_ataLabel)
                        TRCReportActivityRef.text_ataValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_ataValue)
                        TRCReportActivityRef.text_etdLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_etdLabel)
                        TRCReportActivityRef.text_etdValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_etdValue)
                        TRCReportActivityRef.text_atdLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_atdLabel)
                        TRCReportActivityRef.text_atdValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_atdValue)
                        TRCReportActivityRef.text_tobtLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_tobtLabel)
                        TRCReportActivityRef.text_tobtValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_tobtValue)
                        TRCReportActivityRef.text_cobtLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_cobtLabel)
                        TRCReportActivityRef.text_cobtValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_cobtValue)
                        TRCReportActivityRef.text_firstbagLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_firstbagLabel)
                        TRCReportActivityRef.text_firstbagValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_firstbagValue)
                        TRCReportActivityRef.text_lastbagLabel = TRCReportActivityRef.findViewById<TextView>(R.id.text_lastbagLabel)
                        TRCReportActivityRef.text_lastbagValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_lastbagValue)
                        TRCReportActivityRef.text_alertValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_alertValue)
                        TRCReportActivityRef.text_taskcompletedValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_taskcompletedValue)
                        TRCReportActivityRef.alerts_region = TRCReportActivityRef.findViewById<CardView>(R.id.alerts_region)
                        TRCReportActivityRef.text_flagValue = TRCReportActivityRef.findViewById<TextView>(R.id.text_flagValue)
                        TRCReportActivityRef.image_flagIcon = TRCReportActivityRef.findViewById<ImageView>(R.id.image_flagIcon)
                        TRCReportActivityRef.image_noalerticon = TRCReportActivityRef.findViewById<ImageView>(R.id.image_noalerticon)
                        TRCReportActivityRef.text_via = TRCReportActivityRef.findViewById<TextView>(R.id.text_via)
                        val bar_loading=TRCReportActivityRef.findViewById<ProgressBar>(R.id.bar_loading)
                        // The `TemporaryData` singleton supplies two stored settings, the icon key
                        // and the flight type.
                        val mInstance = TemporaryData.getInstance()
                        val text_flightIcon=TRCReportActivityRef.findViewById<TextView>(R.id.text_flightIcon)
                        // When the key equals "airline_code", the airline IATA text is shown and
                        // the drawable icon is hidden. Any other value does the reverse. The flag
                        // passed to both flight-name getters is true exactly when the key is not
                        // "airline_code".
                        val icon_key = (mInstance.getStringValue("airline_icon_key"))
                            TRCReportActivityRef.text_flightarrival?.text=t.getFlightNameArrival(!icon_key.equals("airline_code"))
                            TRCReportActivityRef.text_flightDeparture?.text=t.getFlightNameDeparture(!icon_key.equals("airline_code"))
                        text_flightIcon.text=t.airlineIata
                        // The drawable name is the record's `flightIcon` plus "_flights", so "xy"
                        // looks up "xy_flights". `getIdentifier` returns 0 when no drawable has
                        // that name.
                        TRCReportActivityRef.imageview_flightIcon?.let { imageFlightIcon->
                            val iconnameWithSuffix = t.flightIcon+"_flights"
                            imageFlightIcon.setImageResource(TRCReportActivityRef.resources.getIdentifier(iconnameWithSuffix, "drawable", TRCReportActivityRef.packageName))
                        }
                        TRCReportActivityRef.imageview_flightIcon?.let { imgFlightIcon->
                            val isFlightIcon= icon_key.equals("airline_code")
                            // INVISIBLE keeps the icon's space, so switching between the text code
                            // and the image does not shift the layout.
                            imgFlightIcon.visibility=if(isFlightIcon) View.INVISIBLE else View.VISIBLE
                        }
                        text_flightIcon.visibility=if(icon_key.equals("airline_code")) View.VISIBLE else View.INVISIBLE
                        // The registration text joins the registration id and the aircraft type in
                        // brackets. "R1" with "T2" gives "R1(T2)", an empty id gives "(T2)", and
                        // both empty give "".
                        var reg_value=""
                        if(t.regidValue.isNotEmpty()){
                            reg_value=reg_value.plus(t.regidValue)
                        }
                        if(t.aircraftType.isNotEmpty()){
                            reg_value=reg_value+"("+t.aircraftType+")"
                        }
                        // A leg whose flight name is "-" is not written, so its registration view
                        // keeps whatever text it already had.
                        if(!t.flightNameArrival.equals("-")){
                            TRCReportActivityRef.text_arrivalRegId?.text=reg_value
                        }
                        if(!t.flightNameDeparture.equals("-")){
                            TRCReportActivityRef.text_departureRegId?.text=reg_value
                        }
                        // Gate, belt and bay each take both their text and a colour from the
                        // record.
                        TRCReportActivityRef.text_gateValue?.text=t.gate
                        TRCReportActivityRef.text_gateValue?.setTextColor(t.gateColor)
                        TRCReportActivityRef.text_beltValue?.text=t.belt
                        TRCReportActivityRef.text_beltValue?.setTextColor(t.beltColor)
                        TRCReportActivityRef.text_bayValue?.text=t.bay
                        TRCReportActivityRef.text_bayValue?.setTextColor(t.bayColor)
                        // The alert card's background colour and its text both come from the
                        // record.
                        TRCReportActivityRef.alerts_region?.setCardBackgroundColor(t.alertRegionColor)
                        TRCReportActivityRef.text_alertValue?.text = t.alertValue
                        TRCReportActivityRef.text_taskcompletedValue?.text = t.getTaskcompletedValue()
                        // `alertImageVisibility` is passed straight to `visibility`, so it must be
                        // one of the View visibility constants.
                        TRCReportActivityRef.image_noalerticon?.visibility=t.alertImageVisibility
                        TRCReportActivityRef.text_flagValue?.text = t.flagValue
                        TRCReportActivityRef.image_flagIcon?.let { image_flagIcon->
                            val imgFlagIcon=t.flagIcon
                            // The flag icon name is used as the drawable name as-is, with no
                            // suffix added.
                            image_flagIcon.setImageResource(TRCReportActivityRef.resources.getIdentifier(imgFlagIcon, "drawable", TRCReportActivityRef.packageName))
                        }
                        TRCReportActivityRef.text_source?.text=t.flightSource
                        TRCReportActivityRef.text_destination?.text=t.flightDestination
                        // The status icon and text depend on the stored "flighttype" setting, not
                        // on the view model's `FLIGHT_TYPE` that is checked further down.
                        if((mInstance.getStringValue("flighttype")=="departed_type")){
                            TRCReportActivityRef.imageView_statusIcon?.let { imgStatusIcon->
                                val imgIcon="status_".plus(
                                    t.flightDepartStateIcon
                                )
                                // The status icon name is "status_" plus the departure state icon,
                                // so "x" looks up "status_x".
                                imgStatusIcon.setImageResource(TRCReportActivityRef.resources.getIdentifier(imgIcon, "drawable", TRCReportActivityRef.packageName))
                            }
                            TRCReportActivityRef.text_statusValue?.text=t.flightDepartState
                        } else{
                            TRCReportActivityRef.imageView_statusIcon?.let { imgStatusIcon->
                                val imgIcon="status_".plus(
                                    t.aircraftStateIcon
                                )
                                // When the setting is not "departed_type", the aircraft state icon
                                // and text are used, with the same "status_" prefix.
                                imgStatusIcon.setImageResource(TRCReportActivityRef.resources.getIdentifier(imgIcon, "drawable", TRCReportActivityRef.packageName))
                            }
                            TRCReportActivityRef.text_statusValue?.text=t.aircraftState
                        }
                        TRCReportActivityRef.text_via?.text=t.via
                        // The label/value pairs act as generic slots. Each label is set here, so
                        // the view field names do not say what is shown (the `ata` pair shows ETD,
                        // for example). "-" marks a missing predicted landing, which falls back to
                        // plain ETA.
                        TRCReportActivityRef.text_etaLabel?.text=if(t.predLandingFormat!="-") "P.ETA" else "ETA"
                        TRCReportActivityRef.text_etaValue?.text=if(t.predLandingFormat!="-") t.predLandingFormat else t.etaFormat
                        TRCReportActivityRef.text_ataLabel?.text="ETD"
                        TRCReportActivityRef.text_ataValue?.text=t.etdFormat
                        TRCReportActivityRef.text_etdLabel?.text="POBT"
                        TRCReportActivityRef.text_etdValue?.text=t.tobtFormat
                        TRCReportActivityRef.text_atdLabel?.text="COBT"
                        TRCReportActivityRef.text_atdValue?.text=t.cobtFormat
                        TRCReportActivityRef.text_tobtLabel?.text="LAND"
                        TRCReportActivityRef.text_tobtValue?.text=t.landingFormat
                        TRCReportActivityRef.text_cobtLabel?.text="ONBL"
                        TRCReportActivityRef.text_cobtValue?.text=t.onblockFormat
                        TRCReportActivityRef.text_firstbagLabel?.text="OFBL"
                        TRCReportActivityRef.text_firstbagValue?.text=t.offblockFormat
                        TRCReportActivityRef.text_lastbagLabel?.text="ARBRN"
                        TRCReportActivityRef.text_lastbagValue?.text=t.airborneFormat
                        // `postViewModel` must be set before a `ChatGroups` value arrives, or the
                        // `!!` throws.
                        var isOngoing=false
                        TRCReportActivityRef.postViewModel!!.let { postViewModelRef->
                            if(postViewModelRef.FLIGHT_TYPE=="ongoing_type"){
                                isOngoing=true
                            }
                        }
                        // The default slot values above are written first and then fully
                        // overwritten here for ongoing flights. The eight slots become STA,
                        // P.ETA/ETA, STD, ETD, LAND, ONBL, POBT and COBT.
                        if(isOngoing){
                            TRCReportActivityRef.text_etaLabel?.text="STA"
                            TRCReportActivityRef.text_etaValue?.text=t.staFormat
                            // The predicted-landing fallback rule is the same as above, moved into
                            // the second slot.
                            TRCReportActivityRef.text_ataLabel?.text=if(t.predLandingFormat!="-") "P.ETA" else "ETA"
                            TRCReportActivityRef.text_ataValue?.text=if(t.predLandingFormat!="-") t.predLandingFormat else t.etaFormat
                            TRCReportActivityRef.text_etdLabel?.text="STD"
                            TRCReportActivityRef.text_etdValue?.text=t.stdFormat
                            TRCReportActivityRef.text_atdLabel?.text="ETD"
                            TRCReportActivityRef.text_atdValue?.text=t.etdFormat
                            TRCReportActivityRef.text_tobtLabel?.text="LAND"
                            TRCReportActivityRef.text_tobtValue?.text=t.landingFormat
                            TRCReportActivityRef.text_cobtLabel?.text="ONBL"
                            TRCReportActivityRef.text_cobtValue?.text=t.onblockFormat
                            TRCReportActivityRef.text_firstbagLabel?.text="POBT"
                            // In the ongoing layout, this slot takes tobtFormat.
                            TRCReportActivityRef.text_firstbagValue?.text=t.tobtFormat
                            // The last slot shows COBT in this layout, not ARBRN as in the default
                            // one.
                            TRCReportActivityRef.text_lastbagLabel?.text="COBT"
                            TRCReportActivityRef.text_lastbagValue?.text=t.cobtFormat
                        }
                    }
                }

            }
        }
    }
}
