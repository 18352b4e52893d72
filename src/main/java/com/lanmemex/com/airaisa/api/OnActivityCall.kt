/*
 * Global slot for the OnNewDubaiCallBack listener. It starts as null.
 */
package com.lanmemex.com.airaisa.api

object OnActivityCall{
    var activityCall: OnNewDubaiCallBack?=null
}
