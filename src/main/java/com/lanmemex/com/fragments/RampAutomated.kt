/*
 * Shows the automated activities held by an activity-scoped RampHandleVM in a RecyclerView and
 * opens a specs dialog when a row is tapped. onCreateView inflates the binding, and onViewCreated
 * attaches the adapter and observes three LiveData streams: the list, messages and a loading flag.
 * A row tap arrives through the I_RecyclerItemClickListener callback, which looks the activity up
 * again in the view model by adapter position. The viewModel field is only set in onViewCreated,
 * so clicks rely on that having run.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.Interfaces.I_RecyclerItemClickListener
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.customObjects.ChatGroups
import com.lanmemex.com.customObjects.RhAutomated
import com.lanmemex.com.databinding.FragmentRampAutomatedBinding
import com.lanmemex.com.dialogactivities.RhActivitySpecs
import com.lanmemex.com.viewmodel_layer.RampHandleVM
import com.google.android.material.snackbar.Snackbar

class RampAutomated : Fragment(), I_RecyclerItemClickListener {
    private var _binding: FragmentRampAutomatedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: RampHandleVM
    private lateinit var adapter: AlertAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        // Inflate the layout for this fragment
        _binding=FragmentRampAutomatedBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references, since the fragment can outlive its view.
        _binding=null
    }

    override fun onListItemClickListener(
        adapterPosition: Int,
        listGroups: ArrayList<*>?,
        listDepartment: Int,
        message: String?,
        image: View?
    ) {
        val ft = RhActivitySpecs()
        // No arguments are passed when there is no automated activity at this position
        val args = viewModel.rhData.getPosAutoActivity(adapterPosition)?.let { act ->
            Bundle().apply {
                val specsList = act.specsList
                // Joins the formatted specs with ", " and no trailing separator, so three specs
                // give "a, b, c" and an empty list gives an empty string.
                val specsString = buildString {
                    for (index in specsList.indices) {
                        append(RhAutomated.formatSpecToString(specsList[index]))
                        if (index < specsList.size - 1) append(", ")
                    }
                }
                putString("specs", specsString)
                putString("activity", act.activityName)
            }
        }
        ft.arguments=args
        // Uses the child fragment manager, so the dialog belongs to this fragment; its arguments
        // stay null when the position has no activity.
        ft.show(childFragmentManager, "specsInfo")
    }

    override fun onListTRCReport(listGroups: ChatGroups?, position: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        adapter = AlertAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        //----------View Model Initialization ------------------------------------------
        viewModel = ViewModelProvider(requireActivity())[RampHandleVM::class.java]
        viewModel.rhData.automatedListLive.observe(viewLifecycleOwner) { list: Any? ->
            val localList = adapter.listToShow as ArrayList<Any>
            localList.clear()
            localList.addAll(list as List<Any>)
            adapter.notifyDataSetChanged()
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) { message: String? ->
            message?.let {
                val  snackbar = Snackbar.make(binding.rootView, it, Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        }

        // The progress bar and the list are never visible together.
        viewModel.autoLoading.observe(viewLifecycleOwner) { show: Boolean ->
            binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
        }
    }


}
