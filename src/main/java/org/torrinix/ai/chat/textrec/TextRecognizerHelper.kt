/*
 * Checks for and installs the on-device module behind the ML Kit Latin text recognizer,
 * remembering success in PrefManager.ocrAvailable so later calls skip Play services entirely.
 * checkModule and installModule turn Play services Task callbacks into suspend results by resuming
 * a OnceResumeContinuation from the success or failure listener. installModule also waits on a
 * CompletableDeferred that its status listener completes, because the install task may succeed
 * before the download actually finishes. init runs checkModule in the background at startup.
 */
package org.torrinix.ai.chat.textrec

import android.content.Context
import android.os.Build
import com.google.android.gms.common.moduleinstall.InstallStatusListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate.InstallState
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.torrinix.ai.chat.helpers.OnceResumeContinuation
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.logAnalytic
import org.torrinix.ai.chat.helpers.logD

@Singleton
class TextRecognizerHelper @Inject constructor(
    @ApplicationContext context: Context,
    private val prefManager: PrefManager
) {
    private val moduleInstallClient = ModuleInstall.getClient(context)
    /**
     * This recognizer instance is the API handed to areModulesAvailable and addApi, so it decides
     * which module is checked and installed.
     */
    private val client = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    // Checks module availability in the background unless it is already known to be present
    fun init() {
        if (!prefManager.ocrAvailable) {
            // The scope is not tied to any lifecycle and the returned Availability is discarded;
            // the useful side effect is checkModule setting ocrAvailable when the module is
            // present.
            CoroutineScope(Dispatchers.IO).launch {
                checkModule()
            }
        }
    }

    // Install states after which no further progress updates are expected
    private fun isTerminateState(state: Int) =
        state == InstallState.STATE_CANCELED ||
                state == InstallState.STATE_COMPLETED ||
                state == InstallState.STATE_FAILED

    /**
     * Only Present is ever cached, so NotAvailable or Failure results are queried again on every
     * call.
     */
    suspend fun checkModule(): Availability = if (prefManager.ocrAvailable) {
        Availability.Present
    } else {
        suspendCancellableCoroutine<Availability> { continuation ->
            val onceResumeContinuation = OnceResumeContinuation(continuation)
            moduleInstallClient
                .areModulesAvailable(client)
                .addOnSuccessListener {
                    val availability = if (it.areModulesAvailable()) {
                        Availability.Present
                    } else {
                        Availability.NotAvailable
                    }.apply {
                        if (this == Availability.Present) {
                            prefManager.ocrAvailable = true
                        }
                    }

                    if (availability == Availability.NotAvailable) {
                        // Device manufacturer, model and SDK level are attached so unavailability
                        // can be grouped by device in analytics.
                        val deviceFirmware =
                            "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.SDK_INT}"
                        logAnalytic("ocr_notavailable: $deviceFirmware")
                    }
                    logD { "Text recognition availability check: $availability" }
                    onceResumeContinuation.resume(availability)
                }
                .addOnFailureListener {
                    // Failure means the availability query itself failed, unlike NotAvailable
                    // where the query answered that the module is missing.
                    val availability = Availability.Failure
                    logD { "Text recognition availability check: $availability" }
                    onceResumeContinuation.resume(availability)
                }
        }
    }

    /**
     * A cached true skips the request entirely, so progressCallback is never invoked in that case.
     */
    suspend fun installModule(progressCallback: (progress: Int) -> Unit): Boolean = if (prefManager.ocrAvailable) {
        true
    } else {
        coroutineScope {
            // Completed by the listener's terminal update: true only for STATE_COMPLETED.
            val installCompleted = CompletableDeferred<Boolean>()
            val moduleInstallRequest = ModuleInstallRequest
                .newBuilder()
                .addApi(client)
                .setListener(
                    object : InstallStatusListener {
                        override fun onInstallStatusUpdated(update: ModuleInstallStatusUpdate) {
                            // Once this coroutineScope is no longer active, the next update only
                            // unregisters the listener and reports nothing.
                            if (this@coroutineScope.isActive) {
                                update.progressInfo?.let {
                                    // Long arithmetic before truncating, e.g. 50 of 400 bytes
                                    // gives 5000 / 400 = 12 percent.
                                    val progress =
                                        it.bytesDownloaded.times(100) / it.totalBytesToDownload
                                    progressCallback(progress.toInt())
                                }
                                if (isTerminateState(update.installState)) {
                                    moduleInstallClient.unregisterListener(this)
                                    // 100 is reported on every terminal state, including failure
                                    // and cancellation, so callers can close a progress UI.
                                    progressCallback(100)
                                    installCompleted.complete(update.installState == InstallState.STATE_COMPLETED)
                                }
                            } else {
                                moduleInstallClient.unregisterListener(this)
                            }
                        }
                    }
                )
                .build()

            // Suspends until the install task's success or failure listener resumes with the final
            // Boolean.
            suspendCancellableCoroutine<Boolean> { continuation ->
                val onceResumeContinuation = OnceResumeContinuation(continuation)
                moduleInstallClient
                    .installModules(moduleInstallRequest)
                    .addOnSuccessListener {
                        prefManager.ocrAvailable = true
                        logD { "Text recognition module installed" }
                        // Modules already installed send no updates; a fresh install resolves to
                        // whether the listener saw it complete. ocrAvailable is set to true in both
                        // cases.
                        launch {
                            val installed = it.areModulesAlreadyInstalled() || installCompleted.await()
                            onceResumeContinuation.resume(installed)
                        }
                    }
                    .addOnFailureListener {
                        logD { "Text recognition module install failed" }
                        // A failed install request returns false and leaves ocrAvailable
                        // unchanged.
                        onceResumeContinuation.resume(false)
                    }
            }
        }
    }

    /**
     * Present and NotAvailable are answers from the availability query; Failure means that query
     * did not complete successfully.
     */
    enum class Availability {
        Present, NotAvailable, Failure
    }
}
