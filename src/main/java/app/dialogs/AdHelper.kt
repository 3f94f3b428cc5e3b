/*
 * Gates banner and interstitial ads on two preference flags and keeps at most one loaded
 * interstitial in a process-wide field. Each banner call builds a new AdView inside the given
 * container, and the container is hidden when ads are off or the load fails. initAds must have
 * cached an interstitial for showInterstitial to show one. showInterstitial uses up the cached ad
 * and finishes the activity, either at once or from the ad's dismissed or failed-to-show callback,
 * and it sets PrefsConstants' flag while the ad is on screen.
 */
package app.dialogs

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Banner and interstitial handling for every screen. Ads are shown only to users who installed
 * from the Play Store and have not bought the ad-free version.
 */
object AdHelper {

    private const val BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID"
    private const val INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    private var interstitialAd: InterstitialAd? = null

    @JvmStatic
    fun isAdsEnabled(): Boolean {
        // Read on every call, so a purchase that sets REMOVE_ADS_KEY hides ads from the next call
        // on.
        val prefs = AppPref.getInstance().sharedPreferences
        // Both keys default to false, so ads stay off until IS_FROM_PLAY_STORE has been stored as
        // true.
        return prefs.getBoolean("IS_FROM_PLAY_STORE", false) && !prefs.getBoolean("REMOVE_ADS_KEY", false)
    }

    /** An adaptive banner as wide as the screen. */
    @JvmStatic
    fun getAdSize(activity: Activity, context: Context): AdSize {
        val metrics = activity.resources.displayMetrics
        // Converts pixels to dp and truncates, e.g. 1080 px at density 2.75 gives 392.7, so 392.
        val widthDp = (metrics.widthPixels / metrics.density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp)
    }

    @JvmStatic
    fun loadBanner(activity: Activity, container: ViewGroup) = showBannerIn(activity, container, getAdSize(activity, activity))

    /** The small fixed banner, for screens with little room left below their content. */
    @JvmStatic
    fun loadCompactBanner(activity: Activity, container: ViewGroup) = showBannerIn(activity, container, AdSize.BANNER)

    private fun showBannerIn(activity: Activity, container: ViewGroup, size: AdSize) {
        if (!isAdsEnabled()) {
            container.visibility = View.GONE
            return
        }
        val adView = AdView(activity)
        adView.setAdSize(size)
        adView.adUnitId = BANNER_AD_UNIT_ID
        // Clears the container first, so calling again on the same screen replaces the banner
        // instead of adding a second one.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                container.removeAllViews()
                container.visibility = View.GONE
            }
        }
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Loads the interstitial that the screen shows when it is left. */
    @JvmStatic
    fun initAds(activity: Activity) {
        // Returns early while an interstitial is already cached.
        if (!isAdsEnabled() || interstitialAd != null) return
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    /** Closes the screen, behind the loaded interstitial when there is one. */
    @JvmStatic
    fun showInterstitial(activity: Activity) {
        val ad = interstitialAd
        if (ad == null || !isAdsEnabled()) {
            activity.finish()
            return
        }
        // Cleared before showing, so each loaded ad is shown once and a later exit needs another
        // initAds load.
        interstitialAd = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            // The flag stays true from the moment the ad appears until it is dismissed or fails to
            // show.
            override fun onAdShowedFullScreenContent() = PrefsConstants.setFlag(true)

            override fun onAdDismissedFullScreenContent() {
                PrefsConstants.setFlag(false)
                activity.finish()
            }

            override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                PrefsConstants.setFlag(false)
                activity.finish()
            }
        }
        ad.show(activity)
    }
}
