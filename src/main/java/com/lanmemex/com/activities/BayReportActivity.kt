/*
 * Lists bay reports for a past date chosen by the user. The date picker's onDateSet rejects dates
 * that are not before the current moment. An accepted date is stored in the ViewModel's dateObject
 * and dateLiveData, loading is marked and callReportAPI is called; swipe-to-refresh calls the same
 * API. Observers registered in onStart copy each report list into the adapter's
 * onItemClickListener row list, switch between the loading bar and the list, toast non-200 status
 * codes and show the chosen date. checkNoData picks the empty-state label's visibility from the
 * loading flag, adapter.differ and the row count.
 */
package com.lanmemex.com.activities

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.customObjects.Bay_Report
import com.lanmemex.com.viewmodel_layer.BayChangeVM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.lanmemex.com.util.getTextForStatusCode
import com.lanmemex.com.helperClasses.changeTheme

open class BayReportActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {
    private lateinit var recyclerView: RecyclerView
    private lateinit var loading_bar: ProgressBar
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var text_noData: TextView
    lateinit var adapter: CicAdapter
    lateinit var viewModel: BayChangeVM
    private lateinit var text_selected_Date: TextView
    /**
     * This is lateinit and unset until the first showAToast call, where reading it throws and the
     * catch creates it.
     */
    private lateinit var bayReportToast: Toast

    /**
     * The label is hidden while loading or while adapter.differ is true. Otherwise it shows only
     * for an empty row list: not loading, differ false and 0 rows gives VISIBLE, while 3 rows
     * gives GONE.
     */
    fun checkNoData(isLoading: Boolean) {
        if (isLoading) {
            text_noData.visibility = GONE
        } else if (adapter.differ == true) text_noData.visibility = GONE
        else text_noData.visibility = if ((adapter.onItemClickListener as ArrayList<*>).size == 0) VISIBLE else GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeTheme(this@BayReportActivity, false)
        setContentView(R.layout.activity_bay_report)
        title = "Bay Reports"
        viewModel = ViewModelProvider(this@BayReportActivity)[BayChangeVM::class]
        adapter = CicAdapter(1)
        loading_bar = findViewById(R.id.loading_bar)
        recyclerView = findViewById(R.id.recyclerView)
        refreshLayout = findViewById(R.id.swipeRefreshLayout)
        val img_picker = findViewById<ImageView>(R.id.image_calender_picker)
        text_noData = findViewById(R.id.text_noData)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Pull-to-refresh asks again for the date the ViewModel already holds; it does not change
        // the date.
        refreshLayout.setOnRefreshListener { viewModel.callReportAPI() }
        img_picker.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_WEEK, 1)
            calendar.also {
                // Setting time from dateObject replaces the whole instant, so the dialog opens on
                // the last chosen date.
                it.time = viewModel.dateObject
            }
            val dialog = DatePickerDialog(
                this, this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // This stops the picker offering days after now; onDateSet still checks the chosen
            // date itself.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
        text_selected_Date = findViewById(R.id.text_selected_Date)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The Calendar keeps the current time of day, so c becomes the chosen day at roughly this
        // clock time.
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = month
        c[Calendar.DAY_OF_MONTH] = dayOfMonth
        val today = Calendar.getInstance().time

        // The date is accepted only if its instant is before the moment read just above. Choosing
        // yesterday gives an instant about 24 hours earlier, which passes.
        if (c.time.after(today) || c.time.time == today.time) {
            showAToast("Please select Previous Date")
        } else {
            val yearRemovedTimeStamp = c.time.time
            val dateOfSelectedDate = Date(yearRemovedTimeStamp)
            // dateObject is changed in place, so the ViewModel's Date now carries the chosen
            // instant, including its time of day.
            viewModel.dateObject.time = yearRemovedTimeStamp
            viewModel.dateLiveData.value =
                SimpleDateFormat("dd MMM, yyyy", Locale.US).format(dateOfSelectedDate)
            // Loading is flagged before the call, so the observers hide the list and show the bar
            // until loading is set back to false.
            viewModel.loadingLiveData.value = true
            viewModel.callReportAPI()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart repeats on each return to the foreground, so old observers are removed before
        // new ones are added to avoid duplicate callbacks.
        viewModel.bayReportLiveData.removeObservers(this)
        viewModel.loadingLiveData.removeObservers(this)
        viewModel.statusCodeLiveData.removeObservers(this)
        viewModel.dateLiveData.removeObservers(this)

        viewModel.bayReportLiveData.observe(this) {
            // The adapter's row list is filled in place and then redrawn. differ is cleared so
            // that checkNoData decides from the row count.
            val rows = adapter.onItemClickListener as ArrayList<Bay_Report>
            rows.clear()
            adapter.differ = false;
            rows.addAll(it)
            adapter.notifyDataSetChanged()
            checkNoData(loading_bar.visibility == VISIBLE)
        }

        viewModel.loadingLiveData.observe(this) {
            loading_bar.visibility = if (it) VISIBLE else GONE
            refreshLayout.isRefreshing = it
            recyclerView.visibility = if (it) GONE else VISIBLE
            checkNoData(it)
        }
        // A null code is ignored and 200 needs no message. Any other code shows the text from
        // getTextForStatusCode, and 401 also asks the application, which must be an
        // ApplicationCycle, for a new token.
        viewModel.statusCodeLiveData.observe(this) {
            if (it != null) {
                if (it != 200) {
                    showAToast(getTextForStatusCode(it))
                    if (it == 401) (applicationContext as ApplicationCycle).getNewToken()
                }
            }
        }
        viewModel.dateLiveData.observe(this) {
            text_selected_Date.text = it
        }
    }

    fun showAToast(message: String) {
        // Reuse the current toast; make a new one when it can't be reused
        try {
            // If the toast is still uninitialised or its view is null, this line throws before
            // setText runs, and the catch builds a fresh toast with the message.
            bayReportToast.view!!.isShown
            bayReportToast.setText(message)
        } catch (e: Exception) {
            bayReportToast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        }
        bayReportToast.show()

    }
}
