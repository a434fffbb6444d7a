/*
 * Plain value holder of a chat id, name and dateModify.
 */
package org.torrinix.ai.chat.data.items

data class HistoryDetailItem(
    val chatId: Long,
    val name: String,
    val dateModify: Long
)
