/*
 * Fetches an employee's marked calendar dates for a date range and posts the outcome to the view
 * model's marked-dates result as an Event wrapping a Resource. The request runs in the caller's
 * context, but every result is posted on the main dispatcher.
 */
package com.lanmemex.com.viewmodel_layer

import com.lanmemex.com.api.RetrofitInstance
import com.lanmemex.com.helperClasses.Event
import com.lanmemex.com.helperClasses.Resource
import com.lanmemex.com.helperClasses.Status
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.lanmemex.com.util.getError

suspend fun getMarkedDatesRequest(viewModel: CalendarVM, empId: String, fromDate: String, toDate: String) {
    try {
        val apiService = RetrofitInstance.getCalendarApis().getCalendarMarkedDates(empId, fromDate, toDate)
        withContext(Dispatchers.Main) {
            // Status 200 posts the body as success. Status 401 posts a fixed authorization
            // message. Any other status takes its message from the error body's JSON.
            if (apiService.code() == 200) {
                viewModel._resultGetMarkedDates.value =
                    Event(Resource(Status.SUCCESS, apiService.body(), ""))
            } else if (apiService.code() == 401) {
                viewModel._resultGetMarkedDates.value =
                    Event(Resource(Status.ERROR, null, "Unable to Authorize the user"))
            } else {
                // If there is no error body, nothing is posted for this status.
                apiService.errorBody()?.let {
                    // getString throws when "message" is absent, and so does JSONObject when the
                    // body is not JSON; either way the catch below posts the error.
                    val jsonObject = JSONObject(it.string())
                    viewModel._resultGetMarkedDates.value = Event(
                        Resource(
                            Status.ERROR,
                            null,
                            jsonObject.getString("message") ?: "Something went wrong!"
                        )
                    )
                }
            }
        }
    } catch (e: Throwable) {
        // Network failures and error-body parsing failures end up here.
        withContext(Dispatchers.Main) {
            viewModel._resultGetMarkedDates.value = Event(
                Resource(
                    Status.ERROR,
                    null,
                    e.getError()
                )
            )
        }
    }
}
