/*
 * Shows one flight's arrival report and sends the edited report back through TRCReportViewModel.
 * onCreateView reads the ARRIVALS parcel, the completion flag and the flight key from the
 * arguments and passes them to setDataToUi. setDataToUi fills the form and wires the count
 * watchers, and for reports not yet uploaded it also wires the time cards and the save button.
 * Tapping a time card, or a time field in an activity row, stores the target view in
 * currentTextView and opens TimePickerFragment, whose result returns through onSelectDateAndTime.
 * Chosen and loaded times live in mapOfDates, keyed by their view. The save branch of onClick
 * rebuilds an ARRIVALS object from the form and that map and posts it, and a successful post shows
 * a toast and leaves the screen.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.lanmemex.com.util.PrefService

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.adapters.TRCArrivalActivitiesAdapter
import com.lanmemex.com.adapters.TRCArrivalActivitiesAdapter.TRCArrivalActivitiesAdapterCallbacks
import com.lanmemex.com.databinding.FragmentArrivalTRCBinding
import com.lanmemex.com.helperClasses.LoaderUploadFragment
import com.lanmemex.com.helperClasses.TimePickerFragment
import com.lanmemex.com.helperClasses.TimePickerFragment.TimePickerFragmentListener
import com.lanmemex.com.helperClasses.formatTo
import com.lanmemex.com.helperClasses.observeResource
import com.lanmemex.com.helperClasses.observeWithEvent
import com.lanmemex.com.util.toDate
import com.lanmemex.com.repository.TransactionElement
import com.lanmemex.com.modelLayer.request.ArrivalDataRequest
import com.lanmemex.com.modelLayer.response_models.ACTIVITIESItem
import com.lanmemex.com.modelLayer.response_models.ARRIVALS
import com.lanmemex.com.modelLayer.response_models.PAXBOOKED
import com.lanmemex.com.modelLayer.response_models.WCHSTCH
import com.lanmemex.com.viewmodel_layer.TRCReportViewModel

import java.util.Date

/**
 * Acts as its own click listener, time picker listener and activity adapter callback, so every
 * picker result, whether a card or an activity row opened it, lands in the same handlers and the
 * shared currentTextView.
 */
class ArrivalTRCFragment : Fragment(), View.OnClickListener, TimePickerFragmentListener, TRCArrivalActivitiesAdapterCallbacks {
    /**
     * Kept across view recreation: onCreateView reuses it and returns its root, so arguments are
     * read and listeners are wired only once per fragment instance.
     */
    var binding: FragmentArrivalTRCBinding?=null
    private var application:ApplicationCycle? = null
    var activitiesAdapter:TRCArrivalActivitiesAdapter? = null
    /**
     * The view that the next picker result is written to. It is set just before each picker opens,
     * and onSelectDateAndTime dereferences it with !!, so the picker must never be opened without
     * setting it first.
     */
    private var currentTextView: TextView?=null
    /**
     * True when the report was already uploaded; setDataToUi then locks the inputs and builds the
     * activities adapter with the same flag.
     */
    private var isCompleted:Boolean = false
    private  val repository = TransactionElement.Key(15)
    /**
     * The view model is scoped to this fragment's own store, so each instance of the screen builds
     * its own TRCReportViewModel around the report's repository handle.
     */
    private val viewModel: TRCReportViewModel by createViewModelLazy(viewModelClass = TRCReportViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { viewModelFactory { initializer { TRCReportViewModel(repository = repository) } } },
        extrasProducer = { defaultViewModelCreationExtras })
    /**
     * Full timestamps behind the time views, keyed by the view object itself. The views show only
     * HH:mm, while entries hold "yyyy-MM-dd HH:mm:ss". Save reads times only from this map, so a
     * view with no entry is sent as null whatever it displays.
     */
    val mapOfDates: HashMap<TextView, String> = HashMap()
    /**
     * Flight key from the arguments, copied into the request on save; it stays -1 when the
     * argument is absent.
     */
    private var flightPk = -1
    private val loaderFragment: LoaderUploadFragment =LoaderUploadFragment()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call inflates and binds. Later calls, after the view was destroyed and
        // recreated, return the kept root at once and skip the argument reading and setDataToUi
        // below.
        binding = if (binding == null) {
            val root = inflater.inflate(R.layout.fragment_arrival_t_r_c, container, false)
            FragmentArrivalTRCBinding.bind(root)
        } else {
            return  binding!!.root
        }
        // Missing arguments fall back to "not completed" and flight -1. Without an "arrival"
        // parcel, setDataToUi never runs, so the form stays empty and the save button has no
        // listener.
        isCompleted = arguments?.getBoolean("isCompleted") ?: false
        flightPk = arguments?.getInt("flightPk",-1) ?: -1
        application = ApplicationCycle()
        PrefService.getInstance(requireContext()).getStringValue("AuthCode")

        val arrivalData = arguments?.getParcelable<ARRIVALS>("arrival")
        arrivalData?.let {
            setDataToUi(it,isCompleted)
        }

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the success case of the post response is handled here. On success the screen is
        // popped through the back dispatcher, so a saved report closes itself.
        viewModel.resultPostArrivalResponse.observeWithEvent(viewLifecycleOwner) { resource ->
            resource.observeResource { data  ->
                Toast.makeText(context,"Successfully sent data to server.",Toast.LENGTH_SHORT).show()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * The count watchers are attached before the stored counts are written. Because of that order,
     * each setText further down recomputes the total.
     */
    fun setDataToUi(arrivals: ARRIVALS,isUploaded:Boolean) {
       isCompleted=isUploaded
        // Uploaded reports get their inputs disabled and never receive the card or save click
        // listeners, so nothing on them can open a picker or post.
        if (isUploaded){
            binding!!.etFClass.isEnabled = false
            binding!!.etJClass.isEnabled = false
            binding!!.etYClass.isEnabled = false
            binding!!.etTotalClass.isEnabled = false
            binding!!.etVip.isEnabled = false
            binding!!.etWCH.isEnabled = false
            binding!!.etJump.isEnabled = false
            binding!!.etunminor.isEnabled = false
            binding!!.etInfants.isEnabled = false
            binding!!.tvCrewDisembark.isEnabled = false
            activitiesAdapter?.apply {
                for(it in dataList){
                    it.binding!!.etPaxFirst.isClickable= false
                    it.binding!!.etPaxFirst2.isClickable= false
                }
            }
        }
        else {
            // Editable reports route all five time cards and the save button to onClick, which
            // tells them apart by comparing the clicked view.
            binding!!.cvHoldOpen.setOnClickListener(this)
            binding!!.btnSave.setOnClickListener(this)
            binding!!.cvL1Card.setOnClickListener(this)
            binding!!.cvL1Card2.setOnClickListener(this)
            binding!!.cvL2Card.setOnClickListener(this)
            binding!!.cvL2Card2.setOnClickListener(this)
        }
        // Gives every count field the same input type; these are the fields parsed with
        // Integer.parseInt by the watchers and on save.
        binding!!.etFClass.inputType = 2
        binding!!.etJClass.inputType = 2
        binding!!.etYClass.inputType = 2
        binding!!.etTotalClass.inputType = 2
        binding!!.etVip.inputType = 2
        binding!!.etWCH.inputType = 2
        binding!!.etJump.inputType = 2
        binding!!.etunminor.inputType = 2
        binding!!.etInfants.inputType = 2

        // Each of the five watchers rebuilds the total from F, J, Y, jump and infants. It takes
        // the edited field's value from s and treats any empty field as 0. Example: F 2, J 3, Y
        // 10, jump 1 and empty infants give 16. WCH, VIP and etunminor are not part of the sum.
        // The total field has no watcher, so writing it does not retrigger these watchers.
        binding!!.etFClass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val etFClassString = s.toString()

                val etClassFClass =
                    Integer.parseInt(if (etFClassString.isEmpty()) "0" else etFClassString)
                val etClassJClass = Integer.parseInt(
                    if (binding!!.etJClass.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etJClass.text.toString()
                )
                val etClassYClass = Integer.parseInt(
                    if (binding!!.etYClass.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etYClass.text.toString()
                )
                val etJump = Integer.parseInt(
                    if (binding!!.etJump.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etJump.text.toString()
                )
                val etInfants = Integer.parseInt(
                    if (binding!!.etInfants.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etInfants.text.toString()
                )

                binding!!.etTotalClass.setText(
                    (etClassFClass + etClassJClass + etClassYClass + etJump + etInfants).toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same sum as the F watcher, with J taken from s and the other four read from their
        // fields.
        binding!!.etJClass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val etJClassString = s.toString()

                val etClassFClass =
                    Integer.parseInt(
                        if (binding!!.etFClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etFClass.text.toString()
                    )
                val etClassJClass =
                    Integer.parseInt(if (etJClassString.isEmpty()) "0" else etJClassString)
                val etClassYClass = Integer.parseInt(
                    if (binding!!.etYClass.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etYClass.text.toString()
                )
                val etJump = Integer.parseInt(
                    if (binding!!.etJump.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etJump.text.toString()
                )
                val etInfants = Integer.parseInt(
                    if (binding!!.etInfants.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etInfants.text.toString()
                )

                binding!!.etTotalClass.setText(
                    (etClassFClass + etClassJClass + etClassYClass + etJump + etInfants).toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same sum, with Y taken from s.
        binding!!.etYClass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val etYClassString = s.toString()

                val etClassFClass =
                    Integer.parseInt(
                        if (binding!!.etFClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etFClass.text.toString()
                    )
                val etClassJClass = Integer.parseInt(
                    if (binding!!.etJClass.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etJClass.text.toString()
                )
                val etClassYClass =
                    Integer.parseInt(if (etYClassString.isEmpty()) "0" else etYClassString)
                val etJump = Integer.parseInt(
                    if (binding!!.etJump.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etJump.text.toString()
                )
                val etInfants = Integer.parseInt(
                    if (binding!!.etInfants.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etInfants.text.toString()
                )

                binding!!.etTotalClass.setText(
                    (etClassFClass + etClassJClass + etClassYClass + etJump + etInfants).toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same sum, with the jump count taken from s.
        binding!!.etJump.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val etJumpString = s.toString()

                val etClassFClass =
                    Integer.parseInt(
                        if (binding!!.etFClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etFClass.text.toString()
                    )
                val etClassJClass =
                    Integer.parseInt(
                        if (binding!!.etJClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etJClass.text.toString()
                    )
                val etClassYClass =
                    Integer.parseInt(
                        if (binding!!.etYClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etYClass.text.toString()
                    )
                val etJump =
                    Integer.parseInt(
                        if (etJumpString.isEmpty()) "0" else etJumpString
                    )
                val etInfants = Integer.parseInt(
                    if (binding!!.etInfants.text.toString()
                            .isEmpty()
                    ) "0" else binding!!.etInfants.text.toString()
                )

                binding!!.etTotalClass.setText(
                    (etClassFClass + etClassJClass + etClassYClass + etJump + etInfants).toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Same sum, with infants taken from s.
        binding!!.etInfants.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val etInfantsString = s.toString()

                val etClassFClass =
                    Integer.parseInt(
                        if (binding!!.etFClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etFClass.text.toString()
                    )
                val etClassJClass =
                    Integer.parseInt(
                        if (binding!!.etJClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etJClass.text.toString()
                    )
                val etClassYClass =
                    Integer.parseInt(
                        if (binding!!.etYClass.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etYClass.text.toString()
                    )
                val etJump =
                    Integer.parseInt(
                        if (binding!!.etJump.text.toString()
                                .isEmpty()
                        ) "0" else binding!!.etJump.text.toString()
                    )
                val etInfants = Integer.parseInt(
                    if (etInfantsString.isEmpty()) "0" else etInfantsString
                )

                binding!!.etTotalClass.setText(
                    (etClassFClass + etClassJClass + etClassYClass + etJump + etInfants).toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Server times arrive as "yyyy-MM-dd HH:mm:ss". The view shows only HH:mm, while the raw
        // string goes into mapOfDates, so a time the user never touches is sent back unchanged.
        // Example: a value ending in 14:30:00 shows 14:30. A null or empty value leaves the view
        // blank with no map entry, so save sends null.
        arrivals.HOLDOPEN?.let {
            if (it.isNotEmpty()) {
                arrivals.HOLDOPEN?.let {
                    val formatedDate = (it.toDate("yyyy-MM-dd HH:mm:ss").formatTo("HH:mm"))
                    binding!!.tvHoldOpen.text = formatedDate
                    mapOfDates[binding!!.tvHoldOpen] = arrivals.HOLDOPEN!!
                }
            }
        }
        // Crew disembark is plain text rather than a picked time, so it bypasses mapOfDates. Save
        // reads it from the view and sends null when it is empty.
        arrivals.CREWDISEMBARK?.let { binding!!.tvCrewDisembark.setText(it) }
        // Same pattern for the four door and bridge times. Each view must be the same key that the
        // save branch of onClick reads back.
        arrivals.Aerobridge_FWD?.let {
            if (it.isNotEmpty()) {
                arrivals.Aerobridge_FWD?.let {
                    val formatedDate = (it.toDate("yyyy-MM-dd HH:mm:ss").formatTo("HH:mm"))
                    binding!!.tvL1Card.text = formatedDate
                    mapOfDates[binding!!.tvL1Card] = arrivals.Aerobridge_FWD!!
                }
            }
        }
        arrivals.CARGODOOROPENL1?.let {
            if (it.isNotEmpty()) {
                arrivals.CARGODOOROPENL1?.let {
                    val formatedDate = (it.toDate("yyyy-MM-dd HH:mm:ss").formatTo("HH:mm"))
                    binding!!.tvL1Card2.text = formatedDate
                    mapOfDates[binding!!.tvL1Card2] = arrivals.CARGODOOROPENL1!!

                }
            }
        }
        arrivals.Aerobridge_BCKWD?.let {
            if (it.isNotEmpty()) {
                arrivals.Aerobridge_BCKWD?.let {
                    val formatedDate = (it.toDate("yyyy-MM-dd HH:mm:ss").formatTo("HH:mm"))
                    binding!!.tvL2Card.text = formatedDate
                    mapOfDates[binding!!.tvL2Card] = arrivals.Aerobridge_BCKWD!!
                }
            }
        }
        arrivals.CARGODOOROPENL2?.let {
            if (it.isNotEmpty()) {
                arrivals.CARGODOOROPENL2?.let {
                    val formatedDate = (it.toDate("yyyy-MM-dd HH:mm:ss").formatTo("HH:mm"))
                    binding!!.tvL2Card2.text = formatedDate
                    mapOfDates[binding!!.tvL2Card2] = arrivals.CARGODOOROPENL2!!
                }
            }
        }
        // Counts come from the arrivals' WCHSTCH and PAXBOOKED. A zero count leaves its field empty, and save turns an empty field back into
        // 0.
        arrivals.WCHSTCH?.let {
            // toString().toInt() turns the stored count back into an Int for the zero test; a null
            // count is skipped by the first check.
            if (it.WCH_STCH?.toString() != null &&  it.WCH_STCH?.toString()!!.toInt() != 0) binding!!.etWCH.setText(it.WCH_STCH?.toString())
        }
        arrivals.WCHSTCH?.let {
            if( it.VIP?.toString() != null &&  it.VIP?.toString()!!.toInt() != 0) binding!!.etVip.setText(it.VIP.toString())
        }
        arrivals.PAXBOOKED?.let {
            if (it.JUMP?.toString() != null && it.JUMP?.toString()!!.toInt() != 0) binding!!.etJump.setText(it.JUMP.toString())
        }
        arrivals.WCHSTCH?.let {
            if (it.UNMINOR?.toString() != null && it.UNMINOR?.toString()!!.toInt() != 0) binding!!.etunminor.setText(it.UNMINOR.toString())
        }
        arrivals.PAXBOOKED?.let {
           if(it.INFANTS?.toString()!= null &&  it.INFANTS?.toString()!!.toInt()!=0) binding!!.etInfants.setText(it.INFANTS.toString())
        }
        arrivals.PAXBOOKED?.let {
            // Class counts are tested by comparing their text with "0" instead of using toInt,
            // which gives the same result for plain numbers.
            if (it.FCLASS?.toString() != null && !it.FCLASS?.toString()?.equals("0")!!) binding!!.etFClass.setText(it.FCLASS.toString())
        }
        arrivals.PAXBOOKED?.let {
            if (it.JCLASS?.toString() != null && !it.JCLASS?.toString()?.equals("0")!!) binding!!.etJClass.setText(it.JCLASS.toString())
        }
        arrivals.PAXBOOKED?.let {
            if (it.YCLASS?.toString() != null && !it.YCLASS?.toString()?.equals("0")!!) binding!!.etYClass.setText(it.YCLASS.toString())
        }
        arrivals.PAXBOOKED?.let {
            // Runs after F, J and Y, whose setText calls already filled the total through the
            // watchers. A non-zero stored TOTAL therefore replaces that computed sum, and a zero
            // TOTAL keeps it.
            if (it.TOTAL?.toString() != null &&  !it.TOTAL?.toString()?.equals("0")!!) binding!!.etTotalClass.setText(it.TOTAL.toString())
        }
        // The adapter is built only when activities exist. Otherwise activitiesAdapter stays null,
        // save treats the activities as empty, and an empty activity list is sent.
        arrivals.ACTIVITIES?.let {
            if (it.isNotEmpty()) {
                activitiesAdapter=TRCArrivalActivitiesAdapter(requireContext(),it,this,isCompleted)
                binding!!.rvActivities.adapter= activitiesAdapter
            }
        }
    }

    /**
     * Views are matched by identity against the binding. This works because the binding, and so
     * the views that received this listener, is kept across view recreation.
     */
    override fun onClick(v: View?) {
        when(v){
            binding!!.cvHoldOpen -> {
                currentTextView = binding!!.tvHoldOpen
                openTimePicker()
            }
            binding!!.cvL1Card -> {
                currentTextView = binding!!.tvL1Card
                openTimePicker()
            }
            binding!!.cvL1Card2 -> {
                currentTextView = binding!!.tvL1Card2
                openTimePicker()
            }
            binding!!.cvL2Card -> {
                currentTextView = binding!!.tvL2Card
                openTimePicker()
            }
            binding!!.cvL2Card2 -> {
                currentTextView = binding!!.tvL2Card2
                openTimePicker()
            }
            binding!!.btnSave -> {

                // Save is refused only when every time view, every count field and both fields of
                // every activity row are empty; one filled value is enough to post. A missing
                // adapter or an empty row list counts as empty activities.
                if (binding!!.tvHoldOpen.text.isEmpty() &&
                            binding!!.tvCrewDisembark.text.isEmpty() &&
                            binding!!.tvL1Card.text.isEmpty() &&
                            binding!!.tvL2Card.text.isEmpty() &&
                            binding!!.tvL1Card2.text.isEmpty() &&
                            binding!!.tvL2Card2.text.isEmpty() &&
                            binding!!.etFClass.text.isEmpty() &&
                            binding!!.etJClass.text.isEmpty() &&
                            binding!!.etYClass.text.isEmpty() &&
                            binding!!.etTotalClass.text.isEmpty() &&
                            binding!!.etWCH.text.isEmpty() &&
                            binding!!.etVip.text.isEmpty() &&
                            binding!!.etJump.text.isEmpty() &&
                            binding!!.etInfants.text.isEmpty() &&
                            binding!!.etunminor.text.isEmpty() &&
                            (activitiesAdapter?.dataList.isNullOrEmpty() ||
                                    activitiesAdapter?.dataList?.all { it.binding!!.etPaxFirst.text.isEmpty() && it.binding!!.etPaxFirst2.text.isEmpty() } == true)
                ) {
                    Toast.makeText(context,"Can't save empty data",Toast.LENGTH_SHORT).show()
                    return
                }

                // The request is rebuilt from scratch each time. Values loaded from the server
                // survive only because they were written into the views or into mapOfDates.
                val arrivalDataRequest = ArrivalDataRequest()
                val arrivals = ARRIVALS()
                // Times come from the map, not from the HH:mm text on the views.
                arrivals.HOLDOPEN = mapOfDates[binding!!.tvHoldOpen]
                val crewDisembark: String = binding!!.tvCrewDisembark.text.toString()
                arrivals.CREWDISEMBARK = crewDisembark.ifEmpty { null }

                val paxbooked = PAXBOOKED()
                var fClass = 0
                // An empty count becomes 0 rather than null, so a cleared field sends an explicit
                // zero.
                if (binding!!.etFClass.text.toString().length > 0)  fClass = Integer.parseInt(binding!!.etFClass.text.toString())
                paxbooked.FCLASS = fClass
                var jClass = 0
                if (binding!!.etJClass.text.toString().length > 0)  jClass = Integer.parseInt(binding!!.etJClass.text.toString())
                paxbooked.JCLASS = jClass
                var yClass = 0
                if (binding!!.etYClass.text.toString().length > 0) yClass = Integer.parseInt(binding!!.etYClass.text.toString())
                paxbooked.YCLASS = yClass
                var etTotalClass = 0
                // The total is sent as displayed. A stored TOTAL that differs from the class sum
                // is therefore sent unchanged unless one of the summed counts was edited.
                if (binding!!.etTotalClass.text.toString().length > 0) etTotalClass = Integer.parseInt(binding!!.etTotalClass.text.toString())
                paxbooked.TOTAL = etTotalClass
                var etJump = 0
                if (binding!!.etJump.text.toString().length > 0) etJump = Integer.parseInt(binding!!.etJump.text.toString())
                paxbooked.JUMP = etJump
                var etInfants = 0
                if (binding!!.etInfants.text.toString().length > 0) etInfants =Integer.parseInt(binding!!.etInfants.text.toString())
                paxbooked.INFANTS= etInfants
                arrivals.PAXBOOKED = paxbooked

                val wchstch = WCHSTCH()
                var etWCH = 0
                if (binding!!.etWCH.text.toString().length > 0) etWCH =  Integer.parseInt(binding!!.etWCH.text.toString())
                wchstch.WCH_STCH = etWCH
                var etVip = 0
                if (binding!!.etVip.text.toString().length > 0) etVip = Integer.parseInt(binding!!.etVip.text.toString())
                wchstch.VIP = etVip
                var etUMNR = 0
                if (binding!!.etunminor.text.toString().length > 0) etUMNR = Integer.parseInt(binding!!.etunminor.text.toString())
                wchstch.UNMINOR = etUMNR
                arrivals.WCHSTCH = wchstch

               // Each activity is copied with only its name, code and two times, and value is
               // always set to null. The times come from mapOfDates, keyed by the row's two
               // fields, which passToDataMap or onSelectDateAndTime fill. A row whose times were
               // never set sends null for both.
               val updatedList: ArrayList<ACTIVITIESItem> = ArrayList()

                if (!activitiesAdapter?.dataList.isNullOrEmpty()) {

                    for (activity in activitiesAdapter?.dataList!!) {
                        val updatedActivity = ACTIVITIESItem().apply {
                            functionName = activity.functionName
                            code = activity.code
                            flogdate = mapOfDates[activity.binding!!.etPaxFirst]
                            tlogdate = mapOfDates[activity.binding!!.etPaxFirst2]
                            value = null
                        }

                        updatedList.add(updatedActivity)
                    }


                }

                arrivals.ACTIVITIES = updatedList


                // Door and bridge times are read back from the map with the same view keys
                // setDataToUi used.
                arrivals.Aerobridge_FWD= mapOfDates[binding!!.tvL1Card]
                arrivals.CARGODOOROPENL1= mapOfDates[binding!!.tvL1Card2]
                arrivals.Aerobridge_BCKWD= mapOfDates[binding!!.tvL2Card]
                arrivals.CARGODOOROPENL2= mapOfDates[binding!!.tvL2Card2]

                // The request carries the rebuilt ARRIVALS together with the fixed type string and
                // the flight key taken from the arguments.
                arrivalDataRequest.ARRIVALS = arrivals
                arrivalDataRequest.dataType = "ARRIVALS"
                arrivalDataRequest.flightPk = flightPk

                // The result comes back through resultPostArrivalResponse, which onViewCreated
                // observes.
                viewModel.postArrivalData(arrivalDataRequest)
            }
        }
    }

    /**
     * Shows the picker in the child fragment manager with this fragment as its callback. Which
     * view it fills depends only on currentTextView at the moment the picker returns.
     */
    private fun openTimePicker() {
        val timePickerDialog:TimePickerFragment = TimePickerFragment()
        timePickerDialog.callbacks = this
        timePickerDialog.show(childFragmentManager,"BLE_TAG")
    }

    /**
     * Pads single digits to two, so hour 7 and minute 5 give "07:05" on the view. The map entry
     * joins the date part of time, formatted yyyy-MM-dd, with that text and ":00", which matches
     * the "yyyy-MM-dd HH:mm:ss" shape loaded from the server.
     */
    override fun onSelectDateAndTime(hour: Int, min: Int, time: Date) {
        val minute = if(min.toString().length == 1) "0$min" else min
        val hours = if(hour.toString().length == 1) "0$hour" else hour
        val action = ("$hours:$minute")
        currentTextView?.text = action
        val dateFormat = "yyyy-MM-dd"
        val date = time.formatTo(dateFormat)

        mapOfDates[currentTextView!!] = "$date $action:00"
    }

    /**
     * Lets adapter rows reuse the same picker path for one of their time fields.
     */
    override fun openTimePicker(textView: TextView) {

        currentTextView = textView
        openTimePicker()
    }

    /**
     * Lets the adapter store a timestamp for one of its row views directly, so save can find it
     * under that view.
     */
    override fun passToDataMap(textView: TextView, date: String) {
        mapOfDates[textView] = date
    }


}
