/*
 * Checks the suggestion panel in three places: the tab data from SuggestionUtil.sugTabs, the panel
 * inside MainChatFragment, and the same panel inside SuggestionDialog. The private extensions read
 * a SuggestionLayout as two RecyclerViews. Child 0 holds the tab row and child 1 the prompts of
 * the selected tab, and each prompt's text comes from its R.id.content view. Tests compare the
 * screen with the sugTabs lists by index, then follow a tapped prompt either into a started
 * ChatActivity or into a fragment result.
 */
package org.torrinix.ai.chat.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.click
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.SuggestionUtil
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.dialogs.SuggestionDialog
import org.torrinix.ai.chat.ui.fragments.MainChatFragment
import org.torrinix.ai.chat.ui.views.SuggestionLayout

@RunWith(RobolectricTestRunner::class)
class SuggestionTest {
    private val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Read once per test instance and used as the expected order of both the tab row and each
     * tab's prompts.
     */
    private val tabs = SuggestionUtil.sugTabs()

    private fun SuggestionLayout.tabRow() = getChildAt(0) as RecyclerView

    /**
     * Lists only the rows the RecyclerView has laid out. The equality checks against a whole
     * suggestionList therefore hold only while every prompt of a tab is on screen.
     */
    private fun SuggestionLayout.prompts() = (getChildAt(1) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text() = findViewById<TextView>(R.id.content)!!.text.toString()

    @Test
    fun sugTabsGiveSeveralTabsEachWithPrompts() {
        assertTrue(tabs.size > 1)
        // In the data every tab starts unselected. The panel itself marks row 0 as selected, as
        // the next test checks.
        assertTrue(tabs.all { it.suggestionList.isNotEmpty() && !it.isSelected })
        // A repeated title resource would make the distinct count smaller than tabs.size. For
        // example, 4 tabs sharing 3 titles gives 3, not 4.
        assertEquals(tabs.size, tabs.map { it.titleRes }.distinct().size)
    }

    @Test
    fun anotherTabShowsItsPromptsAndAPromptStartsAChatWithIt() {
        val panel = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainChatFragment)
            .binding.suggestionLayout
        // idle lets both RecyclerViews bind and lay out their rows before children are read.
        idle()
        assertEquals(tabs[0].suggestionList.map { it.content }, panel.prompts().map { it.text() })
        assertTrue(panel.tabRow().getChildAt(0).isSelected)

        // Tapping row 1 replaces the prompt list with tab 1's prompts and moves the selected state
        // from row 0 to row 1.
        click(panel.tabRow().getChildAt(1))
        assertEquals(tabs[1].suggestionList.map { it.content }, panel.prompts().map { it.text() })
        assertTrue(panel.tabRow().getChildAt(1).isSelected)
        assertFalse(panel.tabRow().getChildAt(0).isSelected)

        click(panel.prompts()[0])
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        // The tapped prompt's text reaches ChatActivity as the "start_content" extra.
        assertEquals(tabs[1].suggestionList[0].content, intent.getStringExtra("start_content"))
    }

    @Test
    fun promptPickedInSuggestionDialogIsPostedAsResult() {
        var picked: String? = null
        // The listener is registered before the dialog opens. The result is posted under key
        // "suggestion" with the prompt in its "text" entry.
        main.supportFragmentManager.setFragmentResultListener("suggestion", main) { _, bundle ->
            picked = bundle.getString("text")
        }
        SuggestionDialog().show(main.supportFragmentManager, "suggestion_select")
        idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("suggestion_select") as SuggestionDialog
        val panel = dialog.binding.suggestionLayout
        click(panel.tabRow().getChildAt(1))
        // Index 2 relies on tab 1 having at least three prompts on screen.
        click(panel.prompts()[2])
        assertEquals(tabs[1].suggestionList[2].content, picked)
        // Posting the result also removes the dialog, so its tag no longer resolves.
        assertNull(main.supportFragmentManager.findFragmentByTag("suggestion_select"))
    }
}
