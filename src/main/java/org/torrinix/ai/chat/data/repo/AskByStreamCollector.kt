/*
 * Turns a stream of token chunks into a growing bot message: each chunk is appended to the shared
 * buffer and the whole text so far is emitted downstream again. Two shared flags make sure the
 * free-message decrement and the database insert each happen at most once per stream.
 */
package org.torrinix.ai.chat.data.repo

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.data.repo.json_data.StreamData
import org.torrinix.ai.chat.helpers.logAnalytic

internal class AskByStreamCollector(
    private val downstream: FlowCollector<Message>,
    private val isDecrementFree: Ref.BooleanRef,
    private val chatServer: ChatServer,
    private val bodyBuffer: StringBuffer,
    private val dialogId: Long,
    private val isFinished: Ref.BooleanRef
) : FlowCollector<StreamData> {

    override suspend fun emit(value: StreamData) {
        if (!isDecrementFree.element) {
            isDecrementFree.element = true
            chatServer.prefManager.decrementFreeMessages()
        }
        value.token?.also { bodyBuffer.append(it) }
        if (value.isTimeout) logAnalytic("app_stream_msg_get_finish_timeout")

        // Each message carries the full text so far, so the tokens "Hel" then "lo" emit "Hel" and
        // then "Hello".
        val message = Message.botMessage("$bodyBuffer", dialogId)
        message.isCompleteMsg = false
        if (value.isFinish && !isFinished.element) {
            isFinished.element = true
            chatServer.appDB.insert(message)
            logAnalytic("app_stream_msg_get_finish_ok")
        }
        downstream.emit(message)
    }
}
