/*
 * Describes one airline by name, code and id, with an email list and integer flags for active
 * state and emailing.
 */
package com.lanmemex.com.modelLayer

data class AirlineEntity(
    val Airline: String,
    val Airline_Code: String,
    val Id: Int,
    val airline_emails: List<Any>,
    val isActive: Int,
    val send_email: Int
)
