/*
 * Collects a coach count and a 24-hour time in a full-screen dialog, then appends them as one
 * NOCOACHESTIME row to the host checklist fragment's coach list. The host is reached through
 * callbacks, which must be assigned before the close button is tapped, or reading the lateinit
 * field throws. The new row goes straight into the host adapter's dataList, and the host's
 * placeholder view is swapped for the list.
 */
package com.lanmemex.com.helperClasses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lanmemex.com.R
import com.lanmemex.com.databinding.FragmentCoachTimeBinding
import com.lanmemex.com.fragments.TRCChecklistFragment
import com.lanmemex.com.modelLayer.response_models.NOCOACHESTIME

class CoachTimeFragment : DialogFragment() {
    /**
     * The binding is kept for the fragment's lifetime, so views and listeners are built only on
     * the first onCreateView; later calls return the same root.
     */
    var binding: FragmentCoachTimeBinding? = null
    lateinit var callbacks: TRCChecklistFragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding =
                FragmentCoachTimeBinding.inflate(layoutInflater, container, false).also { binding = it }
            binding!!.timePicker.setIs24HourView(true);

            binding!!.btnClose.setOnClickListener {
                // An empty count shows an error on the field and leaves the dialog open; the text
                // gets no other check.
                if (binding!!.etPaxFirst.length() == 0) {
                    binding!!.etPaxFirst.error = "Enter Valid Number"
                } else {
                    val number = binding!!.etPaxFirst.text.toString()
                    val hour = binding!!.timePicker.hour
                    val minute = binding!!.timePicker.minute

                    // Zero-pad single-digit hours and minutes
                    val mm: Any = if (minute.toString().length == 1) "0$minute" else minute
                    val hh: Any = if (hour.toString().length == 1) "0$hour" else hour

                    // The list is made visible before the row is added, even when coachAdapter
                    // turns out to be null.
                    callbacks.binding!!.rvNoCoachTime.visibility = View.VISIBLE
                    callbacks.binding!!.tvDummy.visibility = View.GONE

                    val noCoachesTime = NOCOACHESTIME()
                    // With the picker at 7:05, hh is "07" and mm is "05", so TIME becomes
                    // "07:05:00".
                    noCoachesTime.TIME = "$hh:$mm:00"
                    noCoachesTime.COACHES = number

                    callbacks.coachAdapter?.let { adapter ->
                        val size = adapter.dataList.size
                        adapter.dataList.add(noCoachesTime)
                        // The insert position is the size read before adding, which is the new
                        // last index.
                        adapter.notifyItemInserted(size)
                    }
                    dismiss()
                }

            }
            // Closes without adding a row.
            binding!!.btnSave.setOnClickListener { dismiss() }

        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
