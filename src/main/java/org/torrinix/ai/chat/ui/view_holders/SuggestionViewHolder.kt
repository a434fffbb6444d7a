/*
 * Puts a suggestion's text on a list row and reports a tap with that item to the listener.
 */
package org.torrinix.ai.chat.ui.view_holders

import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.data.items.SuggestionItem
import org.torrinix.ai.chat.databinding.ItemSuggestionBinding

class SuggestionViewHolder(
    private val binding: ItemSuggestionBinding,
    private val listener: SuggestionClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SuggestionItem) {
        binding.content.text = item.content
        // Rebound each time so a recycled row reports the suggestion it now shows.
        binding.root.setOnClickListener {
            listener.onSuggestionClick(item)
        }
    }

    interface SuggestionClickListener {
        fun onSuggestionClick(item: SuggestionItem)
    }
}
