/*
 * Serializable airport record whose city, code and icaocode strings may each be null.
 */
package com.lanmemex.com.airaisa.entity

import java.io.Serializable

data class AirportDataEntity(

        val city: String?,
        val code: String?,
        val icaocode: String?
) : Serializable
