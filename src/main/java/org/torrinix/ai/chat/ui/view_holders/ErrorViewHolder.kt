/*
 * Shows an error row in the chat list, with its text and a refresh button. Tapping the button logs
 * "click_refresh" and forwards the tap to the adapter's ChatClickListener.onRefreshClick.
 */
package org.torrinix.ai.chat.ui.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.databinding.MessageErrorBinding
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.ui.adapters.ChatAdapter

class ErrorViewHolder(
    private val binding: MessageErrorBinding,
    private val clickListener: ChatAdapter.ChatClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(message: Message) {
        binding.body.text = message.body
        binding.refresh.apply {
            visibility = View.VISIBLE
            // A view holds a single click listener, so each bind replaces the previous one instead
            // of stacking callbacks.
            setOnClickListener {
                logAnalytic("click_refresh", null)
                clickListener.onRefreshClick()
            }
        }
    }
}
