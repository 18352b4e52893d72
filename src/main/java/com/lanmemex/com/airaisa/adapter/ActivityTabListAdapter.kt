/*
 * Shows one row per Operation with its name, an "actual/total" counter, an animated progress bar
 * and an optional add button, and can nest a NewActivitiesAdapter list of that operation's
 * activities inside the row. Binding calls bind, which builds the nested list for each expanded
 * row; tapping the arrow or header flips isExpandable on the shared Operation objects and rebuilds
 * or hides that list. The add button opens AddNewActivityDialogFragment with this adapter as its
 * callback, and updateItem passes the refresh on to the OnRefreshItem given at construction.
 * setOnItemClickListener must be called before a nested list's posted scroll check reaches
 * itemClickListener.
 */
package com.lanmemex.com.airaisa.adapter

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.entity.Operation
import com.lanmemex.com.airaisa.fragments.AddNewActivityDialogFragment
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.databinding.ActivityTabListItemBinding
import com.lanmemex.com.helperClasses.LoaderFragment

/**
 * tabPosition and opPosition pick the row and the nested child to scroll to once laid out; context
 * is cast to AppCompatActivity when the add dialog is opened.
 */
class ActivityTabListAdapter(
    private val context: Context, private val list: List<Operation>,
    private val viewModel:AirAsiaTurnaroundVM,
    private val mergedLogId:Int,
    private val flightType:String?,
    private val flightDepartureNo:String?,
    private val flightArrivalNo:String?,
    private val requireContext:OnRefreshItem,
    private val is_submitted:Boolean,
    private val isSigned:Boolean,
    private val cardPosition:Int,
    private var is_incoming:Boolean?,
    private var isFlightArdt :Boolean?,
    private var tabPosition: Int,
    private var opPosition: Int,
    private var bay: String?,
    private var serviceTypeArrival: String?,
    private var serviceTypeDeparture: String?,
    private var aircraftType: String?,
): RecyclerView.Adapter<ActivityTabListAdapter.ViewHolder>(),
    AddNewActivityDialogFragment.UpdateListItem {
    private var count = 0
    private lateinit var itemClickListener: OnItemClickListener
    private lateinit var  itemListener:OnRefreshItem
    /**
     * Set by showLoader and cleared by hideLoader.
     */
    private var loaderFragment: LoaderFragment? = null

    /**
     * Receives positions forwarded from each nested NewActivitiesAdapter's own onAfterOnBlock.
     */
    var onAfterOnBlock: ((Int) -> Unit)? = null
    /**
     * Null data becomes an empty list; the cast throws ClassCastException if context is not an
     * AppCompatActivity.
     */
    private fun addNewActivity(data: List<ActivitiesListEntity>?, positionTab: String?, position: Int, hash: Int) {
    val addActivities=AddNewActivityDialogFragment(data.orEmpty(),mergedLogId, flightArrivalNo, flightDepartureNo,positionTab,position, flightType,this,is_incoming,hash)
    val activity = context as AppCompatActivity
    val fm = activity.supportFragmentManager
    addActivities.show(fm,"add activity")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(val binding: ActivityTabListItemBinding) : RecyclerView.ViewHolder(binding.rootView) {
        init {
            // The arrow and the header area share one listener, so both toggle the row.
            val clickListener = View.OnClickListener { toggleExpanded() }
            binding.expandArrow.setOnClickListener(clickListener)
            binding.realtiveBeforeArrival.setOnClickListener(clickListener)
        }

        /**
         * Here isExpandable true means collapsed: false becomes true hides the nested list and
         * shows the "next" arrow. The flag is stored on the Operation, so a later bind keeps the
         * state.
         */
        fun toggleExpanded() {
            val position = bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return
            list[bindingAdapterPosition].isExpandable = !list[position].isExpandable
            if(list[position].isExpandable)
            {
                binding.activitiesRecycler.visibility = View.GONE
                binding.expandArrow.setImageResource(R.drawable.baseline_navigate_next_24)
            }
            else
            {
                binding.activitiesRecycler.visibility = View.VISIBLE
                binding.expandArrow.setImageResource(R.drawable.baseline_expand_more_24)
                if (position != RecyclerView.NO_POSITION) {
                    // The sub-list adapter is rebuilt from the in-memory data on every expand,
                    // whether or not a network connection is reported.
                    setSubTabViewHolder(list[position].data, list[position].category_split_type,
                        is_submitted,cardPosition,list[position].actual_count)

                }
            }
        }

        /**
         * Always animates from 0 to the target over 500 ms, so each bind replays the fill.
         */
        private fun greenAnimation(pb: ProgressBar, progressTo: Int) {
            val progressFrom = 0
            val animator = ObjectAnimator.ofInt(pb, "progress", progressFrom, progressTo)
            animator.duration = 500
            animator.interpolator = LinearInterpolator()
            animator.start()


        }

        /**
         * A data list that is already a MutableList is handed over as the same instance, so the
         * nested adapter's edits reach Operation.data; anything else is copied.
         */
        private fun setSubTabViewHolder(
            data: List<ActivitiesListEntity>?,
            positionTab: String?,
            isSubmited: Boolean,
            cardPosition: Int,
            actualCount: Int,
        ) {
                // subItemAdapter is one field for the whole adapter, so it holds only the nested
                // adapter built most recently.
                subItemAdapter =  NewActivitiesAdapter(
                    context,
                    (data as? MutableList<ActivitiesListEntity>) ?: data.orEmpty().toMutableList(),
                    viewModel,
                    mergedLogId,
                    flightType,
                    flightArrivalNo,
                    flightDepartureNo,
                    positionTab, isSubmited, isSigned,cardPosition
                ,actualCount,  is_incoming,isFlightArdt,bay,serviceTypeArrival,serviceTypeDeparture,aircraftType)

                binding.activitiesRecycler.apply {
                    adapter = subItemAdapter
                    val manager = LinearLayoutManager(binding.activitiesRecycler.context)
                    manager.isItemPrefetchEnabled = true
                    setHasFixedSize(false)
                    // A fresh pool per build, so rows do not share recycled nested views.
                    setRecycledViewPool(RecyclerView.RecycledViewPool())
                    layoutManager = manager
                }
                // The nested adapter's value is only forwarded when it is an Int.
                subItemAdapter.onAfterOnBlock = { pos ->
                    (pos as? Int)?.let { onAfterOnBlock?.invoke(it) }
                }

            try {
                // Once laid out, scroll the selected tab to the requested operation
                binding.activitiesRecycler.post {
                    // The runnable runs after the try block has returned, so it is only checked
                    // for the row at tabPosition. getChildAt returns null when opPosition has no
                    // attached child, and then no scroll happens.
                    if (bindingAdapterPosition == tabPosition) {
                        val y = binding.activitiesRecycler.getChildAt(opPosition)?.y
                        if (y != null) {
                            itemClickListener.scrollToPosition(y)
                        }
                    }
                }
            }catch (e : Exception){
                e.printStackTrace()
            }

            }


        /**
         * Example: actual_count 3 and total_count 8 give "3/8", max 8, and a fill animated from 0
         * to 3.
         */
        fun bind(op: Operation) {
            binding.tabName.text = op.display_name
            binding.activitiesCount.text = "${op.actual_count}/${op.total_count}"
            binding.activitiesProgress.max = op.total_count
            greenAnimation(binding.activitiesProgress,op.actual_count)
            binding.addActivity.visibility = if(op.add_activity == true) View.VISIBLE else View.GONE



            // Only expanded rows (isExpandable false) get a nested list built while binding.
            if(!list[bindingAdapterPosition].isExpandable)
                {
                    binding.activitiesRecycler.visibility = View.VISIBLE
                    setSubTabViewHolder(list[bindingAdapterPosition].data, list[bindingAdapterPosition].category_split_type,
                        is_submitted,cardPosition,list[bindingAdapterPosition].actual_count)
                }

        }
    }

    private var expandedPosition = -1
    private lateinit var subItemAdapter: NewActivitiesAdapter

    /**
     * data, category and hash are captured at bind time. The position is read from the holder when
     * the click happens, so it follows later moves.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        val data=list[position].data
        val positionTab=list[position].category_split_type
        val hash=list[position].hash
        holder.binding.addActivity.setOnClickListener {
            // Once submitted, a tap shows a toast and disables the button instead of opening the
            // dialog.
            if(!is_submitted)
                addNewActivity(data,positionTab,holder.bindingAdapterPosition,hash)
            else
            {
                Toast.makeText(context,R.string.userMessage,Toast.LENGTH_SHORT).show()
                holder.binding.addActivity.isEnabled=false
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        val binding: ActivityTabListItemBinding =
            ActivityTabListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // itemListener is only assigned here, so updateItem needs at least one view holder to have
        // been created.
        itemListener=requireContext
        return ViewHolder(binding)
    }

    interface OnItemClickListener {
        /**
         * Declared for listeners; this adapter itself only calls scrollToPosition.
         */
        fun onItemClick(position: Operation)
        /**
         * Receives the child's y offset inside the nested RecyclerView.
         */
        fun scrollToPosition(opertaion: Float)

    }

    interface OnRefreshItem {
        fun onFragmentRefresh()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Called by AddNewActivityDialogFragment through UpdateListItem after it changes data.
     */
    override fun updateItem() {
        itemListener.onFragmentRefresh()
    }

    private fun hideLoader() {
        // Dismisses with state loss allowed only if the fragment is attached, then drops the
        // reference.
        loaderFragment?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
        loaderFragment?.dismiss()
        loaderFragment = null
    }
    private fun showLoader() {
        // A new LoaderFragment is built on each call, with its title and message passed as
        // arguments.
        loaderFragment = LoaderFragment().apply {
            arguments = Bundle().apply {
                putString("BUNDLE_LOADER_TITLE", "Saving")
                putString("BUNDLE_LOADER_MSG", "Saving data...\nPlease Wait!")
            }
        }
        // If context is not an AppCompatActivity, this returns without showing, though
        // loaderFragment stays assigned.
        val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager ?: return
        loaderFragment?.let { fragment ->
            if (!fragment.isAdded) {
                fragment.show(fragmentManager, "LoaderFragment")
            }
        }
    }
}
