package org.torrinix.ai.chat.ui.view_holders

import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.databinding.MessageThinkingBinding

/**
 * The row shown while an answer is awaited. It has no per-item data.
 */
class ThinkViewHolder(
    binding: MessageThinkingBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
    }
}
