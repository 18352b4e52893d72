/*
 * Shows a list of images and attachments in one of three modes chosen by requestFrom. "taap" binds
 * the images list and loads each entry by URL with Glide. "PreviewFiles" and "historyFiles" bind
 * previewItems, which the caller fills through submitListPreview (local URIs) or
 * submitListHistoryFiles (remote URLs). In those two modes a tapped image opens
 * FullImageViewFragment as a dialog and a tapped file is sent out as an ACTION_VIEW intent.
 * Deletions are confirmed in an AlertDialog and reported to the ImageDelete passed in as
 * photosViewDialog. The click handlers cast context to AppCompatActivity to reach its
 * supportFragmentManager.
 */
package com.lanmemex.com.airaisa.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.lanmemex.com.adapters.ImageViewClass
import com.lanmemex.com.airaisa.entity.ImageItem
import com.lanmemex.com.databinding.ActivityImagesListItemBinding
import com.lanmemex.com.modelLayer.FileUploadClass
import com.lanmemex.com.modelLayer.MediaUrls
import com.lanmemex.com.modelLayer.PreviewEntity
import com.bumptech.glide.Glide

import unnamed.FullImageViewFragment

/**
 * isSubmited only matters in "taap" mode. For any requestFrom other than the three handled
 * strings, including null, the count comes from previewItems and onBindViewHolder binds nothing.
 */
class ActivityImagesAdapter(
    val context: Context,
    val images: List<ImageItem>,
    private val isSubmited: Boolean?, val photosViewDialog:ImageDelete,
    val requestFrom:String?
    ):RecyclerView.Adapter<ActivityImagesAdapter.ViewHolder>() {

    /**
     * The caller's lists are stored as handed to the submit methods, but rows are built only from
     * previewItems.
     */
    private lateinit var receivedFilesURI: ArrayList<FileUploadClass>
    private var receivedFilesURL=ArrayList<MediaUrls>()
    private lateinit var receivedImagesURI: ArrayList<ImageViewClass>
    private var receivedImagesURL=ArrayList<MediaUrls>()
    /**
     * Holds one entry per row in the two preview modes, with files and images mixed. isFile picks
     * how a row is drawn; preview entries carry a uri and history entries carry a url.
     */
    private var previewItems=ArrayList<PreviewEntity>()
    /**
     * Forwarded in the bundle to the full-image dialog in both preview modes.
     */
    private var alertname:String? = null
    inner class ViewHolder(val binding: ActivityImagesListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set from photosViewDialog in onCreateViewHolder, so it is assigned before any bound click
     * listener can fire.
     */
    private lateinit var callBack: ImageDelete

    /**
     * In "taap" mode the count is the size of images. Every other mode uses previewItems, so 2
     * files plus 3 images gives 5 rows.
     */
    override fun getItemCount(): Int {
        return if (requestFrom=="taap"){
            images.size
        }else{
            previewItems.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ActivityImagesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            // Runs once per created holder and stores the same constructor value every time.
            callBack = photosViewDialog
        }
    }

    /**
     * Appends files first, using original_url with isFile true, then images, using thumbnail_url
     * with isFile false. With 2 files and 3 images, rows 0–1 are files and rows 2–4 are images.
     * The method does not clear previewItems or notify the adapter.
     */
    fun submitListHistoryFiles(receivedImagesURL:ArrayList<MediaUrls>,receivedFilesURL: ArrayList<MediaUrls>,alertname: String?){
        this.receivedFilesURL=receivedFilesURL
        this.receivedImagesURL=receivedImagesURL
        this.alertname= alertname
        for(i in receivedFilesURL){
            previewItems.add(PreviewEntity(null,true,i.original_url))
        }
        for (i in receivedImagesURL){
            previewItems.add(PreviewEntity(null,false,i.thumbnail_url))
        }
    }

    /**
     * Uses the reverse order of the history method: images come first, then files, each with a
     * local uri and a null url. Like the history method, it appends without clearing previewItems
     * or notifying the adapter.
     */
    fun submitListPreview(receivedImagesURI:ArrayList<ImageViewClass>,receivedFilesURI: ArrayList<FileUploadClass>,alertname: String?){
        this.receivedFilesURI=receivedFilesURI
        this.receivedImagesURI=receivedImagesURI
        this.alertname=alertname
        for(i in receivedImagesURI){
            previewItems.add(PreviewEntity(i.img,false,null))
        }
        for (i in receivedFilesURI){
            previewItems.add(PreviewEntity(i.fileUri,true,null))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(requestFrom){
            "taap"->{
                // In this mode position indexes the constructor's images list directly.
                val eq=images[position]
                Glide.with(holder.itemView.context)
                    .load(eq.url)  // Load image from URL
                    .placeholder(com.lanmemex.com.R.drawable.progress_animation) // Optional: Set a placeholder image
                    .into(holder.binding.activityImage)
                holder.binding.activityImage.setOnClickListener {
                    // Receives the item itself plus the "equipment" mode string; no bundle is set.
                    val fragmentDialog: DialogFragment = FullImageViewFragment(eq,"equipment")
                    val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                    fragmentDialog.show(fragmentManager, "dialog")
                }
                holder.binding.imageDelete.setOnClickListener {
                    // Only an explicit false opens the dialog, so for true or null a tap on delete
                    // does nothing.
                    if(isSubmited==false){
                        val alertDialog = AlertDialog.Builder(context)
                        alertDialog.setTitle("Confirmation")
                            .setMessage("Do you want delete Photo ?")
                            .setPositiveButton("YES"){
                                    di,i-> run {
                                // The adapter only reports the item here and does not remove it
                                // from images or notify itself.
                                callBack.singleImageDelete(eq) // Remove the image if deletion is confirmed
                            }
                            }
                            .setNegativeButton("NO"){
                                    di,i-> run {
                                di.dismiss() // Close the dialog if deletion is canceled
                            }

                            }.setCancelable(false)
                        val alertbox = alertDialog.create()
                        alertbox.show()
                    }
                }
            }
            "PreviewFiles"->{
                // Both submit methods always set isFile to a non-null value, so the !! holds for
                // rows built through them.
                if (!previewItems[position].isFile!!){
                    holder.binding.activityImage.setImageURI(previewItems[position].uri)
                }else{
                    holder.binding.activityImage.setImageResource(com.lanmemex.com.R.drawable.stream_ui_ic_file)
                }
                holder.binding.activityImage.setOnClickListener {
                    // The position is read at click time, because earlier removals shift later
                    // rows down. NO_POSITION means the holder is no longer bound to a row.
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    if (!previewItems[position].isFile!!){
                        // The image reaches the dialog as a string URI under "uri", and the item
                        // argument is null.
                        val fragmentDialog: DialogFragment = FullImageViewFragment(null,"alerts")
                        val bundle=Bundle().apply {
                            putString("uri",previewItems[position].uri.toString())
                            putString("alertname",alertname)
                        }
                        fragmentDialog.arguments = bundle
                        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                        fragmentDialog.show(fragmentManager, "dialog")
                    }else{
                        val fileUri= previewItems[position].uri
                        // getType returns null when the resolver cannot tell the type; the
                        // fallback then lets any viewer match.
                        var mimeType = fileUri?.let { context.contentResolver.getType(it) }

                        // Default fallback in case MIME type is unavailable
                        if (mimeType == null) {
                            mimeType = "*/*"
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(fileUri, mimeType)
                        // Lets the receiving app read a content URI that this app holds access to.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        // Check if there is an application to handle the intent
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            Toast.makeText(context, "No application available to open this file", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                holder.binding.imageDelete.setOnClickListener {
                    val alertDialog = AlertDialog.Builder(context)
                    alertDialog.setTitle("Confirmation")
                        .setMessage("Do you want delete this Attachment ?")
                        .setPositiveButton("YES"){
                                // The callback runs before removeAt, so it still receives the uri
                                // of the row being deleted.
                                di,i-> run {
                            // the bound position may have shifted after earlier removals
                            val currentPosition = holder.bindingAdapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                // let the caller drop the removed uri
                                previewItems[currentPosition].uri?.let { it1 -> callBack.previewFileDelete(it1) }

                                // remove from the preview list
                                previewItems.removeAt(currentPosition)
                                // After this notify, the RecyclerView moves later rows up, and
                                // their listeners pick up the new indices through
                                // bindingAdapterPosition.
                                notifyItemRemoved(currentPosition)
                            }
                        }
                        }
                        .setNegativeButton("NO"){
                                di,i-> run {
                            di.dismiss() // Close the dialog if deletion is canceled
                        }

                        }
                        .setCancelable(false)
                    val alertbox = alertDialog.create()
                    alertbox.show()
                }
            }

            "historyFiles"->{
                // History rows cannot be deleted from the list, so the delete button is hidden.
                holder.binding.imageDelete.visibility=View.GONE
                if (!previewItems[position].isFile!!){
                    // For image rows the url is the thumbnail_url stored by
                    // submitListHistoryFiles.
                    Glide.with(holder.itemView.context)
                        .load(previewItems[position].url)  // Load image from URL
                        .placeholder(com.lanmemex.com.R.drawable.progress_animation) // Optional: Set a placeholder image
                        .into(holder.binding.activityImage)
                }else{
                    holder.binding.activityImage.setImageResource(com.lanmemex.com.R.drawable.stream_ui_ic_file)
                }
                holder.binding.activityImage.setOnClickListener {
                    // This handler uses the position captured at bind time, not
                    // bindingAdapterPosition.
                    if (!previewItems[position].isFile!!){
                        // The image URL is passed under the "url" key with the "history" mode
                        // string.
                        val fragmentDialog: DialogFragment = FullImageViewFragment(null,"history")
                        val bundle=Bundle().apply {
                            putString("url",previewItems[position].url.toString())
                            putString("alertname",alertname)
                        }
                        fragmentDialog.arguments = bundle
                        val fragmentManager = (context as AppCompatActivity).supportFragmentManager
                        fragmentDialog.show(fragmentManager, "dialog")
                    }else{
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // For file rows the url is the original_url. No MIME type is set, so
                            // matching apps are found from the URI alone.
                            data = Uri.parse(previewItems[position].url)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        // Check if there is an application to handle the intent
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            Toast.makeText(context, "No application available to open this file", Toast.LENGTH_SHORT).show()
                        }
                    }
                    holder.binding.imageDelete.setOnClickListener {
                        val alertDialog = AlertDialog.Builder(context)
                        alertDialog.setTitle("Confirmation")
                            .setMessage("Do you want delete this Attachment ?")
                            .setPositiveButton("YES"){
                                    di,i-> run {
                                // let the caller drop the removed uri
                                previewItems[position].uri?.let { it1 -> callBack.previewFileDelete(it1) }

                                // remove from the preview list
                                previewItems.removeAt(position)
                                notifyItemRemoved(position)
                            }
                            }
                            .setNegativeButton("NO"){
                                    di,i-> run {
                                di.dismiss() // Close the dialog if deletion is canceled
                            }

                            }
                            .setCancelable(false)
                        val alertbox = alertDialog.create()
                        alertbox.show()
                    }
                }

            }
        }
    }

    /**
     * Implemented by the caller. singleImageDelete serves "taap" mode, and previewFileDelete
     * receives the uri of a preview row just before the adapter removes it from previewItems.
     */
    interface ImageDelete{
        fun singleImageDelete(eq:ImageItem) // deleting only one image
        fun previewFileDelete(fileUri : Uri)
    }
}
