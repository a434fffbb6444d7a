/*
 * Gives bottom-sheet dialogs a view binding that lives only as long as the fragment's view, and
 * opens each sheet fully expanded over a transparent window background. Subclasses supply the
 * binding type and may override hideable() to keep the sheet fixed in place.
 */
package org.torrinix.ai.chat.ui.dialogs

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.torrinix.ai.chat.helpers.inflateViewBinding

abstract class CommonDialogBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment() {
  private var viewBinding: VB? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because the backing field is set
   * only between those two calls.
   */
  val binding: VB
    get() = viewBinding!!
  
  /**
   * A single switch for both swipe-to-hide and dragging, which onStart applies together.
   */
  open fun hideable(): Boolean = true
  
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    viewBinding = inflateViewBinding(container)
    return viewBinding?.root
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding stops the fragment from holding on to the destroyed view hierarchy.
    viewBinding = null
  }
  
  override fun onStart() {
    super.onStart()
    //rounded background
    dialog?.also { dialog ->
      dialog.window?.setBackgroundDrawable(ColorDrawable(0))
  
      val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
      BottomSheetBehavior.from(bottomSheet).apply {
        state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, the sheet goes straight from expanded to hidden and never rests
        // at its peek height.
        skipCollapsed = true
        isHideable = hideable()
        isDraggable = hideable()
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onStateChanged(bottomSheet: View, newState: Int) {}
          
          override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
      }
    }
  }
}
