// Stand-in for Splitties Views DSL (louiscad/splitties, module splitties-views-dsl 3.0.0, not
// served): lParams for the two layouts the app fills. Width and height are wrap_content.
package splitties.views.dsl.core

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

inline fun LinearLayout.lParams(
    initParams: LinearLayout.LayoutParams.() -> Unit = {}
): LinearLayout.LayoutParams = LinearLayout.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
).apply(initParams)

inline fun FrameLayout.lParams(
    initParams: FrameLayout.LayoutParams.() -> Unit = {}
): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
).apply(initParams)
