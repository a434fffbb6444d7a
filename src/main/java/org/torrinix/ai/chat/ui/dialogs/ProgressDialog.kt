/*
 * Shows a blocking, non-cancelable progress popup: a spinning indeterminate indicator above a bold
 * please-wait label, centred in a rounded card. The companion show call creates and shows the
 * fragment. onCreate calls orientationLock on the host activity and onDismiss calls
 * orientationUnlock, so each shown instance pairs the two calls. The card is built in code and
 * handed to an AlertDialog whose own window is made transparent.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.orientationLock
import org.torrinix.ai.chat.helpers.orientationUnlock
import splitties.dimensions.dip
import splitties.resources.str
import splitties.views.dsl.core.frameLayout
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.linearLayout
import splitties.views.dsl.core.textView
import splitties.views.padding

class ProgressDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationLock(requireActivity())
    }

    private fun getProgressView(): FrameLayout {
        return requireActivity().frameLayout {
            // Keeps the display awake while this view is attached, that is, while the dialog is
            // showing.
            keepScreenOn = true
            linearLayout {
                orientation = LinearLayout.VERTICAL
                setBackgroundResource(R.drawable.bg_round_cor_16)
                padding = dip(16)
                addView(CircularProgressIndicator(requireActivity()).apply {
                    isIndeterminate = true
                }, lParams {
                    gravity = Gravity.CENTER
                })
                addView(textView {
                    textSize = 16f
                    text = str(R.string.please_wait)
                    typeface = Typeface.DEFAULT_BOLD
                }, lParams {
                    gravity = Gravity.CENTER
                    topMargin = dip(8)
                })
            }.also { addView(it, lParams { gravity = Gravity.CENTER }) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity()).setView(getProgressView())
        // Back presses and outside taps are ignored from here on, so the caller must dismiss the
        // fragment returned by show.
        isCancelable = false
        return dialog.create().apply {
            window?.setDimAmount(0.3f)
            // A transparent window background leaves only the rounded card visible over a light
            // 0.3 dim.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        orientationUnlock(requireActivity())
        super.onDismiss(dialog)
    }

    companion object {
        fun show(fragmentManager: FragmentManager): ProgressDialog {
            return ProgressDialog().apply {
                // The shown instance is returned so the caller can dismiss it later.
                show(fragmentManager, "progress")
            }
        }
    }

}
