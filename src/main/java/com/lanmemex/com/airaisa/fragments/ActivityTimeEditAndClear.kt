/*
 * Shows a bottom sheet where the user picks a start or end time for one activity entry, then
 * either stores it or clears both times. The constructor's entity, list position and context feed
 * initViews. initViews fixes "now" in a configured time zone, builds tabs from the entity's cmp
 * value, and wires the time picker and the day, select and clear buttons. dateConvert joins the
 * picked hour and minute with currentDate into a "yyyy-MM-ddTHH:mm:00" string, which
 * onSelectTimeClick writes into flogdate or tlogdate. Results go back through the listener given
 * to setListener, which has to be set before select or clear is pressed.
 */
package com.lanmemex.com.airaisa.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.databinding.ActivityTimeEditClearBinding
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.util.DateTimeUnit
import com.lanmemex.com.util.minus
import com.lanmemex.com.util.plus
import com.lanmemex.com.util.toString
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import java.util.Locale

/**
 * entityItem and entity point at the same object, so a write through either is seen by both.
 * position is not used here and is handed back unchanged to the listener.
 */
class ActivityTimeEditAndClear(private val entityItem: ActivitiesListEntity?, private val position: Int, private val context: Context) :
    BottomSheetDialogFragment() {
    private var entity: ActivitiesListEntity? = entityItem
    /**
     * Set only by setListener. The select and clear handlers read it, so pressing either before
     * setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var callbacks: StartEndTimePickerListener
    /**
     * Assigned in onCreateView just before initViews, which reads it throughout.
     */
    private lateinit var binding: ActivityTimeEditClearBinding
    /**
     * Holds the last string built by dateConvert. When the end tab or the "end" case is used, it
     * carries the end time.
     */
    private var startTime: String? = ""
    private var endTime: String? = ""
    /**
     * The day the picked time is applied to. It starts at the opening instant and is moved by the
     * yesterday, today and tomorrow buttons.
     */
    private var currentDate: Date? = null
    /**
     * Fixed at the opening instant. It is the base for the yesterday and tomorrow buttons and for
     * the future-time check.
     */
    private var todayDate: Date? = null
    private var entityDetails: String? = ""

    interface StartEndTimePickerListener {
        /**
         * isEdit and isClear tell which action happened: the select button passes true and false,
         * the clear button false and true.
         */
        fun onSelectDateAndTime(
            activitiesListEntity: ActivitiesListEntity,
            absoluteAdapterPosition: Int,
            isEdit: Boolean,
            isClear: Boolean
        )
    }

    /**
     * Zero-pads both parts and fixes seconds at zero, so hour 7 and minute 5 on a given day give
     * "<day>T07:05:00". The day part comes from the Date.toString(pattern) extension. A null
     * currentDate makes the !! throw NullPointerException.
     */
    private fun dateConvert(hour: Int, minute: Int, currentDate: Date?): String {
        // Add leading zero if minute has single digit
        val formattedMinute = if (minute.toString().length == 1) {
            "0$minute"
        } else {
            minute
        }

        // Add leading zero if hour has single digit
        val formattedHour = if (hour.toString().length == 1) {
            "0$hour"
        } else {
            hour
        }

        // Format date
        val date = currentDate!!.toString("yyyy-MM-dd")

        // Format time string
        return "${date}T${formattedHour}:${formattedMinute}:00"
    }


    private fun initViews() {
        // 24-hour picker

        binding.startTimePicker.setIs24HourView(true);
        val timeZone=TemporaryData.getInstance().getStringValue("time_zone")
        // A missing value and the literal string "null" both fall back to Asia/Kolkata. Any other
        // text goes to ZoneId.of, which throws for an id it does not recognise.
        val zoneidTime = if (timeZone == "null" || timeZone == null) {
            "Asia/Kolkata"
        } else {
            timeZone
        }
        val zoneid = ZoneId.of(zoneidTime)

        // Get current date and time in resolved zone
        val now = ZonedDateTime.now(zoneid)
        // currentDate and todayDate start at the same instant, so currentDate.before(todayDate)
        // stays false until yesterday is chosen.
        currentDate = java.util.Date.from(now.toInstant())
        todayDate = java.util.Date.from(now.toInstant())



        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(android.R.attr.colorControlNormal, typedValue, true)
        // colorControlNormal may resolve to a color resource or to a raw color. A non-zero
        // resourceId means a resource, which is looked up; otherwise typedValue.data is the ARGB
        // value itself.
        val color = if (typedValue.resourceId != 0) context.getColor(typedValue.resourceId) else typedValue.data

        val currentHour = now.hour
        // The picker opens on the current time in the resolved zone, not in the device's default
        // zone.
        binding.startTimePicker.hour = currentHour
        val currentMinute = now.minute
        binding.startTimePicker.minute = currentMinute
        // Restrict future time selection

        var preventPopup = false

        binding.selectStartTime.backgroundTintList = ColorStateList.valueOf(color)
        binding.tabLayout.setSelectedTabIndicatorColor(color);
        binding.startTimePicker.setOnTimeChangedListener { _, selectedHour, selectedMinute ->
            val selectedTime = LocalTime.of(selectedHour, selectedMinute)
            val currentTimeIst = LocalTime.now(zoneid)


            // True whenever currentDate is not before todayDate, which covers today and the
            // tomorrow choice. Only after yesterday is picked can a later clock time be kept.
            val isToday = currentDate?.before(todayDate) != true

            if (isToday) {
                // A time later than the present clock time in the zone is snapped back to that
                // clock time. For example, picking 18:40 at 14:05 resets the picker to 14:05.
                if (selectedTime.isAfter(currentTimeIst)) {
                    binding.startTimePicker.hour = currentTimeIst.hour
                    binding.startTimePicker.minute = currentTimeIst.minute

                    // preventPopup flips on each rejected change, so the toast shows on the first
                    // rejection and then on every other one. Any change while yesterday is
                    // selected resets it.
                    if (!preventPopup) {
                        Toast.makeText(context, "Future time is not allowed", Toast.LENGTH_SHORT).show()
                        preventPopup = true
                    } else {
                        preventPopup = false
                    }
                }
            } else {
                preventPopup = false
            }

        }

        val tabLayout=binding.tabLayout
        // entity!! throws if the sheet was built with a null entity. Each branch adds its first
        // tab with addTab(tab, true), so that tab becomes selected. A cmp value other than the
        // three listed adds no tab.
        when (entity!!.cmp) {
            "end" -> {
                val tab=tabLayout.newTab()
                tab.text=entityItem!!.end_button
                tabLayout.addTab(tab,true)
                tabLayout.getTabAt(0)?.view?.visibility=View.VISIBLE
                tabLayout.selectTab(tabLayout.getTabAt(1))
            }

            "start" -> {
                val tab=tabLayout.newTab()
                tab.text=entityItem!!.start_button
                tabLayout.addTab(tab,true)
                tabLayout.getTabAt(0)?.view?.visibility=View.VISIBLE
                tabLayout.selectTab(tabLayout.getTabAt(0))
            }

            "both" -> {
                val firstTab=tabLayout.newTab()
                firstTab.text=entityItem!!.start_button
                tabLayout.addTab(firstTab,true)

                // The end tab is offered only when the entity already has a tlogdate; otherwise
                // only the start time can be set here.
                if (entityItem.tlogdate!=null){
                    val secondTab=tabLayout.newTab()
                    secondTab.text=entityItem.end_button
                    tabLayout.addTab(secondTab)
                }
                tabLayout.getTabAt(0)?.view?.visibility=View.VISIBLE
                tabLayout.getTabAt(1)?.view?.visibility=View.VISIBLE

            }
        }

        // Every tab gets the tabtext layout so that onTabSelected can later recolor its label.
        // Until a tab is selected through the listener, labels keep the layout's own color.
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {

            val tab = tabLayout.getTabAt(i)

            // Inflate custom layout
            tab?.let {
                val inflater = LayoutInflater.from(requireContext())
                val customView = inflater.inflate(R.layout.tabtext, null)

                val tabTextView = customView.findViewById<TextView>(R.id.tab_text)
                tabTextView.text = it.text

                it.setCustomView(customView)
            }
        }

        binding.closeImageButton.setOnClickListener {
            dialog?.dismiss()
        }

        // Registered after the tabs were added and selected, so the initial selection does not run
        // onTabSelected.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            // Switching tabs only restyles them; the picked time is stored by the select button.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                startTime = dateConvert(
                    binding.startTimePicker.hour,
                    binding.startTimePicker.minute,
                    currentDate
                )
                // The selected tab's label turns astronaut_Blue and the other tab's turns
                // switch_color. Fresh custom views are inflated on each switch rather than reused.
                when (tab?.position) {
                    0 -> {

                        val tab1 = tabLayout.getTabAt(0)
                        tab1?.let {
                            // Inflate your custom tab layout
                            val inflater = LayoutInflater.from(requireContext())
                            val customView = inflater.inflate(R.layout.tabtext, null)

                            // Set your text
                            val tabText = customView.findViewById<TextView>(R.id.tab_text)
                            tabText.text = tab1.text
                            tabText.setTextColor(requireContext().getColor(R.color.astronaut_Blue))
                            // Set the custom view
                            tab1.customView = customView
                        }
                        val tab2 = tabLayout.getTabAt(1)
                        tab2?.let {
                            // Inflate your custom tab layout
                            val inflater = LayoutInflater.from(requireContext())
                            val customView = inflater.inflate(R.layout.tabtext, null)

                            // Set your text
                            val tabText = customView.findViewById<TextView>(R.id.tab_text)
                            tabText.text = tab2.text
                            tabText.setTextColor(requireContext().getColor(R.color.switch_color))
                            // Set the custom view
                            tab2.customView = customView
                        }

                    }

                    1 -> {

                        val tab1 = tabLayout.getTabAt(0)
                        tab1?.let {
                            // Inflate your custom tab layout
                            val inflater = LayoutInflater.from(requireContext())
                            val customView = inflater.inflate(R.layout.tabtext, null)

                            // Set your text
                            val tabText = customView.findViewById<TextView>(R.id.tab_text)
                            tabText.text = tab1.text
                            tabText.setTextColor(requireContext().getColor(R.color.switch_color))
                            // Set the custom view
                            tab1.customView = customView
                        }
                        val tab2 = tabLayout.getTabAt(1)
                        tab2?.let {
                            // Inflate your custom tab layout
                            val inflater = LayoutInflater.from(requireContext())
                            val customView = inflater.inflate(R.layout.tabtext, null)

                            // Set your text
                            val tabText = customView.findViewById<TextView>(R.id.tab_text)
                            tabText.text = tab2.text
                            tabText.setTextColor(requireContext().getColor(R.color.astronaut_Blue))
                            // Set the custom view
                            tab2.customView = customView
                        }

                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })


        // Handled in the companion, which writes the picked time into the entity and reports it.
        binding.selectStartTime.setOnClickListener { onSelectTimeClick(this, tabLayout, it) }

        binding.yesterdayButton.setOnClickListener {
            setButtonColors(it) // Highlight the selected button

            // Each press picks the day before today. Only the date changes; the picker time is
            // not checked again.
            currentDate = todayDate!!.minus(DateTimeUnit.DAY)
        }

        binding.tomorrowButton.setOnClickListener {
            setButtonColors(it) // Highlight the selected button

            // Repeated presses stay on the day after todayDate, because the value is computed from
            // todayDate rather than from currentDate.
            currentDate = todayDate!!.plus(DateTimeUnit.DAY)
        }

        // Passes the same now used for todayDate, so afterwards currentDate equals todayDate again
        // and the future-time check applies.
        binding.todayButton.setOnClickListener { onTodayClick(this, now, it) }
        // Both times are erased on the shared entity before the listener is told isEdit=false,
        // isClear=true, and only then does the sheet close.
        binding.clear.setOnClickListener {
            entityItem!!.flogdate = null
            entityItem.tlogdate = null
            callbacks.onSelectDateAndTime(entityItem, position, false, true)
            dismiss()

        }

    }

    /**
     * Resets all three day buttons to gray at 16sp, then enlarges the pressed one to 22sp in
     * black. A view that is not a TextView is left gray.
     */
    private fun setButtonColors(selectedButton: View) {

        val gray: Int = resources.getColor(
            R.color.gray_color
        )

        binding.tomorrowButton.setTextColor(gray)
        binding.todayButton.setTextColor(gray)
        binding.yesterdayButton.setTextColor(gray)

        binding.todayButton.textSize = 16f
        binding.yesterdayButton.textSize = 16f
        binding.tomorrowButton.textSize = 16f

        val selectedText = selectedButton as? TextView
        selectedText?.textSize = 22f
        selectedText?.setTextColor(resources.getColor(R.color.black))
        selectedText?.typeface

    }

    /**
     * Must be called before the user can press select or clear, since both handlers read
     * callbacks.
     */
    fun setListener(callbacks: StartEndTimePickerListener) {
        this.callbacks = callbacks
    }


    @SuppressLint("IncorrectSetDate", "ServiceCast", "InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RelativeLayout {
        // Inflate the layout file

        entityDetails =
            ApplicationCycle.instance!!
                .getSharedPreferences("com.andriod.aisats.avileap.entityDetails",  Context.MODE_PRIVATE)
                .getString("entityDetails", "")
       val view = inflater.inflate(R.layout.activity_time_edit_clear, container, false)
       binding = ActivityTimeEditClearBinding.bind(view)
       initViews()

        // Cleared after initViews, so the sheet opens with no stored time. The select button
        // rebuilds startTime from the picker in any case.
        startTime = null
        endTime = null
        return binding.rootView


    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme // Apply the custom theme here
    }

    companion object {
        /**
         * The select button: writes the picked time into the entity (for "both", by the selected
         * tab) and reports it as an edit.
         */
        @JvmStatic
        fun onSelectTimeClick(fragment: ActivityTimeEditAndClear, tabLayout: TabLayout, view: View) {
            // with(fragment) lets the companion reach the fragment's private binding, entity,
            // currentDate and callbacks.
            with(fragment) {
                startTime = dateConvert(
                    binding.startTimePicker.hour,
                    binding.startTimePicker.minute,
                    currentDate
                )
                // For "start" and for tab 0 of "both", only flogdate changes; tlogdate is assigned
                // to itself and keeps its value. For "end", the picked time goes to tlogdate. Any
                // other cmp changes nothing but still reports an edit.
                when (entityItem!!.cmp) {
                    "start" -> {
                        entityItem.flogdate = startTime
                        entityItem.tlogdate = entityItem.tlogdate
                    }

                    "both" -> {
                        when (tabLayout.selectedTabPosition) {
                            0 -> {
                                entityItem.flogdate = startTime
                                entityItem.tlogdate = entityItem.tlogdate

                            }

                            // The end tab checks that the picked end is not before the stored
                            // start. Both strings are parsed with the same pattern, so with a
                            // stored start of 08:30, a pick of 08:15 on the same day is rejected
                            // and 08:30 itself is accepted.
                            1 -> {
                                val startValue = startTime!!
                                val start = try {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.ENGLISH
                                    ).parse(startValue)
                                } catch (e: Exception) {
                                    null
                                }
                                // entity is the same object as entityItem. The !! throws if no
                                // start time is stored yet.
                                val flogdate = entity?.flogdate!!
                                val selectedDate = try {
                                    SimpleDateFormat(
                                        "yyyy-MM-dd'T'HH:mm:ss",
                                        Locale.ENGLISH
                                    ).parse(flogdate)
                                } catch (e: Exception) {
                                    null
                                }

                                // If the picked time cannot be parsed, nothing is written, but the
                                // edit is still reported below.
                                if (start != null) {
                                    if (start < selectedDate) {
                                        Toast.makeText(
                                            requireContext(),
                                            "End time should be greater than start time",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // Returning here skips both the callback and dismiss, so
                                        // the sheet stays open for another choice.
                                        return
                                    }else{
                                        entityItem.flogdate = entity?.flogdate
                                        entityItem.tlogdate = startTime
                                    }
                                }


                            }
                        }

                    }

                    "end" -> {
                        entityItem.flogdate = entity?.flogdate
                        entityItem.tlogdate = startTime
                    }
                }
                // Reports isEdit=true, isClear=false. The sheet closes only after the listener has
                // run.
                callbacks.onSelectDateAndTime(entityItem, position, true, false)
                this.dismiss()
            }
        }

        /** The Today button: highlights it and moves the date back to when the sheet opened. */
        @JvmStatic
        fun onTodayClick(fragment: ActivityTimeEditAndClear, now: ZonedDateTime, view: View) {
            fragment.setButtonColors(view) // Highlight the selected button

            fragment.currentDate = java.util.Date.from(now.toInstant())
        }
    }
}
