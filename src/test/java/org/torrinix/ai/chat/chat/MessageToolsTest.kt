/*
 * Checks the tools on an answer row. Copy puts the answer text on the system clipboard and shows
 * the copied toast. Share starts a chooser whose wrapped intent carries the same text.
 */
package org.torrinix.ai.chat.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.torrinix.ai.chat.R
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class MessageToolsTest {

    @Test
    fun copyPutsTheAnswerOnTheClipboardAndShareStartsAChooserWithIt() {
        StandInServer.start()
        val activity = startChat()
        val answer = activity.ask("Name a primary colour")
        // rowView scrolls to the last row so its buttons are laid out; the one view serves both
        // clicks.
        val row = activity.rowView(activity.rows().lastIndex)

        row.findViewById<View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(answer.body, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast())

        row.findViewById<View>(R.id.share).performClick()
        // Read straight after the click with no idling, so the chooser must be started within the
        // click itself.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(answer.body, shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
