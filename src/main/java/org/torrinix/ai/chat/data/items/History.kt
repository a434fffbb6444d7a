package org.torrinix.ai.chat.data.items

/**
 * One stored chat: id is its row in the chats table, chatId the dialog id its messages carry.
 */
data class History(
    val id: Long,
    val chatId: Long,
    val name: String,
    val dateModify: Long
)
