/*
 * Suspends until the callback resumes it, wrapping the cancellable continuation in
 * OnceResumeContinuation before handing it to block.
 */
package org.torrinix.ai.chat.helpers

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> safetySuspendCoroutine(block: (OnceResumeContinuation<T>) -> Unit): T {
    return suspendCancellableCoroutine { continuation ->
        block(OnceResumeContinuation(continuation))
    }
}
