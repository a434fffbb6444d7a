/*
 * Asks the user whether to load the text recognition module. The Load button opens
 * TextRecognLoadDialog through the activity's fragment manager and then closes this prompt. Cancel
 * only closes the prompt.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.ExitLayoutBinding
import org.torrinix.ai.chat.helpers.logAnalytic

@AndroidEntryPoint
class TextRecognLoadConfirmDialog : DialogFragment() {

    /**
     * Not calling the superclass leaves the bundle empty, so none of the dialog's state is
     * recorded for restoring.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logAnalytic("show_textrecogn_load_confirm_diadlog")
        val activity = requireActivity()
        val binding = ExitLayoutBinding.inflate(activity.layoutInflater)
        binding.title.setText(R.string.msg_recogn_req_load)
        binding.positiveBtn.setText(R.string.load)
        binding.positiveBtn.setOnClickListener {
            // Shown on the activity's manager, not this fragment's, so it stays up after dismiss()
            // on the next line removes this dialog.
            TextRecognLoadDialog().show(activity.supportFragmentManager, "load_ocr")
            dismiss()
        }
        binding.negativeBtn.setText(R.string.cancel)
        binding.negativeBtn.setOnClickListener {
            dismiss()
        }

        // Converts 4 dp to whole pixels for the side insets. For example, density 2.75 gives 11.0,
        // which becomes 11 px.
        val dp = (4 * activity.resources.displayMetrics.density).toInt()

        val dialog = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded_bg_black)
            .setBackgroundInsetStart(dp)
            .setBackgroundInsetEnd(dp)
            .setView(binding.root)
            .create()

        // Darkens the screen behind the dialog to 80%.
        dialog.window?.setDimAmount(0.8f)

        return dialog
    }
}
