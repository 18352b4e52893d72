package io.socket.utf8

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.customObjects.AlertCategory
import com.lanmemex.com.customObjects.AlertObj
import com.lanmemex.com.customObjects.AlertSeverity
import com.lanmemex.com.dialogactivities.CustomAlertDialog
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import org.json.JSONArray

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

    /** The alert filters' types ({"name", "sub_types": [{"name"}]}): each type's sub-types, by type name. */
    @JvmStatic
    fun getAlertTypes(types: JSONArray): HashMap<String, List<AlertCategory>> {
        val byType = HashMap<String, List<AlertCategory>>()
        for (i in 0 until types.length()) {
            val type = types.optJSONObject(i) ?: continue
            val subTypes = type.optJSONArray("sub_types") ?: JSONArray()
            byType[type.optString("name")] = (0 until subTypes.length()).mapNotNull { j ->
                subTypes.optJSONObject(j)?.let { AlertCategory().apply { name = it.optString("name") } }
            }
        }
        return byType
    }

    /** The alert filters' severity levels ({"severity", "name"}), in the order given. */
    @JvmStatic
    fun getAlertSeverity(severities: JSONArray): ArrayList<AlertSeverity> {
        val levels = ArrayList<AlertSeverity>()
        for (i in 0 until severities.length()) {
            val level = severities.optJSONObject(i) ?: continue
            levels.add(AlertSeverity().apply { severity = level.optInt("severity"); name = level.optString("name") })
        }
        return levels
    }
}
