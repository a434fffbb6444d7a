/*
 * Shows an edit box prefilled with a current name and hands a non-blank new name back through a
 * fragment result. The companion show call stores the caller's extra params, the result key and
 * the current name in the fragment arguments. rename later returns that same bundle with new_name
 * added, under the result key, on the activity's fragment manager, so the caller gets its params
 * back alongside the new name. The OK button's real handler is attached in onResume, not at build
 * time.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.showKeyboard
import splitties.bundle.put
import splitties.dimensions.dip
import splitties.fragmentargs.arg
import splitties.resources.color

@AndroidEntryPoint
class RenameDialog: Hilt_RenameDialog() {
    companion object{
        fun show(resultKey: String, currentName: String, fragmentManager: FragmentManager, vararg params: Pair<String, Any?>) {
            RenameDialog().apply {
                // Arguments must be assigned first, because the two property writes below go into
                // this bundle and would be lost if it were replaced after them.
                arguments = bundleOf(*params)
                this.resultKey = resultKey
                this.currentName = currentName
                show(fragmentManager, "rename")
            }
        }
    }

    private var currentName by arg<String>()

    private var resultKey by arg<String>()
    private lateinit var nameEditText: EditText

    private fun rename(newName: String) {
        requireActivity().supportFragmentManager.apply {
            // Reuses the arguments bundle, so every key passed to show comes back with new_name
            // added.
            setFragmentResult(resultKey, requireArguments().apply {
                put("new_name", newName)
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_rounded_bg_black)
            .setTitle(R.string.rename)
            .setView(FrameLayout(requireContext()).apply {
                val padding = requireContext().dip(16)
                // Gives 16dp of padding at the sides and half of that, 8dp, above and below.
                setPadding(padding, padding / 2, padding, padding / 2)
                val editText = EditText(requireContext()).apply {
                    hint = getString(R.string.name)
                    nameEditText = this
                    setText(currentName)
                    // Places the cursor after the last character of the prefilled name.
                    setSelection(currentName.length)
                    setHintTextColor(color(R.color.text_color_hint))
                    setTextColor(color(R.color.text_color_prim))
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    showKeyboard()
                }
                addView(editText)
            })
            .setNegativeButton(R.string.cancel) { _, _ ->
                dismiss()
            }
            .setPositiveButton("OK", null)
            .create()
    }

    override fun onResume() {
        super.onResume()
        val alertDialog = dialog as AlertDialog
        // Set here so an empty name keeps the dialog open
        val button: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener {
            val name = nameEditText.text.toString()
            // Whitespace-only input, such as three spaces, also counts as blank and is rejected.
            if (name.isBlank()) {
                Toast.makeText(requireContext(), R.string.name_cannot_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            rename(name)
            dismiss()
        }
    }

}
