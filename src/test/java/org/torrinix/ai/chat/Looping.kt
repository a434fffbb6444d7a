package org.torrinix.ai.chat

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs the main looper's due work, frames included (50 ms of the clock). */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Runs the main looper (and the clock) until the condition holds, while database and server threads work. */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Runs the block and returns what was left uncaught meanwhile on any thread, coroutines included. */
fun uncaughtDuring(block: () -> Unit): List<Throwable> {
    val uncaught = mutableListOf<Throwable>()
    val saved = Thread.getDefaultUncaughtExceptionHandler()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    try {
        block()
    } finally {
        Thread.setDefaultUncaughtExceptionHandler(saved)
    }
    return uncaught
}

/** Clicks the view, then runs what the click posted. */
fun click(view: View?) {
    view!!.performClick()
    idle()
}
