// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
// There is no ad network here, so initialisation completes and every ad load fails.
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
