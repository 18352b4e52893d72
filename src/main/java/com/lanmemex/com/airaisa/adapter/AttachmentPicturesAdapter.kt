/*
 * Shows attachment pictures in a RecyclerView, loading each URL with Glide and a progress
 * placeholder. submitList supplies the images along with an alert name and a type, which every row
 * shares. Tapping a picture opens a FullImageViewFragment dialog whose arguments carry the flight
 * values, the alert name and the type. Tapping the delete icon asks for confirmation and hands the
 * item to the ImageDelete callback, which does the removal. The adapter's own list is left
 * unchanged.
 */
package com.lanmemex.com.airaisa.adapter

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ImageItem
import com.bumptech.glide.Glide
import unnamed.FullImageViewFragment

class AttachmentPicturesAdapter(
    val childFragmentManager: FragmentManager,
    val flightArr: String?,
    val flightDep: String?,
    val context: Context,
    val submit: String?,
    val callBack: ImageDelete,
    val from: String,
) :
    RecyclerView.Adapter<AttachmentPicturesAdapter.PicturesViewHolder>() {
    /**
     * Replaced as a whole by submitList and not copied, so later changes the caller makes to the
     * same list appear only after another notify.
     */
    var imageList = ArrayList<ImageItem>()
    private var type: String? = null
    private var name: String? = null
    var onDeleteListener: ((ImageItem) -> Unit)? = null


    /**
     * Clears and redraws every row with notifyDataSetChanged, because there is no diffing. The
     * type and name stored here are read when a picture is clicked, not when the row is bound.
     */
    fun submitList(imageList: ArrayList<ImageItem>, alertName: String?, type: String?) {
        this.type = type
        this.name = alertName
        this.imageList = imageList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    override fun onBindViewHolder(holder: PicturesViewHolder, position: Int) {
        val item = imageList[position]
        Glide.with(holder.itemView.context)
            .load(item.url)
            .placeholder(R.drawable.progress_animation)
            .into(holder.imageView)
        holder.imageView.setOnClickListener {
            // A fresh dialog is built on each click. The bundle keys differ in case ("flightarr"
            // against "flightDep"), so the dialog has to read them exactly as written.
            val dialog2 = FullImageViewFragment(item, type)
            val bundle = Bundle()
            bundle.putString("flightarr", flightArr)
            bundle.putString("flightDep", flightDep)
            bundle.putString("alertname", name)
            bundle.putString("type", type)
            dialog2.arguments = bundle
            dialog2.show(childFragmentManager, "dialog")
        }
        holder.delete.setOnClickListener {
            // Submitted attachments can no longer be deleted
            if (!submit.equals("SUB")) {
                // A null submit never equals "SUB", so it is treated as not yet submitted and the
                // confirmation still appears.
                val alertDialogBuilder = AlertDialog.Builder(context)
                alertDialogBuilder.setTitle("Confirmation")
                    .setMessage("Do you want delete Photo ?")
                    .setPositiveButton("YES") { _, _ ->
                        callBack.singleImageDelete(item)
                    }
                    .setNegativeButton("NO") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(false)
                val alertDialog: AlertDialog = alertDialogBuilder.create()
                alertDialog.show()
            }
        }
        // Set on every bind because rows are recycled. A hidden icon keeps its click listener but
        // cannot be tapped.
        if (from == "alerts") {
            holder.delete.visibility = View.GONE
        } else {
            holder.delete.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PicturesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_attachment_picture, parent, false)
        return PicturesViewHolder(view)
    }

    inner class PicturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.picture)
        val delete: ImageView = itemView.findViewById(R.id.pictureDelete)
    }

    /**
     * Implemented by the owner, which receives the confirmed item and is responsible for removing
     * it and refreshing the list.
     */
    interface ImageDelete {
        fun singleImageDelete(imageEntity: ImageItem)
    }


}
