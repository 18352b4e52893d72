package io.socket.utf8

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.dialogactivities.CustomAlertDialog
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

/**
 * App alert helpers kept under this name (no library on the class path holds io.socket.utf8.UTF8).
 */
object UTF8 {

    /** One day, the step of the date arrows in the time picker. */
    val day: Duration = 1.days

    /**
     * The dialog that lists a flight's alerts (title and info per row); a null list shows the
     * dialog's no-data text.
     */
    @JvmStatic
    fun getAlertDialogWithBundle(alerts: List<AlertObj>?): DialogFragment {
        val dialog = CustomAlertDialog()
        val args = Bundle()
        args.putSerializable("data", ArrayList(alerts ?: emptyList()))
        dialog.arguments = args
        return dialog
    }
}
