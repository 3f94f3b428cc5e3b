// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
// There is no ad network here, so initialisation completes and every ad load fails.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
