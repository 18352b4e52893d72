/*
 * Lets a caller receive a crew request's raw body or failure message.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface CrewCallbacks {

    fun onCrewSuccess(data: ResponseBody)
    fun onCrewFailure(message: String)

}
