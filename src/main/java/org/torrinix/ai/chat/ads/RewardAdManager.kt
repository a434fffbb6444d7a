/*
 * Loads a Google Mobile Ads rewarded ad under a deadline, shows it, and credits the user when the
 * reward is earned. A main-looper Handler runs the timeout. The local flags done and earned are
 * shared by the timeout and the ad callbacks, so the caller hears a single result. Earning the
 * reward adds free messages and lowers rewardCount in PrefManager.
 */
package org.torrinix.ai.chat.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import javax.inject.Inject
import javax.inject.Singleton
import org.torrinix.ai.chat.helpers.PrefManager
import org.torrinix.ai.chat.helpers.logD

// Google's published test unit for rewarded ads.
private const val AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
private const val REWARD_MESSAGES = 3

@Singleton
class RewardAdManager @Inject constructor(private val prefManager: PrefManager) {

    /**
     * Loads a rewarded ad, waiting at most timeoutMs for it, and shows it. onResult gets true once
     * the ad closes after the reward was earned, false on failure or timeout; it runs only once.
     */
    fun joinAndShowFullScreenAd(activity: Activity, timeoutMs: Long, onResult: (Boolean) -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        // Set by the first finish call, so later calls from the timeout or the ad callbacks do
        // nothing.
        var done = false
        var earned = false
        val finish = { result: Boolean ->
            if (!done) {
                done = true
                onResult(result)
            }
        }
        // If the deadline passes before the ad loads, the caller gets false, and a late load then
        // returns without showing the ad.
        val timeout = Runnable { finish(false) }
        handler.postDelayed(timeout, timeoutMs)

        RewardedAd.load(activity, AD_UNIT_ID, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                // Once the ad is loaded the deadline no longer applies, so time spent watching
                // never counts against timeoutMs.
                handler.removeCallbacks(timeout)
                if (done) return
                rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    // Reports true only when the reward callback ran before the ad closed; closing
                    // it early gives false.
                    override fun onAdDismissedFullScreenContent() = finish(earned)

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        logD { "reward ad not shown: ${adError.message}" }
                        finish(false)
                    }
                })
                rewardedAd.show(activity) {
                    // Each reward adds REWARD_MESSAGES, so 2 free messages become 5.
                    prefManager.freeMessages += REWARD_MESSAGES
                    prefManager.rewardCount--
                    earned = true
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                handler.removeCallbacks(timeout)
                logD { "reward ad not loaded: ${loadAdError.message}" }
                finish(false)
            }
        })
    }
}
