/*
 * Reads a chat message aloud with Android text-to-speech after ML Kit guesses its language. speak
 * finds the language, and speakText then sets the engine locale and starts speaking. Playback
 * start and end are published through speakStateFlow, which observers read as speakFlow. After
 * release, the next speak call builds a new engine.
 */
package org.torrinix.ai.chat.helpers

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.core.os.bundleOf
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.languageid.LanguageIdentifier
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.torrinix.ai.chat.data.items.Message

@Singleton
class MessageSpeaker @Inject constructor(
    @ApplicationContext private val context: Context
) {

    data class SpeakData(
        val isCurrentSpeaking: Boolean = false,
        val message: Message? = null
    )

    private var textToSpeech: TextToSpeech? = null
    private val languageIdentifier: LanguageIdentifier = LanguageIdentification.getClient()

    private val speakStateFlow: MutableStateFlow<SpeakData> = MutableStateFlow(SpeakData())
    val speakFlow: Flow<SpeakData> get() = speakStateFlow
    /**
     * Last message handed to speakText, compared in isSpeakMessage and reported again by release.
     */
    private var message: Message? = null

    init {
        initSpeech {

        }
    }

    /**
     * Creates the engine only when none exists, and initEnd then gets the engine's init status. An
     * existing engine gets SUCCESS at once, without waiting.
     */
    private fun initSpeech(initEnd: (res: Int) -> Unit) {
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(context) { res ->
                initEnd(res)
            }
        } else {
            initEnd(TextToSpeech.SUCCESS)
        }
    }

    internal fun speakText(lang: String, message: Message) {
        this.message = message
        textToSpeech?.language = Locale.forLanguageTag(lang)
        // Stops any current utterance before the new one starts.
        textToSpeech?.stop()

        // Replaces the listener on every call. Its callbacks capture this call's message
        // parameter, so later events still name that message.
        textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {

            override fun onDone(utteranceId: String?) {
                speakStateFlow.tryEmit(SpeakData(message = message))
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                // ignore
            }

            // Reports a not-speaking state on error, so observers do not stay stuck in playback.
            override fun onError(utteranceId: String?, errorCode: Int) {
                speakStateFlow.tryEmit(SpeakData(message = message))
                logD { "setOnUtteranceProgressListener: utteranceId= $utteranceId; errorCode= $errorCode" }
            }

            override fun onStart(utteranceId: String?) {
                speakStateFlow.tryEmit(SpeakData(isCurrentSpeaking = true, message = message))
            }

        })
        // QUEUE_FLUSH drops anything still queued, and the message's toString serves as the
        // utterance id.
        textToSpeech?.speak(
            message.body,
            TextToSpeech.QUEUE_FLUSH,
            bundleOf(),
            message.toString()
        )
    }

    /**
     * True only while the last state says speaking and the given message equals the one last
     * requested.
     */
    fun isSpeakMessage(message: Message): Boolean =
        speakStateFlow.value.isCurrentSpeaking && this.message == message

    fun release() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
        // Emits a not-speaking state, so observers stop showing playback after shutdown.
        speakStateFlow.tryEmit(SpeakData(message = message))
    }


    fun speak(message: Message) {
        initSpeech { _ ->
            languageIdentifier.identifyLanguage(message.body).addOnSuccessListener {
                // Speaks nothing when identification returns no language.
                it?.let { local -> speakText(local, message) }
            }
        }
    }

}
