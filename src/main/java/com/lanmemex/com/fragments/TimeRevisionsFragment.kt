/*
 * Shows the revision history of one merged record as either POBT or TOBT transactions, chosen by
 * the "HISTORY_TYPE" argument. onCreateView reads the arguments, sets the heading, asks the view
 * model to fetch the matching transactions and observes its event LiveData. A successful
 * ResponseBody is parsed with Gson into entity rows, stored in a field and handed to the shared
 * AlertAdapter with an ALERT_VIEW tag before the adapter is refreshed. The POBT body is a bare
 * JSON array, while the TOBT body is an object holding a "transactions" array.
 */
package com.lanmemex.com.fragments

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanmemex.com.adapters.AlertAdapter
import com.lanmemex.com.databinding.FragmentPobtTransactionsBinding
import com.lanmemex.com.helperClasses.Status
import com.lanmemex.com.modelLayer.POBTEntity
import com.lanmemex.com.modelLayer.TobtTimeEntity
import com.lanmemex.com.repository.FlightAllocationRepo
import com.lanmemex.com.viewmodel_factory.AttachmentViewModelFactory
import com.lanmemex.com.viewmodel_layer.FlightAllocationVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.ResponseBody

class TimeRevisionsFragment : Fragment() {
    lateinit var viewModel: FlightAllocationVM
    lateinit var binding: FragmentPobtTransactionsBinding
    lateinit var adapter: AlertAdapter
    var historyType: String? = null
    var mergedId: Int? = null
    /**
     * Holds the last parsed TOBT rows and stays empty until a non-empty TOBT response arrives,
     * which is what the no-data check reads.
     */
    var tobtList = listOf<TobtTimeEntity>()
    var pobtList = listOf<POBTEntity>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=FragmentPobtTransactionsBinding.inflate(layoutInflater, container, false)
        adapter= AlertAdapter(8)
       binding.rvPobt.layoutManager=LinearLayoutManager(context)
        binding.rvPobt.adapter=adapter
        arguments?.let {args ->
            historyType=args.getString("HISTORY_TYPE")
            // Bundle.getInt returns 0 when the key is absent, so the request then goes out for id
            // 0 rather than null.
            mergedId=args.getInt("mergedId")
        }
        if (historyType=="TOBT"){
            binding.reversalTime.text= "Reversal TOBT "
        }else if (historyType=="POBT"){
            binding.reversalTime.text= "Reversal POBT"
        }
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel=ViewModelProvider(this, AttachmentViewModelFactory(Application(), FlightAllocationRepo(), 1)).get(
            FlightAllocationVM::class.java)

        if (historyType=="POBT"){
            viewModel.getPOBTTransactions(mergedId)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
            // only non-null contentIfNotHandled values are acted on.
            viewModel._getPOBTTransactions.observe(viewLifecycleOwner){event ->
                event?.contentIfNotHandled?.let { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            (res.data as? ResponseBody)?.let {response ->
                                try {
                                    binding.frgmtProgress.visibility=View.GONE
                                    // string() reads the whole body once; building a JSONArray
                                    // first makes a non-array body throw here, landing in the
                                    // catch with the list unchanged.
                                    val jsonObject = JSONArray(response.string())//Convert the received response body into a JSON array
                                    val gson = Gson() //create gson object to deserialize the model classes
                                    val model= object  : TypeToken<List<POBTEntity>>(){}.type //type of list to be expected
                                    val alertsList= gson.fromJson<List<POBTEntity>>(jsonObject.toString(),model)
                                    pobtList=alertsList
                                    adapter.PAGINATION_VIEW=tobtList
                                    adapter.listToShow=alertsList
                                    adapter.ALERT_VIEW="POBT"
                                    adapter.notifyDataSetChanged()
                                    // Example: a body of "[]" gives an empty list, the adapter
                                    // shows nothing and the no-data view appears.
                                    if (pobtList.isEmpty()){
                                        binding.noDataToShow.visibility= View.VISIBLE
                                    }
                                }catch (e: Exception){e.printStackTrace()}
                            }
                        }
                        Status.ERROR -> {
                            res.message?.let {
                                binding.frgmtProgress.visibility=View.GONE
                                Toast.makeText(requireContext(),it, Toast.LENGTH_SHORT).show() }
                        }
                        Status.LOADING -> { binding.frgmtProgress.visibility=View.VISIBLE  }
                        else -> {}
                    }
                }
            }
        }
        else{
            // Any history type other than "POBT", including a missing one, fetches TOBT
            // transactions.
            viewModel.getTOBTTransactions(mergedId)
            viewModel._getTOBTTransactions.observe(viewLifecycleOwner){event ->
                event?.contentIfNotHandled?.let { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            (res.data as? ResponseBody)?.let {response ->
                                try{
                                    val jsonResponse = JSONObject(response.string())
                                    val jsonArray = jsonResponse.getJSONArray("transactions")
                                    // Example: {"transactions":[]} skips parsing and leaves the
                                    // adapter untouched, so on first load the field is still empty
                                    // and the no-data view is shown below.
                                    if (jsonArray.length()!=0) {
                                        val gson= Gson()
                                        val modelType = object : TypeToken<List<TobtTimeEntity>>(){}.type
                                        // This local list shadows the field, so the next line must
                                        // use this. to store it.
                                        val tobtList= gson.fromJson<List<TobtTimeEntity>>(jsonArray.toString(),modelType)
                                        this.tobtList=tobtList
                                        adapter.PAGINATION_VIEW=tobtList
                                        adapter.listToShow=tobtList
                                        adapter.ALERT_VIEW="TOBT"
                                        adapter.notifyDataSetChanged()
                                    }

                                    if (this.tobtList.isEmpty()){
                                        binding.noDataToShow.visibility= View.VISIBLE
                                    }
                                }catch(e: Exception){e.printStackTrace()}
                            }
                        }
                        // Shows the error text as a toast when the error carries a message.
                        Status.ERROR -> { res.message?.let { Toast.makeText(requireContext(),it, Toast.LENGTH_SHORT).show() } }
                        else -> {}
                    }
                }
            }
        }
        return binding.root
    }


}
