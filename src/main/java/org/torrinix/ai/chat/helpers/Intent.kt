/*
 * Extension helpers that write named extras on an intent and read them back in the started
 * activity. The launching side sets a flag or chat id, and the activity checks its own intent for
 * it.
 */
package org.torrinix.ai.chat.helpers

import android.app.Activity
import android.content.Intent

fun Activity.isOpenFromSplash(): Boolean = intent.getBooleanExtra("open_from_splash", false)
fun Activity.isOpenFromOnboarding(): Boolean = intent.getBooleanExtra("open_from_onboarding", false)

fun Intent.setOpenFromSplash(): Intent = putExtra("open_from_splash", true)
fun Intent.setOpenFromOnboarding(): Intent = putExtra("open_from_onboarding", true)

/**
 * A missing chat id reads as -1, and each boolean reader here returns false when its extra is
 * absent.
 */
fun Intent.getChatId(): Long = getLongExtra("chat_id", -1)
fun Intent.setChatId(chatId: Long?): Intent = putExtra("chat_id", chatId)

fun Intent.isHistory(): Boolean = getBooleanExtra("is_history", false)
fun Intent.beHistory(): Intent = putExtra("is_history", true)

fun Activity.isHistory():Boolean =  intent.isHistory()
