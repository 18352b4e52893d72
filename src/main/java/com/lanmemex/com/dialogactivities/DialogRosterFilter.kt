/*
 * Builds a roster filter dialog: department, shift and designation dropdowns and from/to date
 * fields are seeded from the fragment arguments in onViewCreated, and "All" stands for no filter.
 * Dropdown clicks update department_code, shift_title and designation, while date picks change
 * only the field text. Picking a department rebuilds the shift dropdown from that department's
 * shifts. Apply copies the chosen values into the host ShiftRosterActivity, turning the department
 * display code into its code and id, then calls callApi and dismisses. Reset restores today's
 * date, the "All" choices and the default department, but changes nothing in the host until Apply
 * is pressed.
 */
package com.lanmemex.com.dialogactivities

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.R
import com.lanmemex.com.activities.ShiftRosterActivity
import com.lanmemex.com.databinding.DailogRoasterFilterBinding
import com.lanmemex.com.helperClasses.changeTheme
import com.lanmemex.com.modelLayer.DepartmentEntityItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Filter dialog for the roster screen. Initial values come from the fragment arguments. On apply,
 * the chosen values are written straight into the listener, the host ShiftRosterActivity.
 */
class DialogRosterFilter : DialogFragment() {
    // The host screen, so a dialog that Android re-creates (rotation, restore) finds it too.
    val applyFilterListener get() = requireActivity() as ApplyFilterListener

    /**
     * Assigned in onCreateView, so any use before the view is inflated throws.
     */
    lateinit var binding: DailogRoasterFilterBinding
    var shiftList: ArrayList<String>? = ArrayList()
    var finalDepartments: ArrayList<DepartmentEntityItem> = arrayListOf()
    /**
     * On apply, a list holding only "All" becomes null, so no airline filter is sent.
     */
    var previouslySelectedAirlines: ArrayList<String>? = null
    /**
     * These only set the day the date pickers open on; a pick changes the field text, not these,
     * and apply reads the text.
     */
    var from_date: String? = null
    var to_date: String? = null

    /**
     * These are what apply sends; null means no shift or designation filter.
     */
    var shift_title: String? = null
    var designation: String? = null
    var department_code: String? = null
    var defaultDep: String? = null


    var depSelected: String? = null
    var desgSelected: String? = null
    var shiftSelected: String? = null
    /**
     * Put ahead of every sorted shift list, so "All" and "ROT" stay at the top.
     */
    val defaultShift = mutableListOf("All", "ROT")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        changeTheme(requireContext(), true)
        return inflater.inflate(R.layout.dailog_roaster_filter, container, false).also {
            binding = DailogRoasterFilterBinding.bind(it)
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists: full width, height sized to the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Copies the argument lists, so prepending "All" leaves the arguments unchanged.
        var departments: ArrayList<String> = ArrayList(arguments?.getStringArrayList("departments") ?: arrayListOf())
        var airlines: ArrayList<String> = ArrayList(arguments?.getStringArrayList("airline") ?: arrayListOf())
        airlines.add(0, "All")
        var designations: ArrayList<String> = ArrayList(arguments?.getStringArrayList("designation") ?: arrayListOf())
        designations.add(0, "All")
        finalDepartments =
            arguments?.getParcelableArrayList<DepartmentEntityItem>("finalDepartments") ?: arrayListOf<DepartmentEntityItem>()
        previouslySelectedAirlines = arguments?.getStringArrayList("airlinesSelected") ?: null


        depSelected = arguments?.getString("depSelected") ?: null
        desgSelected = arguments?.getString("designationSelected") ?: null
        shiftSelected = arguments?.getString("shiftSelected") ?: null
        defaultDep = arguments?.getString("defaultDep") ?: null
        // A preselected "All" maps to null, so an untouched dropdown still sends no filter.
        shift_title = shiftSelected?.takeIf { it != "All" }
        designation = desgSelected?.takeIf { it != "All" }
        // Keeps the raw display code; if it is null, apply replaces it with defaultDep.
        department_code = depSelected
        // The preselected department's shifts, or the master shifts ("shifts") when no department
        // matches. Example: shifts [N, M] become [All, ROT, M, N].
        val depObject = finalDepartments.find { it.display_code == depSelected }
        // Both branches build a new list, because sort and addAll change it in place.
        shiftList = depObject?.shifts?.let { ArrayList(it) } ?: ArrayList(arguments?.getStringArrayList("shifts") ?: arrayListOf())
        shiftList?.sort()
        shiftList?.addAll(0, defaultShift)


        setUpAutoCompleteView(binding.depSpinner, departments)
        // The non-null assertion holds because shiftList was just given a new list.
        setUpAutoCompleteView(binding.shiftSpinner, shiftList!!)
        setUpAutoCompleteView(binding.desgSpinner, designations)



        // to_date is passed first, matching the parameter order of setDates.
        setDates(
            arguments?.getString("to_date") ?: null,
            arguments?.getString("from_date") ?: null
        )

        // Passing false sets the text without filtering the dropdown.
        binding.depSpinner.setText(depSelected ?: "All", false)
        binding.desgSpinner.setText(desgSelected ?: "All", false)
        binding.shiftSpinner.setText(shiftSelected ?: "All", false)
        binding.fromDate.setOnClickListener {
            showDatePickerDialog(binding.fromDate, from_date)
        }
        binding.toDate.setOnClickListener {
            showDatePickerDialog(binding.toDate, to_date)
        }
        binding.depSpinner.setSelection(0)
        binding.depSpinner.setOnItemClickListener { parent, view, position, id ->
            if (position >= 0) {
                // The item comes from the adapter at the clicked position, so the display code is
                // taken as shown.
                department_code = binding.depSpinner.adapter.getItem(position).toString()
                val depObject = finalDepartments.find { it.display_code == department_code }
                // When the picked department is not found or has no shifts, shiftList becomes null
                // and the shift dropdown keeps its current items.
                shiftList =
                    depObject?.shifts?.let { ArrayList(it) }
                shiftList?.sort()
                shiftList?.addAll(0, defaultShift)
                shiftList?.let { setUpAutoCompleteView(binding.shiftSpinner, it) }
            }
        }
        binding.shiftSpinner.setOnItemClickListener { parent, view, position, id ->
            if (position >= 0) {
                val shiftName = binding.shiftSpinner.adapter.getItem(position).toString()

                // Picking "All" clears the shift filter.
                shift_title = if (shiftName != "All") shiftName else null
            }
        }

        binding.desgSpinner.setOnItemClickListener { parent, view, position, id ->
            if (position >= 0) {
                val designation = binding.desgSpinner.adapter.getItem(position).toString()
                this.designation = if (designation != "All") designation else null
            }
        }

        binding.applyFilterBtn.setOnClickListener {

            // Only a lone "All" is cleared; a list with "All" among other entries is sent as it
            // is.
            if (previouslySelectedAirlines?.size == 1) {

                if (previouslySelectedAirlines?.get(0) == "All") {
                    previouslySelectedAirlines = null
                }
            }
            // With no department preselected or picked, the default department is sent.
            if (department_code == null) {
                department_code = defaultDep
            }
            // Reads the text fields, so dates chosen in the pickers are what gets sent; a field
            // never set gives an empty string.
            val fromDate = binding.fromDate.text.toString()
            val toDate = binding.toDate.text.toString()
            val airlines = previouslySelectedAirlines

            // Push the chosen filter into the roster screen and reload it
            val activity = applyFilterListener as ShiftRosterActivity
            activity.from_date = fromDate
            activity.to_date = toDate
            // Looks up the host's department list, not this dialog's; with no match, both code and
            // id become null.
            val department = activity.finalDepartments.find { it.display_code == department_code }
            activity.department_code = department?.code
            activity.department_id = department?.id
            activity.shift_title = shift_title
            activity.designation = designation
            // Example: ["AI", "EK"] becomes "[AI,EK]"; a null or empty list sends null.
            activity.airlineParam = if (!airlines.isNullOrEmpty()) {
                airlines.toMutableList().joinToString(",", "[", "]") { "$it" }
            } else {
                null
            }
            // The host reloads before this dialog is dismissed.
            activity.callApi()
            dialog?.dismiss()
        }

        binding.resetFilterBtn.setOnClickListener {

            // Uses the same yyyy-MM-dd pattern the date picker writes.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            setDates(date, date)
            binding.shiftSpinner.setText("All", false)
            binding.desgSpinner.setText("All", false)
            binding.depSpinner.setText(defaultDep, false)
            shift_title = null
            designation = null
            department_code = defaultDep
            // Only the dialog's own state changes here; the host keeps its values until Apply.
            previouslySelectedAirlines = null
        }
    }

    /**
     * Stores both values, even null, but writes only non-null ones to the fields, so null leaves
     * the existing text in place.
     */
    fun setDates(to_date: String?, from_date: String?) {
        this.to_date = to_date
        this.from_date = from_date

        to_date?.let { binding.toDate.setText(it) }
        this.from_date?.let { binding.fromDate.setText(it) }

    }

    /**
     * Sets a new adapter each time, replacing the dropdown's previous items.
     */
    fun setUpAutoCompleteView(textView: AutoCompleteTextView, list: ArrayList<String>) {
        textView.setAdapter(
            ArrayAdapter(
                requireContext(), R.layout.support_simple_spinner_dropdown_item, list
            )
        )

    }

    /**
     * The dialog uses this style for its window.
     */
    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    /**
     * A prevDate in yyyy-MM-dd form opens the picker on that day; otherwise it opens on today.
     * Example: month "03" becomes Calendar month 2. A part that is not numeric makes toInt throw.
     */
    fun showDatePickerDialog(editText: EditText?, prevDate: String?) {

        val calendar = Calendar.getInstance()

        val dateParts = prevDate?.split("-")
        if (dateParts != null && dateParts.size == 3) {
            calendar.set(dateParts[0].toInt(), dateParts[1].toInt() - 1, dateParts[2].toInt())
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { view, selectedYear, selectedMonth, selectedDay ->
                val selectedDate =
                    String.format(Locale.getDefault(), "%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)


                // Only a to-date pick is checked against the from-date; a from-date pick is
                // written without a check.
                when (editText?.id) {

                    binding.toDate.id -> {
                        if (binding.fromDate.text.isNullOrEmpty().not()) {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            val fromDate = simpleDateFormat.parse(binding.fromDate.text.toString())
                            val toDate = simpleDateFormat.parse(selectedDate)
                            // before is strict, so a to-date equal to the from-date is accepted.
                            if (toDate.before(fromDate)) {
                                Toast
                                    .makeText(
                                        requireContext(),
                                        "Date cannot be before From Date",
                                        Toast.LENGTH_SHORT
                                    )
                                    .show()
                                // Returns from the listener lambda only, leaving the to-date text
                                // unchanged.
                                return@DatePickerDialog
                            }

                        }
                    }
                }
                // Only the field text changes; from_date and to_date keep their earlier values.
                editText?.setText(selectedDate)

            },
            year,
            month,
            day
        )
        datePickerDialog.show()

    }
}
