/*
 * Runs the splash activity twice under Robolectric. On the first run, onboarding has not been
 * shown, so splash must forward to onboarding and finish. After the flag is set through the first
 * instance's prefManager, a second splash must forward to the paywall class named by the
 * remote-config default, marked as opened from splash. That paywall class is then loaded by name
 * and built with the same intent. Pressing back must start the main activity and finish the
 * paywall.
 */
package org.torrinix.ai.chat.start

import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.activities.OnboardingActivity
import org.torrinix.ai.chat.ui.activities.Splash
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun firstStartOnboardsThenNonPremiumGetsThePaywallWhichClosesToMain() {
        StandInServer.start()
        val first = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        first.prefManager.isOnboardingShowed = true
        val second = Robolectric.buildActivity(Splash::class.java).setup().get()
        val paywallIntent = shadowOf(second).nextStartedActivity
        val paywallClass = paywallIntent.component!!.className
        assertEquals(paywallClassName(remoteConfigDefaults()["paywall_version_id"]), paywallClass)
        assertTrue(paywallIntent.getBooleanExtra("open_from_splash", false))
        assertTrue(second.isFinishing)

        // Back closes the paywall; opened from splash, it shows no cross offer and goes on to main.
        val paywallType = Class.forName(paywallClass).asSubclass(ComponentActivity::class.java)
        val paywall = Robolectric.buildActivity(paywallType, paywallIntent).setup().get()
        paywall.onBackPressedDispatcher.onBackPressed()
        val mainIntent = shadowOf(paywall).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)
        assertTrue(paywall.isFinishing)
        // Setting up main with the paywall's own intent checks that the hand-off produces an
        // intent main can start from.
        Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup()
    }
}
