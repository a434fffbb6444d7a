/*
 * Shows SuggestionItem rows. Unlike the tab adapter it starts with no data, so its items come only
 * from later submissions.
 */
package org.torrinix.ai.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import org.torrinix.ai.chat.data.items.SuggestionItem
import org.torrinix.ai.chat.databinding.ItemSuggestionBinding
import org.torrinix.ai.chat.ui.view_holders.SuggestionViewHolder
import org.torrinix.ai.chat.ui.view_holders.SuggestionViewHolder.SuggestionClickListener

class SuggestionAdapter(
  private val clickListener: SuggestionClickListener
) : CommonSimpleAdapter<SuggestionItem, SuggestionViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
    // Inflated with attachToParent false, because RecyclerView adds row views to the parent
    // itself.
    val binding = ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SuggestionViewHolder(binding, clickListener)
  }

  override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
