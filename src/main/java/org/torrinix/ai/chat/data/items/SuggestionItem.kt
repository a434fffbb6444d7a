package org.torrinix.ai.chat.data.items

/**
 * One prompt of a suggestion tab; its row shows the content itself.
 */
data class SuggestionItem(
    val content: String
)
