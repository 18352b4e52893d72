/*
 * Shows a list of image items in a RecyclerView, loading each url through Glide with a progress
 * placeholder. Tapping an image goes through the companion function, which opens a
 * FullImageViewFragment dialog on the host activity. Tapping the delete icon hands the item to
 * onDeleteistener. The status flag is fixed at construction and applies to every row alike.
 */
package com.lanmemex.com.airaisa.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.ImageItem
import com.bumptech.glide.Glide

import unnamed.FullImageViewFragment

class ImagesViewAdapter(
    private val imageList: ArrayList<ImageItem>,
    val status: Boolean,
) :
    RecyclerView.Adapter<ImagesViewAdapter.ImageViewHolder>() {

    /**
     * The owner sets this before taps arrive; while it is null, delete taps do nothing. It
     * receives the item, not its position, and the adapter itself never removes anything from
     * imageList.
     */
    var onDeleteistener: ((ImageItem) -> Unit)? = null

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val delete: ImageView = itemView.findViewById(R.id.imageDelete)
    }

    override fun getItemCount(): Int = imageList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.airasia_image_item, parent, false)
        return ImageViewHolder(view)
    }


    override fun onBindViewHolder(
        holder: ImageViewHolder,
        position: Int,
    ) {
        imageList.size
        val item = imageList[position]
        Glide.with(holder.itemView.context)
            .load(item.url)
            .placeholder(R.drawable.progress_animation).into(holder.imageView)

        // Deleting is only offered while status is false
        if (status) {
            holder.delete.visibility = View.GONE
        } else {
            holder.delete.visibility = View.VISIBLE
        }

        holder.imageView.setOnClickListener {
            onImageItemClick(this, item, it)
        }

        holder.delete.setOnClickListener {
            onDeleteistener?.invoke(item)
        }
    }

    companion object {
        /** Opens the tapped image (or video) full size, titled with its activity and time. */
        @JvmStatic
        fun onImageItemClick(adapter: ImagesViewAdapter, item: ImageItem, view: View) {
            val dialog = FullImageViewFragment(item, "equipment")
            // The view's context must be an AppCompatActivity, otherwise the cast throws
            // ClassCastException.
            dialog.show((view.context as AppCompatActivity).supportFragmentManager, "dialog")
        }
    }
}
