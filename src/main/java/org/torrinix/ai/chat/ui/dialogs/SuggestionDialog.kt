/*
 * Bottom sheet around a suggestion layout. Tapping a suggestion posts its content as text under
 * the suggestion result key to the parent fragment manager and closes the sheet, while the close
 * view just dismisses it.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import org.torrinix.ai.chat.databinding.DialogSuggestionBinding

class SuggestionDialog: CommonDialogBottomSheet<DialogSuggestionBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            close.setOnClickListener {
                dismiss()
            }
            suggestionLayout.setSuggestionClickListener { s ->
                setFragmentResult("suggestion", bundleOf("text" to s.content))
                dismiss()
            }
        }
    }

}
