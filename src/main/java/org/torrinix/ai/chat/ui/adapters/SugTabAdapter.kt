/*
 * Shows the suggestion tab titles as SugTabViewHolder rows that report taps to the given title
 * listener.
 */
package org.torrinix.ai.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import org.torrinix.ai.chat.data.SuggestionUtil
import org.torrinix.ai.chat.data.items.SugTabItem
import org.torrinix.ai.chat.databinding.ItemSugTitleBinding
import org.torrinix.ai.chat.ui.view_holders.SugTabViewHolder
import org.torrinix.ai.chat.ui.view_holders.SugTabViewHolder.SuggestionTitleClickListener

class SugTabAdapter(
  private val titleClickListener: SuggestionTitleClickListener
) : CommonSimpleAdapter<SugTabItem, SugTabViewHolder>() {

  /**
   * Tab data is submitted during construction from SuggestionUtil.sugTabs(), so the tabs exist
   * before the adapter is attached, and callers need not supply them.
   */
  init {
    submitData(SuggestionUtil.sugTabs())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SugTabViewHolder {
    val binding = ItemSugTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return SugTabViewHolder(binding, titleClickListener)
  }

  override fun onBindViewHolder(holder: SugTabViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
