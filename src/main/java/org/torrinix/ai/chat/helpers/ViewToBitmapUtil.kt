/*
 * Renders every message row of a RecyclerView's adapter into one tall image and writes it as a
 * JPEG file, including rows that are not on screen. saveRecyclerToBitmap moves the work to the
 * Default dispatcher. getBitmapFrom binds and lays out each message row on the main thread and
 * snapshots it. compose stacks the snapshots, and saveBitmap writes the result.
 */
package org.torrinix.ai.chat.helpers

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.torrinix.ai.chat.ui.view_holders.MessageViewHolder

/**
 * Stacks the bitmaps top to bottom in list order on a canvas as wide as the widest and as tall as
 * all heights summed, so 1080x200 and 720x300 give 1080x500. The list must be non-empty because
 * maxOf throws on an empty list, and each input is recycled once drawn.
 */
private fun compose(bitmaps: List<Bitmap>) : Bitmap
{
    val composePaint = Paint()
    composePaint.color = Color.WHITE
    val maxWidth = bitmaps.maxOf { it.width }
    val maxHeight = bitmaps.sumOf { it.height }
    val composeBitmap = Bitmap.createBitmap(maxWidth,maxHeight, Bitmap.Config.RGB_565)
    val composeCanvas = Canvas(composeBitmap)
    // White behind the rows, also where a narrower bitmap leaves space.
    composeCanvas.drawRect(0f, 0f, maxWidth.toFloat(), maxHeight.toFloat(), composePaint)
    var top = 0f
    bitmaps.forEach {
        composeCanvas.drawBitmap(it,0f,top,composePaint)
        top += it.height
        it.recycle()
    }
    return composeBitmap
}

/**
 * Returns null when there is no adapter or no position yields a MessageViewHolder, since other
 * view types are skipped. Creating a fresh holder for every position means rows scrolled off
 * screen are captured too.
 */
private suspend fun getBitmapFrom(recyclerView: RecyclerView, ignoreViewIdList: List<Int>): Bitmap?
{
    val fullSizeConfig = Bitmap.Config.RGB_565
    val bitmaps = mutableListOf<Bitmap>()
    @Suppress("UNCHECKED_CAST")
    val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
    for (i in 0 until adapter.itemCount) {
        val holder = adapter.createViewHolder(recyclerView,
            adapter.getItemViewType(i)
        )
        if (holder is MessageViewHolder)
        {
            val view = holder.itemView
            // Bind, hide the ignored views and lay the item out on the main thread
            withContext(Dispatchers.Main)
            {
                adapter.onBindViewHolder(holder,i)
                ignoreViewIdList.forEach { viewId ->
                    view.findViewById<View>(viewId)?.isVisible = false
                }
                // The width is pinned to the list's width and the height is left unconstrained, so
                // each row takes its full content height.
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            // drawToBitmap needs a laid-out view, which the layout call above ensures.
            val itemBitmap = view.drawToBitmap(fullSizeConfig)
            bitmaps.add(itemBitmap)
        }
    }
    // Nothing to draw: no bitmap, so nothing is saved.
    if (bitmaps.isEmpty()) return null
    return compose(bitmaps)
}

/**
 * Creates missing parent directories and overwrites the destination, with quality running from 0
 * to 100.
 */
private fun saveBitmap(bitmap: Bitmap, destination: File, quality: Int = 100) {
    destination.parentFile?.mkdirs()
    FileOutputStream(destination.absolutePath).use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
    }
}
/**
 * Leaves the file untouched when getBitmapFrom returns null.
 */
suspend fun saveRecyclerToBitmap(file: File,recyclerView: RecyclerView, ignoreViewIdList: List<Int>)
{
    withContext(Dispatchers.Default)
    {
        val result = getBitmapFrom(recyclerView, ignoreViewIdList)
        if (result != null) {
            saveBitmap(result, file, 50)
        }
    }
}
