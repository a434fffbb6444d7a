package org.torrinix.ai.chat.helpers

import androidx.lifecycle.Lifecycle

/**
 * Runs block once, on the next ON_RESUME; a lifecycle that is already resumed runs it at once.
 */
fun Lifecycle.invokeOnResume(block: () -> Unit) {
    addObserver(OneShotLifecycleObserver(Lifecycle.Event.ON_RESUME, block))
}

fun Lifecycle.invokeOnDestroy(block: () -> Unit) {
    addObserver(OneShotLifecycleObserver(Lifecycle.Event.ON_DESTROY, block))
}
