// Stand-in for Splitties views (louiscad/splitties, module splitties-views 3.0.0, not served):
// the padding property the app sets.
package splitties.views

import android.view.View

/** Sets the same padding on all four sides. Write-only, as in Splitties. */
var View.padding: Int
    @Deprecated("No getter for this property", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("No getter for this property")
    set(value) = setPadding(value, value, value, value)
