/*
 * Checks paywall rules without any user flow. These cover save-percent badges, ISO period parsing,
 * what BillingProvider returns for product ids, and PaywallConfig JSON parsing. It also checks
 * that every configured paywall variant names products billing knows. Only the first test opens a
 * paywall, so the @After step resets the remote values it served.
 */
package org.torrinix.ai.chat.paywall

import androidx.core.view.isVisible
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.billing.PremProduct.Period
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.remote_config.config_pojo.PaywallConfig

@RunWith(RobolectricTestRunner::class)
class PaywallRulesTest {

    @After
    fun defaults() = setRemote()

    @Test
    fun savePercentComparesWithTheCheapestProductOverTheSameSpan() {
        // week $4.99 (cheapest), month $9.99, year $39.99
        setRemote(
            "paywall_version_id" to "v1",
            "paywall_v1_config" to """{"products":["premium_week","premium_month","premium_year"]}"""
        )
        val activity = launchPaywall()
        // Hidden badges map to null, so the list still lines up with the cards by index.
        val badges = activity.cards().map { if (it.savePercentBox.isVisible) it.savePercent.text.toString() else null }
        assertNull(badges[0])
        // month: 4 weeks, (4 * 4.99 - 9.99) / (4 * 4.99) = 49.9%; year: 52 weeks, (259.48 - 39.99) / 259.48 = 84.6%
        assertEquals(activity.getString(R.string.save_percent, "49"), badges[1])
        assertEquals(activity.getString(R.string.save_percent, "84"), badges[2])
    }

    @Test
    fun periodsParseFromIsoAndAnythingElseIsLifetime() {
        // Only these five ISO strings map to a real period. Anything else, such as the empty
        // string or P2Y, becomes Lifetime.
        assertEquals(
            listOf(Period.Week, Period.Month, Period.Month3, Period.Month6, Period.Year, Period.Lifetime, Period.Lifetime),
            listOf("P1W", "P1M", "P3M", "P6M", "P1Y", "", "P2Y").map { Period.from(it) }
        )
    }

    @Test
    fun billingGivesProductsInTheOrderAskedWithPricePeriodAndTrial() {
        val products = runBlocking {
            BillingProvider(RuntimeEnvironment.getApplication())
                .getPremProducts(listOf("premium_year", "unknown", "premium_lifetime", "premium_week"))
        }
        // "unknown" is dropped without error, and the remaining ids keep the order they were asked
        // in.
        assertEquals(listOf("premium_year", "premium_lifetime", "premium_week"), products.map { it.productId })
        assertEquals(listOf(39.99f, 79.99f, 4.99f), products.map { it.price })
        assertEquals(listOf(Period.Year, Period.Lifetime, Period.Week), products.map { it.period })
        // Trials differ per product: 7 days for the year, 3 for the week, and 0 for the lifetime
        // product, which is not a subscription.
        assertEquals(listOf(7, 0, 3), products.map { it.trialPeriodDays })
        assertEquals(listOf(true, false, true), products.map { it.isSubs })
        // formattedPrice includes the currency symbol, unlike the bare float price.
        assertEquals("$79.99", products[1].formattedPrice)
    }

    @Test
    fun paywallConfigParsesItsJsonAndFallsBackToDefaults() {
        // The JSON keys are "default", "products" and "crossoffer", with "offer_id" inside.
        val config = PaywallConfig.fromJson("""{"default":2,"products":["a","b","c"],"crossoffer":{"offer_id":"o"}}""")
        assertEquals(2, config.default)
        assertEquals(listOf("a", "b", "c"), config.products)
        assertEquals("o", config.crossOffer!!.offerId)
        // Unparseable text gives the same value as the no-argument constructor, compared with
        // equals.
        assertEquals(PaywallConfig(), PaywallConfig.fromJson("not json"))
        // toString output parses back to an equal config.
        assertEquals(config, PaywallConfig.fromJson(config.toString()))

        // Every configured paywall names products billing knows, and a valid default.
        val billing = BillingProvider(RuntimeEnvironment.getApplication())
        listOf(
            FireConfig.getPaywallConfigJsonV1(), FireConfig.getPaywallConfigJsonV2(), FireConfig.getPaywallConfigJsonV3(),
            FireConfig.getPaywallConfigJsonV4(), FireConfig.getPaywallConfigJsonV5()
        ).map { PaywallConfig.fromJson(it) }.forEach {
            // Any id billing drops would shorten the result list and fail the match. Order must
            // also be kept.
            assertEquals(it.products, runBlocking { billing.getPremProducts(it.products) }.map { p -> p.productId })
            // default must be a valid index: with 3 products, only 0, 1 and 2 pass.
            assertFalse(it.products.isEmpty() || it.default !in it.products.indices)
        }
    }
}
