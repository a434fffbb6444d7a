/*
 * Represents a chat message from the user or the bot; factory functions build ordinary, greeting,
 * error, thinking and upgrade messages, and the private type decides which predicate holds.
 */
package org.torrinix.ai.chat.data.items

import org.torrinix.ai.chat.R
import splitties.init.appCtx

data class Message(
    val role: Role,
    val body: String,
    val dialogId: Long,
    var id: Long = 0
) {

    /**
     * Service messages get a dialogId and id of -1, and their type is set after the primary
     * constructor runs.
     */
    constructor(role: Role, body: String, type: Type) : this(role, body, -1, -1) {
        this.type = type
    }

    var isCompleteMsg = true
    private var type: Type = Type.Message
    var date: Long = System.currentTimeMillis()

    /**
     * A bot message with a service type, such as an error, does not count here.
     */
    fun isBot() = role == Role.Bot && type == Type.Message
    fun isError() = type == Type.Error
    fun isGreeting() = type == Type.Greet
    /**
     * True for Think, Upgrade and Error; greetings and ordinary messages are excluded.
     */
    fun isServiceMsg() = type != Type.Message && type != Type.Greet
    fun isThinking() = type == Type.Think
    fun isUpgrade() = type == Type.Upgrade
    fun isUser() = role == Role.User && type == Type.Message

    enum class Role { User, Bot }
    enum class Type { Think, Upgrade, Error, Message, Greet }

    companion object {

        fun botMessage(body: String, dialogId: Long = 0L) =
            Message(Role.Bot, body, dialogId)

        fun botErrorMessage() =
            Message(Role.Bot, appCtx.resources.getString(R.string.msg_bot_error), Type.Error)

        fun helloMessage(body: String) =
            Message(Role.Bot, body, Type.Greet)

        fun userMessage(body: String, dialogId: Long = 0L) = Message(Role.User, body, dialogId)

        fun thinkMessage() = Message(Role.Bot, "", Type.Think)
        fun upgradeMessage() = Message(Role.Bot, "", Type.Upgrade)

    }

}
