package com.lanmemex.com.helperClasses

/**
 * Pairs a Status with an untyped payload and an optional message; callers must cast data.
 */
data class Resource(val status: Status, val data: Any?, val message: String?) {

}
