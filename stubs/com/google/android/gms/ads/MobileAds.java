// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
// There is no ad network here, so initialisation completes and every ad load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** The consent form: it cannot be fetched without the ad network, so it reports that. */
    public static void showConsentForm(android.app.Activity activity, ConsentListener listener) {
        failLater(() -> listener.onConsentFormDismissed("The consent form is not available"));
    }

    public interface ConsentListener {
        void onConsentFormDismissed(String error);
    }

    /** Reports a failed load to the given callback on the main thread, as the SDK does. */
    static void failLater(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    static LoadAdError noNetwork() {
        return new LoadAdError(LoadAdError.ERROR_CODE_NETWORK_ERROR, "No ad network is reachable");
    }
}
