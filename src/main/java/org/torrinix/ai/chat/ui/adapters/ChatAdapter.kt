/*
 * Shows a chat as a list of messages, using one of five row kinds per message. getItemViewType
 * sorts each item into a private type code, and onCreateViewHolder inflates the layout for that
 * code. onBindViewHolder then fills the holders that take item data. Bot and user rows share
 * MessageViewHolder through MessageBinding, and the speaker and click listener passed in go to the
 * holders that need them.
 */
package org.torrinix.ai.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.databinding.MessageAiBinding
import org.torrinix.ai.chat.databinding.MessageErrorBinding
import org.torrinix.ai.chat.databinding.MessageThinkingBinding
import org.torrinix.ai.chat.databinding.MessageUpgradeBinding
import org.torrinix.ai.chat.databinding.MessageUserBinding
import org.torrinix.ai.chat.helpers.MessageSpeaker
import org.torrinix.ai.chat.ui.view_holders.ErrorViewHolder
import org.torrinix.ai.chat.ui.view_holders.MessageViewHolder
import org.torrinix.ai.chat.ui.view_holders.MessageViewHolder.MessageBinding
import org.torrinix.ai.chat.ui.view_holders.ThinkViewHolder
import org.torrinix.ai.chat.ui.view_holders.UpgradeViewHolder

class ChatAdapter(
  private val clickListener: ChatClickListener,
  private val messageSpeaker: MessageSpeaker
) : CommonSimpleAdapter<Message, ViewHolder>() {

  /**
   * Dispatches on the holder's class, not on the view type code. ThinkViewHolder binds without the
   * item.
   */
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (holder) {
      is ErrorViewHolder -> holder.bind(getItem(position))
      is MessageViewHolder -> holder.bind(getItem(position))
      is ThinkViewHolder -> holder.bind()
    }
  }

  override fun getItemViewType(position: Int): Int {
    val message = getItem(position)
    // The checks run in this order and the first true one wins, so a message for which both isUser
    // and isThinking hold becomes a user row (0). A message that matches none of the four checks
    // is a bot row (1).
    return when {
      message.isUser() -> viewTypeUser
      message.isThinking() -> viewTypeThinking
      message.isUpgrade() -> viewTypeUpgrade
      message.isError() -> viewTypeError
      else -> viewTypeBot
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Error (-2) has no branch of its own and falls to the else, as any unknown code would, so it
    // gets an ErrorViewHolder.
    return when (type) {
      viewTypeBot ->
        MessageViewHolder(
          MessageBinding.from(MessageAiBinding.inflate(inflater, parent, false)),
          messageSpeaker
        )
      viewTypeUser ->
        MessageViewHolder(
          MessageBinding.from(MessageUserBinding.inflate(inflater, parent, false)),
          messageSpeaker
        )
      viewTypeUpgrade ->
        UpgradeViewHolder(
          MessageUpgradeBinding.inflate(inflater, parent, false),
          clickListener
        )
      viewTypeThinking ->
        ThinkViewHolder(MessageThinkingBinding.inflate(inflater, parent, false))
      else ->
        ErrorViewHolder(MessageErrorBinding.inflate(inflater, parent, false), clickListener)
    }
  }

  /**
   * Only UpgradeViewHolder and ErrorViewHolder receive this listener.
   */
  interface ChatClickListener {
    fun onUpgradeClick()
    fun onRefreshClick()
  }

  companion object {
    /**
     * The codes only need to be distinct, but getItemViewType and onCreateViewHolder must agree on
     * them.
     */
    private const val viewTypeUser = 0
    private const val viewTypeBot = 1
    private const val viewTypeThinking = -1
    private const val viewTypeUpgrade = -3
    private const val viewTypeError = -2
  }
}
