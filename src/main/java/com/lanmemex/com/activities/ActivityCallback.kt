/*
 * Casts an incoming value and the stored activity to the types one classId branch expects, then
 * updates that activity's screen. Branch 4 puts a "Source" marker on a map. Branch 0 fills a
 * flight summary card, 1 replaces the alert list and 2 asks before deleting an image. Branches 3
 * and 5 unwrap an Event-wrapped Resource and react to its loading, error or success status. Every
 * other id sends an equipment id to the terminal view. The caller must pair each classId with the
 * matching activity class and value type, or the unchecked casts throw ClassCastException.
 */
package com.lanmemex.com.activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.lanmemex.com.R
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.fragments.ArrivalTRCFragment
import com.lanmemex.com.fragments.DepartureTRCFragment
import com.lanmemex.com.fragments.SLATRCFragment
import com.lanmemex.com.fragments.TAT_TRC_ReportFragment
import com.lanmemex.com.fragments.TRCChecklistFragment
import com.lanmemex.com.fragments.TRCSignatureFragment
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.HeartbeatData
import com.lanmemex.com.modelLayer.response_models.HeartbeatResponse
import com.lanmemex.com.modelLayer.response_models.TRCAllResponse
import com.lanmemex.com.modelLayer.response_models.mapViewClass
import com.lanmemex.com.modelLayer.response_models.terminalSubViewClass
import com.google.android.gms.maps.model.LatLng

// Shared callback; classId selects which activity's handling runs on the received value.
class ActivityCallback(val activity: AppCompatActivity,val classId:Int):(Any?)->Unit {

    /**
     * Runs once for each value delivered to this callback. It returns nothing; all of its work is
     * done through side effects on the activity's views, adapters and fields.
     */
    override fun invoke(p1: Any?) {

        when(classId){

            // Map branch: p1 must be a mapViewClass and activity a MapViewActivity.
            4->{
                val mvc=p1 as mapViewClass
                val actv=activity as MapViewActivity

                // Removes any updateTextTask runs still queued on mainHandler before the marker is
                // placed. A run that has already started is not interrupted.
                actv.mainHandler.removeCallbacks(actv.updateTextTask)

                // On failure the exception message is only printed to standard output; the user
                // sees nothing and no marker is added.
                try {
                    val sourceLatitude =
                      mvc.latitude
                    val sourceLongitude = mvc.longitude


                    // LatLng clamps latitude to the range -90 to 90 and wraps longitude into -180
                    // to 180, so a longitude of 190 is placed at -170.
                    val latLng = LatLng(
                        sourceLatitude,
                        sourceLongitude
                    )

                    // When mapFragment is null, no marker is added and no error is raised. Each
                    // call adds a new marker, and nothing here removes markers added earlier.
                    actv.mapFragment?.getMapAsync { googleMap ->
                        val markerOptions: com.google.android.gms.maps.model.MarkerOptions =
                            com.google.android.gms.maps.model.MarkerOptions()
                                .position(latLng)
                                .title("Source")
                        googleMap.addMarker(markerOptions)
                    }
                }
                catch (e: Exception) {
                    System.out.print(e.message)
                }

            }


            // Flight card branch: p1 must be a ChatGroups and activity a ChatActivity; every view
            // is looked up again by id on each call.
            0->{
                val model=p1 as ChatGroups
                val binding=(activity as ChatActivity)
                // The registration label joins regidValue with aircraftType in brackets. For
                // example, "X1" and "T2" give "X1(T2)", only "T2" gives "(T2)", and two empty
                // values give "".
                var location=""
                binding.findViewById<TextView>(R.id.text_alertCount).text=model.alertValue
                if (model.regidValue.isNotEmpty())
                    location+=model.regidValue
                if (model.aircraftType.isNotEmpty())
                    location+="(${model.aircraftType})"
                // The same label goes to both the arrival and departure registration views. Each
                // view is set only when its flight name is not "-"; otherwise it keeps whatever
                // text it already had.
                if (model.flightNameArrival!="-")
                    binding.findViewById<TextView>(R.id.text_arrivalRegId).text =location
                if (model.flightNameDeparture!="-")
                    binding.findViewById<TextView>(R.id.text_departRegId).text =location
                binding.findViewById<TextView>(R.id.text_source).text =model.flightSource
                binding.findViewById<TextView>(R.id.text_destination).text =model.flightDestination
                binding.findViewById<TextView>(R.id.text_ptsCompleted).text =model.taskcompletedValue
                // The drawable name is built as "<flightIcon>_flights" and resolved at run time.
                // getIdentifier returns 0 when no drawable has that name.
                val flightIcon = "${model.flightIcon}_flights"
                binding.findViewById<ImageView>(R.id.image_flightIcon).setImageResource(
                    binding.resources.getIdentifier(flightIcon, "drawable", binding.packageName)
                )
                binding.findViewById<ImageView>(R.id.image_noalerticon).visibility = model.alertImageVisibility
                binding.findViewById<CardView>(R.id.authorRegion).setCardBackgroundColor(model.alertRegionColor)

                // True only when the stored "airline_icon_key" value equals "airline_code". In
                // that mode the airline code text is shown in place of the icon image.
                val isCodeActive=if(TemporaryData.getInstance().getStringValue("airline_icon_key").equals("airline_code"))true else false
                binding.findViewById<TextView>(R.id.text_flightIcon).apply {
                    text=model.airlineIata
                    // Exactly one of the icon image and the code text is visible. INVISIBLE keeps
                    // the hidden view's layout space, so the card does not shift when the mode
                    // changes.
                    binding.findViewById<ImageView>(R.id.image_flightIcon).visibility=if(isCodeActive)View.INVISIBLE else View.VISIBLE
                    visibility=if(isCodeActive)View.VISIBLE else View.INVISIBLE
                }
                // The negated flag is passed here, so the name getters receive true when the icon
                // image is showing.
                binding.findViewById<TextView>(R.id.text_flightName).text=model.getFlightNameArrival(isCodeActive.not())
                binding.findViewById<TextView>(R.id.text_flightDeparture).text=model.getFlightNameDeparture(isCodeActive.not())
                // A "departed_type" flight type takes its status icon and text from the departure
                // state. Any other value, including null, uses the aircraft state.
                if (TemporaryData.getInstance()
                        .getStringValue("flighttype") == "departed_type"
                ) {
                    // Status drawables are looked up by the name "status_" followed by the model's
                    // icon value.
                    val issueIcon = "status_${model.flightDepartStateIcon}"
                    binding.findViewById<ImageView>(R.id.imageView_statusIcon).setImageResource(
                        binding.resources.getIdentifier(
                            issueIcon,
                            "drawable",
                            binding.packageName
                        )
                    )
                    binding.findViewById<TextView>(R.id.text_statusValue).text=model.flightDepartState
                } else {
                    val issueIcon = "status_${model.aircraftStateIcon}"
                    binding.findViewById<ImageView>(R.id.imageView_statusIcon).setImageResource(
                        binding.resources.getIdentifier(
                            issueIcon,
                            "drawable",
                            binding.packageName
                        )
                    )
                    binding.findViewById<TextView>(R.id.text_statusValue).text=model.aircraftState
                }

                // The issue image is always turnaround_icon, whatever the model holds.
                binding.findViewById<ImageView>(R.id.image_issuePic).setImageResource(
                    R.drawable.turnaround_icon)

            }

            // Alerts branch: p1 must be a List, and its items replace the adapter's contents.
            1->{
                val arr=p1 as List<Any>
                (activity as AlertsActivity).apply {
                    // alertAdapter must be set before this branch runs; if it is null, !! throws
                    // NullPointerException.
                    val adapter = alertAdapter!!
                    (adapter.listToShow as ArrayList<Any?>).apply {
                        // The list is cleared and refilled in place rather than replaced, so the
                        // adapter keeps the same list object. The cast needs listToShow to
                        // actually be an ArrayList.
                        clear()
                        addAll(arr)
                    }
                    // Redraws every row, because the whole list may have changed.
                    adapter.notifyDataSetChanged()
                }

            }

            // Image delete branch: p1 must be an ImageViewClass and activity a
            // CustomCameraActivity.
            2->{
                (p1 as ImageViewClass).let { vClass->
                   with(activity as CustomCameraActivity){
                        // The activity is the dialog's context, and deleteImage runs only when the
                        // user taps "Delete".
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Confirm Delete")
                            .setMessage("Are you sure you want to delete this item?")
                            .setPositiveButton("Delete") { _, _ ->
                                deleteImage(context = this, imageUrl = vClass.img.toString())
                            }
                            .setNegativeButton("Cancel") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .setCancelable(false)

                        // Because setCancelable(false) was set, the back key and outside touches
                        // do not close the dialog; only its two buttons do.
                        val alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }
            3->{
                // When the event is null, or getContentIfNotHandled yields null, this branch does
                // nothing.
                val event=p1 as Event<Resource<HeartbeatResponse>>?
                event?.getContentIfNotHandled()?.let { res->
                    with(activity as HeartbeatActivity){
                        when(res.status){
                            // Loading only shows the progress bar; the swipe-refresh spinner is
                            // left as it is.
                            Status.LOADING->{
                                progressBar?.visibility = View.VISIBLE
                            }
                            // A toast appears only when the error carries a message; the progress
                            // bar and refresh spinner are stopped either way.
                            Status.ERROR->{
                                res.message?.let { msg-> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
                                progressBar?.visibility = View.GONE
                                binding.swipeToRefreshView.isRefreshing=false
                            }
                            Status.SUCCESS ->{
                                val resPonse = res.data
                                if (resPonse != null) {
                                    // The swipe-refresh spinner is stopped on a success, with or
                                    // without data.
                                    binding.swipeToRefreshView.isRefreshing=false
                                    // The raw reply is kept on the activity, next to the mapped
                                    // list below.
                                    heartbeatResponse=resPonse
                                    // Null fields become "" (or false for serviceable).
                                    // icon is always "" here.
                                    heartbeatDataList = resPonse.result.map { item ->
                                        HeartbeatData(
                                            icon = "",
                                            id = item.devid ?: "",
                                            serviceability = item.serviceable ?: false ,
                                            code = item.iataCode ?: "",
                                            imageHealth = item.health ?: "",
                                            lastDate = item.lastDone ?: "",
                                            nextDate = item.nextDue ?: "",
                                            deviceId = item.deviceid ?: "",
                                            lastGps = item.equipmentStatusData?.lastGpsReceived ?: ""
                                        )
                                    }.toCollection(ArrayList())

                                    // Both branches call setAdapter, so the list is rebuilt
                                    // whether or not it is empty; the no-data label is not touched
                                    // on this path.
                                    if(heartbeatDataList.isEmpty().not()){
                                       setAdapter()
                                    }else setAdapter()

                                    progressBar?.visibility = View.GONE

                                    // "All" always comes first, followed by the equipment types
                                    // from meta. If meta, types or equipList is null, only "All"
                                    // is listed.
                                    val names= listOf("All") + (resPonse.Meta?.types?.equipList as List<String>?).orEmpty()
                                    // All four dropdowns get new adapters from this reply, and
                                    // each replaces the adapter set by the previous success.
                                    equipadapter = ArrayAdapter(
                                        this,
                                        R.layout.dropdown_item,
                                        names
                                    )
                                    equipmentSp?.setAdapter(equipadapter)

                                    // All four dropdowns send clicks to the same onItemClick,
                                    // which receives the parent view to tell them apart.
                                    equipmentSp?.setOnItemClickListener { parent, view, position, id ->
                                        onItemClick(parent, view, position, id)
                                    }

                                    // Unlike the other dropdowns, the category list has no "All"
                                    // entry. It always holds two items, and either one may be null
                                    // when meta or its category is missing.
                                    categoryadapter = ArrayAdapter(
                                        this,
                                        R.layout.dropdown_item,
                                       listOf(resPonse.Meta?.equipment_category?.motorized,resPonse.Meta?.equipment_category?.nonMotorized)
                                    )
                                    categorySp?.setAdapter(categoryadapter)

                                    categorySp?.setOnItemClickListener { parent, view, position, id ->
                                        onItemClick(parent, view, position, id)
                                    }

                                    // The status choices are fixed and do not depend on the reply.
                                    statusadapter = ArrayAdapter(
                                        this,
                                        R.layout.dropdown_item,
                                        listOf("All","Inactive equipments", "Scheduled for maintenance")
                                    )
                                    statusSpinner?.setAdapter(statusadapter)

                                    statusSpinner?.setOnItemClickListener { parent, view, position, id ->
                                        onItemClick(parent, view, position, id)
                                    }


                                    // Three items: "All" and then the two ownership names from
                                    // meta, each of which may be null.
                                    owneradapter = ArrayAdapter(
                                        this,
                                        R.layout.dropdown_item,
                                        listOf("All",resPonse.Meta?.ownership_category?.own,resPonse.Meta?.ownership_category?.leased)
                                    )
                                    ownerSpinner?.setAdapter(owneradapter)

                                    ownerSpinner?.setOnItemClickListener { parent, view, position, id ->
                                        onItemClick(parent, view, position, id)
                                    }

                                } else {
                                    // With no data, the no-data label is shown. heartbeatResponse
                                    // and heartbeatDataList keep their earlier values, so the
                                    // notified adapter redraws the old list.
                                    noDataFountTv?.visibility = View.VISIBLE
                                    recyclerView.adapter?.notifyDataSetChanged()
                                    progressBar?.visibility = View.GONE
                                    binding.swipeToRefreshView.isRefreshing=false
                                }
                            }
                            else->{
                                // Any other status shows its message if one is present and hides
                                // the progress bar, but it does not stop the refresh spinner.
                                res.message?.let { msg-> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() }
                                progressBar?.visibility = View.GONE
                            }
                        }
                    }

                }



            }

            // TRC report branch: this run block works on the unwrapped Resource, and activity must
            // be a TRCReportActivity.
            5->{
                (p1 as Event<Resource<TRCAllResponse>>?)?.getContentIfNotHandled()?.run {
                    with(activity as TRCReportActivity) {
                        when (status) {
                            Status.LOADING -> {
                                // isLoaderRequired controls both showing the loader here and
                                // dismissing it in every other status. The two calls pair up only
                                // if the flag does not change between them.
                                if (isLoaderRequired) {
                                    val data = Bundle().apply {
                                        putString("BUNDLE_LOADER_TITLE", "Loading")
                                        putString(
                                            "BUNDLE_LOADER_MSG",
                                            "Loading Data...\nPlease Wait!"
                                        )
                                    }
                                    loaderFragment.arguments = data
                                    // The loader shows the title and message from the bundle set
                                    // just above, under the activity's TAG.
                                    loaderFragment.show(supportFragmentManager, TAG)
                                }
                            }

                            Status.ERROR -> {
                                if (isLoaderRequired) loaderFragment.dismiss()
                                message?.let{ Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
                            }

                            Status.SUCCESS -> {
                                // The loader is dismissed before the data is checked, so a success
                                // with null data still closes it.
                                if (isLoaderRequired) loaderFragment.dismiss()

                                // A null data value changes nothing else; responseMain keeps the
                                // previous reply.
                                data?.let { liveData ->
                                    responseMain = liveData
                                    if (isLoaderRequired) {
                                        // Only the fragment currently in flOptions is refreshed,
                                        // and only when isLoaderRequired. A null section of the
                                        // reply leaves that fragment unchanged.
                                        val activeFragment =
                                            supportFragmentManager.findFragmentById(R.id.flOptions)
                                        // When no fragment is in flOptions, nothing is refreshed.
                                        // Otherwise the first matching type check picks which
                                        // section of the reply that fragment receives, and
                                        // isCompleted is passed through unchanged.
                                        activeFragment?.let { fragment ->
                                            if (fragment is ArrivalTRCFragment) {
                                                liveData.ARRIVALS?.let {
                                                    fragment.setDataToUi(
                                                        it,
                                                        isCompleted
                                                    )
                                                }
                                            } else if (fragment is DepartureTRCFragment) {
                                                liveData.DEPARTURES?.let {
                                                    fragment.setDataToUi(
                                                        it,
                                                        isCompleted
                                                    )
                                                }
                                            } else if (fragment is TAT_TRC_ReportFragment) {
                                                liveData.TAT?.let {
                                                    fragment.setDataToUi(
                                                        it,
                                                        isCompleted
                                                    )
                                                }
                                            } else if (fragment is SLATRCFragment) {
                                                liveData.SLA?.let {
                                                    fragment.setDataToUi(
                                                        it,
                                                        isCompleted
                                                    )
                                                }
                                            } else if (fragment is TRCChecklistFragment) {
                                                liveData.CHECKLISTS?.let {
                                                    fragment.setDataToUi(
                                                        it,
                                                        isCompleted
                                                    )
                                                }
                                            } else if (fragment is TRCSignatureFragment) {
                                                liveData.SIGNATURE?.let {
                                                    fragment.setDataToUi(
                                                        it,
                                                        isCompleted
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Any other status is handled the same way as ERROR: the loader is
                                // dismissed and the message shown if present.
                                if (isLoaderRequired) loaderFragment.dismiss()
                                message?.let{ Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
                            }
                        }
                    }
                }
            }

            else->{
                // Fallback for every classId other than 0 to 5: p1 must be a terminalSubViewClass
                // and activity a TerminalViewActivity.
                val vClass=p1 as terminalSubViewClass
                val binding=(activity as TerminalViewActivity)
                // As in the map branch, updateTextTask runs still queued are removed before the
                // view moves to the equipment.
                binding.mainHandler.removeCallbacks(binding.updateTextTask)
                // A null equipmentid is sent as an empty string, always with true as the second
                // argument.
                binding.locateCurrentFlight(vClass.equipmentid.orEmpty(),true)
            }



        }
    }
}
