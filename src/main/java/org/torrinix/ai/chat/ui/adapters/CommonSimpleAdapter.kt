package org.torrinix.ai.chat.ui.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds one list of items; submitData replaces it whole and redraws every row.
 */
abstract class CommonSimpleAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var items: List<T> = emptyList()

    fun getItem(position: Int): T = items[position]

    open fun submitData(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
}
