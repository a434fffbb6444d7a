/*
 * Shows the saved chat histories and reopens one on tap. onCreate inflates the layout, wires close
 * to finish, attaches the adapter and starts collecting appDB's histories. Each tap comes back
 * through onHistoryDetailClick. appDB is injected by the time super.onCreate returns.
 */
package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.data.AppDB
import org.torrinix.ai.chat.data.items.HistoryDetailItem
import org.torrinix.ai.chat.databinding.ActivityHistoryBinding
import org.torrinix.ai.chat.helpers.beHistory
import org.torrinix.ai.chat.ui.adapters.HistoryDetailAdapter
import org.torrinix.ai.chat.ui.view_holders.HistoryDetailViewHolder

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity(), HistoryDetailViewHolder.HistoryDetailClickListener {

    @Inject
    lateinit var appDB: AppDB

    /**
     * Created with the activity itself as the click listener, before onCreate runs.
     */
    private val historyDetailAdapter = HistoryDetailAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            finish()
        }
        binding.recycler.adapter = historyDetailAdapter
        lifecycleScope.launch {
            // Collection runs in lifecycleScope until the activity is destroyed; each emitted list
            // is mapped to items and submitted whole.
            appDB.getHistories().collect { chats ->
                historyDetailAdapter.submitData(chats.map { HistoryDetailItem(it.chatId, it.name, it.dateModify) })
            }
        }
    }

    override fun onHistoryDetailClick(item: HistoryDetailItem) {
        // The chat is reopened by its chatId, as from the main screen's history list.
        ChatActivity.start(this, item.chatId) {
            beHistory()
        }
    }
}
