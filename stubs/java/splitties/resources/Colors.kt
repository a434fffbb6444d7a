// Stand-in for Splitties resources (louiscad/splitties, module splitties-resources 3.0.0, not
// served): the colour members the app calls.
package splitties.resources

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

@ColorInt
fun Context.color(@ColorRes colorRes: Int): Int = getColor(colorRes)

@ColorInt
fun View.color(@ColorRes colorRes: Int): Int = context.color(colorRes)

fun Context.colorSL(@ColorRes colorRes: Int): ColorStateList = getColorStateList(colorRes)
