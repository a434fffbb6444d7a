package org.torrinix.ai.chat.helpers

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources

/**
 * Pixels for value dp at the screen's density.
 */
fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Keeps the screen in the orientation it has now until orientationUnlock.
 */
fun orientationLock(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
}

fun orientationUnlock(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
}
