/*
 * Shows the home chat screen: an input that only opens the chat, suggestion items, an empty-state
 * prompt and a list of past chats fed by a database flow. onViewCreated attaches the adapter,
 * starts collecting histories and wires the click handlers that log an analytics event and open
 * ChatActivity or HistoryActivity. Each row's menu opens a rename or delete dialog under a request
 * key. Fragment result listeners registered under those same keys read the history id and update
 * or delete that row in the database.
 */
package org.torrinix.ai.chat.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.AppDB
import org.torrinix.ai.chat.data.items.History
import org.torrinix.ai.chat.databinding.FragmentMainChatBinding
import org.torrinix.ai.chat.helpers.beHistory
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.adapters.HistoryAdapter
import org.torrinix.ai.chat.ui.dialogs.DeleteConfirmDialog
import org.torrinix.ai.chat.ui.dialogs.RenameDialog
import org.torrinix.ai.chat.ui.view_holders.HistoryViewHolder

@AndroidEntryPoint
class MainChatFragment : Hilt_MainChatFragment(), HistoryViewHolder.HistoryClickListener {

    @Inject
    lateinit var appDB: AppDB

    private val historyAdapter = HistoryAdapter(this)

    private fun collectHistory() {
        // Collecting in the view lifecycle's scope cancels the collector when the view is
        // destroyed, so it stops writing to binding views that no longer exist.
        viewLifecycleOwner.lifecycleScope.launch {
            appDB.getHistories().collect { histories ->
                historyAdapter.submitData(histories)
                // An empty list shows the ask-me prompt and hides the history title. One or more
                // items does the reverse.
                val hasData = histories.isNotEmpty()
                binding.askLayout.root.isVisible = !hasData
                binding.historyTitleBox.isVisible = hasData
            }
        }
    }

    // The input field only acts as a button that opens the chat screen.
    private fun disableInput() {
        // With focus in touch mode turned off, a tap fires the click listener instead of moving
        // focus into the field and raising the keyboard.
        binding.inputLayout.input.isFocusableInTouchMode = false
    }

    private fun openChat(view: View) {
        ChatActivity.start(requireActivity())
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainChatBinding {
        return FragmentMainChatBinding.inflate(inflater, container, false)
    }

    override fun onHistoryClick(historyItem: History) {
        ChatActivity.start(requireActivity(), historyItem.chatId) {
            beHistory()
        }
    }

    override fun onOptionMenuClick(view: View, historyItem: History) {
        val popupMenu = PopupMenu(requireContext(), view, Gravity.BOTTOM)
        popupMenu.inflate(R.menu.menu_item_history)
        popupMenu.setForceShowIcon(true)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.rename -> {
                    // The request key must match the listener registered in onViewCreated. The id
                    // pair is added so that listener knows which row to rename.
                    RenameDialog.show(
                        "renamed_history",
                        historyItem.name,
                        parentFragmentManager,
                        "id" to historyItem.id
                    )
                }

                // Uses the same pattern as rename, keyed to the delete listener.
                R.id.delete -> {
                    DeleteConfirmDialog.show(
                        "delete_history",
                        context!!.resources.getString(R.string.msg_delete_history_warn),
                        parentFragmentManager,
                        "id" to historyItem.id
                    )
                }
            }
            // Returning true marks every menu click as handled, even for an item id not matched
            // above.
            true
        }
        popupMenu.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disableInput()
        binding.historyRecycler.adapter = historyAdapter
        collectHistory()
        // A suggestion opens a new chat whose initial text is passed as the start_content extra.
        binding.suggestionLayout.setSuggestionClickListener { suggestionItem ->
            ChatActivity.start(requireContext()) {
                putExtra("start_content", suggestionItem.content)
            }
        }
        binding.inputLayout.input.setOnClickListener {
            logAnalytic("click_main_textedit", null)
            openChat(it)
        }
        binding.inputLayout.root.setOnClickListener {
            logAnalytic("click_main_sendbutton", null)
            openChat(it)
        }
        binding.askLayout.start.setOnClickListener {
            logAnalytic("click_main_start_askme", null)
            openChat(it)
        }
        binding.seeAllHistory.setOnClickListener {
            logAnalytic("click_history", null)
            val intent = Intent(requireContext(), HistoryActivity::class.java)
            startActivity(intent)
        }
        setFragmentResultListener("renamed_history") { _, bundle ->
            val newName = bundle.getString("new_name") ?: return@setFragmentResultListener
            // A missing id reads as the default -1, which the check below turns away. So does a
            // missing new_name.
            val id = bundle.getLong("id", -1)
            if (id < 0) return@setFragmentResultListener
            // The rename is a database call launched on the fragment's scope rather than run
            // inline in the callback.
            lifecycleScope.launch {
                appDB.updateHistory(id, newName)
            }
        }
        setFragmentResultListener("delete_history") { _, bundle ->
            val id = bundle.getLong("id", -1)
            if (id < 0) return@setFragmentResultListener
            lifecycleScope.launch {
                appDB.deleteHistory(id)
            }
        }
    }

}
