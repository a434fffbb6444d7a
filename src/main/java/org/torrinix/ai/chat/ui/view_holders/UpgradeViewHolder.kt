/*
 * Shows an upgrade row whose button logs "click_upgrade" and calls the adapter's
 * ChatClickListener.onUpgradeClick. Nothing depends on per-item data, so the listener is set once
 * in init and the class has no bind method.
 */
package org.torrinix.ai.chat.ui.view_holders

import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.databinding.MessageUpgradeBinding
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.ui.adapters.ChatAdapter

class UpgradeViewHolder(
    binding: MessageUpgradeBinding,
    private val clickListener: ChatAdapter.ChatClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.upgradeBtn.setOnClickListener {
            logAnalytic("click_upgrade", null)
            clickListener.onUpgradeClick()
        }
    }
}
