/*
 * Implements one TextWatcher for three kinds of field, chosen by classId: 0 for the registration
 * AWB field, 1 to write KG on an RhCargo, and any other value to write BT. outer and input are
 * typed Any and cast in each mode. Mode 0 expects a Registration and a TextInputLayout, the others
 * a CargoViewHolder and an RhCargo, and a wrong type for input throws ClassCastException out of
 * the watcher. Only afterTextChanged does any work; the before and on callbacks route to empty
 * methods.
 */
package com.lanmemex.com.fragments.pharma

import android.text.Editable
import android.text.TextWatcher
import com.lanmemex.com.adapters.`RhCargoAdapter$CargoViewHolder` as CargoViewHolder
import com.lanmemex.com.customObjects.RhCargo
import com.lanmemex.com.fragments.RampManual
import com.google.android.material.textfield.TextInputLayout

class RegistrationTextWatcher(private val classId:Int, private val outer: Any, private val input: Any) : TextWatcher {

    /** called for registration **/
    private fun beforeTextChangedRegistration2(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    private fun onTextChangedRegistration2(s: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int
    ) {
    }

    /**
     * Clears the layout's error only when the AWB text is exactly twelve characters, the length of
     * a dashed number such as "176-12345675". Any other length leaves the error in place, and
     * validity is not checked again here.
     */
    private fun afterTextChangedRegistration2(s: Editable) {
        val registration = outer as Registration
        try {
            val awb=(registration.binding.textInputAirwayBillNumber.editText!!).text.toString()
            if (awb.length!=12)return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        (input as TextInputLayout).error=null
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (classId) {

            //for registration

            0 -> beforeTextChangedRegistration2(s, start, count, after)

            //for weight entry row in revenue ramp manual

            1 -> beforeTextChangedCargoViewHolder1(s, start, count, after)

            //for bt entry row in revenue ramp manual

            else -> beforeTextChangedCargoViewHolder2(s, start, count, after)
        }
    }

    private fun onTextChangedCargoViewHolder1(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    private fun beforeTextChangedCargoViewHolder1(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun afterTextChangedCargoViewHolder1(s: Editable) {
        val weightGross = input as RhCargo
        try {
            val enteredText = s.toString()
            val isTextEmpty = enteredText.isEmpty()
            try {
                weightGross.KG = if (isTextEmpty) null else enteredText.toDouble()

                // //update progress
                ((outer as CargoViewHolder).adapter.PAGINATION_VIEW as RampManual?)?.onCargoListChanged(
                    outer.adapter.listToShow as ArrayList<RhCargo>
                )

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun beforeTextChangedCargoViewHolder2(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    private fun onTextChangedCargoViewHolder2(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    /**
     * Follows the KG handler but parses with toInt, so "2.5" is rejected and BT keeps its previous
     * value.
     */
    private fun afterTextChangedBt(s: Editable) {
        val weightGross = input as RhCargo
        try {
            val enteredText = s.toString()
            val isTextEmpty = enteredText.isEmpty()
            try {
                weightGross.BT = if (isTextEmpty) null else enteredText.toInt()

                // //update progress
                ((outer as CargoViewHolder).adapter.PAGINATION_VIEW as RampManual?)?.onCargoListChanged(
                    outer.adapter.listToShow as ArrayList<RhCargo>
                )

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (classId) {

            //for registration

            0 -> onTextChangedRegistration2(s, start, before, count)

            //for weight entry row in revenue ramp manual

            1 -> onTextChangedCargoViewHolder1(s, start, before, count)

            //for bt entry row in revenue ramp manual

            else -> onTextChangedCargoViewHolder2(s, start, before, count)
        }
    }

    /**
     * Any classId other than 0 or 1 falls through to the BT handler.
     */
    override fun afterTextChanged(s: Editable) {
        when (classId) {

            //for registration

            0 -> afterTextChangedRegistration2(s)

            //for weight entry row in revenue ramp manual

            1 -> afterTextChangedCargoViewHolder1(s)

            //for bt entry row in revenue ramp manual

            else -> afterTextChangedBt(s)
        }
    }
}
