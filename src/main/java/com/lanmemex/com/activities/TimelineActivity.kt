/*
 * Shows a flight's timeline and header, fed by LiveData from TimelineVM. onCreate must run first
 * because it creates the view model, both adapters, the toolbar and the bottom sheet that the
 * observers rely on. onStart then registers the observers once. They switch the RecyclerView
 * between a predicted and a COBT adapter, refill that adapter's list, toggle the loading and
 * no-data views, and bind the header fields. Any status code other than 200 shows a toast that is
 * reused when possible, and 401 also asks ApplicationCycle for a new token.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.CobtTimelineAdapter
import com.lanmemex.com.adapters.PredTimelineAdapter
import com.lanmemex.com.modelLayer.TemporaryData
import com.lanmemex.com.viewmodel_layer.TimelineVM
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanmemex.com.util.getTextForStatusCode

class TimelineActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    lateinit var cobtAdapter: CobtTimelineAdapter
    lateinit var predAdapter: PredTimelineAdapter
    lateinit var viewModel: TimelineVM

    var timelineToast: Toast? = null
    /**
     * onStart runs on every return to the foreground, and each pass would add another set of fresh
     * lambda observers, so this flag keeps registration to one pass.
     */
    private var observersAdded = false
    lateinit var behavior: BottomSheetBehavior<View>
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so whatever it applies is in place
        // before the layout is inflated.
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline)

        viewModel = ViewModelProvider(this)[TimelineVM::class.java]
        recyclerView = findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(this)
        // Tells the RecyclerView that its own size does not change with adapter content, so
        // refills skip a full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager

        cobtAdapter = CobtTimelineAdapter()
        // Each adapter owns its own mutable list, which the observers later clear and refill in
        // place rather than replace.
        cobtAdapter.timeList = ArrayList<Any?>()

        predAdapter = PredTimelineAdapter()
        predAdapter.timeList = ArrayList<Any?>()



        val collapsing: CollapsingToolbarLayout = findViewById(R.id.collapsing)
        // Turning off the collapsing layout's title lets the toolbar's own title, set below and by
        // the code observer, be the one shown.
        collapsing?.isTitleEnabled = false

        var customToolbar = findViewById<Toolbar>(R.id.toolbar)
        customToolbar.title = "Timeline"
        setSupportActionBar(customToolbar)

        val bottomSheet: View = findViewById(R.id.bottom_sheet)
        behavior = BottomSheetBehavior.from(bottomSheet)

        // A tap only expands the sheet and never collapses it; collapsing is left to the sheet's
        // drag behaviour.
        bottomSheet.setOnClickListener {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

        }
        //enabling action bar app icon and behaving it as toggle button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    /**
     * Up navigation simply finishes this activity instead of resolving a parent activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onStart() {
        super.onStart()
        if (observersAdded) return
        observersAdded = true

        viewModel.timeLineCodeLiveData.observe(this) { code ->

            recyclerView.adapter = if(code == "ETA")predAdapter else cobtAdapter

            findViewById<Toolbar>(R.id.toolbar).title = if (code == null) "Timeline" else "$code Timeline"
        }

        viewModel.cobtTimeLiveData.observe(this) { list ->
            cobtAdapter.timeList.clear()
            if (list != null) {
                cobtAdapter.timeList.addAll(list)
            }
            cobtAdapter.notifyDataSetChanged()
        }

        viewModel.predTimeLiveData.observe(this) { list ->
            predAdapter.timeList.clear()
            if (list != null) {
                predAdapter.timeList.addAll(list)
            }
            predAdapter.notifyDataSetChanged()
        }

        viewModel.loadingVisibility.observe(this)
        { loading ->

            val loadingBar: ProgressBar = findViewById(R.id.progressbar_loading)
            val noDataText: TextView = findViewById(R.id.text_noData)
            // A value of -1 means no data: the no-data text shows and the progress bar hides. Any
            // other value is applied directly as the bar's visibility, for example View.VISIBLE
            // (0) or View.GONE (8).
            noDataText.visibility = if (loading == -1) View.VISIBLE else View.GONE
            loadingBar.visibility = if (loading == -1) View.GONE else loading
        }


        // statusCodeObserver is a property built with the activity, so the same instance is
        // registered here.
        viewModel.statusCodeLiveData.observe(this, statusCodeObserver)

        viewModel.groupLiveData.observe(this)
        {


            val flightIcon: ImageView = findViewById(R.id.image_flightIcon)
            val statusIcon: ImageView = findViewById(R.id.imageView_statusIcon)
            val flightName: TextView = findViewById(R.id.text_flightName)
            val arrivalRegId: TextView = findViewById(R.id.text_arrivalRegId)
            val departureRegId: TextView = findViewById(R.id.text_departureRegId)
            val flightDeparture: TextView = findViewById(R.id.text_flightDeparture)
            val destination: TextView = findViewById(R.id.text_destination)
            val via: TextView = findViewById(R.id.text_via)
            val source: TextView = findViewById(R.id.text_source)
            val statusValue: TextView = findViewById(R.id.text_statusValue)
            val textTimeValueLeft: TextView = findViewById(R.id.text_time_value_left)
            val textTimeLabelLeft: TextView = findViewById(R.id.text_time_label_left)
            val textTimeValueRight: TextView = findViewById(R.id.text_time_value_right)
            val textTimeLabelRight: TextView = findViewById(R.id.text_time_label_right)


            // When group data is null, the name, route and status fields keep their previous text;
            // only the time values below fall back to "-".
            if (it != null) {

                flightName.text = it.flightNameArrival
                arrivalRegId.text = it.regidValue
                // Arrival and departure registration both show the same regidValue.
                departureRegId.text = it.regidValue
                flightDeparture.text = it.flightNameDeparture
                destination.text = it.flightDestination
                via.text = it.via
                source.text = it.flightSource
                // The drawable is looked up by name, for example flightIcon "x" resolves
                // "x_flights"; getIdentifier returns 0 when no drawable has that name.
                var elementName: String = "${it.flightIcon}_flights"
                val resID: Int =
                    resources.getIdentifier(elementName, "drawable", packageName)
                flightIcon.setImageResource(resID)


                // The flight type stored in the TemporaryData singleton decides whether departure
                // state or aircraft state drives the status icon ("status_" + icon name) and the
                // text.
                if (TemporaryData.getInstance().getStringValue("flighttype") == "departed_type") {
                    elementName = "status_${it.flightDepartStateIcon}"
                    val resID: Int =
                        resources.getIdentifier(elementName, "drawable", packageName)
                    statusIcon.setImageResource(resID)

                    statusValue.text = it.flightDepartState
                } else {
                    elementName = "status_${it.aircraftStateIcon}"
                    val resID: Int =
                        resources.getIdentifier(elementName, "drawable", packageName)
                    statusIcon.setImageResource(resID)

                    statusValue.text = it.aircraftState
                }
            }

            // The labels follow whichever adapter is attached when group data arrives. A later
            // code change does not relabel them until groupLiveData emits again.
            if (recyclerView.adapter is PredTimelineAdapter) {
                textTimeLabelRight.text = "P.Onblock"
                textTimeValueRight.text = it?.predOnblockFormat ?: "-"
                textTimeLabelLeft.text = "P.Eta"
                textTimeValueLeft.text = it?.predLandingFormat ?: "-"
            } else if (recyclerView.adapter is CobtTimelineAdapter) {
                textTimeLabelRight.text = "COBT"
                textTimeValueRight.text = it?.cobtFormat ?: "-"
                textTimeLabelLeft.text = "POBT"
                textTimeValueLeft.text = it?.tobtFormat ?: "-"
            }
        }
    }

    val statusCodeObserver = Observer<Int?>() {
        // Null and 200 produce no toast; every other code is turned into message text.
        if (it != null && it != 200) {
            val text_to_show = getTextForStatusCode(it)
            try {
                // Throws when there is no toast or view yet, which falls back to a new toast
                timelineToast!!.view!!.isShown
                // When the existing toast and its view are present, only its text is replaced, so
                // repeated errors reuse one toast instead of creating several.
                timelineToast!!.setText(text_to_show)
            } catch (e: Exception) {
                timelineToast =
                    Toast.makeText(this@TimelineActivity, text_to_show, Toast.LENGTH_SHORT)
            }
            timelineToast?.show()
        }

        if (it != null) {
            when (it) {
                // After any toast, a 401 asks the application object for a new token; this
                // requires applicationContext to be an ApplicationCycle.
                401 -> {
                    (applicationContext as ApplicationCycle).getNewToken()
                }
            }
        }
    }
}
