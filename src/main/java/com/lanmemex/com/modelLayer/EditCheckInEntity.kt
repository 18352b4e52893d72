/*
 * Carries an optional id with nullable check-in and check-out strings.
 */
package com.lanmemex.com.modelLayer

data class EditCheckInEntity(val id : Int?,
                             val check_in : String?,
                             val check_out : String?)
