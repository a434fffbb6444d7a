// Stand-in for Splitties resources (louiscad/splitties, module splitties-resources 3.0.0, not
// served): the string member the app calls.
package splitties.resources

import android.view.View
import androidx.annotation.StringRes

fun View.str(@StringRes stringResId: Int): String = context.getString(stringResId)
