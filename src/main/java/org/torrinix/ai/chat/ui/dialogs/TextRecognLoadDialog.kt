/*
 * Shows a progress bar while the injected TextRecognizerHelper installs the text recognition
 * module. A coroutine started in onCreateDialog feeds each progress report into the bar. When the
 * install returns, the coroutine shows a success or failure toast and closes the dialog. Cancel
 * only dismisses. That removes the fragment, which cancels its lifecycleScope and the coroutine
 * waiting on the install.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.DialogProgressBinding
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.textrec.TextRecognizerHelper
import splitties.init.appCtx
import splitties.toast.createToast
import javax.inject.Inject

@AndroidEntryPoint
class TextRecognLoadDialog : Hilt_TextRecognLoadDialog() {

    /**
     * Hilt sets this during attach, before onCreateDialog reads it.
     */
    @Inject
    lateinit var textRecognizerHelper: TextRecognizerHelper

    /**
     * Saves nothing, matching the confirm dialog.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logAnalytic("show_textrecogn_load_diadlog")
        val activity = requireActivity()
        val binding = DialogProgressBinding.inflate(activity.layoutInflater)

        // Tied to the fragment's lifecycle, so the coroutine is cancelled once the fragment is
        // destroyed.
        lifecycleScope.launch {
            // Suspends until the install ends and returns whether it succeeded. The callback runs
            // for each progress update.
            val isInstalled = textRecognizerHelper.installModule { progress ->
                binding.progress.setProgress(progress)
            }

            // Picks the message from the result. The toast falls back to the application context
            // if the fragment has already lost its context.
            val toastRes = if (isInstalled) {
                R.string.text_recogn_module_loaded
            } else {
                R.string.error_load_text_recogn_module
            }
            (context ?: appCtx).createToast(toastRes, Toast.LENGTH_SHORT).show()

            // The install can finish while the activity is stopped and its state saved.
            dismissAllowingStateLoss()
        }

        // Same 4 dp inset; density 3 gives 12 px.
        val dp = (4 * activity.resources.displayMetrics.density).toInt()

        // Cancel is placed on the positive button slot, and it only dismisses.
        val dialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded_bg_black)
            .setBackgroundInsetStart(dp)
            .setBackgroundInsetEnd(dp)
            .setView(binding.root)
            .setPositiveButton(R.string.cancel) { _, _ ->
                dismiss()
            }
            .create()

        dialog.window?.setDimAmount(0.8f)

        return dialog
    }
}
