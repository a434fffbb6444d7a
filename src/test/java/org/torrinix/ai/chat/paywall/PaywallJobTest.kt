/*
 * Runs each paywall variant through PaywallTestKit. setRemote picks the version, launchPaywall
 * opens the class PayWallLauncher chose, and cards() reads the product cards. Products come from
 * activity.billingProvider and are compared card by card with the parsed PaywallConfig. Purchases
 * succeed only when a test sets BillingClient.purchasesSucceedForTests. The @After step resets
 * that flag and the remote values, so tests don't depend on run order. The cross-offer tests
 * advance the main looper with idleFor to drive the dialog's timer and its expiry.
 */
package org.torrinix.ai.chat.paywall

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.preference.PreferenceManager
import com.android.billingclient.api.BillingClient
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.remote_config.config_pojo.PaywallConfig
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity2
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity3
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity4
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity5
import org.torrinix.ai.chat.ui.dialogs.CrossOfferDialog

@RunWith(RobolectricTestRunner::class)
class PaywallJobTest {

    @After
    fun defaults() {
        // Resets state whatever the test changed: unpaid billing and the XML remote defaults.
        BillingClient.purchasesSucceedForTests = false
        setRemote()
    }

    @Test
    fun eachPaywallShowsItsProductsSelectsAndContinueLeavesTheUserUnpaid() {
        // Pairs each remote version id with the activity class it must open. The zip below matches
        // these by index with the V1 to V5 configs.
        val versions = listOf(
            "v1" to PaywallActivity::class.java, "v2" to PaywallActivity2::class.java,
            "v3" to PaywallActivity3::class.java, "v4" to PaywallActivity4::class.java,
            "v5" to PaywallActivity5::class.java
        )
        // Read before the loop. setRemote below serves only paywall_version_id, so these default
        // configs are also what each paywall reads.
        val configs = listOf(
            FireConfig.getPaywallConfigJsonV1(), FireConfig.getPaywallConfigJsonV2(), FireConfig.getPaywallConfigJsonV3(),
            FireConfig.getPaywallConfigJsonV4(), FireConfig.getPaywallConfigJsonV5()
        ).map { PaywallConfig.fromJson(it) }
        versions.zip(configs).forEach { (version, config) ->
            setRemote("paywall_version_id" to version.first)
            val activity = launchPaywall()
            assertEquals(version.second, activity.javaClass)

            // getPremProducts suspends, so runBlocking waits for it. Results come back in the
            // asked order, which lets cards and products be zipped.
            val products = runBlocking { activity.billingProvider.getPremProducts(config.products) }
            val cards = activity.cards()
            assertEquals(config.products.size, cards.size)
            // The reference for the save badge. For example, with week 4.99, month 9.99 and year
            // 39.99, week is the cheapest.
            val cheapest = products.minBy { it.price }
            cards.zip(products).forEach { (card, product) ->
                assertTrue(card.price.text.startsWith(product.formattedPrice))
                // A badge shows only for a subscription that is not the cheapest. Non-subscription
                // products and the cheapest one show none.
                assertEquals(product.isSubs && product != cheapest, card.savePercentBox.isVisible)
            }
            // config.default indexes the cards. isSelectedCard reads the stroke colour.
            assertTrue(cards[config.default].isSelectedCard())
            // Wraps to the first card when the default is last. For example, 3 cards with default
            // 2 gives 0.
            val other = (config.default + 1) % cards.size
            cards[other].cardView.performClick()
            assertTrue(cards[other].isSelectedCard())
            assertFalse(cards[config.default].isSelectedCard())

            activity.findViewById<View>(R.id.continueBtn).performClick()
            idle()
            // With purchasesSucceedForTests false, continue leaves no subscription and the paywall
            // stays open.
            assertFalse(activity.billingProvider.hasSubscription())
            assertFalse(activity.isFinishing)
        }
    }

    @Test
    fun productsBillingDoesNotKnowShowTheErrorToast() {
        // Names a product billing cannot resolve. The paywall reports it with the generic error
        // toast.
        setRemote("paywall_version_id" to "v1", "paywall_v1_config" to """{"products":["not_in_catalog"]}""")
        launchPaywall()
        assertEquals("An error has occurred", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closeShowsTheCrossOfferWithPriceAndTimerAndItsCloseFinishesThePaywall() {
        setRemote("paywall_version_id" to "v1")
        val activity = launchPaywall()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.close).performClick()
        idle()

        val dialog = (activity.supportFragmentManager.findFragmentByTag("subs_offer") as CrossOfferDialog).dialog!!
        // The offer id comes from the default v1 config, the same one the paywall reads, since
        // only the version id is overridden.
        val offerId = PaywallConfig.fromJson(FireConfig.getPaywallConfigJsonV1()).crossOffer!!.offerId
        val offer = runBlocking { activity.billingProvider.getPremProducts(listOf(offerId)) }.single()
        // The price text is the formatted offer price, then " / ", then more text.
        assertTrue(dialog.findViewById<TextView>(R.id.priceText).text.startsWith(offer.formattedPrice + " / "))
        val timer = dialog.findViewById<TextView>(R.id.timer)
        // One second runs first so the timer has started. Another second must then change its
        // text; identical text means the countdown isn't ticking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val before = timer.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNotEquals(before, timer.text.toString())

        // Closing the offer dismisses it and also finishes the paywall.
        dialog.findViewById<View>(R.id.close).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theCrossOfferOutlivesARotationAndRunningOutInTheBackgroundFinishesThePaywall() {
        setRemote("paywall_version_id" to "v1")
        // Last opened long ago, so the offer runs for its shortest time, an hour.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putLong("app_last_open_time", 0).commit()
        val paywall = paywallController()
        paywall.get().findViewById<View>(R.id.close).performClick()
        idle()

        // Keeps the old instance: recreate replaces it, and the old one must not be finishing. The
        // rotation alone must not close the paywall.
        val rotated = paywall.get()
        paywall.recreate()
        assertFalse(rotated.isFinishing)
        // The fragment manager restores the dialog under the same tag in the new activity.
        val offer = paywall.get().supportFragmentManager.findFragmentByTag("subs_offer") as CrossOfferDialog
        assertTrue(offer.dialog!!.isShowing)

        // The paywall is paused and stopped, then an hour of looper time runs the offer out. The
        // paywall finishes even though it is in the background.
        paywall.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertTrue(paywall.get().isFinishing)
    }

    @Test
    fun aPaidPurchaseBroadcastsRemoveAdClosesThePaywallAndMakesThePremiumUser() {
        BillingClient.purchasesSucceedForTests = true
        setRemote("paywall_version_id" to "v1")
        val activity = launchPaywall()
        activity.findViewById<View>(R.id.continueBtn).performClick()
        idle()

        val app = RuntimeEnvironment.getApplication()
        // The removeAd broadcast must be limited to this app's package.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "removeAd" && it.`package` == app.packageName })
        assertTrue(activity.isFinishing)
        assertTrue(activity.billingProvider.hasSubscription())
        assertEquals("premium", activity.billingProvider.premiumUser())
    }
}
