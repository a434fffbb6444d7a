/*
 * Shared helpers for the paywall tests. setRemote loads values into
 * FirebaseRemoteConfig.serverValuesForTests and refetches. paywallController follows
 * PayWallLauncher to whichever paywall class it started and sets that activity up. cards and
 * isSelectedCard read the product cards under R.id.productsBox. The tests must call setRemote
 * before launching, because the launcher's choice depends on the served values.
 */
package org.torrinix.ai.chat.paywall

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.torrinix.ai.chat.idle
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.PayWallLauncher
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.ui.activities.paywalls.CommonPaywallActivity
import org.torrinix.ai.chat.ui.activities.paywalls.ProductViewBinding

/** Makes remote config serve these values, as if the server sent them; no values = the defaults again. */
internal fun setRemote(vararg values: Pair<String, String>) {
    // Cleared first so values from an earlier call never linger into the next test.
    FirebaseRemoteConfig.serverValuesForTests.clear()
    FirebaseRemoteConfig.serverValuesForTests.putAll(values)
    // Fetches, then idles, so the new values are active by the time the caller launches anything.
    FireConfig.fetchConfig()
    idle()
}

internal fun launchPaywall(): CommonPaywallActivity<*> = paywallController().get()

/** Opens the paywall through PayWallLauncher, as the app does, and starts the activity it asked for. */
internal fun paywallController(): ActivityController<out CommonPaywallActivity<*>> {
    val app = RuntimeEnvironment.getApplication()
    // Started from the application context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
    PayWallLauncher.launch(app) { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    val intent = shadowOf(app).nextStartedActivity
    // asSubclass throws if the launcher started a class outside CommonPaywallActivity.
    val type = Class.forName(intent.component!!.className).asSubclass(CommonPaywallActivity::class.java)
    // Built with the launcher's own intent, so the activity sees the same extras the app would
    // pass.
    val controller = Robolectric.buildActivity(type, intent).setup()
    idle()
    return controller
}

internal fun Activity.cards(): List<ProductViewBinding> =
    findViewById<LinearLayoutCompat>(R.id.productsBox).children.map { ProductViewBinding.bind(it) }.toList()

internal fun ProductViewBinding.isSelectedCard(): Boolean =
    cardView.strokeColorStateList?.defaultColor == ContextCompat.getColor(root.context, R.color.primary)
