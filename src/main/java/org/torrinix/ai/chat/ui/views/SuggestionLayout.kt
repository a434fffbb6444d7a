/*
 * A vertical panel of two lists: a horizontal strip of tabs, then the prompts of the selected tab.
 * This view acts as the click listener for both adapters. A tab click marks only that tab as
 * selected and swaps in its prompts, and a prompt click goes to the callback set from outside.
 */
package org.torrinix.ai.chat.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.torrinix.ai.chat.data.items.SugTabItem
import org.torrinix.ai.chat.data.items.SuggestionItem
import org.torrinix.ai.chat.ui.adapters.SugTabAdapter
import org.torrinix.ai.chat.ui.adapters.SuggestionAdapter
import org.torrinix.ai.chat.ui.view_holders.SugTabViewHolder
import org.torrinix.ai.chat.ui.view_holders.SuggestionViewHolder

/**
 * Suggestion panel: a row of tabs above the prompts of the selected tab.
 */
class SuggestionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs),
    SugTabViewHolder.SuggestionTitleClickListener,
    SuggestionViewHolder.SuggestionClickListener {

    /**
     * Null until a callback is set, so prompt clicks before then do nothing.
     */
    private var suggestionClickListener: ((SuggestionItem) -> Unit)? = null
    /**
     * Declared above init, so both adapters exist when init attaches them and selects the first
     * tab.
     */
    private val tabAdapter = SugTabAdapter(this)
    private val suggestionAdapter = SuggestionAdapter(this)

    init {
        orientation = VERTICAL
        // The tab list scrolls horizontally and the prompt list vertically, and both wrap their
        // content height.
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = suggestionAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // The first tab starts selected.
        onTitleClick(tabAdapter.getItem(0))
    }

    fun setSuggestionClickListener(listener: (SuggestionItem) -> Unit) {
        suggestionClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onTitleClick(item: SugTabItem) {
        for (position in 0 until tabAdapter.itemCount) {
            val tab = tabAdapter.getItem(position)
            // Only the clicked tab, matched by identity, stays selected. For example, clicking the
            // third of four tabs clears the other three.
            tab.isSelected = tab === item
        }
        // The whole list is refreshed because any row's selected state may have changed.
        tabAdapter.notifyDataSetChanged()
        // Replaces the prompt list with the clicked tab's suggestions.
        suggestionAdapter.submitData(item.suggestionList)
    }

    override fun onSuggestionClick(item: SuggestionItem) {
        suggestionClickListener?.invoke(item)
    }
}
