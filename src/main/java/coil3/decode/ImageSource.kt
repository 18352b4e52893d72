package coil3.decode

import android.util.Log

/** Base address of the backend, ending in "/"; set from the entity code by MathUtils.getURL. */
@JvmField
var BASE_URL: String = ""

fun log(message: String) {
    Log.d("Lanmemex", message)
}
