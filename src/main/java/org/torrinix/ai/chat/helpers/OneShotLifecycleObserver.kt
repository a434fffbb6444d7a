/*
 * Lifecycle observer that runs its block the first time the owner reaches the target event. It
 * then removes itself, so the block never runs again.
 */
package org.torrinix.ai.chat.helpers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OneShotLifecycleObserver(
    private val targetEvent: Lifecycle.Event,
    private val block: () -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (targetEvent == event) {
            block()
            source.lifecycle.removeObserver(this)
        }
    }
}
