/*
 * Checks chat export. After one answer, export renders the chat to a JPEG in the cache directory
 * and shares it through a chooser, using a content uri under the package's provider authority. A
 * saved chat with no messages must not throw on any thread, write the file, or start anything.
 */
package org.torrinix.ai.chat.chat

import android.content.Intent
import android.net.Uri
import android.view.View
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.uncaughtDuring
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.beHistory
import org.torrinix.ai.chat.helpers.setChatId
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ExportTest {

    @Test
    fun exportWritesAJpegAndSharesItsContentUri() {
        StandInServer.start()
        val activity = startChat()
        activity.ask("Describe the sea")
        activity.findViewById<View>(R.id.export).performClick()
        // Export finishes off the main thread, so the test polls until the chooser has been
        // started.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", shared.type)
        // The read grant is what lets the receiving app open the content uri.
        assertTrue(shared.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION")
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        assertEquals("${activity.packageName}.provider", uri.authority)

        val jpeg = File(activity.cacheDir, "chat_export.jpg").readBytes()
        // A JPEG begins with bytes FF D8; masking with 0xFF turns Kotlin's signed -1 and -40 into
        // 255 and 216.
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
    }

    @Test
    fun exportOfASavedChatWithNoMessagesSavesAndSharesNothing() {
        // Chat id 7 has nothing stored in this fresh database, so the history chat opens with no
        // messages.
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).setChatId(7).beHistory()
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val uncaught = uncaughtDuring {
            activity.findViewById<View>(R.id.export).performClick()
            // Twenty rounds of idle plus a 50 ms sleep, about a second, give background work time
            // to throw or to post a share.
            repeat(20) { idle(); Thread.sleep(50) }
        }
        assertEquals(listOf<Throwable>(), uncaught)
        assertFalse(File(activity.cacheDir, "chat_export.jpg").exists())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
    }
}
