/*
 * Checks PrefManager's free-message accounting. An answer spends one message and a subscriber
 * spends none. A new day restores the configured daily limit and three rewards.
 */
package org.torrinix.ai.chat.data

import android.app.Activity
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.remote_config.FireConfig

@RunWith(RobolectricTestRunner::class)
class PrefManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same BillingProvider goes to PrefManager, so a subscription started on it is seen by
     * decrementFreeMessages.
     */
    private val billingProvider = BillingProvider(context)
    private val prefManager = PrefManager(context, billingProvider)

    @Test
    fun eachAnswerSpendsOneFreeMessage() {
        prefManager.freeMessages = 5
        prefManager.decrementFreeMessages()
        assertEquals(4, prefManager.freeMessages)
    }

    @Test
    fun subscriberSpendsNoFreeMessage() {
        BillingClient.purchasesSucceedForTests = true
        try {
            // A bare Activity is enough to start the purchase flow; idle() lets its result arrive.
            billingProvider.startSubscription(Robolectric.buildActivity(Activity::class.java).get(), "premium_month")
            idle()
        } finally {
            // Reset in finally so later tests do not inherit purchases that succeed.
            BillingClient.purchasesSucceedForTests = false
        }
        assertTrue(billingProvider.hasSubscription())
        prefManager.freeMessages = 5
        prefManager.decrementFreeMessages()
        assertEquals(5, prefManager.freeMessages)
    }

    @Test
    fun aNewDayRestoresFreeMessagesAndRewards() {
        val dailyLimit = FireConfig.getDailyFreeMessages()
        assertTrue(dailyLimit > 0)
        // The first call brings the stored days up to today, so the next call tests same-day
        // behaviour from a known state.
        prefManager.checkDailyReset()
        prefManager.freeMessages = 0
        prefManager.rewardCount = 0
        // Same day: nothing comes back.
        prefManager.checkDailyReset()
        assertEquals(0, prefManager.freeMessages)
        assertEquals(0, prefManager.rewardCount)
        // The stored days say the last reset was an earlier day.
        prefManager.lastDayFreeMsg -= 1
        prefManager.lastDayReward -= 1
        prefManager.checkDailyReset()
        assertEquals(dailyLimit, prefManager.freeMessages)
        assertEquals(3, prefManager.rewardCount)
    }
}
