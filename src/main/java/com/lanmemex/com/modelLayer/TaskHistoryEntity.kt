/*
 * Holds one task history record: nullable status, time, description and remarks, plus media,
 * alert-image and file lists typed as non-null.
 */
package com.lanmemex.com.modelLayer

import com.lanmemex.com.airaisa.entity.FilesEntity

data class TaskHistoryEntity(
    val status:String?,
    val time:String?,
    val task_description:String?,
    val history_id:Int?,
    val is_image_captured:Boolean?,
    val remarks:String?,
    val media: List<MediaUrls>,
    val imageItem: List<AlertImageItem>,
    val fileItems:List<FilesEntity>,
)
