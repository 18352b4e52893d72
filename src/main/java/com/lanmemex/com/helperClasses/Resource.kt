package com.lanmemex.com.helperClasses

/**
 * Pairs a Status with a payload of type T and an optional message.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {

}
