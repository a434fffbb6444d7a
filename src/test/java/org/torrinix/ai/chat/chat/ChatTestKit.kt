/*
 * Drives ChatActivity through its real views. Rows are read back from the RecyclerView's
 * ChatAdapter, and sending goes through the input field and the send button, as a user would.
 */
package org.torrinix.ai.chat.chat

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.items.Message
import org.torrinix.ai.chat.ui.activities.ChatActivity
import org.torrinix.ai.chat.ui.adapters.ChatAdapter
import org.torrinix.ai.chat.waitUntil

internal fun startChat(): ChatActivity = Robolectric.buildActivity(ChatActivity::class.java).setup().get()

internal fun ChatActivity.rows(): List<Message> {
    // Reads the adapter rather than the laid-out children, so rows scrolled off screen are
    // included.
    val adapter = findViewById<RecyclerView>(R.id.recycler).adapter as ChatAdapter
    return (0 until adapter.itemCount).map { adapter.getItem(it) }
}

internal fun ChatActivity.send(text: String) {
    findViewById<EditText>(R.id.input).setText(text)
    findViewById<View>(R.id.send).performClick()
}

/** Sends the question and waits for its complete answer. */
internal fun ChatActivity.ask(question: String): Message {
    send(question)
    // Waits for a bot row that is also complete, so a row still streaming is not returned
    // part-way.
    waitUntil { rows().last().let { it.isBot() && it.isCompleteMsg } }
    return rows().last()
}

/** The laid-out row at the position (the list is scrolled to it first). */
internal fun ChatActivity.rowView(position: Int): View {
    val recycler = findViewById<RecyclerView>(R.id.recycler)
    recycler.scrollToPosition(position)
    // A view holder exists only after a layout pass, which the looper idling inside waitUntil
    // provides.
    waitUntil { recycler.findViewHolderForAdapterPosition(position) != null }
    return recycler.findViewHolderForAdapterPosition(position)!!.itemView
}
