/*
 * Callback contract for saving activity images and comments, and for handing over captured alert
 * photos with their output directory. It extends Serializable.
 */
package com.lanmemex.com.airaisa.api

import android.app.Activity

import com.lanmemex.com.adapters.ImageViewClass

import java.io.File
import java.io.Serializable
import java.util.ArrayList

import org.json.JSONObject

interface ActivityImageSave :Serializable {
    fun onActivityImageSave(entity:JSONObject?,camActivity: Activity,position:Int,taap:String?)
     fun onCommentSave(entity:JSONObject?,activity: Activity)
       fun onAlertImageCapture(photolist: ArrayList<ImageViewClass>, outputDirectory: File)
}
