// Stand-in for Splitties toast (louiscad/splitties, module splitties-toast 3.0.0, not served):
// only the members the app calls. createToast is public here; the library keeps it internal.
package splitties.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.createToast(text: CharSequence, duration: Int): Toast =
    Toast.makeText(this, text, duration)

fun Context.createToast(@StringRes resId: Int, duration: Int): Toast =
    createToast(getText(resId), duration)

fun Context.toast(msg: CharSequence) = createToast(msg, Toast.LENGTH_SHORT).show()

fun Context.toast(@StringRes msgResId: Int) = createToast(msgResId, Toast.LENGTH_SHORT).show()

fun Fragment.toast(msg: CharSequence) = requireContext().toast(msg)

fun Fragment.toast(@StringRes msgResId: Int) = requireContext().toast(msgResId)
