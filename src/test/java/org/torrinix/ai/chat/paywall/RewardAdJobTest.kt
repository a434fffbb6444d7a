/*
 * Walks the reward-ad flow in GetMessagesDialog over a ChatActivity. The dialog's prefManager is
 * snapshotted before tapping watchAds, then compared after. The first tap must show a progress
 * dialog, then add free messages, use up one reward and close both dialogs. Once rewardCount
 * reaches 0, the same tap shows only the daily-limit toast. The premium button leads to a paywall.
 */
package org.torrinix.ai.chat.paywall

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import org.torrinix.ai.chat.ui.dialogs.GetMessagesDialog
import org.torrinix.ai.chat.ui.dialogs.ProgressDialog

@RunWith(RobolectricTestRunner::class)
class RewardAdJobTest {

    /**
     * Shows the dialog, idles so the commit lands, and returns it by its "get_messages" tag.
     */
    private fun showGetMessages(activity: ChatActivity): GetMessagesDialog {
        GetMessagesDialog.show(activity)
        idle()
        return activity.supportFragmentManager.findFragmentByTag("get_messages") as GetMessagesDialog
    }

    @Test
    fun watchingTheAdGivesMessagesUntilTheDailyRewardsAreUsedUp() {
        val activity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val dialog = showGetMessages(activity)
        val prefManager = dialog.prefManager
        val messages = prefManager.freeMessages
        val rewards = prefManager.rewardCount

        dialog.dialog!!.findViewById<View>(R.id.watchAds).performClick()
        // Only pending transactions run here, not the looper. The progress dialog is therefore
        // seen before the ad work finishes at idle().
        fragments.executePendingTransactions()
        assertTrue(fragments.findFragmentByTag("progress") is ProgressDialog)
        idle()
        assertNull(fragments.findFragmentByTag("progress"))
        assertNull(fragments.findFragmentByTag("get_messages"))
        assertEquals(activity.getString(R.string.you_got_messages), ShadowToast.getTextOfLatestToast())
        assertTrue(prefManager.freeMessages > messages)
        // Each watched ad uses exactly one of the daily rewards.
        assertEquals(rewards - 1, prefManager.rewardCount)

        // Zero stands for the day's rewards being used up. The next tap must not show progress or
        // change the count.
        prefManager.rewardCount = 0
        val again = showGetMessages(activity)
        again.dialog!!.findViewById<View>(R.id.watchAds).performClick()
        fragments.executePendingTransactions()
        idle()
        assertNull(fragments.findFragmentByTag("progress"))
        assertEquals("You have reached your daily rewarded ad views!", ShadowToast.getTextOfLatestToast())
        assertEquals(0, prefManager.rewardCount)

        again.dialog!!.findViewById<View>(R.id.premium).performClick()
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
