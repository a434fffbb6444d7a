/*
 * Checks that FireConfig serves the values in res/xml/remote_config_defaults.xml before any fetch,
 * and that a fetch completes. remoteConfigDefaults parses that resource into a map so the expected
 * values come from the file itself. paywallClassName maps a version id to a paywall class name for
 * callers elsewhere. The fetch check pumps the main looper until FireConfig's log line appears.
 */
package org.torrinix.ai.chat.start

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.remote_config.FireConfig
import org.xmlpull.v1.XmlPullParser

/** The key/value pairs of res/xml/remote_config_defaults.xml, read straight from the resource. */
fun remoteConfigDefaults(): Map<String, String> {
    val parser = RuntimeEnvironment.getApplication().resources.getXml(R.xml.remote_config_defaults)
    val defaults = mutableMapOf<String, String>()
    // tag holds the element whose text is being read. key is kept until its value arrives, so
    // <key>a</key><value>b</value> gives a=b.
    var tag = ""
    var key = ""
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> tag = parser.name
            XmlPullParser.TEXT -> if (tag == "key") key = parser.text.trim() else if (tag == "value") defaults[key] = parser.text.trim()
            // Reset on every end tag, so whitespace between elements is not stored as a key or
            // value.
            XmlPullParser.END_TAG -> tag = ""
        }
    }
    return defaults
}

/** The paywall class PayWallLauncher must open for a remote `paywall_version_id`. */
fun paywallClassName(version: String?): String =
    "org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity" +
        (version?.removePrefix("v")?.takeIf { it in listOf("2", "3", "4", "5") } ?: "")

@RunWith(RobolectricTestRunner::class)
class FireConfigTest {

    @Test
    fun servesTheXmlDefaultsAndFetchCompletes() {
        val defaults = remoteConfigDefaults()
        assertEquals(defaults["paywall_version_id"], FireConfig.getPaywallType())
        assertEquals(defaults["paywall_v1_config"], FireConfig.getPaywallConfigJsonV1())
        assertEquals(defaults["paywall_v2_config"], FireConfig.getPaywallConfigJsonV2())
        assertEquals(defaults["paywall_v3_config"], FireConfig.getPaywallConfigJsonV3())
        assertEquals(defaults["paywall_v4_config"], FireConfig.getPaywallConfigJsonV4())
        assertEquals(defaults["paywall_v5_config"], FireConfig.getPaywallConfigJsonV5())
        // The limit is stored as text in the XML, so it is parsed before comparing. A missing key
        // makes !! throw.
        assertEquals(defaults["daily_messages_free_limit"]!!.toInt(), FireConfig.getDailyFreeMessages())

        // The fetch finishes asynchronously. The loop pumps the main looper and sleeps until a
        // "GPT" log starting with "fetchConfig: " appears, or 5 seconds pass.
        FireConfig.fetchConfig()
        val deadline = System.currentTimeMillis() + 5000
        fun fetchLogged() = ShadowLog.getLogsForTag("GPT").any { it.msg.startsWith("fetchConfig: ") }
        while (!fetchLogged() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(fetchLogged())
    }
}
