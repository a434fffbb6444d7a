/*
 * Keeps the visible chat as a mutable list of rows and, after each change, emits a fresh copy
 * through a replaying flow. open seeds the rows from stored history or a greeting. ask checks the
 * limit, saves the question and streams the answer into a thinking row. refresh drops error rows
 * and re-asks the last question. When neither a subscription nor free messages remain, an upgrade
 * row is added and a signal goes to noFreeMessages.
 */
package org.torrinix.ai.chat.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.data.AppDB
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.data.repo.ChatServer
import org.torrinix.ai.chat.helpers.PrefManager

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatServer: ChatServer,
    private val appDB: AppDB,
    private val prefManager: PrefManager,
    private val billingProvider: BillingProvider
) : ViewModel() {

    /**
     * Only the main list of rows. Collectors get copies from publish, so later edits here don't
     * change a list they already hold.
     */
    private val rows = mutableListOf<Message>()

    /**
     * A shared flow, not a state flow: Message equality ignores isCompleteMsg, so a state flow
     * would drop the update that only marks the answer complete.
     */
    private val rowsFlow = MutableSharedFlow<List<Message>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messages: Flow<List<Message>> get() = rowsFlow

    /**
     * Conflated, so several limit hits before anyone collects arrive as one signal.
     */
    private val noFreeMessagesChannel = Channel<Unit>(Channel.CONFLATED)
    val noFreeMessages: Flow<Unit> = noFreeMessagesChannel.receiveAsFlow()

    /**
     * A new chat uses the creation time in milliseconds as its dialog id, and open replaces it
     * with the stored id for a history chat.
     */
    private var dialogId = System.currentTimeMillis()
    private var lastQuestion: String? = null

    val freeMessages: Int
        get() {
            prefManager.checkDailyReset()
            return prefManager.freeMessages
        }

    private fun publish() {
        rowsFlow.tryEmit(rows.toList())
    }

    private fun replace(old: Message, new: Message) {
        // Matched by identity, not equality. If old is not in the list, indexOfFirst returns -1
        // and the assignment throws.
        rows[rows.indexOfFirst { it === old }] = new
        publish()
    }

    /**
     * A history chat shows its stored messages and continues their dialog id; a new chat starts
     * with the greeting.
     */
    fun open(chatId: Long, isHistory: Boolean, greeting: String) {
        if (isHistory) {
            dialogId = chatId
            viewModelScope.launch {
                // Stored messages are appended after anything already in the list, once the
                // database read finishes.
                rows.addAll(appDB.getMessages(chatId))
                publish()
            }
        } else {
            rows.add(Message.helloMessage(greeting))
            publish()
        }
    }

    private fun isLimitReached(): Boolean {
        // A subscriber is never blocked. Otherwise, the daily reset is applied first and at least
        // one free message must remain.
        if (billingProvider.hasSubscription() || freeMessages > 0) return false
        rows.add(Message.upgradeMessage())
        publish()
        noFreeMessagesChannel.trySend(Unit)
        return true
    }

    fun ask(content: String) {
        if (content.isBlank() || isLimitReached()) return
        lastQuestion = content
        val question = Message.userMessage(content, dialogId)
        rows.add(question)
        publish()
        viewModelScope.launch {
            // The question is stored before the answer starts, and both run in order in one
            // coroutine.
            appDB.insert(question)
            answer(content)
        }
    }

    /**
     * The thinking row is replaced by each emitted message, each holding the text so far.
     */
    private suspend fun answer(content: String) {
        val think = Message.thinkMessage()
        rows.add(think)
        publish()
        var current = think
        // Each emission replaces the row shown before it. For example, the thinking row becomes
        // the first partial answer, which becomes the second, and so on.
        chatServer.askByStream(content, dialogId).collect { message ->
            replace(current, message)
            current = message
        }
        // Still identical to the thinking row means the stream emitted nothing, so an error row
        // takes its place.
        if (current === think) {
            replace(think, Message.botErrorMessage())
        } else {
            // Marked in place on the last streamed message, then republished so observers see it
            // is complete.
            current.isCompleteMsg = true
            publish()
        }
    }

    fun refresh() {
        val content = lastQuestion ?: return
        // Errors are cleared before the limit check, so a blocked retry shows the upgrade row
        // instead of the old error.
        rows.removeAll { it.isError() }
        publish()
        if (isLimitReached()) return
        viewModelScope.launch { answer(content) }
    }
}
