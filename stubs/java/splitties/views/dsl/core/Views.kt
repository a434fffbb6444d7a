// Stand-in for Splitties Views DSL (louiscad/splitties, module splitties-views-dsl 3.0.0, not
// served): the view factories the app calls. As in Splitties, a view made from a View receiver
// uses that view's context and is not added to it.
package splitties.views.dsl.core

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

inline fun Context.frameLayout(initView: FrameLayout.() -> Unit = {}): FrameLayout =
    FrameLayout(this).apply(initView)

inline fun View.linearLayout(initView: LinearLayout.() -> Unit = {}): LinearLayout =
    LinearLayout(context).apply(initView)

inline fun View.textView(initView: TextView.() -> Unit = {}): TextView =
    TextView(context).apply(initView)
