/*
 * Slides a scroll-to-bottom button in and out beside a RecyclerView, depending on how far the last
 * item's bottom lies below the list's bottom, and scrolls to the end when the button is tapped.
 * The constructor installs the click handler, and bind() attaches the scroll listener. isHidden
 * records the button state, so the hide and show animations run only when that state changes.
 */
package org.torrinix.ai.chat.helpers

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollButtonBinder(private val recyclerView: RecyclerView, private val button: View) {
    private val screenHeight = recyclerView.resources.displayMetrics.heightPixels
    private var isHidden = true

    init {
        button.setOnClickListener {
            val adapter = recyclerView.adapter ?: return@setOnClickListener

            // The holder is null when the last item is not laid out, which is why the fallback
            // exists.
            val lastItemView = recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)?.itemView

            if (lastItemView != null) {
                val bottomMsg = lastItemView.bottom().toInt()
                val bottomRecycler = recyclerView.bottom().toInt()

                // Scrolls by the pixel gap, e.g. item bottom 1800 and list bottom 1500 gives a 300
                // px scroll down.
                recyclerView.smoothScrollBy(0, bottomMsg - bottomRecycler)
            } else { // fallback: just scroll to last
                recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    private fun hideScrollBtn() {
        if (isHidden) return
        isHidden = true
        // Moves the button right by its width plus its end margin, e.g. 56 + 16 = 72 px.
        val shiftX: Int = button.width + when (val layoutParams = button.layoutParams) {
            is ViewGroup.MarginLayoutParams -> {
                MarginLayoutParamsCompat.getMarginEnd(layoutParams)
            }
            else -> 0
        }
        button.animate().translationX(shiftX.toFloat()).start()
    }

    private fun showScrollBtn() {
        if (!isHidden) return
        isHidden = false
        button.animate().translationX(0F).start()
    }

    /**
     * Held in a field so bind() can remove this same instance.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        /**
         * Callbacks for the [RecyclerView.OnScrollListener] set on the [RecyclerView] that the button is
         * bound to.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val adapter = recyclerView.adapter ?: return

            try {
                // A missing holder counts as infinitely far down, so the button shows.
                val bottomOfLastMessage = recyclerView.findViewHolderForAdapterPosition(adapter.itemCount - 1)?.let { v ->
                    v.itemView.bottom()
                } ?: Int.MAX_VALUE.toFloat()
                val bottomOfRecycler = recyclerView.bottom()

                // With a 2400 px screen, the button shows once the gap exceeds 800 px and hides
                // only at exact alignment, so gaps in between keep the current state.
                if (bottomOfLastMessage > bottomOfRecycler + screenHeight / 3) {
                    showScrollBtn()
                } else if (bottomOfLastMessage == bottomOfRecycler) {
                    hideScrollBtn()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure leaves the button hidden.
                if (!isHidden) hideScrollBtn()
            }
        }
    }

    fun bind() {
        // Removing first keeps repeated bind() calls from registering the listener twice.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }
}
