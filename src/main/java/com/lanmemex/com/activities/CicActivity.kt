/*
 * Loads the check-in counters through a view model and shows them in a list, with a progress bar
 * while loading and a dialog for a tapped counter. onCreate builds the binding by hand from an
 * inflated layout, gets the view model through a factory and sets up the recycler view and its
 * click handler. It then observes allCic and only afterwards calls getAllCic, so every Loading,
 * Success or Error state reaches the observer. On success the counter_details list goes to the
 * adapter's differ, which works out the changes before the rows update.
 */
package com.lanmemex.com.activities


import com.lanmemex.com.helperClasses.changeTheme
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.util.PrefService

import coil3.memory.MemoryCacheService
import androidx.viewbinding.ViewBindings

import com.lanmemex.com.R
import com.lanmemex.com.adapters.CicAdapter
import com.lanmemex.com.databinding.FragmentRampAutomatedBinding
import com.lanmemex.com.dialogactivities.CicDialog
import com.lanmemex.com.modelLayer.response_models.checkinCounter.CounterDetail
import com.lanmemex.com.util.Resource
import com.lanmemex.com.viewmodel_factory.CicViewModelFactory
import com.lanmemex.com.viewmodel_layer.CicViewModel
import com.lanmemex.com.viewmodel_layer.getAllCic

class CicActivity : AppCompatActivity() {
    lateinit var binding: FragmentRampAutomatedBinding
    lateinit var viewModel: CicViewModel
    lateinit var adapter: CicAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that views created during setup already
        // use it.
        changeTheme(this, false)
        super.onCreate(savedInstanceState)
        title = "Check in Counter"

        val view = layoutInflater.inflate(R.layout.activity_checkin_counter,null,false)
        // Look up the required child views, failing the same way generated view binding does
        val progressBar = ViewBindings.findChildViewById(view, R.id.progress) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress))
        val recyclerView = ViewBindings.findChildViewById(view, R.id.rv_cicActivities) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_cicActivities))
        // The root view has to be a ConstraintLayout, or this cast throws ClassCastException.
        binding = FragmentRampAutomatedBinding(view as ConstraintLayout, progressBar, recyclerView, 1)
        setContentView(binding.rootView)
        val repository = MemoryCacheService(PrefService.getInstance(getApplicationContext()), 12)
        val factory = CicViewModelFactory(repository, 0)
        // ViewModelProvider keeps the same CicViewModel across configuration changes, so the
        // factory only builds a new one when none is stored for this activity.
        viewModel = ViewModelProvider(this,factory).get(CicViewModel::class.java)
        
                adapter = CicAdapter(0)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapter
            setHasFixedSize(true)
            // A tapped row's CounterDetail goes to a new CicDialog under the "obj" key through
            // putSerializable, so CounterDetail must be Serializable.
            this@CicActivity.adapter.onItemClickListener =  { it: CounterDetail ->
                val cicDialogFragment = CicDialog()
                val bundle = Bundle()
                bundle.putSerializable("obj", it)

                cicDialogFragment.arguments = bundle

                cicDialogFragment.show(supportFragmentManager, "tag")
                cicDialogFragment.dialog?.setOnDismissListener {
                }

            }
        }

        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when it is destroyed.
        viewModel.allCic.observe(this) {
            when (it) {
                is Resource.Loading -> {
                    showProgressBar(true)
                }

                is Resource.Success -> {
                    showProgressBar(false)
                    // The adapter is attached to the list again on every success before the new
                    // list is submitted to it.
                    binding.recyclerView.adapter = adapter
                    (adapter.differ as AsyncListDiffer<CounterDetail>).submitList(it.data!!.counter_details)
                }

                is Resource.Error -> {
                    showProgressBar(false)
                    // The toast appears only when the error has a message, and its text is always
                    // the same fixed wording.
                    it.message?.let {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                }

                else -> TODO()
            }

        }
                // This runs on every onCreate, so a recreated activity asks for the counters
                // again.
                viewModel.getAllCic()
    }

        /**
         * GONE hides the bar and also frees its space in the layout, which INVISIBLE would not do.
         */
        fun showProgressBar(isLoading:Boolean){
        if (isLoading){
            binding.progressBar.visibility = View.VISIBLE
        }else{
            binding.progressBar.visibility = View.GONE
        }
    }

}
