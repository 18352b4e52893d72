/*
 * Single-method callback that refreshes a page for the given log id.
 */
package com.lanmemex.com.airaisa.api

interface OnPageRefresh {
    fun refreshPage(logId:Int)
}
