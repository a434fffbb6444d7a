/*
 * A suggestion tab: icon and title resource ids, its suggestions, and a mutable selected flag.
 */
package org.torrinix.ai.chat.data.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class SugTabItem(
    @DrawableRes
    val iconRes: Int,
    @StringRes
    val titleRes: Int,
    val suggestionList: List<SuggestionItem>,
    var isSelected: Boolean = false
)
