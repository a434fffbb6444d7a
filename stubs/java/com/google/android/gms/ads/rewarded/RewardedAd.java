// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd (not served; no ad
// network here). load() answers with an ad on the main looper; show() plays nothing, but reports the
// reward earned and then the ad closed, on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
  private FullScreenContentCallback fullScreenContentCallback;

  private RewardedAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest adRequest,
      RewardedAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      rewardListener.onUserEarnedReward(new RewardItem() {
      });
      if (fullScreenContentCallback != null) {
        fullScreenContentCallback.onAdDismissedFullScreenContent();
      }
    });
  }
}
