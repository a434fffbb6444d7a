/*
 * Checks that with zero free messages a send shows the upgrade row and the get_messages dialog,
 * and adds no user row.
 */
package org.torrinix.ai.chat.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.torrinix.ai.chat.waitUntil
import org.torrinix.ai.chat.ui.dialogs.GetMessagesDialog

@RunWith(RobolectricTestRunner::class)
class MessageLimitTest {

    @Test
    fun withNoFreeMessagesTheUpgradeRowAndGetMessagesDialogShowInsteadOfAnAnswer() {
        val activity = startChat()
        activity.prefManager.freeMessages = 0
        activity.send("Tell me a joke")
        // The dialog arrives asynchronously, so its fragment is polled by tag.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("get_messages") is GetMessagesDialog }
        assertTrue(activity.rows().last().isUpgrade())
        assertEquals(0, activity.rows().count { it.isUser() })
    }
}
