/*
 * Turns SharedPreferences keys into Kotlin property delegates. Each typed factory passes a getter
 * that carries its default, and a matching putter, to one private builder, which reads on every
 * get and edits on every set.
 */
package org.torrinix.ai.chat.helpers

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each read goes to the preferences; a write is applied at once in memory and saved in the
 * background.
 */
private fun <T> SharedPreferences.delegate(
    read: SharedPreferences.() -> T,
    write: SharedPreferences.Editor.(T) -> Unit
): ReadWriteProperty<Any?, T> =
    object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = read()
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = edit().apply { write(value) }.apply()
    }

fun SharedPreferences.booleanDelegate(key: String, default: Boolean = false): ReadWriteProperty<Any?, Boolean> =
    delegate({ getBoolean(key, default) }, { putBoolean(key, it) })

/**
 * A stored null reads as the default, so the property never returns null.
 */
fun SharedPreferences.stringDelegate(key: String, default: String = ""): ReadWriteProperty<Any?, String> =
    delegate({ getString(key, default) ?: default }, { putString(key, it) })

/**
 * Int and long keys have no default value, so callers must always give one.
 */
fun SharedPreferences.intDelegate(key: String, default: Int): ReadWriteProperty<Any?, Int> =
    delegate({ getInt(key, default) }, { putInt(key, it) })

fun SharedPreferences.longDelegate(key: String, default: Long): ReadWriteProperty<Any?, Long> =
    delegate({ getLong(key, default) }, { putLong(key, it) })
