/*
 * Stand-in for Stream Chat's MessageComposerView (ui-components 6.x), which no registry here
 * serves: a text box with a Send button, and above it a line that says when a message is being
 * edited (with Cancel) or a thread reply is being written.
 */
package io.getstream.chat.android.ui.feature.messages.composer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class MessageComposerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val modeText = TextView(context)
    val cancelButton = Button(context).apply { text = "Cancel" }
    val input = EditText(context).apply { hint = "Send a message" }
    val sendButton = Button(context).apply { text = "Send" }

    init {
        orientation = VERTICAL
        val modeRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(modeText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(cancelButton)
        }
        val inputRow = LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(sendButton)
        }
        addView(modeRow)
        addView(inputRow)
        showMode(null, false)
    }

    /** Shows text above the box, with Cancel when it can be dropped; null hides the line. */
    fun showMode(text: String?, cancellable: Boolean) {
        (modeText.parent as View).visibility = if (text == null) View.GONE else View.VISIBLE
        modeText.text = text.orEmpty()
        cancelButton.visibility = if (cancellable) View.VISIBLE else View.GONE
    }
}
