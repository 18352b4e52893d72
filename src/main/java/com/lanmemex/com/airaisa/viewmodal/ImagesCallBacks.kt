/*
 * Receives an images request's raw response body or its failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface ImagesCallBacks {

    fun onImagesSuccess(data: ResponseBody)
    fun onImagesFailure(message: String)

}
