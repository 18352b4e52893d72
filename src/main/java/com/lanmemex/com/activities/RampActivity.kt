/*
 * Shows the ramp handling screen: two tabs, a flight header filled from the view model's chat
 * group, and a date and time picking flow that keeps a picked moment between startRange and
 * endRange. onCreate stores the flight key and attaches the observers. groupObserver fills the
 * header. On a 401 status, statusCodeObserver asks for a new token and posts RampActivityRunnable
 * with id 0. startPicker opens the first dialog; onDateSet and onTimeSet check each pick into
 * pickerCalendar; fragPickerCallBack writes the accepted value into requestFrag. startRange,
 * endRange, pickerCalendar and pickers must be set before any dialog reports back, since they are
 * lateinit.
 */
package com.lanmemex.com.activities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.util.PrefService
import androidx.viewpager.widget.ViewPager

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.dialogactivities.DatePickerFragment
import com.lanmemex.com.dialogactivities.RhFormOperatorDialog
import com.lanmemex.com.dialogactivities.TimePickerFragment
import com.lanmemex.com.helperClasses.RampFragmentHelper
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.viewmodel_layer.RampHandleVM
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import com.lanmemex.com.helperClasses.changeTheme

class RampActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
   /**
    * Set in onCreate; RampActivityRunnable also reads it to resend the sequential number request.
    */
   lateinit var viewModel:RampHandleVM
    /**
     * Lower bound of an accepted pick, compared in milliseconds by onTimeSet and by calendar day
     * by onDateSet and startPicker.
     */
    lateinit var startRange: Date
    /**
     * Upper bound of an accepted pick; both bounds are inclusive in onTimeSet.
     */
    lateinit var endRange: Date
    /**
     * The moment being built: onDateSet sets year, month and day, and onTimeSet sets hour and
     * minute. Seconds and milliseconds stay as they were.
     */
    lateinit var pickerCalendar : Calendar
    /**
     * When this text has no "time", a valid date pick on a single-day range is final. Otherwise
     * the time picker follows.
     */
    lateinit var pickers:String
    /**
     * Kept so showAToast can reuse one toast instead of making a new one for every message.
     */
    lateinit var flightToast: Toast

    /**
     * These view fields are only bound inside groupObserver, so they can be read only after the
     * first non-null group arrives.
     */
    lateinit var imageview_flightIcon: ImageView
    lateinit var imageView_statusIcon: ImageView
    lateinit var text_arrivalRegId: TextView
    lateinit var text_flightarrival: TextView
    lateinit var text_flightDeparture: TextView
    lateinit var text_destination: TextView
    lateinit var text_source: TextView
    lateinit var text_departureRegId: TextView
    lateinit var text_statusValue: TextView
    lateinit var text_beltValue: TextView
    lateinit var text_bayValue: TextView
    lateinit var text_gateValue: TextView
    lateinit var text_etaLabel: TextView
    lateinit var text_etaValue: TextView
    lateinit var text_ataLabel: TextView
    lateinit var text_ataValue: TextView
    lateinit var text_etdLabel: TextView
    lateinit var text_etdValue: TextView
    lateinit var text_atdLabel: TextView
    lateinit var text_atdValue: TextView
    lateinit var text_tobtLabel: TextView
    lateinit var text_tobtValue: TextView
    lateinit var text_cobtLabel: TextView
    lateinit var text_cobtValue: TextView
    lateinit var text_firstbagLabel: TextView
    lateinit var text_firstbagValue: TextView
    lateinit var text_lastbagLabel: TextView
    lateinit var text_lastbagValue: TextView
    lateinit var text_alertValue: TextView
    lateinit var text_taskcompletedValue: TextView
    lateinit var text_via: TextView
    lateinit var alerts_region: CardView

    lateinit var text_flagValue: TextView
    lateinit var image_flagIcon: ImageView
    lateinit var image_noalerticon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is applied before super.onCreate and setContentView, so the layout is inflated
        // with it.
        changeTheme(this, false)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_ramp_handling)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED

        val viewPager: ViewPager = findViewById(R.id.viewPager)

        val adapter = RampFragmentHelper(supportFragmentManager)
        // The titles are given before the adapter is attached, so setupWithViewPager can read them
        // when it builds the tabs.
        adapter.tabTitles = arrayOf("MANUAL", "AUTOMATED")
        viewPager.adapter = adapter

        title = "Ramp Handling"
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(viewPager)


        // The form is of the caller's "flightpk"; the view model reads the flight from the stored
        // mergerLogId, so it is stored first.
        val flightPk = intent.getIntExtra("flightpk", -1)
        // A missing extra defaults to -1, and any non-positive value leaves the earlier stored
        // mergerLogId in place.
        if (flightPk > 0) PrefService.getInstance(this).putIntValue(flightPk, "mergerLogId")
        // Scoped to this activity, so it outlives a configuration change of the screen.
        viewModel = ViewModelProvider(this)[RampHandleVM::class]

        // Both observers are tied to this activity's lifecycle and stop receiving values once it
        // is destroyed.
        viewModel.finalChatGroup.observe(this, groupObserver)
        viewModel.statusCodeLive.observe(this,statusCodeObserver)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // A null serial leaves text_serial as it was; any other value replaces it.
        viewModel.serialNumberLiveData.observe(this, (Observer {

            if(it == null){
                this::class.java
            }else{
                findViewById<TextView>(R.id.text_serial).text = it
            }

        }))


    }

    /**
     * Does nothing while requestFrag is null. The dialog's action picks the fields to fill:
     * "start" fills the start fields, and any other value fills the end fields. For example, 14:07
     * on the 5th of March becomes "05/03/…" and "14:07:00". Locale.US keeps the digits fixed
     * whatever the device language is.
     */
    fun fragPickerCallBack(){

        requestFrag?.run {
            selectedTime = pickerCalendar
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            val dateText: String = dateFormat.format(pickerCalendar.time)
            val timeText: String = timeFormat.format(pickerCalendar.time)

            if (action.equals("start")) {
                binding.editStartDate.setText(dateText)
                binding.editStartTime.setText(timeText)
            } else {
                binding.editEndDate.setText(dateText)
                binding.editEndTime.setText(timeText)
            }
        }

    }

    /**
     * The month in i2 is zero-based, as DatePicker reports it. On a single-day range, a pick at or
     * after the current moment is rejected. Because pickerCalendar still holds its earlier time of
     * day, this check compares the whole moment, not just the day.
     */
    override fun onDateSet(datePicker: DatePicker?, i: Int, i2: Int, i3: Int) {
        pickerCalendar[Calendar.YEAR] = i
        pickerCalendar[Calendar.MONTH] = i2
        pickerCalendar[Calendar.DAY_OF_MONTH] = i3

        val currDateTime = Calendar.getInstance().time

        val startBefore = Calendar.getInstance()
        val startCurrent = Calendar.getInstance()

        // startBefore takes the start bound and startCurrent the end bound, so the first test asks
        // whether the range covers more than one calendar day.
        startBefore.time = startRange
        startCurrent.time = endRange

        // Calendar days are compared. When the range spans days, e.g. start on the 31st and end
        // on the 1st, a pick of either day goes on to the time picker and anything else is
        // rejected.
        if (day(startBefore) < day(startCurrent)) {

            // validEndTime holds the lower bound (startRange) and validStartTime holds the upper
            // bound (endRange). The day test is inclusive at both ends.
            val validEndTime = Calendar.getInstance()
            validEndTime.time = startRange

            val validStartTime = Calendar.getInstance()
            validStartTime.time = endRange

            if (day(pickerCalendar) >= day(validEndTime) && day(pickerCalendar) <= day(validStartTime)) {
                // The bundle carries the picked date, so the time picker opens on that day.
                val bundle = getTimeDataBundle(startRange, endRange)
                val datePickerFragment = TimePickerFragment()
                datePickerFragment.arguments = bundle
                datePickerFragment.show(supportFragmentManager, "date Picker")
            } else {
                showAToast("Please select a valid Date")
            }
        } else if (pickerCalendar.time.after(currDateTime) || (pickerCalendar.time.time == currDateTime.time)) {
            showAToast("Please select Previous Date")
        } else {

            // On a single-day range that needs a time, startPicker sees equal days and opens the
            // time picker.
            if (!pickers.contains("time")) {
               fragPickerCallBack()
            } else {
                startPicker(startRange, endRange)
            }
        }


    }

    /** The calendar day as one comparable number (year, then day of the year), so ranges across a month end compare right. */
    private fun day(c: Calendar) = c[Calendar.YEAR] * 1000 + c[Calendar.DAY_OF_YEAR]

    /**
     * Up navigation only closes this activity; no parent screen is started.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Only hour and minute change, so seconds and milliseconds from earlier picks still count in
     * the comparison. A value equal to either bound is accepted, and only then does
     * fragPickerCallBack pass it on.
     */
    override fun onTimeSet(view: TimePicker, hour: Int, minute: Int) {
        pickerCalendar[Calendar.HOUR_OF_DAY] = hour
        pickerCalendar[Calendar.MINUTE] = minute

        val cal = Date()
        cal.time = pickerCalendar.time.time

        // The message shows only the bound's time of day, even when the bound lies on another
        // date.
        if (pickerCalendar.time.time < startRange.time) {
            showAToast(
                "Should be greater than " +
                        SimpleDateFormat(
                            "HH:mm:ss",
                            Locale.US
                        ).format(startRange)
            )
        } else if (pickerCalendar.time.time > endRange.time) {
            showAToast(
                "Should be less than " + SimpleDateFormat(
                    "HH:mm:ss",
                    Locale.US
                ).format(endRange)
            )
        } else {
            fragPickerCallBack()
        }

    }


    /**
     * Times are epoch milliseconds, passed as the picker fragments' arguments. "time" is always
     * present, while "start" and "end" are added only for non-null bounds.
     */
    fun getTimeDataBundle(start: Date?, end: Date?): Bundle {

       return Bundle().apply {
            putLong("time", pickerCalendar.time.time)

            start?.run {
                putLong("start", start.time)
            }
            end?.run {
                putLong("end", end.time)
            }
        }

    }

    /**
     * Updates the existing toast when there is one, so repeated messages replace its text instead
     * of creating new toasts.
     */
    fun showAToast(msg: String) {
        // view!! also throws when the toast has no view, and that case takes the same path to a
        // new toast.
        try {
            // throws when no toast exists yet, so a new one is made below
            flightToast.view!!.isShown
            flightToast.setText(msg)

        } catch (e: Exception) {
            flightToast = Toast.makeText(this@RampActivity, msg, Toast.LENGTH_SHORT)
        }
        flightToast.show()
    }


    /**
     * A range spanning calendar days opens the date picker first, and its result goes through
     * onDateSet. A same-day range goes straight to the time picker, whose result goes through
     * onTimeSet. Both dialogs use the tag "date Picker".
     */
    fun startPicker(start: Date?, end: Date?) {

        val bundle = getTimeDataBundle(start, end)

        val startTime = Calendar.getInstance()
        val endTime = Calendar.getInstance()

        startTime.time = start
        endTime.time = end

        if (day(startTime) < day(endTime)) {
            val datePickerFragment = DatePickerFragment()
            datePickerFragment.arguments = bundle
            datePickerFragment.show(supportFragmentManager, "date Picker")
        } else {
            val datePickerFragment = TimePickerFragment()
            datePickerFragment.arguments = bundle
            datePickerFragment.show(supportFragmentManager, "date Picker")
        }

    }

    /**
     * The dialog that receives the accepted date and time; fragPickerCallBack writes into its
     * binding.
     */
    var requestFrag: RhFormOperatorDialog? = null

    /**
     * Views are looked up again on every non-null group, then filled. The airline_icon_key setting
     * chooses between the airline code text and the airline image, and the same test is passed to
     * the flight name getters.
     */
    val groupObserver: Observer<ChatGroups?> = Observer { it ->

        if (it != null) {

            imageview_flightIcon = findViewById(R.id.image_flightIcon)
            imageView_statusIcon = findViewById(R.id.imageView_statusIcon)
            text_arrivalRegId = findViewById(R.id.text_arrivalRegId)
            text_flightarrival = findViewById(R.id.text_flightName)
            text_source = findViewById(R.id.text_source)
            text_departureRegId = findViewById(R.id.text_departureRegId)
            text_flightDeparture = findViewById(R.id.text_flightDeparture)
            text_destination = findViewById(R.id.text_destination)
            text_statusValue = findViewById(R.id.text_statusValue)

            text_beltValue = findViewById(R.id.text_belt)
            text_bayValue = findViewById(R.id.text_bayValue)
            text_gateValue = findViewById(R.id.text_gate)


            text_etaLabel = findViewById(R.id.text_etaLabel)
            text_etaValue = findViewById(R.id.text_eta)
            text_ataLabel = findViewById(R.id.text_ataLabel)
            text_ataValue = findViewById(R.id.text_ataValue)
            text_etdLabel = findViewById(R.id.text_etdLabel)
            text_etdValue = findViewById(R.id.text_etdValue)
            text_atdLabel = findViewById(R.id.text_atdLabel)
            text_atdValue = findViewById(R.id.text_atdValue)
            text_tobtLabel = findViewById(R.id.text_tobtLabel)
            text_tobtValue = findViewById(R.id.text_tobtValue)
            text_cobtLabel = findViewById(R.id.text_cobtLabel)
            text_cobtValue = findViewById(R.id.text_cobtValue)
            text_firstbagLabel = findViewById(R.id.text_firstbagLabel)
            text_firstbagValue = findViewById(R.id.text_firstbagValue)
            text_lastbagLabel = findViewById(R.id.text_lastbagLabel)
            text_lastbagValue = findViewById(R.id.text_lastbagValue)

            text_alertValue = findViewById(R.id.text_alertValue)
            text_taskcompletedValue = findViewById(R.id.text_taskcompletedValue)
            alerts_region = findViewById(R.id.alerts_region)

            text_flagValue = findViewById(R.id.text_flagValue)
            image_flagIcon = findViewById(R.id.image_flagIcon)
            image_noalerticon = findViewById(R.id.image_noalerticon)
            text_via = findViewById(R.id.text_via)


            val instance = TemporaryData.getInstance()

            val textFlightIcon = findViewById<TextView>(R.id.text_flightIcon)


            val flightIconName = instance.getStringValue("airline_icon_key")

            val flightName = it.getFlightNameArrival(!flightIconName.equals("airline_code"))
            val flightDeparture = it.getFlightNameDeparture(!flightIconName.equals("airline_code"))

            text_flightarrival.text = flightName
            text_flightDeparture.text = flightDeparture
            textFlightIcon.text = it.airlineIata
            var flighticon = it.flightIcon
            flighticon += "_flights"
            // The drawable is looked up by name, flightIcon plus "_flights". When no such drawable
            // exists, getIdentifier returns 0 and the image is cleared.
            imageview_flightIcon.setImageResource(resources.getIdentifier(flighticon, "drawable", packageName))



            // Exactly one of the two is visible: "airline_code" shows the code text and hides the
            // image, and any other setting does the reverse.
            imageview_flightIcon.visibility = View.INVISIBLE.takeIf { flightIconName.equals("airline_code")}
            ?: run { View.VISIBLE }
            textFlightIcon.visibility = View.INVISIBLE.takeIf { !flightIconName.equals("airline_code") }
                ?: run { View.VISIBLE }

            // Registration with the aircraft type in brackets: "X1" and "T2" give "X1(T2)", and
            // two empty values give "".
            var regId = ""

            if (!it.regidValue.isEmpty()) {
                regId += it.regidValue
            }

            if (!it.aircraftType.isEmpty()) {
                regId += ("("+ it.aircraftType+")")
            }


            // Written only for a side whose flight name is not "-", so the other side keeps its
            // earlier text.
            if (!it.flightNameArrival.equals("-")) {
                text_arrivalRegId.text = regId
            }

            if (!it.flightNameDeparture.equals("-")) {
                text_departureRegId.text = regId
            }

            text_gateValue.text = it.gate
            text_gateValue.setTextColor(it.gateColor)

            text_beltValue.text = it.belt
            text_beltValue.setTextColor(it.beltColor)

            text_bayValue.text = it.bay
            text_bayValue.setTextColor(it.bayColor)

            alerts_region.setCardBackgroundColor(it.alertRegionColor)
            text_alertValue.text = it.alertValue
            text_taskcompletedValue.text = it.getTaskcompletedValue()


            image_noalerticon.visibility = it.alertImageVisibility
            text_flagValue.text = it.flagValue
            image_flagIcon.setImageResource(
                resources.getIdentifier(
                    it.flagIcon,
                    "drawable",
                    packageName
                )
            )

            text_source.text = it.flightSource
            text_destination.text = it.flightDestination

            // The status uses the departure fields when TemporaryData's "flighttype" is
            // "departed_type", otherwise the aircraft fields. The icon name is "status_" plus the
            // chosen value.
            if (TemporaryData.getInstance().getStringValue("flighttype").equals("departed_type")) {
                val iconStateName1 = "status_${it.flightDepartStateIcon}"
                imageView_statusIcon.setImageResource(resources.getIdentifier(iconStateName1, "drawable", packageName))
                text_statusValue.text = it.flightDepartState

            } else {
                val iconStateName1 = "status_${it.aircraftStateIcon}"

                imageView_statusIcon.setImageResource(resources.getIdentifier(iconStateName1, "drawable", packageName))
                text_statusValue.text = it.aircraftState
            }
            text_via.text = it.via


            // A predicted landing time, when present, is shown labelled "P.ETA" in place of the
            // ETA.
            text_etaLabel.text = if (!it.predLandingFormat.equals("-")) "P.ETA" else "ETA"
            text_etaValue.text = if (!it.predLandingFormat.equals("-")) it.predLandingFormat else it.etaFormat

            // The view names do not match what they show: the label text set here decides each
            // slot's meaning, e.g. the ata views hold ETD.
            text_ataLabel.text = "ETD"
            text_ataValue.text = it.etdFormat

            text_etdLabel.text = "POBT"
            text_etdValue.text = it.tobtFormat
            text_atdLabel.text = "COBT"
            text_atdValue.text = it.cobtFormat


            text_tobtLabel.text = "LAND"
            text_tobtValue.text = it.landingFormat
            text_cobtLabel.text = "ONBL"
            text_cobtValue.text = it.onblockFormat
            text_firstbagLabel.text = "OFBL"
            text_firstbagValue.text = it.offblockFormat
            text_lastbagLabel.text = "ARBRN"
            text_lastbagValue.text = it.airborneFormat

            // This test reads the view model's FLIGHT_TYPE, not the TemporaryData value used for
            // the status. For ongoing flights all eight slots are rewritten: scheduled times come
            // first, ETA moves to the second slot, and POBT and COBT move to the last two.
            if (viewModel.FLIGHT_TYPE.equals("ongoing_type")) {

                text_etaLabel.text = "STA"
                text_etaValue.text = it.staFormat

                text_ataLabel.text = if (!it.predLandingFormat.equals("-")) "P.ETA" else "ETA"
                text_ataValue.text = if (!it.predLandingFormat.equals("-")) it.predLandingFormat else it.etaFormat

                text_etdLabel.text = "STD"
                text_etdValue.text = it.stdFormat
                text_atdLabel.text = "ETD"
                text_atdValue.text = it.etdFormat

                text_tobtLabel.text = "LAND"
                text_tobtValue.text = it.landingFormat
                text_cobtLabel.text = "ONBL"
                text_cobtValue.text = it.onblockFormat
                text_firstbagLabel.text = "POBT"
                text_firstbagValue.text = it.tobtFormat
                text_lastbagLabel.text = "COBT"
                text_lastbagValue.text = it.cobtFormat

            }
        } else {
            this::class.java
        }

    }

    /**
     * Only status 401 is acted on; any other code or null is ignored.
     */
    val statusCodeObserver: Observer<Int?> = Observer {

        if (it != null) {
            if (it == 401) {

                val mycontext = application.applicationContext as ApplicationCycle
                mycontext.getNewToken()

                // Handler() binds to the calling thread's looper, which is the main thread because
                // LiveData delivers on it. The runnable with id 0 runs 3000 ms later.
                val handler = Handler()
                val r = RampActivityRunnable(this, 0)
                handler.postDelayed(r, 3000)
            }
        }

    }

}
