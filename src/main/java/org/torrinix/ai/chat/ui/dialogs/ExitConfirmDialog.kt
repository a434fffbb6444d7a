/*
 * Builds the exit prompt from an inflated custom layout. Its confirm button dismisses the prompt
 * and finishes the activity, while its cancel button only dismisses it. One builder serves two
 * paths: show wraps it in a DialogFragment managed by a FragmentManager, and showAsAlert shows the
 * bare dialog directly on the activity. The buttons reach the dialog through a local variable that
 * is filled in after creation.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.ExitLayoutBinding

@AndroidEntryPoint
class ExitConfirmDialog : Hilt_ExitConfirmDialog() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host must be an AppCompatActivity; any other host makes this cast throw
        // ClassCastException.
        return createDialog(requireActivity() as AppCompatActivity)
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val fragment = ExitConfirmDialog()
            fragment.show(fragmentManager, "exit")
        }
        fun showAsAlert(activity: AppCompatActivity) {
            // The dialog is not tied to a FragmentManager, so it is not restored after a
            // configuration change.
            createDialog(activity).show()
        }

        private fun createDialog(activity: AppCompatActivity): Dialog {
            // Assigned once the dialog is built so the buttons can dismiss it
            var savedDialog: Dialog? = null

            val binding = ExitLayoutBinding.inflate(activity.layoutInflater)
            // savedDialog is set before the dialog is returned, and clicks only come once it is
            // shown.
            binding.positiveBtn.setOnClickListener {
                savedDialog?.dismiss()
                activity.finish()
            }

            binding.negativeBtn.setOnClickListener {
                savedDialog?.dismiss()
            }

            // Converts 4 dp to pixels; for example, a density of 2.625 gives 10.5, which toInt
            // below truncates to 10.
            val margin = 4 * activity.resources.displayMetrics.density
            val dialog = MaterialAlertDialogBuilder(
                activity,
                R.style.MaterialAlertDialog_rounded_bg_black
            ).setBackgroundInsetStart(margin.toInt())
                .setBackgroundInsetEnd(margin.toInt())
                .setView(binding.root)
                .create()
            dialog.window?.setDimAmount(0.8f)
            savedDialog = dialog
            return dialog

        }
    }
}
