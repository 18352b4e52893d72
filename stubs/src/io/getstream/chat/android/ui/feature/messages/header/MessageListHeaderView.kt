/*
 * Stand-in for Stream Chat's MessageListHeaderView (ui-components 6.x), which no registry here
 * serves: a bar with a back button, the channel's avatar (its initial), its name and a subtitle
 * (the member count, or that a thread is open).
 */
package io.getstream.chat.android.ui.feature.messages.header

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class MessageListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    fun interface BackButtonClickListener {
        fun onClick()
    }

    fun interface AvatarClickListener {
        fun onClick()
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    val backButton = Button(context).apply { text = "Back" }
    val avatar = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTypeface(typeface, Typeface.BOLD)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.rgb(0x1E, 0x5A, 0x96))
        }
    }
    val titleView = TextView(context).apply {
        setTypeface(typeface, Typeface.BOLD)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
    }
    val subtitleView = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dp(8), dp(6), dp(8), dp(6))
        addView(backButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(dp(12), 0, dp(12), 0)
            addView(titleView)
            addView(subtitleView)
        }
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(avatar, LayoutParams(dp(40), dp(40)))
    }

    fun setBackButtonClickListener(listener: BackButtonClickListener) {
        backButton.setOnClickListener { listener.onClick() }
    }

    fun setAvatarClickListener(listener: AvatarClickListener) {
        avatar.setOnClickListener { listener.onClick() }
    }

    fun setTitle(title: String) {
        titleView.text = title
        avatar.text = title.trim().take(1).uppercase()
    }

    fun setSubtitle(subtitle: String) {
        subtitleView.text = subtitle
    }
}
