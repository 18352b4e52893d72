/*
 * Listener offering a plain refresh and a refresh for a given log id.
 */
package com.lanmemex.com.airaisa.api

interface OnDeleteRefresh {
    fun refresh()
    fun refreshPage(logId:Int)
}
