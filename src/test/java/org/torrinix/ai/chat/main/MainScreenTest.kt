/*
 * Drives the main screen through Robolectric. Each test builds a MainActivity and reads which
 * fragment fills R.id.fragmentContainer. It taps views through the shared click and idle helpers,
 * then checks the intent that ShadowActivity recorded as the next started activity. The first test
 * covers the chat fragment's entry points and the tab switch. The second covers the back-press
 * flow: the rate dialog comes first, then a second activity, sharing the same stored preferences,
 * shows the exit confirmation.
 */
package org.torrinix.ai.chat.main

import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.click
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.dialogs.ExitConfirmDialog
import org.torrinix.ai.chat.ui.dialogs.RateDialogFragment
import org.torrinix.ai.chat.ui.fragments.MainChatFragment
import org.torrinix.ai.chat.ui.fragments.MainMenuFragment

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * JUnit makes a new test-class instance for every test method, so each test starts with its
     * own freshly set-up activity.
     */
    private val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Re-read after every tab click, because switching tabs replaces the fragment instance in the
     * container.
     */
    private fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    /**
     * nextStartedActivity removes the intent it returns, so each call uses up one recorded start.
     * A second call after a single click returns null, and the !! then throws.
     */
    private fun startedClass() = shadowOf(main).nextStartedActivity.component!!.className

    @Test
    fun mainChatOpensNewChatsAndHistoryAndTabsSwitch() {
        val chat = shown() as MainChatFragment
        // No chat stored yet: the ask card shows, the history title does not.
        waitUntil(5_000) { !chat.binding.historyTitleBox.isVisible }
        // The ask card is checked only after waitUntil has seen the history title disappear within
        // its 5_000 limit.
        assertTrue(chat.binding.askLayout.root.isVisible)

        // Every click is followed by exactly one read of the started intent. The three starts are
        // therefore matched one-for-one, in order.
        click(chat.binding.askLayout.start)
        assertEquals(ChatActivity::class.java.name, startedClass())
        click(chat.binding.inputLayout.input)
        assertEquals(ChatActivity::class.java.name, startedClass())
        click(chat.binding.seeAllHistory)
        assertEquals(HistoryActivity::class.java.name, startedClass())

        // The tab buttons belong to the activity layout, not the fragment, so they are looked up
        // on main.
        click(main.findViewById(R.id.menuTab))
        assertTrue(shown() is MainMenuFragment)
        click(main.findViewById(R.id.chatTab))
        assertTrue(shown() is MainChatFragment)
    }

    @Test
    fun backShowsFinishingRateDialogWhenRateTimeElseExitConfirm() {
        // This precondition picks the branch: while isRateTime is true, back shows the rate dialog
        // instead of the exit confirmation.
        assertTrue(main.prefManager.isRateTime())
        main.onBackPressedDispatcher.onBackPressed()
        // idle runs the queued work, so the dialog fragment is committed before it is looked up by
        // tag.
        idle()
        val rate = main.supportFragmentManager.findFragmentByTag("rate_dialog") as RateDialogFragment
        click(rate.requireDialog().findViewById(R.id.btnExit))
        assertTrue(main.isFinishing)

        // A second activity in the same test reads the preferences written by the first one's
        // btnExit.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // "Later" was chosen above: no rate dialog until tomorrow.
        assertFalse(next.prefManager.isRateTime())
        next.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = next.supportFragmentManager.findFragmentByTag("exit") as ExitConfirmDialog
        // negativeBtn leaves the activity running. The dialog is then reopened with a fresh back
        // press so positiveBtn can be checked.
        click(exit.requireDialog().findViewById(R.id.negativeBtn))
        assertFalse(next.isFinishing)
        next.onBackPressedDispatcher.onBackPressed()
        idle()
        val again = next.supportFragmentManager.findFragmentByTag("exit") as ExitConfirmDialog
        click(again.requireDialog().findViewById(R.id.positiveBtn))
        assertTrue(next.isFinishing)
    }
}
