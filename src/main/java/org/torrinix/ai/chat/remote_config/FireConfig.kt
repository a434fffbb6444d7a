/*
 * Reads app settings from Firebase Remote Config: a paywall variant id, one JSON string per
 * paywall version and a daily free-message limit. The object's init runs on first access and
 * registers in-app defaults and a 60-second minimum fetch interval. fetchConfig fetches and
 * activates newer values asynchronously and logs the outcome. Every getter reads only the values
 * active at call time, without waiting for a fetch.
 */
package org.torrinix.ai.chat.remote_config

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.logAnalytic

/**
 * The string values are the Remote Config parameter names, so changing one changes which parameter
 * is read.
 */
private const val KEY_paywall_type = "paywall_version_id"
private const val KEY_paywall_config_v1 = "paywall_v1_config"
private const val KEY_paywall_config_v2 = "paywall_v2_config"
private const val KEY_paywall_config_v3 = "paywall_v3_config"
private const val KEY_paywall_config_v4 = "paywall_v4_config"
private const val KEY_paywall_config_v5 = "paywall_v5_config"

private const val KEY_daily_messages_free_limit = "daily_messages_free_limit"

object FireConfig {

    private const val TAG = "GPT"

    init {
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = remoteConfigSettings {
            // A fetch made within 60 seconds of the last successful one may be served from the
            // cache.
            minimumFetchIntervalInSeconds = 60
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
    }

    private fun readBoolean(key: String): Boolean
    {
        return Firebase.remoteConfig.getBoolean(key)
    }

    private fun readLong(key: String): Long
    {
        return Firebase.remoteConfig.getLong(key)
    }

    private fun readString(key: String): String
    {
        return Firebase.remoteConfig.getString(key)
    }

    fun fetchConfig()
    {
        Firebase.remoteConfig.fetchAndActivate().addOnSuccessListener {
            logAnalytic("app_remote_fetch_onsuccess")
            Log.d(TAG,"fetchConfig: success")
        }.addOnFailureListener {
            exception ->

            logAnalytic("app_remote_fetch_onfailture")
            Log.e(TAG,"fetchConfig: failure: $exception")
        }
    }

    /**
     * toInt keeps only the low 32 bits, so a limit outside the Int range would wrap.
     */
    fun getDailyFreeMessages() = readLong(KEY_daily_messages_free_limit).toInt()
    fun getPaywallType() = readString(KEY_paywall_type)
    fun getPaywallConfigJsonV1() = readString(KEY_paywall_config_v1)
    fun getPaywallConfigJsonV2() = readString(KEY_paywall_config_v2)
    fun getPaywallConfigJsonV3() = readString(KEY_paywall_config_v3)
    fun getPaywallConfigJsonV4() = readString(KEY_paywall_config_v4)
    fun getPaywallConfigJsonV5() = readString(KEY_paywall_config_v5)
}
