/*
 * Shows a full-width dialog listing notifications that the turnaround view model loads. In
 * onCreateView it inflates and binds the layout, observes the view model's notification LiveData
 * and registers itself as the view model's notification callback. Each new event moves the dialog
 * between a loading, error or data state. In the data state, the response body is parsed from its
 * "signature" JSON array into NotificationEntity objects. The list then goes to the RecyclerView
 * setup, or the no-data view is shown.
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
import com.lanmemex.com.airaisa.entity.NotificationEntity
import com.lanmemex.com.airaisa.repos.AirAsiaRepository
import com.lanmemex.com.airaisa.viewmodal.AirAsiaTurnaroundVM
import com.lanmemex.com.airaisa.viewmodal.NotificationCallBacks
import com.lanmemex.com.airaisa.viewmodalfactory.BeforeArrivalFactory
import com.lanmemex.com.databinding.NotificationListDialogFragmentBinding
import com.lanmemex.com.helperClasses.Status
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import org.json.JSONObject

class NotificationsListDialog(private var logId: Int,private var is_incoming:Boolean?) : DialogFragment(),NotificationCallBacks
{
    // Set in onCreateView. The getter stays nullable, so every use goes through !! and throws if
    // it runs before the view is bound.
    private var _binding: NotificationListDialogFragmentBinding? = null
    private val binding get() = _binding
    // Assigned only when a data response parses, so reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var notificationList: List<NotificationEntity>
    val application = Application()
    val repository = AirAsiaRepository()
    // The viewModels delegate creates the view model on first access, which happens in
    // initObservers. At that point requireActivity() needs the fragment to be attached.
    private val viewModel:AirAsiaTurnaroundVM by viewModels { BeforeArrivalFactory(requireActivity().application, repository) }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists: width fills the screen and height
        // follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CardView{
        val view = inflater.inflate(R.layout.notification_list_dialog_fragment, container, false)
        _binding = NotificationListDialogFragmentBinding.bind(view)
        initObservers()
        viewModel.notificationCallBack(this)

        return binding!!.rootView
    }

    private fun initObservers() {
        // Observes with the fragment itself as lifecycle owner. Events whose
        // getContentIfNotHandled returns null are skipped.
        viewModel.notificationList.observe(this, Observer {
            it?.let {
                it.getContentIfNotHandled()?.let {
                    when (it.status) {

                        Status.ERROR -> {

                            // The spinner is hidden and the toast shown only when the error
                            // carries a message.
                            it.message?.let {
                                binding!!.progress.visibility = View.GONE
                                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
                            }
                        }

                        Status.LOADING -> {


                            binding!!.progress.visibility = View.VISIBLE
                        }

                        else -> {

                            // Any status other than ERROR and LOADING is treated as data.
                            it.data?.let {
                                try {
                                    binding!!.progress.visibility =  View.GONE
                                    binding!!.noData.visibility =  View.GONE
                                    // The body is read with string(). A body without a "signature"
                                    // array throws JSONException, which the catch below handles,
                                    // leaving both the spinner and no-data view hidden.
                                    val jsonObject = JSONObject(it.string())
                                    val jsonArray = jsonObject.getJSONArray("signature")
                                    val gson = Gson()
                                    val type = object : TypeToken<List<NotificationEntity>>() {}.type
                                    notificationList = gson.fromJson(jsonArray.toString(), type)
                                    // For example, {"signature": []} parses to an empty list, so
                                    // only the no-data view is shown.
                                    if (notificationList.isNotEmpty()) {
                                        setupRecyclerView(notificationList)
                                    } else {
                                        binding!!.noData.visibility = View.VISIBLE
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                    }
                }
            }
        })
    }
    private fun setupRecyclerView(data:List<NotificationEntity>) {
        binding!!.recyclerView.apply {
            // Items are laid out top to bottom, not reversed.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

    }


    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside taps no longer dismiss the dialog; this call does not change back-press
        // cancelling.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onNotificationFailure(message: String) {
        TODO("Not yet implemented")
    }

    override fun onNotificationSuccess(data: ResponseBody) {
        TODO("Not yet implemented")
    }



}
