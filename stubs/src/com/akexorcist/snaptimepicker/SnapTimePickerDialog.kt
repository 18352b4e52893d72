// Stand-in for the SnapTimePicker library's dialog, which no registry serves here: a plain time
// picker dialog with only the members the app calls. Not the library's code.
package com.akexorcist.snaptimepicker

import android.app.Dialog
import android.os.Bundle
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class SnapTimePickerDialog : DialogFragment() {
    private var title = 0
    private var listener: ((Int, Int) -> Unit)? = null

    fun setListener(listener: (hour: Int, minute: Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val picker = TimePicker(requireContext())
        picker.setIs24HourView(true)
        val builder = AlertDialog.Builder(requireContext()).setView(picker)
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke(picker.hour, picker.minute) }
            .setNegativeButton(android.R.string.cancel, null)
        if (title != 0) builder.setTitle(title)
        return builder.create()
    }

    class Builder {
        private var title = 0

        fun setTitle(title: Int) = apply { this.title = title }

        // The stand-in draws with the app theme's colours.
        fun setThemeColor(color: Int) = this
        fun setPositiveButtonColor(color: Int) = this
        fun setNegativeButtonColor(color: Int) = this

        fun build() = SnapTimePickerDialog().also { it.title = title }
    }
}
