// Stand-in for Splitties dimensions (louiscad/splitties, module splitties-dimensions 3.0.0, not
// served): dip, the member the app calls.
package splitties.dimensions

import android.content.Context
import android.view.View

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dip(value: Int): Int = context.dip(value)
