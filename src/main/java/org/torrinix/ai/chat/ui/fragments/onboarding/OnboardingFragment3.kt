/*
 * Fades in a message background and slides six message bubbles onto the screen each time this
 * onboarding page resumes. initAnimation runs from onViewCreated, which the fragment lifecycle
 * always calls before onResume. It hides the background and pushes every bubble a full screen
 * width off the left or right edge. onResume then starts a coroutine in lifecycleScope that
 * animates each bubble back to translationX 0 in three staggered pairs.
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
import org.torrinix.ai.chat.databinding.FragmentOnboarding3Binding

class OnboardingFragment3 : CommonOnboardingFragment<FragmentOnboarding3Binding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOnboarding3Binding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAnimation()
    }

    private fun initAnimation() {
        // Shifting by the full screen width in pixels starts each bubble just past an edge: msg1,
        // msg2, msg5 and msg6 sit off the left side, and msg3 and msg4 off the right.
        val width = resources.displayMetrics.widthPixels.toFloat()
        binding.bgMsg.alpha = 0f
        binding.msg1.translationX = -width
        binding.msg2.translationX = -width
        binding.msg3.translationX = width
        binding.msg4.translationX = width
        binding.msg5.translationX = -width
        binding.msg6.translationX = -width
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            val duration: Long = 1000
            // The value is 1000 / 4 = 250 ms. In each pair, the first bubble takes 250 ms and the
            // second takes duration / 2 = 500 ms, so the two land at different times.
            val durationShort: Long = duration / 4

            binding.bgMsg.animate().alpha(1f).setDuration(duration)
                .setInterpolator(DecelerateInterpolator())
                .start()

            // delay suspends without blocking the main thread. The resulting timeline is:
            // background fades from 0 to 1000 ms, msg1 and msg2 start at 300 ms, msg3 and msg4 at
            // 550 ms, and msg5 and msg6 at 800 ms.
            delay(300)
            binding.msg1.animate().translationX(0f).setDuration(durationShort)
                .setInterpolator(DecelerateInterpolator()).start()

            binding.msg2.animate().translationX(0f).setDuration(duration / 2)
                .setInterpolator(DecelerateInterpolator()).start()

            delay(250)

            binding.msg3.animate().translationX(0f).setDuration(durationShort)
                .setInterpolator(DecelerateInterpolator()).start()

            binding.msg4.animate().translationX(0f).setDuration(duration / 2)
                .setInterpolator(DecelerateInterpolator()).start()

            delay(250)

            binding.msg5.animate().translationX(0f).setDuration(durationShort)
                .setInterpolator(DecelerateInterpolator()).start()
            binding.msg6.animate().translationX(0f).setDuration(duration / 2)
                .setInterpolator(DecelerateInterpolator()).start()

        }
    }
}
