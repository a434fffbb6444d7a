package org.torrinix.ai.chat.helpers

import android.os.Bundle
import android.util.Log
import org.torrinix.ai.chat.BuildConfig

private const val TAG = "GPT"
private const val TAG_ANALYTIC = "Analytic"

/**
 * The message is built only in debug builds.
 */
fun logD(message: () -> String) {
    if (BuildConfig.DEBUG) {
        Log.d(TAG, message())
    }
}

/**
 * There is no analytics backend: the event and its params go to the log.
 */
fun logAnalytic(event: String, params: Bundle? = null) {
    Log.i(TAG_ANALYTIC, if (params == null) event else "$event $params")
}
