package org.torrinix.ai.chat.helpers

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the first value only; later calls, and calls after cancellation,
 * are ignored.
 */
class OnceResumeContinuation<T>(private val continuation: CancellableContinuation<T>) {
    private val isResumed = AtomicBoolean(false)

    fun resume(value: T) {
        if (continuation.isActive && isResumed.compareAndSet(false, true)) {
            continuation.resume(value)
        }
    }
}
