/*
 * Stores chats and their messages in a SQLite database and tells collectors of the chat list about
 * changes. Writes run on Dispatchers.IO and then bump the version flow. getHistories maps each
 * version to a fresh read of the chats table, so every completed write is followed by a new list.
 * Chats and messages are linked by chat_id matching dialog_id; insert and deleteHistory keep the
 * two tables in step.
 */
package org.torrinix.ai.chat.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.database.sqlite.transaction
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.torrinix.ai.chat.data.items.History
import org.torrinix.ai.chat.data.items.Message

private const val DB_NAME = "app.db"
private const val DB_VERSION = 1

private const val TABLE_CHATS = "chats"
private const val TABLE_MESSAGES = "messages"

/**
 * Chats and their messages. A chat's chat_id is the dialogId of its messages; History.id is the
 * chat's own row id, which rename and delete take.
 */
@Singleton
class AppDB @Inject constructor(@ApplicationContext context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Bumped after every write; each value makes getHistories read the chats again.
     */
    private val version = MutableStateFlow(0)

    override fun onCreate(db: SQLiteDatabase) {
        // chat_id is UNIQUE, so a dialog has at most one chat row; insert relies on this when it
        // updates by chat_id.
        db.execSQL(
            "CREATE TABLE $TABLE_CHATS (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "chat_id INTEGER NOT NULL UNIQUE, name TEXT NOT NULL, date_modify INTEGER NOT NULL)"
        )
        // Messages carry no foreign key; dialog_id is matched to chats.chat_id by value.
        db.execSQL(
            "CREATE TABLE $TABLE_MESSAGES (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "role TEXT NOT NULL, body TEXT NOT NULL, dialog_id INTEGER NOT NULL, date INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * The first message of a dialogId creates its chat, named after that message's body; later
     * ones move the chat's dateModify to their date.
     */
    suspend fun insert(message: Message) {
        withContext(Dispatchers.IO) {
            // One transaction, so the chat row and the message are stored together or not at all.
            writableDatabase.transaction {
                val chatValues = ContentValues().apply { put("date_modify", message.date) }
                val updated = update(TABLE_CHATS, chatValues, "chat_id = ?", arrayOf(message.dialogId.toString()))
                // No changed row means the dialog has no chat yet. The first message of dialog 5
                // with body Hi creates chat 5 named Hi; the next message only moves date_modify.
                if (updated == 0) {
                    chatValues.put("chat_id", message.dialogId)
                    chatValues.put("name", message.body)
                    insertOrThrow(TABLE_CHATS, null, chatValues)
                }
                insertOrThrow(TABLE_MESSAGES, null, ContentValues().apply {
                    put("role", message.role.name)
                    put("body", message.body)
                    put("dialog_id", message.dialogId)
                    put("date", message.date)
                })
            }
        }
        // Bumped after the transaction has finished, so collectors never read a half-written chat;
        // a write that throws skips the bump.
        version.update { it + 1 }
    }

    /**
     * Newest first; emits once on collection and again after every change.
     */
    fun getHistories(): Flow<List<History>> = version.map { readChats() }.flowOn(Dispatchers.IO)

    suspend fun updateHistory(id: Long, newName: String) {
        withContext(Dispatchers.IO) {
            val values = ContentValues().apply { put("name", newName) }
            // An unknown id changes no row, yet the version is still bumped and the list is read
            // again.
            writableDatabase.update(TABLE_CHATS, values, "id = ?", arrayOf(id.toString()))
        }
        version.update { it + 1 }
    }

    /**
     * Removes the chat and every message of its dialog.
     */
    suspend fun deleteHistory(id: Long) {
        withContext(Dispatchers.IO) {
            val args = arrayOf(id.toString())
            writableDatabase.transaction {
                // Messages are deleted first because their subquery finds chat_id through the chat
                // row, which the next line deletes.
                delete(TABLE_MESSAGES, "dialog_id IN (SELECT chat_id FROM $TABLE_CHATS WHERE id = ?)", args)
                delete(TABLE_CHATS, "id = ?", args)
            }
        }
        version.update { it + 1 }
    }

    /**
     * The dialog's messages in the order they were stored, with their stored id and date.
     */
    suspend fun getMessages(chatId: Long): List<Message> = withContext(Dispatchers.IO) {
        readableDatabase.query(
            TABLE_MESSAGES, null, "dialog_id = ?", arrayOf(chatId.toString()), null, null, "id ASC"
        ).use { cursor ->
            cursor.readAll {
                val body = getString(getColumnIndexOrThrow("body"))
                // Any role other than User's name becomes a bot message.
                val message = if (getString(getColumnIndexOrThrow("role")) == Message.Role.User.name) {
                    Message.userMessage(body, chatId)
                } else {
                    Message.botMessage(body, chatId)
                }
                message.apply {
                    // The values the factory set are overwritten with the stored row's own.
                    id = getLong(getColumnIndexOrThrow("id"))
                    date = getLong(getColumnIndexOrThrow("date"))
                }
            }
        }
    }

    /**
     * date_modify DESC puts the newest chat first, and id DESC breaks ties between chats with the
     * same time.
     */
    private fun readChats(): List<History> = readableDatabase.query(
        TABLE_CHATS, null, null, null, null, null, "date_modify DESC, id DESC"
    ).use { cursor ->
        cursor.readAll {
            History(
                id = getLong(getColumnIndexOrThrow("id")),
                chatId = getLong(getColumnIndexOrThrow("chat_id")),
                name = getString(getColumnIndexOrThrow("name")),
                dateModify = getLong(getColumnIndexOrThrow("date_modify"))
            )
        }
    }

    private fun <T> Cursor.readAll(read: Cursor.() -> T): List<T> {
        val list = mutableListOf<T>()
        // The cursor starts before the first row, so moveToNext visits every row; an empty result
        // gives an empty list.
        while (moveToNext()) {
            list.add(read())
        }
        return list
    }
}
