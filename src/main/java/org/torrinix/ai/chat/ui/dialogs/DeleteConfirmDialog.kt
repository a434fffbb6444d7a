/*
 * Asks the user to confirm a delete and, on confirmation, sends a Fragment Result under a key the
 * caller chooses, carrying the key-value pairs the caller passed in. Callers use show, which packs
 * those pairs into the fragment's arguments and sets the title and key before the dialog appears.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.R
import splitties.fragmentargs.arg

@AndroidEntryPoint
class DeleteConfirmDialog : Hilt_DeleteConfirmDialog() {

    private var warnTitle by arg<String>()
    private var resultKey by arg<String>()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black)
            .setTitle(warnTitle)
            .setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }
            .setPositiveButton(R.string.delete) { _, _ ->
                val arguments = arguments ?: bundleOf()
                // The arguments bundle is the result payload. For example, show("deleteChat",
                // title, fm, "id" to 5L) delivers a bundle holding id = 5L to the listener
                // registered for "deleteChat". With no arguments, an empty bundle is sent.
                setFragmentResult(resultKey, arguments)
                dismiss()
            }
            .create()
    }

    companion object {
        fun show(
            resultKey: String,
            warnTitle: String,
            fragmentManager: FragmentManager,
            vararg params: Pair<String, Any>
        ) {
            val fragment = DeleteConfirmDialog()
            // bundleOf throws IllegalArgumentException for any value type a Bundle cannot hold.
            fragment.arguments = bundleOf(*params)
            fragment.resultKey = resultKey
            fragment.warnTitle = warnTitle
            fragment.show(fragmentManager, "delete")
        }

    }
}
