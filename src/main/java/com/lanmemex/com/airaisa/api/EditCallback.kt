/*
 * Global slot for the EditFlightListener. It stays null until something assigns it.
 */
package com.lanmemex.com.airaisa.api

object EditCallback{
    var editItem: EditFlightListener?=null
}
