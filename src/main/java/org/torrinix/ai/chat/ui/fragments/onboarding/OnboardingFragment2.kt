/*
 * Animates the second onboarding page in two phases. onViewCreated hides the background message
 * and pushes four messages a screen width off-screen. Each onResume then fades the background in
 * and slides the messages back in sequence. The split relies on onViewCreated running before
 * onResume.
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

import org.torrinix.ai.chat.databinding.FragmentOnboarding2Binding

class OnboardingFragment2 : CommonOnboardingFragment<FragmentOnboarding2Binding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboarding2Binding {
        return FragmentOnboarding2Binding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimation()
    }

    override fun onResume() {
        super.onResume()

        // The steps start at 0, 300, 500, 700 and 900 ms, and each message takes 500 ms. On a
        // later resume the views are already at alpha 1 and translation 0, so nothing visibly
        // moves unless the view was recreated.
        lifecycleScope.launch {
            binding.bgMsg.animate()
                .alpha(1f)
                .setDuration(1000)
                .setInterpolator(DecelerateInterpolator())
                .start()

            delay(300)
            binding.msg1.animate()
                .translationX(0f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .start()

            delay(200)
            binding.msg2.animate()
                .translationX(0f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .start()

            delay(200)
            binding.msg3.animate()
                .translationX(0f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .start()

            delay(200)
            binding.msg4.animate()
                .translationX(0f)
                .setDuration(500)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun initAnimation() {
        // msg1 and msg4 start off the left edge and msg2 and msg3 off the right, so the messages
        // arrive from alternating sides.
        val screenWidth = resources.displayMetrics.widthPixels.toFloat()
        binding.bgMsg.alpha = 0f
        binding.msg1.translationX = -screenWidth
        binding.msg2.translationX = screenWidth
        binding.msg3.translationX = screenWidth
        binding.msg4.translationX = -screenWidth
    }
}
