/*
 * Opens the paywall screen chosen by a remote config value. Callers can add extras to the intent
 * before the screen starts.
 */
package org.torrinix.ai.chat.helpers

import android.content.Context
import android.content.Intent
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity2
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity3
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity4
import org.torrinix.ai.chat.ui.activities.paywalls.PaywallActivity5

object PayWallLauncher {
    fun launch(context: Context, buildIntent: Intent.() -> Unit = {}) {

        // Values "v1" through "v5" map to the five paywall activities. Any other value falls back
        // to PaywallActivity, the same as "v1".
        val activityClass = when (FireConfig.getPaywallType()) {
            "v1" -> PaywallActivity::class.java
            "v2" -> PaywallActivity2::class.java
            "v3" -> PaywallActivity3::class.java
            "v4" -> PaywallActivity4::class.java
            "v5" -> PaywallActivity5::class.java
            else -> PaywallActivity::class.java
        }
        Intent(
            context,
            activityClass
        ).apply {
            // The caller's builder runs before startActivity, so any extras or flags it sets reach
            // the chosen paywall activity.
            buildIntent()
            context.startActivity(this)
        }
    }
}
