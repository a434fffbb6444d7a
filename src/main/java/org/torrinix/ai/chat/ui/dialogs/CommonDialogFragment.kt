/*
 * Builds each subclass's dialog as a rounded Material alert dialog with 8dp side insets. The
 * builder then goes to setupDialog, so subclasses add their content before create() runs.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.dp

abstract class CommonDialogFragment : DialogFragment() {
  
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return MaterialAlertDialogBuilder(
      requireContext(),
      R.style.MaterialAlertDialog_rounded
    ).apply {
      setBackgroundInsetStart(dp(8))
      setBackgroundInsetEnd(dp(8))
      setupDialog(this)
    }.create()
  }
  
  abstract fun setupDialog(dialogBuilder: MaterialAlertDialogBuilder)
}
