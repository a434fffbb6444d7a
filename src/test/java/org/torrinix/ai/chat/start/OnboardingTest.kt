/*
 * Drives the onboarding activity under Robolectric through its three pages and checks that the
 * last continue opens the paywall named by the remote-config default, flagged as opened from
 * onboarding. Two local helpers share the built activity: page() reads whichever fragment
 * currently fills the container, and next() clicks that fragment's continue button and then idles
 * the main looper. On the first page, each clickable span of the privacy text is fired, and each
 * must start a view intent to the privacy URL. The onboarding-shown preference must stay false
 * until the final continue, which also finishes the activity.
 */
package org.torrinix.ai.chat.start

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import org.torrinix.ai.chat.ui.fragments.onboarding.OnboardingFragment1
import org.torrinix.ai.chat.ui.fragments.onboarding.OnboardingFragment2
import org.torrinix.ai.chat.ui.fragments.onboarding.OnboardingFragment3

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Test
    fun threePagesThenThePaywallFromOnboarding() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        fun page() = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        fun next() {
            page().requireView().findViewById<View>(R.id.continueBtn)!!.performClick()
            // Without idling, the fragment replacement is still pending, so page() would return
            // the old fragment and the type checks would fail.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page() is OnboardingFragment1)

        // Page 1: "privacy" and "terms" are links to the privacy page.
        val privacy = page().requireView().findViewById<TextView>(R.id.privacyAndTerms)!!
        val spans = (privacy.text as Spanned).getSpans(0, privacy.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        spans.forEach { span ->
            span.onClick(privacy)
            // nextStartedActivity removes the intent it returns, so each span's click is checked
            // against its own intent rather than an earlier one.
            val browser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(activity.getString(R.string.privacy_url), browser.dataString)
        }

        next()
        assertTrue(page() is OnboardingFragment2)
        next()
        assertTrue(page() is OnboardingFragment3)
        // Checked on the last page so the test proves the flag is set by the final continue and
        // not earlier.
        assertFalse(activity.prefManager.isOnboardingShowed)

        next()
        val paywall = shadowOf(activity).nextStartedActivity
        assertEquals(paywallClassName(remoteConfigDefaults()["paywall_version_id"]), paywall.component!!.className)
        assertTrue(paywall.getBooleanExtra("open_from_onboarding", false))
        assertTrue(activity.prefManager.isOnboardingShowed)
        assertTrue(activity.isFinishing)
    }
}
