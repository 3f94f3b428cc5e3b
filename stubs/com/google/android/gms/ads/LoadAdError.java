// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
// There is no ad network here, so initialisation completes and every ad load fails.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
