/*
 * Gives a view's edges in screen coordinates from getLocationOnScreen; each call queries the
 * location again.
 */
package org.torrinix.ai.chat.helpers

import android.view.View

fun View.x(): Float = locations()[0].toFloat()

fun View.y(): Float = locations()[1].toFloat()

fun View.right(): Float = x() + width

fun View.bottom(): Float = y() + height

private fun View.locations(): IntArray = intArrayOf(0, 0).apply(this::getLocationOnScreen)
