/*
 * Shows one suggestion tab with its icon and title resources and its selected state. A click on
 * the row is forwarded to the listener, which decides what selection means.
 */
package org.torrinix.ai.chat.ui.view_holders

import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.data.items.SugTabItem
import org.torrinix.ai.chat.databinding.ItemSugTitleBinding

class SugTabViewHolder(
    private val binding: ItemSugTitleBinding,
    private val listener: SuggestionTitleClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SugTabItem) {
        binding.icon.setImageResource(item.iconRes)
        binding.title.setText(item.titleRes)
        // The row's background marks the selected tab.
        binding.root.isSelected = item.isSelected
        // Replaced on each bind, so a recycled row passes along its current tab item.
        binding.root.setOnClickListener {
            listener.onTitleClick(item)
        }
    }

    interface SuggestionTitleClickListener {
        fun onTitleClick(item: SugTabItem)
    }
}
