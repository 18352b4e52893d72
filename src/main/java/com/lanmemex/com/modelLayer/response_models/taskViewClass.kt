/*
 * Holds one flight task row and turns its ISO-style local timestamp strings into what the task
 * list shows: HH:mm labels, a check on whether the current time falls inside the start and end
 * window, and red/green status colours. Each formatter or colour method parses its own field with
 * the pattern yyyy-MM-dd'T'HH:mm:ss. On a null or unparsable value, each one falls back to an
 * empty string, false or a fixed colour rather than throwing. The vars endclick and
 * selectedFrontRare are declared in the body, so copy() and equals() ignore them.
 */
package com.lanmemex.com.modelLayer.response_models

import coil3.util.getDateTimeFromString
import coil3.util.getStringFromDate

import com.lanmemex.com.helperClasses.Colors

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.json.JSONArray

data class taskViewClass(
	val flightName: String,
	val flightPk: String,
	val bayName: String,
	val bayLatLng: String,
	val bayType: String,
	val rotation: String,
	val flightnoarr: String,
	val flightnodep: String,
	val gateName: String,
	val routing: String,
	val regId: String,
	val allocatedType: String,
	 val task_status: String,
	val aircraft: String,
	val arrival_service_type: String,
	val departure_service_type: String,
	val airline_code: String,
	val equipment_activity_reffer_id: Int,
	val equipmentname: String,
	val equipmentid: String,
	var action: String,
	val id: Int,
	var start_time: String?,
	var end_time: String?,
	var eta_time: String?,
	var etd_time: String?,
	var onb_time: String?,
	var ofb_time: String?,
	var ot_task: Boolean,
	var taskList: ArrayList<taskViewSubClass>,
	var flogdate: String?,
	var tlogdate: String?,
	val remarkstart: String?,
	var remarkend: String?,
	var deviationend: String?,
	var isExpanded: Boolean = true,
	val activity_status: Int = 0,
	var flightNumber:String?,
	var airlines:JSONArray?,
	 var flightArrivalId:Int?,
	var flightDepartureId:Int?
	){
	// Compares the current time against start_time / end_time; false if either cannot be parsed
	fun comparsion(isEnd:Boolean):Boolean{
		try {
			if (!isEnd){
				val myFormat =
					SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				val serverTime = myFormat.parse(start_time.toString())
				val endTime = myFormat.parse(end_time.toString())
				// Formatting now and parsing it back drops the milliseconds, so now compares at
				// whole-second precision. It uses the same default time zone as the task strings.
				val currentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
				val currentServerTime = myFormat.parse(currentTime)
				return !currentServerTime!!.before(serverTime) && currentServerTime.after(serverTime) && currentServerTime.before(endTime)
			}else {
				val myFormat =
					SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				val serverTime = myFormat.parse(start_time.toString())
				val endTime = myFormat.parse(end_time.toString())
				val currentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date())
				val currentServerTime = myFormat.parse(currentTime)
				return currentServerTime!!.before(endTime) && (!currentServerTime.after(endTime) || !currentServerTime.after(
					serverTime
				))
			}
		}catch (e:Exception){
			e.printStackTrace()
			return false
		}

	}

	/**
	 * The scheduled window comes from flogdate/tlogdate, while the display pair below uses
	 * start_time/end_time. These methods return "" if the field is null, because the !! throws, or
	 * if the conversion throws.
	 */
	fun getScheduledStart():String{
		return try {
			getStringFromDate("HH:mm", flogdate!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}


	fun getScheduledEnd():String{
		return try {
			getStringFromDate("HH:mm", tlogdate!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}
	fun getDisplayStart():String{
		return try {
			getStringFromDate("HH:mm", start_time!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}

	fun getDisplayEnd():String{
		return try {
			getStringFromDate("HH:mm", end_time!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}
	/**
	 * Gives RED when the scheduled start flogdate is later than the actual start_time, for example
	 * 10:30 scheduled against a 10:15 actual start. It gives GREEN otherwise, including when
	 * either value is missing or unparsable.
	 */
	fun getAtaColor():Int{
		try {
			val startDate: Date? = try {
				val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
				sdf.parse(start_time!!)
			} catch (e: Exception) {
				null
			}
			val endDate: Date? = try {
				val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
				sdf.parse(flogdate!!)
			} catch (e: Exception) {
				null
			}
			return if (endDate?.after(startDate)==true){
				Colors.RED_COLOR
			}else{
				Colors.GREEN_COLOR
			}
		}catch (e:Exception){
			return Colors.GREEN_COLOR
		}

	}

	fun getEtd():String{
		return try {
			getStringFromDate("HH:mm", etd_time!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}
	fun getOfb():String{
		return try {
			getStringFromDate("HH:mm", ofb_time!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}
	fun getEta():String{
		return try {
			getStringFromDate("HH:mm", eta_time!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}
	fun getOnb():String{
		return try {
			getStringFromDate("HH:mm", onb_time!!.getDateTimeFromString("yyyy-MM-dd'T'HH:mm:ss"))
		}catch (e:Exception){
			""
		}
	}


	/**
	 * Gives RED when the scheduled end tlogdate is later than end_time, GREEN otherwise. It gives
	 * BLACK when end_time or tlogdate is null. It also gives BLACK when end_time fails to parse
	 * but tlogdate parses, since after(null) throws.
	 */
	fun getAtdColor():Int{
		try {
			val endTimeValue = end_time!!
			val startDate: Date? = try {
				val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
				sdf.parse(endTimeValue)
			} catch (e: Exception) {
				null
			}
			val tlogdateValue = tlogdate!!
			val endDate: Date? = try {
				val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
				sdf.parse(tlogdateValue)
			} catch (e: Exception) {
				null
			}
			return if (endDate?.after(startDate)==true){
				Colors.RED_COLOR
			}else{
				Colors.GREEN_COLOR
			}
		}catch (e:Exception){
			return Colors.BLACK
		}

	}

	/**
	 * Row state the task list keeps on the item, outside equality: endclick is set after a
	 * sub-task tap that started an activity, so the next tap ends one; selectedFrontRare is the
	 * front/rear side last picked on a sub-task (-1 none, 0 front, any other value rear).
	 */
	var endclick: Boolean = false
	var selectedFrontRare: Int = -1
}
