/*
 * Binds task-history rows in a RecyclerView, each showing a task's description, time, remarks, a
 * status icon and a horizontal strip of media previews. Rows come from list, replaced through
 * updateData; each bind casts its element to TaskHistoryEntity and builds a new AlertAdapter from
 * that entity's media. Tapping the strip opens PhotosViewDialog through the host activity's
 * fragment manager. The status icon follows the adapter-wide is_closed flag, so every row shows
 * the same icon.
 */
package com.lanmemex.com.adapters

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.R
import com.lanmemex.com.activities.SmartAlertActivity
import com.lanmemex.com.airaisa.entity.ActivitiesListEntity
import com.lanmemex.com.airaisa.fragments.PhotosViewDialog
import com.lanmemex.com.databinding.ItemTaskHistoryBinding
import com.lanmemex.com.modelLayer.FileUploadClass
import com.lanmemex.com.modelLayer.PreviewEntity
import com.lanmemex.com.modelLayer.TaskHistoryEntity
import com.lanmemex.com.util.OverlapItemDecoration

class TaskHistoryAdapter(activity: SmartAlertActivity, val smartAlertActivity: SmartAlertActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PhotosViewDialog.PhotosListCallBack {

    /**
     * Typed as Any, but each bind casts elements to TaskHistoryEntity, so any other element type
     * throws ClassCastException when its row binds.
     */
    var list = listOf<Any>()
    private val receivedFilesURI = ArrayList<Uri>()
    /**
     * Shared by all rows: true gives every row the green time icon. Changing it needs a rebind to
     * show.
     */
    var is_closed: Boolean = false
    private val receivedImagesURI = ArrayList<Uri>()
    /**
     * Read when the strip is tapped rather than at bind time, so the dialog gets the current
     * value.
     */
    var alertName = ""

    /**
     * Holds the row's views once at creation. adapter is the nested RecyclerView for the media
     * strip, not an adapter.
     */
    class TaskHistoryVH(binding: ItemTaskHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val taskText = binding.taskText
        val taskTimeStmp = binding.taskTimeStmp
        val taskStatus = binding.taskStatus
        val remarksView = binding.remarkCL
        val remark = binding.remarkText
        val adapter = binding.imagesLayout

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, which always builds a TaskHistoryVH, so this
        // cast holds.
        holder as TaskHistoryVH
        val media = (list[position] as TaskHistoryEntity).media
        // A tap on the thumbnails shows the row's media in the photo dialog: images by their
        // thumbnails, every other type (videos) by the original URL.
        val imagesCallback = {
            val dialog = PhotosViewDialog(null, null, null, this)
            val args = Bundle()
            args.putString("request_from", "historyFiles")
            args.putString("alertname", alertName)
            args.putParcelableArrayList("imagesListURL", ArrayList(media.filter { it.url_type == "image" }))
            args.putParcelableArrayList("filesListURL", ArrayList(media.filter { it.url_type != "image" }))
            dialog.arguments = args
            dialog.show(smartAlertActivity.supportFragmentManager, "photos")
        }
        // A new strip adapter on every bind replaces the one a recycled holder carried.
        val imagesAdapter = AlertAdapter(imagesCallback)
        holder.adapter.apply {
            context
            // reverseLayout puts the first preview at the right end of the strip.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = imagesAdapter
            // Recycled holders already carry the decoration
            if (itemDecorationCount == 0) {
                addItemDecoration(OverlapItemDecoration())
            }
        }

        val previewList = ArrayList<PreviewEntity>()
        val mediaList = (list[position] as TaskHistoryEntity).media
        // One preview per media item, in media order: an image and a video give [its
        // thumbnail_url, the video's original_url].
        for (i in mediaList) {
            if(i.url_type == "image")
                previewList.add(PreviewEntity(null, false, i.thumbnail_url))
            else
                previewList.add(PreviewEntity(null, false, i.original_url))
        }

        imagesAdapter.listToShow = ArrayList(previewList)
        imagesAdapter.ALERT_VIEW = "historyFiles"
        // The strip adapter was just attached and its list filled, so a full refresh draws it.
        imagesAdapter.notifyDataSetChanged()

        val des = (list[position] as TaskHistoryEntity).task_description
        holder.taskText.text = des

        val timeStamp = (list[position] as TaskHistoryEntity).time
        holder.taskTimeStmp.text = timeStamp

        val remarks = (list[position] as TaskHistoryEntity).remarks
        val remarkView = holder.remarksView
        // Shown when remarks holds non-whitespace text or is_image_captured is exactly true. Null
        // counts as false, so remarks "  " with null hides the box.
        if(!remarks.isNullOrBlank() || (list[position] as TaskHistoryEntity).is_image_captured == true){
            remarkView.visibility = View.VISIBLE
        }else{
            remarkView.visibility = View.GONE
        }

        val status= is_closed
        val statusIcon = holder.taskStatus

        if (status) {
            statusIcon.setImageResource(R.drawable.time_icon_green)
        } else {
            statusIcon.setImageResource(R.drawable.time_icon)
        }

        val remark = (list[position] as TaskHistoryEntity).remarks
        // Set even when the box is hidden, so a recycled row never keeps another task's remark.
        holder.remark.text = remark
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTaskHistoryBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return TaskHistoryVH(binding)
    }

    override fun photosList(entity: ActivitiesListEntity?, position: Int) {
        TODO("Not yet implemented")
    }

    override fun preViewImages(receivedFilesURI: ArrayList<FileUploadClass>, receivedImagesURI: ArrayList<ImageViewClass>) {
        TODO("Not yet implemented")
    }

    /** Replaces the rows; the caller notifies the change. */
    fun updateData(newList: List<Any>) {
        list = newList
    }
}
