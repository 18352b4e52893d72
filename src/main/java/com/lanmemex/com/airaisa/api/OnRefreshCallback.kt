/*
 * Global slot for the OnPageRefresh listener. It is null until assigned.
 */
package com.lanmemex.com.airaisa.api

object OnRefreshCallback{
    var refresh: OnPageRefresh?=null
}
