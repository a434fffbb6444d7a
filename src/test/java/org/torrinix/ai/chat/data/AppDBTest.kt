/*
 * Checks the stored chat's life cycle in AppDB against one live collection of its history flow.
 * Four messages create one history, named after the first user message and dated by the last
 * message. Renaming and deleting are then seen through the flow. Messages read back in order with
 * their roles and dates.
 */
package org.torrinix.ai.chat.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.torrinix.ai.chat.data.items.History
import org.torrinix.ai.chat.data.items.Message

@RunWith(RobolectricTestRunner::class)
class AppDBTest {

    @Test
    fun chatIsStoredRenamedReadBackAndDeleted() = runBlocking {
        val appDB = AppDB(RuntimeEnvironment.getApplication())
        // One collection of the history flow for the whole test: each change must reach it.
        val seen = Channel<List<History>>(Channel.UNLIMITED)
        // The UNLIMITED channel buffers every emission, so none is lost while the test is not
        // receiving.
        val collecting = launch(Dispatchers.IO) { appDB.getHistories().collect { seen.send(it) } }
        // Drops emissions until one passes the check; each wait fails after five seconds.
        suspend fun awaitHistories(check: (List<History>) -> Boolean): List<History> = withTimeout(5000) {
            var histories = seen.receive()
            while (!check(histories)) histories = seen.receive()
            histories
        }
        awaitHistories { it.isEmpty() }

        val dialogId = 1_700_000_000_000L
        val messages = listOf(
            Message.userMessage("What is two plus two?", dialogId),
            Message.botMessage("Four.", dialogId),
            Message.userMessage("And three plus three?", dialogId),
            Message.botMessage("Six.", dialogId)
        )
        // Dates 1000 to 1003 are set before insert, so a dateModify of 1003 shows the history
        // follows the last message.
        messages.forEachIndexed { index, message ->
            message.date = 1000L + index
            appDB.insert(message)
        }
        val stored = awaitHistories { it.singleOrNull()?.dateModify == 1003L }.single()
        assertEquals(History(stored.id, dialogId, "What is two plus two?", 1003L), stored)

        appDB.updateHistory(stored.id, "Arithmetic")
        awaitHistories { it.singleOrNull()?.name == "Arithmetic" }

        val readBack = appDB.getMessages(dialogId)
        assertEquals(messages.map { it.body }, readBack.map { it.body })
        assertEquals(listOf(true, false, true, false), readBack.map { it.isUser() })
        assertEquals(listOf(false, true, false, true), readBack.map { it.isBot() })
        assertEquals(listOf(1000L, 1001L, 1002L, 1003L), readBack.map { it.date })

        appDB.deleteHistory(stored.id)
        awaitHistories { it.isEmpty() }
        // Deleting the history also removes its messages.
        assertEquals(emptyList<Message>(), appDB.getMessages(dialogId))

        // runBlocking waits for its child coroutines, so without this cancel the test would never
        // end.
        collecting.cancel()
        appDB.close()
    }
}
