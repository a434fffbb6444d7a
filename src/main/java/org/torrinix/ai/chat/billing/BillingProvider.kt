/*
 * Wraps Google Play Billing to tell whether the user owns a subscription or a one-time premium
 * product, to turn store products into PremProduct values, and to start a purchase flow. The
 * isPremium flag is shared: the purchase listener and checkPremium write it, and hasSubscription
 * and premiumUser read it. Work runs in a MainScope, and each query first awaits connect because
 * the client answers only once it is connected. Becoming premium sends the package-local removeAd
 * broadcast.
 */
package org.torrinix.ai.chat.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.torrinix.ai.chat.billing.PremProduct.Period

@Singleton
class BillingProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * MainScope runs these coroutines, and the callbacks they invoke, on the main thread.
     */
    private val scope = MainScope()
    /**
     * Stays false until a purchase query or a purchase update says otherwise; checkPremium can
     * also set it back to false.
     */
    private var isPremium = false

    private val billingClient = BillingClient.newBuilder(context)
        .setListener { result, purchases ->
            if (result.responseCode == BillingResponseCode.OK && purchases != null) {
                // On an OK update with a purchase list, each purchase goes to acknowledge, which
                // acts only on purchased, unacknowledged ones; the user is then marked premium and
                // open offers are told to close.
                purchases.forEach { acknowledge(it) }
                isPremium = true
                announcePremium()
            }
        }
        .enablePendingPurchases()
        .build()

    init {
        // Starts the restore check as soon as the singleton is built; the empty callback ignores
        // its result.
        checkPremium { }
    }

    fun hasSubscription(): Boolean = isPremium

    /**
     * The user type the chat server expects.
     */
    fun premiumUser(): String = if (isPremium) "premium" else "free"

    /**
     * Asks billing again for owned purchases (restore); a found one closes the paywall like a
     * purchase does.
     */
    fun checkPremium(callback: (Boolean) -> Unit) {
        scope.launch {
            connect()
            // any stops at the first type that has a purchased item, so in-app purchases are
            // queried only when no subscription is found.
            isPremium = listOf(ProductType.SUBS, ProductType.INAPP).any { type ->
                queryPurchases(type).any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            }
            if (isPremium) announcePremium()
            // The callback gets the fresh value on the main thread, including false.
            callback(isPremium)
        }
    }

    /**
     * Products come back in the order asked; ids billing does not know are left out.
     */
    suspend fun getPremProducts(productIds: List<String>): List<PremProduct> {
        val details = queryProductDetails(productIds)
        // Keeps the requested order: for ids [a, b, c] where billing knows only a and c, the
        // result is [a, c].
        return productIds.mapNotNull { id -> details.find { it.productId == id }?.toPremProduct() }
    }

    fun startSubscription(activity: Activity, productId: String) {
        scope.launch {
            // An id that billing does not return ends the launch with no flow and no error.
            val details = queryProductDetails(listOf(productId)).firstOrNull() ?: return@launch
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(details)
            // Only subscriptions carry offers, so one-time products launch without an offer token.
            details.subscriptionOfferDetails?.let { productParams.setOfferToken(chooseOffer(it).offerToken) }
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productParams.build()))
                .build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    /**
     * The "removeAd" broadcast closes an open paywall or cross offer.
     */
    private fun announcePremium() = context.sendBroadcast(Intent("removeAd").setPackage(context.packageName))

    private fun acknowledge(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            // The empty listener discards the acknowledgement result.
            billingClient.acknowledgePurchase(params) { }
        }
    }

    private suspend fun connect() {
        // A ready client is reused, so repeated queries connect once.
        if (billingClient.isReady) return
        suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Resumes whatever the result code is, so a failed setup does not hold up the
                    // caller.
                    continuation.resume(Unit)
                }

                override fun onBillingServiceDisconnected() {}
            })
        }
    }

    /**
     * One query per product type, as billing takes one type per query.
     */
    private suspend fun queryProductDetails(productIds: List<String>): List<ProductDetails> {
        connect()
        // Every id is asked for under both types and the two lists are joined; the two queries run
        // one after the other.
        return listOf(ProductType.SUBS, ProductType.INAPP).flatMap { type ->
            suspendCancellableCoroutine<List<ProductDetails>> { continuation ->
                val products = productIds.map {
                    QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
                }
                val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
                billingClient.queryProductDetailsAsync(params) { _, details -> continuation.resume(details) }
            }
        }
    }

    private suspend fun queryPurchases(type: String): List<Purchase> = suspendCancellableCoroutine { continuation ->
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        billingClient.queryPurchasesAsync(params) { _, purchases -> continuation.resume(purchases) }
    }

    /**
     * The offer with a free trial when there is one, else the base plan.
     */
    private fun chooseOffer(offers: List<ProductDetails.SubscriptionOfferDetails>) =
        offers.find { offer -> offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L } } ?: offers.first()

    private fun ProductDetails.toPremProduct(): PremProduct {
        val offers = subscriptionOfferDetails
        if (offers.isNullOrEmpty()) {
            // With no subscription offers, the product is treated as one-time and its price comes
            // from micros, so 4990000 becomes 4.99, with the period Lifetime.
            val offer = oneTimePurchaseOfferDetails!!
            return PremProduct(productId, offer.priceAmountMicros / 1_000_000f, offer.formattedPrice, false, Period.Lifetime)
        }
        val phases = chooseOffer(offers).pricingPhases.pricingPhaseList
        // The last phase is the recurring price; a free phase before it is the trial.
        val base = phases.last()
        // For phases [P7D at 0, P1M at 4990000], base is the P1M phase at 4.99 and the trial is 7
        // days; with no free phase the trial is 0.
        val trial = phases.find { it.priceAmountMicros == 0L }
        return PremProduct(
            productId,
            base.priceAmountMicros / 1_000_000f,
            base.formattedPrice,
            true,
            Period.from(base.billingPeriod),
            trial?.let { isoDays(it.billingPeriod) } ?: 0
        )
    }

    /**
     * Counts a month as 30 days: P7D gives 7, P1M gives 30 and P1Y gives 360.
     */
    private fun isoDays(iso: String): Int = java.time.Period.parse(iso).let { it.toTotalMonths() * 30 + it.days }.toInt()
}
