package org.torrinix.ai.chat.helpers

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Each read goes to the preferences; a write is applied at once in memory and saved in the
 * background.
 */
fun SharedPreferences.booleanDelegate(key: String, default: Boolean = false): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = getBoolean(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            edit().putBoolean(key, value).apply()
    }

fun SharedPreferences.stringDelegate(key: String, default: String = ""): ReadWriteProperty<Any?, String> =
    object : ReadWriteProperty<Any?, String> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String = getString(key, default) ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            edit().putString(key, value).apply()
    }

fun SharedPreferences.intDelegate(key: String, default: Int): ReadWriteProperty<Any?, Int> =
    object : ReadWriteProperty<Any?, Int> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int = getInt(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
            edit().putInt(key, value).apply()
    }

fun SharedPreferences.longDelegate(key: String, default: Long): ReadWriteProperty<Any?, Long> =
    object : ReadWriteProperty<Any?, Long> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Long = getLong(key, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) =
            edit().putLong(key, value).apply()
    }
