/*
 * Global slot for the OnDeleteRefresh listener. It is null until assigned.
 */
package com.lanmemex.com.airaisa.api

object OnDeleteRefreshCallback{
    var refresh: OnDeleteRefresh?=null
}
