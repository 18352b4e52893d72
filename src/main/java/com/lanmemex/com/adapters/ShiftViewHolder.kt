/*
 * Exposes the views of a CicDialogBinding row under shift roster names, such as empName and
 * shiftCard. Several binding fields are cast to TextView, CardView or ImageView, and each cast
 * throws ClassCastException when the holder is built if the view has a different type.
 */
package com.lanmemex.com.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.databinding.CicDialogBinding

class ShiftViewHolder(binding: CicDialogBinding) : RecyclerView.ViewHolder(binding.root) {
    val empName: TextView = binding.textLabelEndTime
    val empId: TextView = binding.textLabelEndDate
    val empRole: TextView = binding.textTitle
    /**
     * Holder names do not follow binding names: shiftText is the view bound as imageBtnStartDate.
     * Look up the binding name before changing the layout.
     */
    val shiftText: TextView = binding.imageBtnStartDate as TextView
    val empStatus: TextView = binding.buttonConfirm
    val statusCard: CardView = binding.imageBtnStartTime as CardView
    val sgsStart: TextView = binding.editStartDate
    val shiftStart: TextView = binding.imageBtnEndTime as TextView
    val sgsEnd: TextView = binding.editEndTime
    val shiftEnd: TextView = binding.editStartTime
    val shiftCard: CardView = binding.imageBtnEndDate as CardView
    val reason: ImageView = binding.editEndDate as ImageView
    val editShiftRoaster: ImageView = binding.buttonCancel as ImageView
}
