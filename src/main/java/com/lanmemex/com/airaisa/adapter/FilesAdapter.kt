/*
 * Lists files that the user can open in another app or save through the system DownloadManager.
 * submitList sets both the rows and a type string. That type decides what each row shows and what
 * name a download gets: for "alert", the file_name alone, and for any other type, the
 * activity_name together with a formatted time and the user name. Tapping the name hands the URL
 * to an ACTION_VIEW intent. Tapping the download icon queues a download that is saved under the
 * chosen name.
 */
package com.lanmemex.com.airaisa.adapter

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lanmemex.com.util.MathUtils
import androidx.recyclerview.widget.RecyclerView
import com.lanmemex.com.R
import com.lanmemex.com.airaisa.entity.FilesEntity

class FilesAdapter(val requireContext: Context) : RecyclerView.Adapter<FilesAdapter.FilesViewHolder>() {

    /**
     * Read by position in onBindViewHolder and in the click handlers; submitList stores the given
     * list here.
     */
    var fileslist = emptyList<FilesEntity>()
    /**
     * Null until the first submitList; a null type is handled like any non-alert type, because the
     * nullable equals returns false for it.
     */
    var type: String? = null
    override fun getItemCount(): Int {

        return fileslist.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilesViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_files, parent, false)
        return FilesViewHolder(itemView)
    }


    fun submitList(newList: ArrayList<FilesEntity>, s: String) {
        fileslist = newList
        type = s
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FilesViewHolder, position: Int) {

        // The comparison is case-sensitive, so "Alert" takes the else branch and shows the
        // activity fields.
        if (type.equals("alert", ignoreCase = false)) {
            holder.name.text = fileslist[position].file_name
            holder.createdAt.visibility = View.GONE
            holder.createdby.visibility = View.GONE
        } else {
            holder.name.text = fileslist[position].activity_name
            holder.createdAt.text = MathUtils.dateToTime(fileslist[position].time)
            holder.createdby.text = fileslist[position].user_name

        }

        holder.name.setOnClickListener {
            previewFile(fileslist[position].url)
        }

        holder.download.setOnClickListener {
            // The same name becomes both the notification title and the saved file name in
            // downloadFile.
            if (type.equals("alert", ignoreCase = false)) {
                downloadFile(fileslist[position].url, fileslist[position].file_name)
            } else {
                downloadFile(fileslist[position].url, fileslist[position].activity_name)
            }
        }
    }

    inner class FilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name = itemView.findViewById<TextView>(R.id.file_name)
        val createdby = itemView.findViewById<TextView>(R.id.createdBy)
        val createdAt = itemView.findViewById<TextView>(R.id.createdAt)
        val download = itemView.findViewById<ImageView>(R.id.download)

    }

    /**
     * Every download is labelled application/pdf, whatever the URL holds. On Android 10 and later
     * the file goes to the shared Downloads folder; on earlier versions it goes to this app's own
     * external Downloads folder. The enqueue id is discarded, so the adapter does not follow
     * progress, and the system notification shown during and after the download is the only
     * feedback this code gives.
     */
    private fun downloadFile(url: String, activityName: String) {
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(activityName)
            setDescription("Downloading file...")
            setMimeType("application/pdf")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    activityName
                )
            } else {
                setDestinationInExternalFilesDir(
                    requireContext,
                    Environment.DIRECTORY_DOWNLOADS,
                    activityName
                )
            }
        }

        val downloadManager =
            requireContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(request)
    }

    private fun previewFile(url: String) {

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // Checks first for an app that can handle the URL, because startActivity with no match
        // would throw ActivityNotFoundException; when there is none, a short toast is shown
        // instead.
        if (intent.resolveActivity(requireContext.packageManager) != null) {
            requireContext.startActivity(intent)
        } else {
            Toast.makeText(
                requireContext,
                "No application available to open this file",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
