package com.lanmemex.com.helperClasses

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats this date with the given pattern, e.g. "HH:mm" or "yyyy-MM-dd". */
fun Date.formatTo(format: String): String = SimpleDateFormat(format, Locale.US).format(this)

/**
 * Observes a LiveData of one-shot events: each event's content is handed to [onEvent] once; an
 * event already handled, and a null value, are skipped.
 */
fun <T> LiveData<Event<T>?>.observeWithEvent(owner: LifecycleOwner, onEvent: (T) -> Unit) {
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(onEvent) }
}

/** Runs [onSuccess] with the data when this resource is a success; loading and errors pass. */
fun <T> Resource<T>.observeResource(onSuccess: (T?) -> Unit) {
    if (status == Status.SUCCESS) onSuccess(data)
}
