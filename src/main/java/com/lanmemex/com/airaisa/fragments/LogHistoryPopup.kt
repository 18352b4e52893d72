/*
 * Shows, in a full-width dialog that closes on an outside tap, the log history for one logId and
 * is_incoming flag. onCreateView inflates the layout, attaches the observer to the view model's
 * activityLogsList, asks the view model to load the history and registers this popup for its log
 * callbacks. Each result then passes through the observer: loading shows the spinner, an error
 * with a message hides it and shows a toast, and a success body is parsed into LogHistoryEntity
 * items. Those items go to a RecyclerView, or the empty-state view is shown when there are none.
 */
package com.lanmemex.com.airaisa.fragments

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.adapter.LogHistoryAdapter
import com.lanmemex.com.airaisa.entity.LogHistoryEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.LogHistory
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.LogHistoryFragmentBinding
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import okhttp3.ResponseBody

import org.json.JSONObject

class LogHistoryPopup(private var logId : Int, private var is_incoming : Boolean?) : DialogFragment(), LogHistory {

    private lateinit var binding : LogHistoryFragmentBinding

    private lateinit var logList : List<LogHistoryEntity>
    /**
     * Called from onCreateView before the load request is made; the observer is bound to the
     * fragment's own lifecycle and returns early when contentIfNotHandled yields null.
     */
    private fun initObservers() {
        viewModel.activityLogsList.observe(this, Observer { event ->
            val resource = event?.contentIfNotHandled ?: return@Observer
            // Any status other than these three falls into the empty else branch and changes
            // nothing on screen.
            when (resource.status) {
                Status.SUCCESS -> {
                    val body = resource.data
                    if (body != null) {
                        try {
                            // Spinner and empty-state view are hidden before parsing; if
                            // parsing throws, the catch shows the empty-state view.
                            binding.progress.visibility = View.GONE
                            binding.noData.visibility = View.GONE
                            // Reads the whole body as text and takes its "signature" array. For
                            // example, {"signature":[{..},{..}]} yields two entries and
                            // {"signature":[]} yields an empty list, while a body that is not JSON
                            // or has no such key throws and ends in the catch.
                            val data = JSONObject(body.string()).getJSONArray("signature")
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds LogHistoryEntity objects rather than untyped maps.
                            val listType = object : TypeToken<List<LogHistoryEntity>>() {}.type
                            logList = Gson().fromJson<List<LogHistoryEntity>>(data.toString(), listType)
                            if (logList.isNotEmpty()) {
                                setupRecyclerView(logList)
                            } else {
                                binding.noData.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.noData.visibility = View.VISIBLE
                        }
                    }
                }
                Status.ERROR -> {
                    // An error without a message is ignored entirely, so the spinner stays
                    // visible.
                    resource.message?.let { message ->
                        binding.progress.visibility = View.GONE
                        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING -> binding.progress.visibility = View.VISIBLE
                else -> {}
            }
        })
    }

    /**
     * Each successful result builds a fresh adapter and linear layout manager; the adapter is
     * given this popup and receives the list through submitList.
     */
    private fun setupRecyclerView(logList : List<LogHistoryEntity>) {
        val adapter = LogHistoryAdapter(this)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.submitList(logList)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //make dialog items such that the dialog disappears while touching outside of the dialog
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    /**
     * Created lazily on first access in onCreateView. By then, repository and application below
     * are already initialised even though they are declared after this property, and the factory
     * passes both to the view model.
     */
    private val viewModel by viewModels<AirAsiaTurnaroundVM>{
        BeforeArrivalFactory(
            application,
            repository
        )
    }
    val repository = AirAsiaRepository()
    val application = Application()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView {
        binding = LogHistoryFragmentBinding.inflate(inflater,container,false)
        initObservers()
        // Starts the fetch for this logId and passes the nullable is_incoming unchanged.
        viewModel.getLogHistory(logId,is_incoming)
        viewModel.logCallbacks(this)
        return binding.rootView
    }
    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }

    override fun onLogSuccess(data: ResponseBody) {
    }

    override fun onLogFailure(message: String) {
    }
}
