/*
 * Handles pull-to-refresh and the result of a multi-item content picker for SmartAlertActivity,
 * adding picked items to the activity's shared selectedFiles and previewList.
 */
package com.lanmemex.com.activities

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanmemex.com.modelLayer.FileUploadClass
import com.lanmemex.com.modelLayer.PreviewEntity

class SmartAlertActivityRefreshHandler(val activity: SmartAlertActivity) :
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<List<Uri>> {
    override fun onRefresh() {
        // The spinner is stopped at once, before callApi() starts, so it never reflects how long
        // the reload takes.
        activity.binding!!.alertSwipeRefresh.isRefreshing = false
        activity.callApi()
    }

    override fun onActivityResult(result: List<Uri>) {
        // An empty result leaves both lists untouched. Otherwise each Uri adds one upload entry
        // and one preview entry, keeping the lists in step.
        if (!result.isEmpty()) {
            for (uri: Uri in result) {
                activity.selectedFiles.add(
                    FileUploadClass(
                        uri,
                        activity.getName(uri).first.toString(),
                        activity.getName(uri).second.toString()
                    )
                )
                activity.previewList.add(PreviewEntity(uri, true, null))
            }
            activity.run {
                // The adapter receives a copy of previewList, so later additions to the activity's
                // list are not shown until it is copied again.
                previewAdapter!!.listToShow = ArrayList(previewList)
                previewAdapter!!.ALERT_VIEW = "PreviewFiles"
                previewAdapter!!.notifyDataSetChanged()
            }

        }
    }


}
