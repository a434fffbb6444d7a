package org.torrinix.ai.chat.ui.activities

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.helpers.PayWallLauncher
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.setOpenFromOnboarding
import org.torrinix.ai.chat.ui.fragments.onboarding.OnboardingFragment1
import org.torrinix.ai.chat.ui.fragments.onboarding.OnboardingFragment2
import org.torrinix.ai.chat.ui.fragments.onboarding.OnboardingFragment3

/**
 * Shows the three onboarding pages. Each page's "next" result advances to the following page;
 * after the last one the paywall opens and onboarding is marked as shown.
 */
@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    @Inject
    lateinit var prefManager: PrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // The pages set "next" on their parentFragmentManager, which is this activity's manager.
        supportFragmentManager.setFragmentResultListener("next", this) { _, _ ->
            when (supportFragmentManager.findFragmentById(R.id.container)) {
                is OnboardingFragment1 -> showPage(OnboardingFragment2())
                is OnboardingFragment2 -> showPage(OnboardingFragment3())
                else -> finishOnboarding()
            }
        }
        if (savedInstanceState == null) {
            showPage(OnboardingFragment1())
        }
    }

    private fun showPage(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun finishOnboarding() {
        PayWallLauncher.launch(this) { setOpenFromOnboarding() }
        prefManager.isOnboardingShowed = true
        finish()
    }
}
