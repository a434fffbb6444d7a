/*
 * Checks both history lists. In MainActivity's chat fragment, stored chats show newest first with
 * 24-hour times, and each row's popup menu can rename or delete a chat; a blank name is refused.
 * In HistoryActivity, a tap opens the chat in ChatActivity as history, and a new question there
 * moves it to the top with its new time. Chats are written straight through the fragment's AppDB,
 * and the lists are polled until the database flow reaches them.
 */
package org.torrinix.ai.chat.main

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.chat.ask
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.helpers.getChatId
import org.torrinix.ai.chat.helpers.isHistory
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.activities.HistoryActivity
import org.torrinix.ai.chat.ui.activities.MainActivity
import org.torrinix.ai.chat.ui.fragments.MainChatFragment
import org.torrinix.stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own MainActivity; setup()
     * leaves MainChatFragment in the container.
     */
    private val main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val chat = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainChatFragment

    // Two chats of yesterday: "Trip" at 09:30, then "Recipe" at 14:05.
    private val morning = yesterday(9, 30)
    private val afternoon = yesterday(14, 5)
    /**
     * HH gives 24-hour times whatever the locale's usual form.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    /**
     * Only day, hour and minute are changed; seconds and milliseconds stay from now, which the
     * minute-level format does not show.
     */
    private fun yesterday(hour: Int, minute: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, -1)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    private fun storeTwoChats() = runBlocking {
        // Dialog ids 1000 and 2000 each get one user message, giving two histories named by those
        // bodies.
        chat.appDB.insert(Message.userMessage("Trip", 1_000L).apply { date = morning })
        chat.appDB.insert(Message.userMessage("Recipe", 2_000L).apply { date = afternoon })
    }

    /**
     * Reads laid-out children only, so rows scrolled off screen are not included.
     */
    private fun RecyclerView.texts(id: Int) =
        (0 until childCount).map { getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /**
     * Depth-first search that returns the first view of the type, the view itself included.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** Picks an item of the popup menu that is showing, through its list as a tap would. */
    private fun clickPopupItem(itemId: Int) {
        // The popup's list lives in its own window, not the activity's, so the window roots are
        // read by reflection from WindowManagerGlobal's private mViews.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = ReflectionHelpers.getField<List<View>>(global.getMethod("getInstance").invoke(null), "mViews")
        // Later roots are searched first, so the newest window, the popup, is found before the
        // activity.
        val list = roots.reversed().firstNotNullOf { it.find(ListView::class.java) }
        // The adapter's items are MenuItems; the position whose item has the id is the one a tap
        // would hit.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        list.performItemClick(null, position, list.adapter.getItemId(position))
        idle()
    }

    @Test
    fun mainListShowsNewestFirstWith24HourTimesAndRenamesAndDeletes() {
        storeTwoChats()
        val recycler = chat.binding.historyRecycler
        // Recipe, at 14:05, is newer than Trip, at 09:30, so it is listed first.
        waitUntil(5_000) { recycler.texts(R.id.body) == listOf("Recipe", "Trip") }
        assertEquals(listOf(timeFormat.format(afternoon), timeFormat.format(morning)), recycler.texts(R.id.time))
        // 14:05 rather than 02:05 shows the 24-hour form.
        assertTrue(recycler.texts(R.id.time)[0].endsWith("14:05"))

        // Rename "Recipe" through its menu; a blank name is refused.
        recycler.getChildAt(0).findViewById<View>(R.id.more)!!.performClick()
        idle()
        clickPopupItem(R.id.rename)
        val rename = (main.supportFragmentManager.findFragmentByTag("rename") as DialogFragment).dialog as AlertDialog
        val name = rename.window!!.decorView.find(EditText::class.java)!!
        name.setText("  ")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(main.getString(R.string.name_cannot_empty), ShadowToast.getTextOfLatestToast())
        // The refused name leaves the dialog open, so the same field and button are used again.
        assertTrue(rename.isShowing)
        name.setText("Pancakes")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(5_000) { recycler.texts(R.id.body) == listOf("Pancakes", "Trip") }

        // Delete "Trip" after confirming.
        recycler.getChildAt(1).findViewById<View>(R.id.more)!!.performClick()
        // Trip is still at child 1 after the rename.
        idle()
        clickPopupItem(R.id.delete)
        val delete = (main.supportFragmentManager.findFragmentByTag("delete") as DialogFragment).dialog as AlertDialog
        delete.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(5_000) { recycler.texts(R.id.body) == listOf("Pancakes") }
    }

    @Test
    fun historyActivityListsAllChatsOpensOneAsHistoryAndFollowsItsNewQuestion() {
        storeTwoChats()
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val recycler = history.findViewById<RecyclerView>(R.id.recycler)!!
        waitUntil(5_000) { recycler.texts(R.id.name) == listOf("Recipe", "Trip") }

        // Child 1 is Trip, dialog id 1000, which is the chat id expected below.
        recycler.getChildAt(1).performClick()
        val intent = shadowOf(history).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, intent.component!!.className)
        assertEquals(1_000L, intent.getChatId())
        assertTrue(intent.isHistory())

        // A further question in "Trip" moves it to the top with its new time once back here.
        StandInServer.start()
        // The recorded intent is built into a real ChatActivity, as the tap would have opened it.
        val continued = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        continued.ask("And the hotels?")
        continued.finish()
        // HistoryActivity stays built while the chat runs, so its list must follow the database
        // change by itself.
        waitUntil(5_000) { recycler.texts(R.id.name) == listOf("Trip", "Recipe") }
        val trip = runBlocking { chat.appDB.getHistories().first() }.first()
        // The new messages carry the current time, which is later than yesterday afternoon.
        assertTrue(trip.dateModify > afternoon)
        assertEquals(timeFormat.format(trip.dateModify), recycler.texts(R.id.time)[0])
    }
}
