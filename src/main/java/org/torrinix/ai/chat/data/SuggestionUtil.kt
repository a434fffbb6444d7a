/*
 * Builds the suggestion panel's four tabs (writing, study, work and fun). Each tab gets an icon, a
 * title and a string array of prompts turned into SuggestionItem rows.
 */
package org.torrinix.ai.chat.data

import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.data.items.SugTabItem
import org.torrinix.ai.chat.data.items.SuggestionItem
import splitties.init.appCtx

object SuggestionUtil {

    /**
     * Builds new items on every call, so each panel keeps its own tab selection.
     */
    fun sugTabs(): List<SugTabItem> = listOf(
        tab(R.drawable.ic_sug_writing, R.string.sug_tab_writing, R.array.sug_writing),
        tab(R.drawable.ic_sug_study, R.string.sug_tab_study, R.array.sug_study),
        tab(R.drawable.ic_sug_work, R.string.sug_tab_work, R.array.sug_work),
        tab(R.drawable.ic_sug_fun, R.string.sug_tab_fun, R.array.sug_fun),
    )

    /**
     * Reads resources through splitties' appCtx, which must be set up before the first call.
     */
    private fun tab(iconRes: Int, titleRes: Int, promptsRes: Int) = SugTabItem(
        iconRes,
        titleRes,
        appCtx.resources.getStringArray(promptsRes).map { SuggestionItem(it) }
    )
}
