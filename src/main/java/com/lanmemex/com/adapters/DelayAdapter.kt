/*
 * Shows a list of DelayObj rows, each with a code, a description and an editable minutes field,
 * and reports minute edits and delete taps to the caller through two listener interfaces. A valid
 * edit writes the parsed minutes into the list item itself before the caller is told. Rows created
 * while from is non-null are read-only: the delete button is hidden and the minutes field is
 * disabled and centred.
 */
package com.lanmemex.com.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.customObjects.DelayObj

class DelayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val context: Context?
    val arrayList:ArrayList<DelayObj>
    val onItemClickListener:OnItemClickListener
    val editTextChangedListener:EditTextChangedListener
    /**
     * Any non-null value makes rows read-only; it is read only in onCreateViewHolder, so it must
     * be set before rows are created.
     */
    var from:String?= null


    /**
     * Receives the list item after its mins has been updated from a valid edit.
     */
    interface EditTextChangedListener{
        fun editTextChangedListener(delayObj: DelayObj)
    }


    /**
     * Called with the tapped row's item and its bound position when its delete button is pressed.
     */
    interface OnItemClickListener {
        fun onItemClickListener(delayObj: DelayObj,position:Int)
    }


    constructor(context: Context?, arrayList: ArrayList<DelayObj>, editTextChangedListener: EditTextChangedListener, onItemClickListener: OnItemClickListener) {
        this.context = context
        this.arrayList = arrayList
        this.editTextChangedListener = editTextChangedListener
        this.onItemClickListener = onItemClickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.delay_item_list, parent, false)
        val delayViewHolder = DelayViewHolder(itemView)
        delayViewHolder.textcode = itemView.findViewById(R.id.text_code)
        delayViewHolder.textdescription = itemView.findViewById(R.id.text_description)
        delayViewHolder.delete = itemView.findViewById(R.id.btn_delete)
        delayViewHolder.edit_mins = itemView.findViewById(R.id.edit_minutes)
        if(from != null){
            delayViewHolder.delete.visibility= View.GONE
            delayViewHolder.edit_mins.isEnabled = false
            delayViewHolder.edit_mins.gravity = Gravity.CENTER
        }
        return delayViewHolder
    }

    /**
     * Ids are just positions, so an item's id shifts when an earlier item is removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder created for one position is never offered
     * to another through the view pool.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DelayViewHolder
        val id: Int = holder.adapterPosition
        // Together with the per-position view type, this keeps a holder from being reused, so the
        // watcher added below stays tied to one row.
        holder.setIsRecyclable(false)
        holder.textcode.text = arrayList[position].code
        holder.textdescription.text = arrayList[position].description
        // The text is set before the watcher is attached, so filling the field here does not
        // report a change back to the caller.
        holder.edit_mins.setText(arrayList[position].mins.toString())

        // The watcher uses the position captured in this bind call, not the holder's current
        // position.
        holder.edit_mins.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                try {
                    var mins = s.toString()
                    // An emptied field counts as 0, so clearing the box sets mins to 0 instead of
                    // failing.
                    if(mins.equals("")) mins = "0"
                    val current = arrayList[position]
                    // Changes the shared list item in place, so "12" gives mins 12. Text such as
                    // "1.5", or a number beyond Int range, makes toInt throw, which reaches the
                    // catch with the item unchanged.
                    current.mins = mins.toInt()

                    editTextChangedListener.editTextChangedListener(current)
                }catch (e:Exception){
                    Toast.makeText(context, "Please enter valid mins", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The adapter does not change arrayList here; removal is left to the listener.
        holder.delete.setOnClickListener {
            onItemClickListener.onItemClickListener(arrayList[position],position)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }



    /**
     * The view fields are lateinit and are filled by onCreateViewHolder right after construction,
     * so reading them earlier throws.
     */
    class DelayViewHolder : RecyclerView.ViewHolder {

        lateinit var textcode : TextView
        lateinit var textdescription : TextView
        lateinit var edit_mins : EditText
        lateinit var delete: ImageButton


        constructor(itemView: View) : super(itemView)
    }

}
