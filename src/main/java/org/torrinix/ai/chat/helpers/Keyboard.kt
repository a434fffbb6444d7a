package org.torrinix.ai.chat.helpers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted, so a view that is not attached yet gets focus and the keyboard once it is.
 */
fun View.showKeyboard() {
    post {
        requestFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
