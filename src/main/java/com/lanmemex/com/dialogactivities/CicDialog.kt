/*
 * A dialog fragment lets the user enter a start or end date and time for a counter entry and sends
 * it through CicViewModel. It reads a CounterDetail from the "obj" argument and shows its name as
 * the title. Picker buttons fill the date and time fields. Confirm builds timestamp strings and
 * calls postCic. The fragment then watches the result to toggle the progress bar, show a toast,
 * ask the host CicActivity's view model to reload via getAllCic, and dismiss. In "end" mode the
 * start fields are prefilled from FLogDate, their pickers are disabled, and the end fields are
 * shown.
 */
package com.lanmemex.com.dialogactivities

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lanmemex.com.util.PrefService

import coil3.memory.MemoryCacheService
import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.activities.CicActivity
import com.lanmemex.com.databinding.CicDialogBinding
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CounterDetail
import com.lanmemex.com.util.Resource
import com.lanmemex.com.viewmodel_factory.CicViewModelFactory
import com.lanmemex.com.viewmodel_layer.CicViewModel
import com.lanmemex.com.viewmodel_layer.getAllCic
import com.lanmemex.com.viewmodel_layer.postCic

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CicDialog : DialogFragment(){
    var binding: CicDialogBinding? = null
    lateinit var viewModel: CicViewModel
    /**
     * Drives the progress bar's visibility: set true on confirm and on Loading, false on Success
     * or Error.
     */
    val isLoadingLive = MutableLiveData<Boolean>()
    var counterDetail : CounterDetail? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CicDialogBinding.inflate(inflater,null,false)
        // A transparent window background means only the inflated layout's own background is drawn
        // behind the content.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = CicViewModelFactory(MemoryCacheService(PrefService.getInstance(requireContext()), 12), 0)
        // The provider is scoped to this fragment, so the view model lives only as long as the
        // dialog.
        viewModel = ViewModelProvider(this,factory).get(CicViewModel::class.java)

        // The dialog requires an "obj" argument holding a CounterDetail; if it is missing, this
        // non-null cast throws.
        counterDetail = arguments?.getSerializable("obj") as CounterDetail
        binding!!.textTitle.text = counterDetail!!.devshortname

        binding!!.imageBtnStartDate.setOnClickListener(View.OnClickListener {
            showDatePickerDialog(binding!!.editStartDate as EditText)
        })
        binding!!.imageBtnEndDate.setOnClickListener(View.OnClickListener {
            showDatePickerDialog(binding!!.editEndDate as EditText)
        })
        binding!!.imageBtnStartTime.setOnClickListener(View.OnClickListener {
            showTimePickerDialog(binding!!.editStartTime as EditText)
        })
        binding!!.imageBtnEndTime.setOnClickListener(View.OnClickListener {
            showTimePickerDialog(binding!!.editEndTime as EditText)
        })
        binding!!.buttonConfirm.setOnClickListener(View.OnClickListener {
            isLoadingLive.postValue(true)
            val devNo = counterDetail!!.devid
            // The timestamp is the date text, a space, the time text and ":00" seconds, e.g. a
            // time of 09:30 gives "<date> 09:30:00".
            var fStartDate:String? = "${binding!!.editStartDate.text.toString()} ${binding!!.editStartTime.text}:00"
            var fEndDate:String? = null
            var logId:Int? = null
            // an "end" entry sends only the end date and the log id
            if(counterDetail!!.isStartOrEnd != "start"){
                fEndDate = "${(binding!!.editEndDate as EditText).text.toString()} ${binding!!.editEndTime.text}:00"
                logId = counterDetail!!.LogId
                fStartDate = null
            }
            // Whichever of start or end is unused is passed as null; for a start entry logId is
            // null as well.
            viewModel.postCic(devNo,fStartDate,fEndDate,logId)
        })
        binding!!.buttonCancel.setOnClickListener(View.OnClickListener {
            this.dismiss()
        })

        //end case: start values are prefilled and cannot be changed
        if(counterDetail!!.isStartOrEnd == "end"){
            // The stored log time is reformatted into the same "yyyy-M-dd" and "HH:mm" patterns
            // the pickers produce, so the confirm step builds the same string shape either way.
            val date = getDateTimeFromString(counterDetail!!.FLogDate,"yyyy-MM-dd'T'HH:mm:ss")
            val dateString = getStringFromDate("yyyy-M-dd",date)
            val timeString = getStringFromDate("HH:mm",date)
            binding!!.editStartDate.setText(dateString)
            binding!!.editStartTime.setText(timeString)
            // Empty listeners replace the picker listeners set above, so the start picker buttons
            // do nothing in end mode.
            binding!!.imageBtnStartTime.setOnClickListener {

            }
            binding!!.imageBtnStartDate.setOnClickListener {

            }
            setVisibilityOfEnd(View.VISIBLE)
        }else{
            setVisibilityOfEnd(View.GONE)
        }

        isLoadingLive.observe(this, Observer {
            if(it){
                binding!!.progress.visibility = View.VISIBLE
            }else{
                binding!!.progress.visibility = View.GONE
            }
        })

        // On Success or Error, the host activity is cast to CicActivity, so this dialog must be
        // shown from that activity. Error also dismisses, so a retry means reopening the dialog.
        viewModel.postCic.observe(this, Observer {
            when(it){
                is Resource.Success -> {
                    isLoadingLive.postValue(false)
                    Toast.makeText((activity as CicActivity),"Successfully Updated",Toast.LENGTH_SHORT).show()
                    (activity as CicActivity).viewModel.getAllCic()
                    dismiss()
                }
                is Resource.Loading -> {
                    isLoadingLive.postValue(true)
                }
                is Resource.Error -> {
                    isLoadingLive.postValue(false)
                    Toast.makeText((activity as CicActivity),"Something went wrong",Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        })
    }

    /**
     * Shows or hides all six end-related views together: VISIBLE in end mode, GONE otherwise.
     */
    fun setVisibilityOfEnd(visibility:Int){
        binding!!.editEndDate.visibility = visibility
        binding!!.editEndTime.visibility = visibility
        binding!!.imageBtnEndTime.visibility = visibility
        binding!!.imageBtnEndDate.visibility = visibility
        binding!!.textLabelEndDate.visibility = visibility
        binding!!.textLabelEndTime.visibility = visibility
    }

    fun showDatePickerDialog(editText: EditText){
        // on below line we are getting
        // the instance of our calendar.
        val c = Calendar.getInstance()

        // on below line we are getting
        // our day, month and year.
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        // The picker opens on today's date.
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { view, year, monthOfYear, dayOfMonth ->
                val date: DateFormat = SimpleDateFormat("yyyy-M-dd",Locale.ENGLISH)
                // DatePicker months are zero-based, hence the +1.
                val stringDate = "$year-${monthOfYear+1}-$dayOfMonth"
                try {
                    // Parsing and reformatting pads the day to two digits while the month stays
                    // unpadded. For example, month index 2 and day 5 give "<year>-3-5", which
                    // comes out as "<year>-3-05".
                    val convertedDate = date.parse(stringDate)!!
                    val finalDate = date.format(convertedDate)
                    editText.setText(finalDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }, year, month, day
        )
        datePickerDialog.show()
    }

    fun showTimePickerDialog(editText: EditText){
        // on below line we are getting the instance
        // of our calendar.
        val c = Calendar.getInstance()

        // on below line we are getting our hour, minute.
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)

        // on below line we are initializing our Time Picker Dialog
        val timePickerDialog = TimePickerDialog(activity,
            { view, hourOfDay, minute ->
                // on below line we are setting
                // selected time in our text view.
                val actualTime = "$hourOfDay:$minute:0"
                val date: DateFormat = SimpleDateFormat("HH:mm",Locale.ENGLISH)
                try {
                    // For example, 9:05 builds "9:5:0". Parsing with "HH:mm" reads only the hour
                    // and minute and ignores the trailing ":0". Reformatting then yields the
                    // zero-padded "09:05".
                    val convertedDate = date.parse(actualTime)!!
                    val finalDate = date.format(convertedDate)
                    editText.setText(finalDate)
                }catch (e:ParseException){
                    e.printStackTrace()
                }
            },
            hour,
            minute,
            true
        )
        // at last we are calling show
        // to display our time picker dialog.
        timePickerDialog.show()
    }
}
