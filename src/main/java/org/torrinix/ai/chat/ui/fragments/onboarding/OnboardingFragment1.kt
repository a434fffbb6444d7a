/*
 * Plays the first onboarding page's entry animations: the title fades in while a coroutine
 * staggers three more animations. The privacy line is made clickable through AboutUsActivity.
 */
package org.torrinix.ai.chat.ui.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.torrinix.ai.chat.R
import org.torrinix.ai.chat.databinding.FragmentOnboarding1Binding
import org.torrinix.ai.chat.ui.activities.AboutUsActivity

class OnboardingFragment1 : CommonOnboardingFragment<FragmentOnboarding1Binding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboarding1Binding {
        return FragmentOnboarding1Binding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animateTitle()
        animateItems()

        AboutUsActivity.setPrivacyTextClickable(binding.privacyAndTerms, context!!.resources.getString(R.string.by_proceeding_privacy_policy))
    }

    /**
     * Alpha is reset to 0 so the one-second fade always starts from hidden.
     */
    private fun animateTitle() {
        binding.title.apply {
            alpha = 0f
            animate().setDuration(1000).alpha(1f).start()
        }
    }

    private fun animateItems() {
        // The coroutine runs in the fragment's lifecycleScope, and its delays place the three
        // steps at 500, 1000 and 1500 ms.
        lifecycleScope.launch {
            delay(500)

            val screenWidth = resources.displayMetrics.widthPixels.toFloat()
            listOf(binding.personal, binding.aiAssist).forEach {
                // A full-width offset, for example -1080 px on a 1080 px screen, starts each view
                // off the left edge. Alpha is forced to 1 so the view shows while it slides back
                // over 700 ms.
                it.translationX = -screenWidth
                it.alpha = 1f
                it.animate()
                    .translationX(0f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(700)
                    .start()
            }

            delay(500)
            binding.item.apply {
                // The positive offset brings this view in from the right, mirroring the pair
                // above.
                translationX = screenWidth
                alpha = 1f
                animate()
                    .translationX(0f)
                    .setDuration(700)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }

            delay(500)
            binding.img.apply {
                // Scaling from 0 grows the image to full size over one second.
                scaleX = 0f
                scaleY = 0f
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(1000)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    }

}
