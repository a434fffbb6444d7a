/*
 * Runs four start-up calls on each creation, then picks one of three routes and finishes itself.
 * The routing checks run in order, so a user who has not seen onboarding goes there whatever the
 * subscription state. All four injected fields are ready by the time super.onCreate returns.
 */
package org.torrinix.ai.chat.ui.activities

import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.torrinix.ai.chat.billing.BillingProvider
import org.torrinix.ai.chat.data.repo.ChatServer
import org.torrinix.ai.chat.helpers.PayWallLauncher
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.RefStatSender
import org.torrinix.ai.chat.helpers.setOpenFromSplash
import org.torrinix.ai.chat.remote_config.FireConfig
import org.torrinix.ai.chat.textrec.TextRecognizerHelper

/**
 * Launcher. Starts the app's start-up work, then routes at once: onboarding on the first start,
 * the paywall for a non-premium user, else the main screen.
 */
@AndroidEntryPoint
class Splash : Hilt_Splash() {
    @Inject
    lateinit var prefManager: PrefManager
    @Inject
    lateinit var chatServer: ChatServer
    @Inject
    lateinit var billingProvider: BillingProvider
    @Inject
    lateinit var textRecognizerHelper: TextRecognizerHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The results of these calls are not read here; the route depends only on prefManager and
        // billingProvider.
        FireConfig.fetchConfig()
        RefStatSender(this).send()
        chatServer.iniChat()
        textRecognizerHelper.init()

        when {
            !prefManager.isOnboardingShowed -> startActivity(Intent(this, OnboardingActivity::class.java))
            !billingProvider.hasSubscription() -> PayWallLauncher.launch(this) { setOpenFromSplash() }
            else -> startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing after the start call keeps the splash out of the back stack.
        finish()
    }
}
