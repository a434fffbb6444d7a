/*
 * Checks reading answers aloud with Robolectric's TextToSpeech shadow. A live English answer is
 * spoken with an English locale, and a second tap stops it. A German answer from a stored chat,
 * opened as history by its chat id, is spoken with a German locale.
 */
package org.torrinix.ai.chat.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.AppDB
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.helpers.beHistory
import org.torrinix.ai.chat.helpers.setChatId
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SpeakTest {

    @Test
    fun anEnglishAnswerIsSpokenInEnglishAndTappingAgainStops() {
        StandInServer.start()
        val activity = startChat()
        val answer = activity.ask("Could you tell me what the weather is like in London today")
        val speak = activity.rowView(activity.rows().lastIndex).findViewById<View>(R.id.speek)!!

        // speakUntilStarted returns while the answer is still speaking, which the stop check below
        // needs.
        val tts = activity.speakUntilStarted(speak, answer)
        assertEquals(answer.body, tts.lastSpokenText)
        assertEquals("en", tts.currentLanguage.language)

        // A second tap on the same button while speaking stops the engine.
        speak.performClick()
        assertTrue(tts.isStopped)
        // Idling lets the stop's follow-up work clear the speaking state before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.messageSpeaker.isSpeakMessage(answer))
        // One utterance in the list means the stop did not queue another speak.
        assertEquals(listOf(answer.body), tts.spokenTextList)
    }

    @Test
    fun aGermanAnswerOfAStoredChatIsSpokenInGerman() {
        val context = RuntimeEnvironment.getApplication()
        val appDB = AppDB(context)
        runBlocking {
            // Both messages use dialog id 42, which the intent below opens as a history chat.
            appDB.insert(Message.userMessage("Wie wird das Wetter heute in Berlin", 42L))
            appDB.insert(Message.botMessage("Heute scheint in Berlin die Sonne, am Abend wird es etwas kühler.", 42L))
        }
        appDB.close()
        val intent = Intent(context, ChatActivity::class.java).setChatId(42L).beHistory()
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        // Stored rows load asynchronously; a history chat shows no greeting here, so the two
        // stored rows are the whole list.
        waitUntil { activity.rows().size == 2 }
        val answer = activity.rows()[1]

        val tts = activity.speakUntilStarted(activity.rowView(1).findViewById<View>(R.id.speek)!!, answer)
        assertEquals(answer.body, tts.lastSpokenText)
        assertEquals("de", tts.currentLanguage.language)
    }

    /**
     * Taps speak, then runs the main looper one task at a time until TextToSpeech has started the
     * answer (the shadow engine reports done right after start, so idling would finish it).
     */
    private fun ChatActivity.speakUntilStarted(speak: View, answer: Message): ShadowTextToSpeech {
        speak.performClick()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (!messageSpeaker.isSpeakMessage(answer)) {
            // runOneTask runs a single queued task, so the speaking state is checked between
            // tasks; on an empty queue it sleeps while other threads work.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
            // Fails after 20 s if speaking never starts.
            check(System.currentTimeMillis() < end) { "speaking did not start" }
        }
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    }
}
