/*
 * Single-method callback that receives a log id.
 */
package com.lanmemex.com.airaisa.api

interface OnNewDubaiCallBack {
    fun callActivity(logId:Int)
}
