/*
 * Exercises the referrer and statistics sender against the server that StandInServer starts,
 * reading its results from the "APP" shared preferences. The first test sends, then polls until
 * the stats flag is stored, and checks that the referrer stays unsent when the install-referrer
 * service reports it is unsupported. The second replaces the server's stats handler with one that
 * answers HTML. It expects no uncaught throwable and no stored flag. The third pins the default
 * time zone to UTC so the formatted referrer date has a fixed expected value.
 */
package org.torrinix.ai.chat.start

import android.content.Context
import com.sun.net.httpserver.HttpServer
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.torrinix.ai.chat.helpers.RefStatSender
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.uncaughtDuring
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class RefStatSenderTest {

    @Test
    fun statsAreSentAndStoredAsSentWhileTheReferrerIsUnsupported() {
        StandInServer.start()
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("APP", Context.MODE_PRIVATE)

        RefStatSender(app).send()
        // Polling with idle() between 50 ms sleeps lets posted callbacks run. The ten-second
        // deadline keeps a lost reply from hanging the test, so the asserts below fail instead.
        val deadline = System.currentTimeMillis() + 10_000
        while (!prefs.contains("send_stat") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            idle()
        }

        assertEquals("1", prefs.getString("send_stat", null))
        assertTrue(prefs.contains("uuid"))
        // No Play Store under Robolectric: installreferrer answers FEATURE_NOT_SUPPORTED, so the
        // referrer is not sent and stays pending.
        assertTrue(ShadowLog.getLogsForTag("GPT").any { it.msg == "FEATURE_NOT_SUPPORTED" })
        assertFalse(prefs.contains("send_ref"))
    }

    @Test
    fun aStatsReplyThatIsNotJsonCrashesNothingAndStaysPending() {
        StandInServer.start()
        val html = "<html>Bad gateway</html>".toByteArray()
        val served = CountDownLatch(1)
        // The server field is private, so reflection opens it, and the stats route can then be
        // swapped on the running server.
        val server = StandInServer::class.java.getDeclaredField("server").apply { isAccessible = true }.get(null) as HttpServer
        server.removeContext("/api/stats")
        server.createContext("/api/stats") { exchange ->
            exchange.sendResponseHeaders(200, html.size.toLong())
            exchange.responseBody.use { it.write(html) }
            served.countDown()
        }
        val app = RuntimeEnvironment.getApplication()
        try {
            val uncaught = uncaughtDuring {
                RefStatSender(app).send()
                assertTrue(served.await(10, TimeUnit.SECONDS))
                // The latch only proves the reply was written. The extra second and the idle give
                // the sender time to parse it and run its callbacks before the checks.
                Thread.sleep(1000)
                idle()
            }
            assertEquals(listOf<Throwable>(), uncaught)
            assertFalse(app.getSharedPreferences("APP", Context.MODE_PRIVATE).contains("send_stat"))
        } finally {
            StandInServer.stop()
        }
    }

    @Test
    fun referrerDatesUse24HourClock() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // The expected year only follows if the argument is read as seconds. An hh pattern
            // would print the hour as 10 rather than 22.
            assertEquals("2023-11-14 22:13:20", RefStatSender(RuntimeEnvironment.getApplication()).getDateTime(1_700_000_000))
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
