package org.torrinix.ai.chat.chat

import android.os.Looper
import android.view.View
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.AppDB
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

    @Test
    fun twoQuestionsAreAnsweredAndStoredUnderOneDialogThenErrorAndRefresh() {
        StandInServer.start()
        val activity = startChat()
        // A fresh chat holds only the greeting row, so dialog ids are checked from rows[1] on.
        assertTrue(activity.rows().single().isGreeting())

        val first = activity.ask("What is the capital of France")
        val second = activity.ask("How tall is the Eiffel tower")
        // The stand-in's answer is built from the question.
        assertEquals("You asked: What is the capital of France", first.body)
        assertEquals("You asked: How tall is the Eiffel tower", second.body)
        val rows = activity.rows()
        val dialogId = rows[1].dialogId
        // Rows 1 to 4 are question, answer, question, answer; one shared id shows the second
        // question did not start a new dialog.
        assertEquals(listOf(dialogId, dialogId, dialogId, dialogId), rows.drop(1).map { it.dialogId })

        val appDB = AppDB(activity.applicationContext)
        runBlocking {
            assertEquals(
                listOf("What is the capital of France", first.body, "How tall is the Eiffel tower", second.body),
                appDB.getMessages(dialogId).map { it.body }
            )
            val history = appDB.getHistories().first().single()
            assertEquals(dialogId, history.chatId)
            assertEquals("What is the capital of France", history.name)
        }
        appDB.close()

        // A blank question sends nothing.
        activity.send("   ")
        // Nothing is expected to happen, so the looper is drained once rather than waited on; 5
        // rows means the greeting plus four.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, activity.rows().size)

        // No server: the stream ends with no answer, so an error row with refresh shows.
        StandInServer.stop()
        activity.send("Who built it")
        waitUntil { activity.rows().last().isError() }
        StandInServer.start()
        // Refresh on the error row resends the last question without adding a user row, so three
        // user rows remain afterwards.
        activity.rowView(activity.rows().lastIndex).findViewById<View>(R.id.refresh).performClick()
        waitUntil { activity.rows().last().let { it.isBot() && it.isCompleteMsg } }
        assertEquals("You asked: Who built it", activity.rows().last().body)
        assertEquals(3, activity.rows().count { it.isUser() })
        assertTrue(activity.rows().none { it.isError() })
    }
}
