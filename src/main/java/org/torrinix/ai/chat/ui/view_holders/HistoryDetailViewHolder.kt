/*
 * Fills a history list row with an entry's name and its modify time, formatted as year-month-day
 * and 24-hour time. A row click is passed to the listener supplied by the owner.
 */
package org.torrinix.ai.chat.ui.view_holders

import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.data.items.HistoryDetailItem
import org.torrinix.ai.chat.databinding.ItemHistoryDetailBinding

class HistoryDetailViewHolder(
    private val binding: ItemHistoryDetailBinding,
    private val listener: HistoryDetailClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: HistoryDetailItem) {
        binding.name.text = item.name
        binding.time.text = DateFormat.format("yyyy-MM-dd HH:mm", item.dateModify)
        // Reset on every bind so a recycled row reports the item it currently shows, not an
        // earlier one.
        binding.root.setOnClickListener {
            listener.onHistoryDetailClick(item)
        }
    }

    interface HistoryDetailClickListener {
        fun onHistoryDetailClick(item: HistoryDetailItem)
    }
}
