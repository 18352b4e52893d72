/*
 * Shows a full-screen dialog with a month calendar that labels each day with its shift, and a
 * panel below it with the details of the selected day's shift. Shifts for a date range are
 * requested through the view model. The observer in onViewCreated parses the JSON reply into
 * ShiftDataResponse objects and passes them to handleData, which sets up the calendar when no
 * shifts were held before and otherwise redraws the month on view. Day cells are drawn by the
 * binders from dataList and datesList. Taps, the Today button and month scrolling change
 * selectedDate or start a new fetch, which comes back through the same observer.
 */
package com.lanmemex.com.dialogactivities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.databinding.CalendarDayBinding
import com.lanmemex.com.databinding.FragmentTaskCalendarBinding
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.modelLayer.response_models.ShiftDataResponse
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.util.shiftMonthsBackward
import com.lanmemex.com.util.shiftMonthsForward
import com.lanmemex.com.viewmodel_factory.SmartAlertsVMF
import com.lanmemex.com.viewmodel_layer.CalendarVM
import com.lanmemex.com.services.MonthRange
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.lanmemex.com.util.toString
import com.lanmemex.com.util.toDate
import okhttp3.ResponseBody
import org.json.JSONObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Keep
class TaskCalendarFragment : DialogFragment() {
    /**
     * Nullable but read with !! throughout, so every UI method assumes onCreateView has already
     * run.
     */
    var binding: FragmentTaskCalendarBinding? = null
    /**
     * Assigned in initViews before the first fetch; the viewModels factory reads it lazily, so
     * viewModel must not be touched before initViews has run.
     */
    private lateinit var application: ApplicationCycle
    private val TAG = "TimePickerFragment"
    /**
     * The factory lambda runs only on first access, so repository being declared further down is
     * already initialised by then.
     */
    private val viewModel: CalendarVM by viewModels {
        SmartAlertsVMF(
            application, repository
        )
    }

    private val repository: CalendarRepository = CalendarRepository()
    /**
     * The month the scroll listener last fetched for; it blocks a repeat fetch for that month and
     * tells handleData which month to redraw.
     */
    private var currentMonthChanged: YearMonth? = null
    /**
     * Shifts from the latest reply only; handleData replaces it on each fetch, and the binders and
     * day taps look shifts up here by their "yyyy-MM-dd" date string.
     */
    var dataList = ArrayList<ShiftDataResponse>()
    /**
     * Parsed shift dates; handleData only appends to it, so it grows with every fetch and keeps
     * the dates of months loaded earlier.
     */
    var datesList = ArrayList<Date>()
    /**
     * Only ever assigned a LocalDate here (today at first, then the tapped day); onCreate sets it
     * only on API 26 and up, and reading a lateinit before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedDate: Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            selectedDate = LocalDate.now()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflating only while binding is null means a view recreated from the back stack reuses
        // the same populated root, and initViews with its fetch is not repeated.
        if (binding == null) {
            val itemLayoutView = layoutInflater.inflate(
                R.layout.fragment_task_calendar, container, false
            )
            binding = FragmentTaskCalendarBinding.bind(itemLayoutView)
            initViews()
        }
        return binding?.root
    }

    private fun initViews() {
        application = requireActivity().application as ApplicationCycle
        // Exactly "GAL" in shared preferences selects colorPrimary for the toolbar and Today
        // button; any other value, including a missing one, selects colorPrimaryRed.
        val entityDetails =
            requireContext().getSharedPreferences("com.andriod.aisats.avileap.entityDetails", 0)
                .getString("entityDetails", "")
        if (entityDetails == "GAL") {
            binding!!.clToolbar.setBackgroundColor(
                resources.getColor(R.color.colorPrimary)
            )
            binding!!.btnToday.setBackgroundColor(
                resources.getColor(R.color.colorPrimary)
            )
        } else {
            binding!!.clToolbar.setBackgroundColor(
                resources.getColor(R.color.colorPrimaryRed)
            )
            binding!!.btnToday.setBackgroundColor(
                resources.getColor(R.color.colorPrimaryRed)
            )
        }
        // The first fetch covers the range MonthRange supplies; if either end is null no request
        // is made, and the calendar stays unconfigured because only a reply sets it up.
        val startDate = MonthRange.getDateRange().first?.let { toString("yyyy-MM-dd", it) }
        val endDate = MonthRange.getDateRange().second?.let { toString("yyyy-MM-dd", it) }
        if (startDate != null && endDate != null) {
            getDataFromApi(startDate, endDate)
        }
    }

    /**
     * The reply arrives later through resultGetMarkedDates rather than as a return value; the
     * employee id is read from TemporaryData under "resource_id".
     */
    private fun getDataFromApi(startDateTxt: String, endDateTxt: String) {
        val employeeId = TemporaryData.getInstance().getStringValue("resource_id")
        viewModel.getMarkedDates(employeeId.toString(), startDateTxt, endDateTxt)
    }

    /**
     * Each time field arrives as "yyyy-MM-dd'T'HH:mm:ss" and is shown as "HH:mm", and a null field
     * shows "-". The time range is built only when a title exists, so a placeholder shift with no
     * title shows "-" for it.
     */
    fun setShiftData(data: ShiftDataResponse) {
        binding!!.llShiftData.visibility = View.VISIBLE
        binding!!.tvShiftTitle.setText(data.shiftTitle?.uppercase() ?: "-")
        val value2 = if (data.shiftTitle != null)
            "${data.shiftStartTime?.let { toString("HH:mm", it.toDate("yyyy-MM-dd'T'HH:mm:ss")) }} - ${
                data.shiftEndTime?.let { toString("HH:mm", it.toDate("yyyy-MM-dd'T'HH:mm:ss")) }
            }"
        else "-"
        binding!!.tvShiftTime.setText(value2)
        binding!!.tvShiftCheckin.setText(if (data.checkIn != null) toString("HH:mm",
            data.checkIn.toDate("yyyy-MM-dd'T'HH:mm:ss")) else "-")
        binding!!.tvShiftCheckout.setText(if (data.checkOut != null) toString("HH:mm",
            data.checkOut.toDate("yyyy-MM-dd'T'HH:mm:ss")) else "-")

        // The container is cleared in both branches so lines from a previously selected day never
        // remain; each string becomes one black, start-aligned TextView, so two entries give two
        // rows.
        val value1 = data.ot_details
        if (!value1.isNullOrEmpty()) {
            binding!!.llOvertime.removeAllViews()
            for (item in value1) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.START
                val textView = TextView(requireContext())
                textView.layoutParams = layoutParams
                textView.setTextColor(context?.getColor(R.color.black)!!)
                textView.text = item
                textView.gravity = Gravity.START
                binding!!.llOvertime.addView(textView)
            }
        } else {
            binding!!.llOvertime.removeAllViews()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All fetches, from initViews or from a month scroll, report here; only SUCCESS with a
        // true "status" reaches handleData, while the other outcomes still set up the calendar if
        // it has no day binder yet, so the grid appears.
        viewModel.resultGetMarkedDates.observe(viewLifecycleOwner) {
            it?.let { event ->
                event.contentIfNotHandled?.let { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            binding!!.progress.visibility = View.VISIBLE
                        }

                        Status.SUCCESS -> {
                            binding!!.progress.visibility = View.GONE
                            val responseData = resource.data
                            if (responseData != null) {
                                // The body is an OkHttp ResponseBody, whose string() reads the
                                // stream and can be consumed only once; the JSON must carry a
                                // boolean "status" and a "data" object.
                                val json = JSONObject((responseData as ResponseBody).string())
                                if (json.getBoolean("status")) {
                                    // "data" maps each date key to an array of shift objects, and
                                    // each object is parsed by Gson into one ShiftDataResponse;
                                    // two keys with one shift each plus a third key with two
                                    // shifts give a list of four.
                                    val dataList = ArrayList<ShiftDataResponse>()
                                    val data = json.getJSONObject("data")
                                    data.keys().forEach { date ->
                                        val array = data.getJSONArray(date)
                                        val length = array.length()
                                        for (ii in 0..<length) {
                                            dataList.add(
                                                Gson().fromJson(
                                                    array.get(ii).toString(),
                                                    object : TypeToken<ShiftDataResponse?>() {}.type
                                                )
                                            )
                                        }
                                    }
                                    // An empty reply still reaches handleData as one placeholder
                                    // for selectedDate, whose LocalDate.toString() is already in
                                    // yyyy-MM-dd form. The calendar therefore gets set up, and
                                    // dataList is non-empty for later replies.
                                    if (dataList.isNotEmpty())
                                        handleData(dataList)
                                    else handleData(
                                        arrayListOf(
                                            ShiftDataResponse(
                                                selectedDate.toString(),
                                                null, null, null, null, null, null, null, null
                                            )
                                        )
                                    )
                                } else {
                                    // When status is false, the calendar is set up if it has not
                                    // been yet, so that it shows whatever data was held before.
                                    if (binding!!.exFiveCalendar.dayBinder == null) configCalendar()
                                    Toast.makeText(
                                        context, "No data found for date range", Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        // ERROR and FAILED are handled alike: hide the progress bar, make sure the
                        // calendar exists, and show the message when there is one.
                        Status.ERROR -> {
                            binding!!.progress.visibility = View.GONE
                            if (binding!!.exFiveCalendar.dayBinder == null) configCalendar()
                            if (resource.message != null) Toast.makeText(
                                requireContext(), resource.message, Toast.LENGTH_SHORT
                            ).show()
                        }

                        Status.FAILED -> {
                            binding!!.progress.visibility = View.GONE
                            if (binding!!.exFiveCalendar.dayBinder == null) configCalendar()
                            if (resource.message != null) Toast.makeText(
                                requireContext(), resource.message, Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            binding!!.progress.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }

    /**
     * isFirst is true when shifts were already held, which is every reply after the first one
     * handled. With no prior shifts the calendar is set up via configCalendar. Otherwise setup has
     * already happened, so only the month last scrolled to is redrawn with the new data.
     */
    private fun handleData(dataList: ArrayList<ShiftDataResponse>) {
        val isFirst = this.dataList.size > 0
        this.dataList = arrayListOf()
        this.dataList.addAll(dataList)
        // Dates are appended and never cleared, which is why the day binder also checks dataList
        // before labelling a day.
        this.dataList.forEach { value ->
            if (value.date != null) datesList.add(value.date.toDate("yyyy-MM-dd"))
        }
        if (!isFirst) {
            if (dataList.isNotEmpty()) {
                configCalendar()
            } else configCalendar()
        } else {
            // If the scroll listener has not recorded a month yet, nothing is redrawn.
            currentMonthChanged?.let {
                binding!!.exFiveCalendar.notifyMonthChanged(it)
            }
        }
    }

    /**
     * Construction throws NullPointerException naming the resource if the header layout has no
     * legendLayout; the binder labels that layout's children.
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        val legendLayout: LinearLayout =
            // The month header layout is itself the legend.
            view.findViewById<LinearLayout>(R.id.legendLayout)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.legendLayout)
                )
    }

    /**
     * The library reuses containers across cells, so day is reassigned on each bind and the click
     * handler acts on whichever day the cell currently shows.
     */
    class DayViewContainer(fragment: TaskCalendarFragment, view: View) : ViewContainer(view) {
        /**
         * Set in bind before the cell can be tapped; onDayClick reads it.
         */
        lateinit var day: CalendarDay
        val viewBinding = CalendarDayBinding.bind(view)

        init {
            view.setOnClickListener { onDayClick(this, fragment) }
        }

        companion object {
            /** A tap on a day of the shown month selects it and shows its shift details. */
            @JvmStatic
            fun onDayClick(container: DayViewContainer, fragment: TaskCalendarFragment) {
                val day = container.day
                // Use the CalendarDay associated with this container.
                if (day.position == DayPosition.MonthDate) {
                    fragment.selectedDate = day.date
                    // The tapped LocalDate becomes a Date at local midnight and is formatted, then
                    // compared with each shift's date reformatted the same way, so both sides are
                    // plain yyyy-MM-dd text; with no match, a placeholder holding only the date
                    // and an empty list clears the panel.
                    val dateTxt = toString(
                        "yyyy-MM-dd",
                        day.date.atStartOfDay(ZoneId.systemDefault()).toInstant().let { Date.from(it) }
                    )
                    val arrayList = arrayListOf<String>()
                    fragment.dataList.firstOrNull { value ->
                        dateTxt == value.date?.let { date -> toString("yyyy-MM-dd", date.toDate("yyyy-MM-dd")) }
                    }?.let {
                        fragment.setShiftData(it)
                    } ?: fragment.setShiftData(
                        ShiftDataResponse(
                            fragment.selectedDate.toString(),
                            null, null, null, null, null, null, null, arrayList
                        )
                    )
                    // Highlights this cell at once; notifyCalendarChanged then rebinds every cell,
                    // and bind, comparing each day with the new selectedDate, gives the previously
                    // selected cell bg_day again.
                    container.viewBinding.flDayMain.setBackgroundResource(R.drawable.bg_day_today)
                    fragment.binding!!.exFiveCalendar.notifyCalendarChanged()
                }
            }
        }
    }

    /**
     * Called when the first data arrives, or when a request fails before any setup. It shows
     * today's shift if dataList has one and attaches the binders before setup so cells are drawn
     * with them. It limits the calendar to the months given by shiftMonthsBackward and
     * shiftMonthsForward around the current month, and wires the navigation buttons.
     */
    private fun configCalendar() {
        dataList.firstOrNull {
            toString("yyyy-MM-dd", Date()) == it.date?.let { date ->
                toString("yyyy-MM-dd", date.toDate("yyyy-MM-dd"))
            }
        }?.let {
            setShiftData(it)
        }
        // daysOfWeek() starts the week on the locale's first day; its first element also goes to
        // setup, so the grid and the header labels share one order.
        val daysOfWeek = daysOfWeek()
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.shiftMonthsBackward()
        val endMonth = currentMonth.shiftMonthsForward()

        configureBinders(daysOfWeek)

        binding!!.exFiveCalendar.setup(
            startMonth, endMonth, daysOfWeek.first()
        )
        binding!!.exFiveCalendar.scrollToMonth(currentMonth)

        binding!!.btnToday.setOnClickListener { onTodayClick(this, currentMonth, it) }

        // Only the last month is remembered, so scrolling to the next month and back fetches
        // twice, while a repeated call for the recorded month does nothing.
        binding!!.exFiveCalendar.monthScrollListener = { month ->
            if (month.yearMonth != currentMonthChanged) {
                currentMonthChanged = month.yearMonth

                // The range runs from the 1st to the last day, both at local midnight; a 30-day
                // month asks for the 1st through the 30th.
                val firstDayOfMonth = month.yearMonth.atDay(1)
                val lastDayOfMonth = month.yearMonth.atEndOfMonth()

                // Convert LocalDate to Date
                val startDate = Date.from(
                    firstDayOfMonth.atStartOfDay(ZoneId.systemDefault()).toInstant()
                )
                val endDate = Date.from(
                    lastDayOfMonth.atStartOfDay(ZoneId.systemDefault()).toInstant()
                )
                getDataFromApi(
                    toString("yyyy-MM-dd", startDate),
                    toString("yyyy-MM-dd", endDate)
                )
                // Month names are English short forms whatever the device locale.
                binding!!.tvMonth.text = month.yearMonth.month.getDisplayName(
                    TextStyle.SHORT, Locale.ENGLISH
                )
                binding!!.tvYear.text = month.yearMonth.year.toString()
            }
        }

        // Month arrows step from the first visible month, not from currentMonthChanged.
        binding!!.ivNext.setOnClickListener {
            binding!!.exFiveCalendar.findFirstVisibleMonth()?.let {
                binding!!.exFiveCalendar.smoothScrollToMonth(it.yearMonth.plusMonths(1))
            }
        }

        binding!!.ivPrev.setOnClickListener {
            binding!!.exFiveCalendar.findFirstVisibleMonth()?.let {
                binding!!.exFiveCalendar.smoothScrollToMonth(it.yearMonth.minusMonths(1))
            }
        }

        // Shared by both year arrows and starting at today; each tap moves it one year and scrolls
        // there, independent of month scrolling, so after two month steps one next-year tap still
        // lands on today's date a year ahead.
        var currentDate = Date()

        binding!!.ivNextYear.setOnClickListener {
            val firstVisibleDate = binding!!.exFiveCalendar.findFirstVisibleDay()?.date
            if (firstVisibleDate != null) {
                val minDate = Date().getYearDifference(1)
                val maxDate = Date().getYearDifference(-1)
                // getYearDifference(-1) adds a year, so this arrow moves forward.
                currentDate = currentDate.getYearDifference(-1)
                val localDate = currentDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                binding!!.exFiveCalendar.smoothScrollToDate(localDate)
            }
        }

        binding!!.ivPrevYear.setOnClickListener {
            val firstVisibleDate = binding!!.exFiveCalendar.findFirstVisibleDay()?.date
            if (firstVisibleDate != null) {
                val minDate = Date().getYearDifference(1)
                val maxDate = Date().getYearDifference(-1)
                // getYearDifference(1) subtracts a year, so this arrow moves back.
                currentDate = currentDate.getYearDifference(1)
                val localDate = currentDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                binding!!.exFiveCalendar.smoothScrollToDate(localDate)
            }
        }
    }

    // Moves this date back by the given number of years; a negative count moves it forward
    private fun Date.getYearDifference(years: Int): Date {
        // Uses the default time zone and locale; Calendar.add keeps the day valid, so stepping a
        // year from 29 February lands on 28 February.
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.YEAR, -years)
        return calendar.time
    }

    private fun configureBinders(daysOfWeek: List<DayOfWeek>) {
        binding!!.exFiveCalendar.dayBinder = object : MonthDayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@TaskCalendarFragment, view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // Stored so the click handler sees the day this reused cell now shows.
                container.day = day
                val textView = container.viewBinding.exFiveDayText
                val layout = container.viewBinding.exFiveDayLayout
                textView.text = day.date.dayOfMonth.toString()
                // The day becomes a Date at local midnight to be matched by equality in datesList;
                // the label also needs a dataList entry whose raw date string equals this
                // yyyy-MM-dd text, so dates kept from earlier months show no label.
                val dateTxt = day.date.atStartOfDay(ZoneId.systemDefault()).toInstant()
                    .let { Date.from(it) }
                val matchingDate = datesList.firstOrNull { date ->
                    date == dateTxt
                }
                val shiftTxt = container.viewBinding.exShiftTxt
                if (matchingDate != null) {
                    val dataCurrent = dataList.firstOrNull { it.date == toString("yyyy-MM-dd", matchingDate) }
                    if (dataCurrent != null) {
                        shiftTxt.visibility = View.VISIBLE
                        shiftTxt.text = dataCurrent.shiftTitle?.uppercase()
                        // Color.parseColor reads forms such as "#RRGGBB" and throws
                        // IllegalArgumentException for text it cannot read; a null code clears the
                        // label background.
                        if (dataCurrent.colorCode != null) {
                            val colorCode = Color.parseColor(dataCurrent.colorCode)
                            shiftTxt.setBackgroundColor(colorCode)
                        } else shiftTxt.background = null
                    } else shiftTxt.visibility = View.GONE
                } else shiftTxt.visibility = View.GONE

                // Equality with day.date picks out the selected cell, which gets bg_day_today
                // whether or not it falls inside the shown month.
                if (selectedDate == day.date) {
                    selectedDate = day.date
                    container.viewBinding.flDayMain.setBackgroundResource(R.drawable.bg_day_today)
                } else {
                    container.viewBinding.flDayMain.setBackgroundResource(R.drawable.bg_day)
                    // Out-of-month days are greyed and lose the layout background; the text colour
                    // is set only in this branch.
                    if (day.position == DayPosition.MonthDate) {
                        textView.setTextColor(resources.getColor(R.color.black))
                    } else {
                        textView.setTextColor(resources.getColor(R.color.date_not_current_month))
                        layout.background = null
                    }
                }
            }
        }

        binding!!.exFiveCalendar.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    // Label the header cells with the weekday names in calendar order
                    val count = minOf(container.legendLayout.childCount, daysOfWeek.size)
                    // Children beyond the number of weekdays, or children that are not TextViews,
                    // are left unchanged.
                    for (index in 0 until count) {
                        (container.legendLayout.getChildAt(index) as? TextView)?.text =
                            daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                    }
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; setting MATCH_PARENT both ways
        // makes the dialog fill the screen instead of taking its default size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    companion object {
        /** The Today button scrolls the calendar back to the month it opened on. */
        @JvmStatic
        fun onTodayClick(fragment: TaskCalendarFragment, currentMonth: YearMonth, view: View) {
            // Uses the month captured when configCalendar ran, and changes neither selectedDate
            // nor the details panel.
            fragment.binding!!.exFiveCalendar.smoothScrollToMonth(currentMonth)
        }
    }
}
