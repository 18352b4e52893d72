/*
 * Click callback that gives the clicked activity and a ProgressBar to drive.
 */
package com.lanmemex.com.airaisa.api

import android.widget.ProgressBar

import com.lanmemex.com.airaisa.entity.ActivitiesListEntity

interface ActivityListItem {
    fun onItemClick(data: ActivitiesListEntity, progress: ProgressBar)
}
