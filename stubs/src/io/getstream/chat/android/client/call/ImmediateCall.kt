/*
 * Part of the stand-in for Stream Chat's Android client (client 6.x), which no registry here
 * serves. The stand-in keeps its state in memory, so a call's work is done when it runs; enqueue
 * hands the result to the callback on the main thread, as the real client does.
 */
package io.getstream.chat.android.client.call

import android.os.Handler
import android.os.Looper
import io.getstream.result.Result
import io.getstream.result.call.Call

internal class ImmediateCall<T : Any>(private val work: () -> Result<T>) : Call<T> {
    @Volatile
    private var cancelled = false

    override fun execute(): Result<T> = work()

    override fun enqueue(callback: Call.Callback<T>) {
        val main = Handler(Looper.getMainLooper())
        main.post {
            if (!cancelled) {
                callback.onResult(work())
            }
        }
    }

    override fun enqueue() {
        enqueue(Call.Callback { })
    }

    override suspend fun await(): Result<T> = work()

    override fun cancel() {
        cancelled = true
    }
}
