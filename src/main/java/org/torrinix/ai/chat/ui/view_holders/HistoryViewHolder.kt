/*
 * Renders one saved chat history row with its name and last-modified time. A tap on the row and a
 * tap on the more button are both passed to HistoryClickListener with the bound History. The
 * body's width cap depends only on screen width, so it is computed once in init rather than on
 * each bind.
 */
package org.torrinix.ai.chat.ui.view_holders

import android.text.format.DateFormat
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.data.items.History
import org.torrinix.ai.chat.databinding.ItemHistoryBinding

class HistoryViewHolder(
    private val binding: ItemHistoryBinding,
    private val historyClickListener: HistoryClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val width = binding.root.resources.displayMetrics.widthPixels
        // The cast requires the body's parent to be a ConstraintLayout. Any other parent throws
        // ClassCastException when the holder is created.
        binding.body.layoutParams =
            (binding.body.layoutParams as ConstraintLayout.LayoutParams).apply {
                // For example, a 1080 px wide screen gives 1080 / 1.7 ≈ 635.29, which becomes a
                // 635 px cap. The cap only takes effect when the body's width is a
                // match-constraint dimension.
                matchConstraintMaxWidth = (width / 1.7f).toInt()
            }
    }

    fun bind(history: History) {
        binding.body.text = history.name
        // "HH" is the 24-hour hour, so 14:05 prints as 14:05.
        binding.time.text = DateFormat.format("yyyy-MM-dd HH:mm", history.dateModify)
        binding.root.setOnClickListener {
            historyClickListener.onHistoryClick(history)
        }
        binding.more.setOnClickListener { view ->
            historyClickListener.onOptionMenuClick(view, history)
        }
    }

    /**
     * Both callbacks receive the History bound at the time of the tap. onOptionMenuClick also gets
     * the tapped view, so a menu can be anchored to it.
     */
    interface HistoryClickListener {
        fun onHistoryClick(historyItem: History)
        fun onOptionMenuClick(view: View, historyItem: History)
    }
}
