// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not
// served; there is no Firebase backend here). Defaults are parsed from the defaults XML resource
// (<defaultsMap><entry><key/><value/></entry>), read through splitties' appCtx. fetchAndActivate
// completes at once: with no server nothing changes, unless a test has put values in
// serverValuesForTests, which it then activates as if the server had sent them.
package com.google.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser
import splitties.init.appCtx

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> {
        defaults.clear()
        val parser = appCtx.resources.getXml(resourceId)
        var tag = ""
        var key = ""
        var value = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") {
                        defaults[key] = value
                        key = ""
                        value = ""
                    }
                    tag = ""
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /**
     * With no server there are no fetches for the settings to throttle.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    /**
     * The task's result says whether the activated values changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val changed = active != serverValuesForTests
        active.clear()
        active.putAll(serverValuesForTests)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun getBoolean(key: String): Boolean =
        getString(key).trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        /**
         * What the server would send; set only by tests. Nothing in the app writes it.
         */
        val serverValuesForTests = mutableMapOf<String, String>()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
