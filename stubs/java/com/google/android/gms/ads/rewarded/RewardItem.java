// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardItem (not served).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
