/*
 * Lists chat history entries, one HistoryViewHolder per History item, and passes the click
 * listener into each holder.
 */
package org.torrinix.ai.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import org.torrinix.ai.chat.data.items.History
import org.torrinix.ai.chat.databinding.ItemHistoryBinding
import org.torrinix.ai.chat.ui.view_holders.HistoryViewHolder
import org.torrinix.ai.chat.ui.view_holders.HistoryViewHolder.HistoryClickListener

class HistoryAdapter(
  private val historyClickListener: HistoryClickListener
) : CommonSimpleAdapter<History, HistoryViewHolder>() {

  /**
   * RecyclerView rejects this call once observers are registered, so it is made in init, before
   * the adapter can be attached.
   */
  init {
    setHasStableIds(true)
  }

  /**
   * Ids are taken from chatId, so duplicate chatIds would break the uniqueness that stable ids
   * rely on.
   */
  override fun getItemId(position: Int): Long = getItem(position).chatId

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
    val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HistoryViewHolder(binding, historyClickListener)
  }

  override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
    holder.bind(getItem(position))
  }
}
