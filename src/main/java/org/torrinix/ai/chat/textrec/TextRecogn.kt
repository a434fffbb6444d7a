package org.torrinix.ai.chat.textrec

import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import org.torrinix.ai.chat.helpers.OnceResumeContinuation
import org.torrinix.ai.chat.helpers.logD

/**
 * A class for recognizing text from images using Google's ML Kit Text Recognition API.
 *
 * @param activity The AppCompatActivity from which the function is called.
 */
class TextRecogn(private val activity: AppCompatActivity) {

    /**
     * Latin-script recognizer with default options.
     */
    private val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    /**
     * Analyzes an image from a given URI and extracts the text using ML Kit's Text Recognition API.
     *
     * @param imageUri The URI of the image to be analyzed.
     * @return The extracted text from the image.
     * @throws Exception If any error occurred during the text recognition process.
     */
    suspend fun analizeImage(imageUri: Uri): String = withContext(Dispatchers.IO) {
        // Loading the image reads the URI, hence the IO dispatcher. A read failure throws to the
        // caller.
        val image = InputImage.fromFilePath(activity, imageUri)

        suspendCancellableCoroutine { continuation ->

            val onceResumeContinuation = OnceResumeContinuation(continuation)
            // The listener is not tied to the activity, so a stop during recognition still resumes.
            recognizer.process(image)
                .addOnCompleteListener(OnCompleteListener { task ->
                    var text = ""
                    // A failed recognition resolves to an empty string rather than throwing.
                    if (task.isSuccessful) {
                        text = task.result.text
                    }
                    logD { "Recognition text: $text" }
                    onceResumeContinuation.resume(text)
                })
        }
    }
}
