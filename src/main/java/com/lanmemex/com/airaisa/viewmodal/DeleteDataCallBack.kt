/*
 * Receives a delete's raw response body; it declares no failure callback.
 */
package com.lanmemex.com.airaisa.viewmodal

import okhttp3.ResponseBody

interface DeleteDataCallBack {
    fun onDelete(data: ResponseBody)
}
