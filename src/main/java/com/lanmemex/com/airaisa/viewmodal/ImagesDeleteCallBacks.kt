/*
 * Reports an image deletion as a raw response body or a failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface ImagesDeleteCallBacks {
    fun onImagesDeleteSuccess(data: ResponseBody)
    fun onImagesDeleteFailure(message: String)
}
