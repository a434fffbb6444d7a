/*
 * Makes parts of a fixed string clickable in a TextView. addSpan marks the first occurrence of
 * each piece with a click handler, and setText then shows the result with LinkMovementMethod so
 * that taps reach the handlers.
 */
package org.torrinix.ai.chat.helpers

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.torrinix.ai.chat.R
import splitties.resources.color

class TextSpannableHelper(private val textView: TextView, val text: String) {
    private val spannableString = SpannableString(text)

    var spanTextColor = textView.context.color(R.color.text_color_prim)
    var isUnderLine = true

    private fun privacyClick(onClick: () -> Unit): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        // Reads spanTextColor and isUnderLine each time the span is drawn, so changing them after
        // addSpan still affects spans drawn later.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = spanTextColor
            ds.isUnderlineText = isUnderLine
        }
    }

    fun addSpan(spanText: String, onClick: () -> Unit) {
        val spanStart = text.indexOf(spanText)
        val spanEnd = spanStart + spanText.length

        // A piece not found in text gives start -1 and is reported through logD without a span; an
        // empty piece in non-blank text passes with start 0 and end 0.
        if (text.isBlank() || spanStart < 0 || spanEnd > text.length) {
            logD { "Span \"$spanText\"is wrong\nText size:${text.length}\nStart span index:$spanStart\nEnd span index:$spanEnd" }
            return
        }
        spannableString.setSpan(privacyClick(onClick), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Call after all addSpan calls; without the movement method the spans are drawn but taps do
     * nothing.
     */
    fun setText() {
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
