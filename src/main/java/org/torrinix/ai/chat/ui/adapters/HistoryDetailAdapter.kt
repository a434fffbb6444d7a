/*
 * Lists HistoryDetailItem entries in HistoryDetailViewHolder rows, and each holder gets the shared
 * click listener.
 */
package org.torrinix.ai.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import org.torrinix.ai.chat.data.items.HistoryDetailItem
import org.torrinix.ai.chat.databinding.ItemHistoryDetailBinding
import org.torrinix.ai.chat.ui.view_holders.HistoryDetailViewHolder
import org.torrinix.ai.chat.ui.view_holders.HistoryDetailViewHolder.HistoryDetailClickListener

class HistoryDetailAdapter(
  private val historyDetailClickListener: HistoryDetailClickListener
) : CommonSimpleAdapter<HistoryDetailItem, HistoryDetailViewHolder>() {

  /**
   * Called during construction because RecyclerView refuses this change once the adapter has
   * observers.
   */
  init {
    setHasStableIds(true)
  }

  /**
   * Stable ids come from chatId, so two items with the same chatId would confuse row matching.
   */
  override fun getItemId(position: Int): Long = getItem(position).chatId

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryDetailViewHolder {
    val binding =
      ItemHistoryDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HistoryDetailViewHolder(binding, historyDetailClickListener)
  }

  override fun onBindViewHolder(holder: HistoryDetailViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
