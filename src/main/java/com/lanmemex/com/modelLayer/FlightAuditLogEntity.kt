/*
 * Holds one flight audit log record: flight number, type and status, aircraft ICAO and
 * registration, bay, operational status, ETA, STA, ONB and Time as strings, plus integer GMRPK and
 * LogId. Every one of the thirteen properties is nullable, so any of them may be absent.
 */
package com.lanmemex.com.modelLayer

data class FlightAuditLogEntity(val AircraftIcao: String?,
                                val Bay: String?,
                                val ETA: String?,
                                val FlightNumber: String?,
                                val FlightStatus : String?,
                                val FlightType: String?,
                                val GMRPK: Int?,
                                val LogId: Int?,
                                val ONB : String?,
                                val OperationalStatus: String?,
                                val RegistrationNo: String?,
                                val STA: String?,
                                val Time: String?)
