/*
 * A bottom sheet that lets the user pick flag reasons and applies that choice as a filter to the
 * hosting chat group screen. onCreateView inflates the layout, checks each required child and
 * builds the binding. onViewCreated then sizes and expands the sheet, asks the view model for
 * reasons and observes the result. On success it parses the JSON into reasonsList and pushes it
 * into the first pager page through updateData. selectedFlagIds is the state shared by that page
 * refresh, the reset link and the apply button, which writes it into the view model of whichever
 * host page is showing.
 */
package com.lanmemex.com.dialogactivities

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

import androidx.viewbinding.ViewBindings

import com.lanmemex.com.ApplicationCycle
import com.lanmemex.com.R
import com.lanmemex.com.activities.ChatGroupActivity
import com.lanmemex.com.adapters.FlagFilterAdapter
import com.lanmemex.com.adapters.FlagViewPager
import com.lanmemex.com.databinding.FlightFilterSheetBinding
import com.lanmemex.com.fragments.FlagFragment
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.ReasonsEntity
import com.lanmemex.com.repository.CalendarRepository
import com.lanmemex.com.viewmodel_factory.AdsViewModelFactory
import com.lanmemex.com.viewmodel_layer.FlagFilterVM
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import org.json.JSONArray

class FlagFilterDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; every later access uses !!, so the other methods must run only after
     * onCreateView.
     */
    var binding: FlightFilterSheetBinding? = null
    var viewmodel: FlagFilterVM? = null
    lateinit var viewPagerAdapter: FlagViewPager
    lateinit var typeAdapter: FlagFilterAdapter
    /**
     * Host whose pager and page view models receive the selection on apply; when null, apply only
     * dismisses.
     */
    var onfilterAppliedListener: ChatGroupActivity? = null
    /**
     * Seeded from the "selected_flag_ids" argument, emptied by reset, and copied into the first
     * page by updateData.
     */
    var selectedFlagIds = mutableSetOf<Int>()
    var args: Bundle? = null
    /**
     * Resolved from colorControlNormal in onViewCreated and used to tint the label and the apply
     * button.
     */
    var colorPrimary: Int = 0

    /**
     * Stays empty until a successful load; a failed parse leaves the previous value in place.
     */
    var reasonsList: List<ReasonsEntity> = emptyList()

    override fun getTheme(): Int {
        return  R.style.CustomBottomSheetDialogTheme
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The method does not return here, so inflation below still runs after dismiss().
        if (dialog?.window == null) {
            dismiss()
        }
        val view = inflater.inflate(R.layout.flight_filter_sheet, container, false)

        // Reports a required child view that is missing from the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required view is looked up by id, and a missing one throws with its resource name.
        // The buttonContainer, constraintViewpager and parentConstraint lookups only check that
        // the view exists; their results are not passed to the binding.
        val labelFilter = ViewBindings.findChildViewById(view, R.id.LabelFilter) as TextView?
            ?: throw missingView(R.id.LabelFilter)
        val applyFilter = ViewBindings.findChildViewById(view, R.id.applyFilter) as MaterialButton?
            ?: throw missingView(R.id.applyFilter)
        ViewBindings.findChildViewById(view, R.id.buttonContainer) as LinearLayout?
            ?: throw missingView(R.id.buttonContainer)
        val closeBn = ViewBindings.findChildViewById(view, R.id.closeBn) as ImageView?
            ?: throw missingView(R.id.closeBn)
        ViewBindings.findChildViewById(view, R.id.constraintViewpager) as ConstraintLayout?
            ?: throw missingView(R.id.constraintViewpager)
        val filterProgress = ViewBindings.findChildViewById(view, R.id.filterProgress) as ProgressBar?
            ?: throw missingView(R.id.filterProgress)
        val labelSeperate = ViewBindings.findChildViewById<View>(view, R.id.label_seperate)
            ?: throw missingView(R.id.label_seperate)
        val listRv = ViewBindings.findChildViewById(view, R.id.listRv) as RecyclerView?
            ?: throw missingView(R.id.listRv)
        ViewBindings.findChildViewById(view, R.id.parentConstraint) as ConstraintLayout?
            ?: throw missingView(R.id.parentConstraint)
        val resetFilter = ViewBindings.findChildViewById(view, R.id.resetFilter) as TextView?
            ?: throw missingView(R.id.resetFilter)
        val viewPagerFliter = ViewBindings.findChildViewById(view, R.id.viewPagerFliter) as ViewPager2?
            ?: throw missingView(R.id.viewPagerFliter)

        // The cast needs the layout's root to be a ConstraintLayout.
        val root = view as ConstraintLayout
        binding = FlightFilterSheetBinding(
            root, labelFilter, applyFilter, closeBn, filterProgress,
            labelSeperate, listRv, resetFilter, viewPagerFliter
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        dialog!!.window?.addFlags(
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )
        val bottomSheetDialog = requireDialog() as BottomSheetDialog
        // Opening expanded and skipping the collapsed state means a downward drag hides the sheet
        // instead of stopping at the peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        val factory = AdsViewModelFactory(ApplicationCycle(), CalendarRepository(), 1)
        // Scoped to this fragment's viewModelStore, so the view model lives as long as this dialog
        // fragment.
        val  mViewmodel = ViewModelProvider(viewModelStore,factory,defaultViewModelCreationExtras)[FlagFilterVM::class]
         viewmodel = mViewmodel

        args = arguments
        // Stays null without arguments. Bundle.getInt returns 0 when "height" is absent, so an
        // argument bundle without that key gives a height of 0.
        var height : Int ?=null
        if (args!=null){
            height = args!!.getInt("height")
        }
        val constraintLayout = binding!!.viewPagerFliter as ViewPager2
        val layoutParams = constraintLayout.layoutParams
        val width = constraintLayout.x
        // 40dp in pixels from system density; for example, with height 800 and density 2.0 this is
        // 80, so the pager gets 720 and the peek height is 800.
        val buttonContainerHeight = (40 * Resources.getSystem().displayMetrics.density).toInt()
        if (height != null) {
            layoutParams.height = height-buttonContainerHeight
            constraintLayout.layoutParams = layoutParams
            bottomSheetDialog.behavior.peekHeight = height
        }

        val typedValue = TypedValue()
        val theme = requireContext().theme
        theme.resolveAttribute(android.R.attr.colorControlNormal, typedValue, true)
        // The attribute may resolve to a colour resource or to a raw colour value, so both cases
        // are handled.
        colorPrimary = if (typedValue.resourceId != 0) requireContext().getColor(typedValue.resourceId) else typedValue.data

        viewmodel?.let { vm ->

            vm.getReasonList.value = Event(Resource(Status.LOADING, null, null))

            vm.getFlagReasons()

        }

        viewmodel?.getReasonList?.observe(this) { event ->
            event?.contentIfNotHandled?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        try {
                            (resource.data as ResponseBody?)?.let { responseBody ->
                                val jsonArray = JSONArray(responseBody.string())
                                reasonsList = Gson().fromJson<List<ReasonsEntity>>(
                                    jsonArray.toString(),
                                    object : TypeToken<List<ReasonsEntity>>() {}.type
                                ) ?: emptyList()
                            }
                        } catch (e: Exception) {
                            // On failure the toast shows, and reasonsList keeps whatever it held
                            // before.
                            e.printStackTrace()
                            Toast.makeText(
                                context,
                                "Could not load flag reasons",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                      // Runs after failures too, so the page is refreshed with the last good list,
                      // or an empty one.
                      updateData(reasonsList, selectedFlagIds)
                        (binding!!.filterProgress as ProgressBar).visibility = View.GONE

                    }

                    Status.LOADING -> {
                        (binding!!.filterProgress as ProgressBar).visibility = View.VISIBLE
                    }

                    else -> {
                        resource.message?.let {
                            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                        }
                        (binding!!.filterProgress as ProgressBar).visibility = View.GONE
                    }
                }
            }
        }
        (binding!!.labelFilter as TextView).setTextColor(colorPrimary)
        // updateData finds the first page by the tag "f0", the tag that ViewPager2's
        // FragmentStateAdapter gives the page with item id 0.
        viewPagerAdapter = FlagViewPager(this)
        (binding!!.viewPagerFliter as ViewPager2).adapter = viewPagerAdapter
        typeAdapter = FlagFilterAdapter()
        // Tapping option i shows pager page i; with the single "Flag" option, that is page 0.
        typeAdapter.OnItemClick = { index ->

            (binding!!.viewPagerFliter as ViewPager2).currentItem = index
        }
        typeAdapter.options = emptyList()
        typeAdapter.selectedPosition = -1
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (binding!!.listRv as RecyclerView).layoutManager = layoutManager
        (binding!!.listRv as RecyclerView).adapter = typeAdapter
        val options = listOf("Flag")
        val mContext = activity
        typeAdapter.options = options
        typeAdapter.context = mContext
        typeAdapter.notifyDataSetChanged()
        (binding!!.closeBn as ImageView).setOnClickListener {

            this@FlagFilterDialog.dismiss()
        }
        // The set drops duplicates: a caller list [3, 3, 7] becomes {3, 7}.
        val currentSelections = args?.getIntegerArrayList("selected_flag_ids")
        if (currentSelections != null) {
            selectedFlagIds = currentSelections.toMutableSet()
            updateResetButton()
        }

        val colorStateList = ColorStateList.valueOf(colorPrimary)
        (binding!!.applyFilter as MaterialButton).backgroundTintList = colorStateList
        (binding!!.applyFilter as MaterialButton).setOnClickListener {

            onfilterAppliedListener?.apply {

                val viewPager = findViewById<ViewPager>(R.id.viewpager_parallex)
                // The host page index chooses the target. Index 0 is ongoing and refreshes with
                // false, 1 is upcoming, and 2 is departed. Any other index changes nothing, but
                // the sheet still closes.
                if (viewPager.currentItem == 1) {
                    adapter.upcomingFragment?.mViewModel?.apply {

                        // Upcoming receives a copy, while ongoing and departed below receive this
                        // dialog's own set instance.
                        this.selectedFlags = selectedFlagIds.toMutableSet()
                        refreshList()
                    }
                } else if (viewPager.currentItem == 0) {
                    adapter.ongoingFragment?.mViewModel?.apply {
                        this.selectedFlags = selectedFlagIds
                        refreshList(false)
                    }
                } else if (viewPager.currentItem == 2) {
                    adapter.departedFragment?.mViewModel?.apply {
                        this.selectedFlags = selectedFlagIds
                        refreshList()
                    }
                }

            }
            // Closes whether or not a listener was set.
            this.dismiss()

        }
        // Disables reset when the sheet opens with no selections.
        updateResetButton()
        (binding!!.resetFilter as TextView).setOnClickListener {
            // Reset changes only this sheet and its page; the host is untouched until Apply.
            selectedFlagIds.clear()
            updateData(reasonsList, selectedFlagIds)
            updateResetButton()
        }
    }

    /**
     * Does nothing if page "f0" has not been created yet. The page gets its own copy of the ids,
     * and its adapter gets a further copy, so the dialog, page and adapter do not share one set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(reasons: List<ReasonsEntity>, selectedIds: MutableSet<Int>) {
        val manager = childFragmentManager
        val fragment = manager.findFragmentByTag("f0") as? FlagFragment
        fragment?.apply flag@{
            this.reasons = reasons
            this.selectedIds.clear()
            this.selectedIds = selectedIds.toMutableSet()
            adapter.apply {
                PAGINATION_VIEW = reasons
                ALERT_VIEW = this@flag.selectedIds.toMutableSet()
            }.notifyDataSetChanged()
        }
    }
    /**
     * Reset is enabled only while at least one id is selected.
     */
    fun updateResetButton() {
        val isAnyChecked = selectedFlagIds.isNotEmpty()
        (binding!!.resetFilter as TextView).isEnabled = isAnyChecked
    }
}
