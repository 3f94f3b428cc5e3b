// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
// There is no ad network here, so initialisation completes and every ad load fails.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
