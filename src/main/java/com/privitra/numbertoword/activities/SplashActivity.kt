/*
 * Runs the launch screen: it shows the version, loads a banner and an interstitial ad, and waits
 * on a countdown timer before checking runtime permissions and leaving for the main or demo
 * screen. The single `timer` field is replaced as ads load, get clicked or fail, and every path
 * ends in `checkPermissionsOrProceed`. Shared flags stop navigation from running twice and stop
 * timers firing while the user is away after an ad click. Until `canProceed` is set, stopping the
 * screen or pressing back kills the process. When online with ads not yet enabled, setup waits for
 * `onComplete`.
 */
package com.privitra.numbertoword.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Process
import android.view.View
import android.view.ViewGroup
import com.common.module.storage.AppPref
import com.privitra.numbertoword.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.binding.ActivitySplashBinding
import app.listener.AdConfig
import app.dialogs.AdHelper
import app.dialogs.AppUtils
import app.dialogs.PermissionHelper
import app.dialogs.PrefsConstants
import kotlin.system.exitProcess

class SplashActivity :
    BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate),
    AdConfig {

    /**
     * Holds at most one countdown at a time; the init, banner and resume timers each overwrite
     * this field.
     */
    private var timer: CountDownTimer? = null
    private var interstitialAd: InterstitialAd? = null

    /**
     * Set by the first call to `openNextScreen`, so later timer or callback calls do nothing.
     */
    private var navigating = false
    /**
     * Fallback wait in milliseconds before the init timer proceeds; set by `configureSplashDelay`.
     */
    private var splashDelay = 0
    /**
     * While false, `onStop` and back press end the process; it is set just before the screen is
     * left on purpose.
     */
    private var canProceed = false
    /**
     * Blocks a second system prompt while one is pending; `onActivityResult` clears it.
     */
    private var permissionRequested = false
    /**
     * Set by a banner click so the banner timer does not navigate while the user is outside the
     * app.
     */
    private var adClicked = false
    /**
     * Set when the banner fails before the interstitial is ready, so the interstitial's load
     * result decides when to move on.
     */
    private var adLoadFailed = false

    // ---------------- Timer ----------------

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    // ---------------- Navigation ----------------

    private fun checkPermissionsOrProceed() {
        // A request is already pending; its result callback continues the flow.
        if (permissionRequested) return
        val needed = getRequiredPermissions()
        // An empty permission list skips the permission step entirely.
        if (needed.isNotEmpty() && !PermissionHelper.hasAllPermissions(this, needed)) {
            permissionRequested = true
            // Closes any open rationale dialog before the system prompt appears.
            PermissionHelper.dismissDialog()
            requestAppPermissions()
        } else {
            openNextScreen()
        }
    }

    private fun openNextScreen() {
        // Timers, ad callbacks and the permission dialog can all reach here, so only the first
        // call navigates.
        if (navigating) return
        navigating = true

        // Offline with the `isStatusChanged` flag set opens the demo screen; otherwise the main
        // screen opens.
        if (!AppUtils.isNetworkAvailable(this) &&
            AppPref.instance.sharedPreferences.getBoolean("isStatusChanged", false)
        ) {
            startActivity(Intent(this, DemoActivity::class.java))
            finish()
        } else {
            launchActivity(Intent(this, MainActivity::class.java))
        }

        // Show interstitial if available
        if (AdHelper.isAdsEnabled()) {
            // The interstitial is shown after the next screen has been started.
            interstitialAd?.show(this)
        }

        // Lets the `onStop` caused by `finish()` pass without killing the process.
        canProceed = true
        finish()
    }

    // ---------------- Ads ----------------

    private fun loadAds() {
        loadBannerAd(getBinding().rlAds.rlAds)
        loadInterstitialAd()
    }

    private fun loadInterstitialAd() {
        if (!AdHelper.isAdsEnabled()) return

        val adRequest = AdRequest.Builder().build()

        // Either load result proceeds only if the banner has already failed; otherwise the
        // banner's timer handles navigation.
        InterstitialAd.load(
            this,
            "YOUR_INTERSTITIAL_AD_UNIT_ID",
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    setFullScreenCallback()

                    if (adLoadFailed) {
                        cancelTimer()
                        checkPermissionsOrProceed()
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    if (adLoadFailed) {
                        cancelTimer()
                        checkPermissionsOrProceed()
                    }
                }
            }
        )
    }

    /**
     * Banner ads are shown only for Play Store installs; premium users or disabled ads get the
     * container hidden.
     */
    private fun loadBannerAd(container: ViewGroup?) {
        val isFromPlayStore = AppPref.instance.sharedPreferences
            .getBoolean("IS_FROM_PLAY_STORE", false)

        if (!isFromPlayStore) return

        val isPremium = AppPref.instance.sharedPreferences
            .getBoolean("REMOVE_ADS_KEY", false)

        if (isPremium || !AdHelper.isAdsEnabled()) {
            container?.visibility = View.GONE
            return
        }

        container?.let {
            // An empty container gets a new AdView, so a banner that is already present is not
            // added twice.
            if (it.childCount == 0) {
                val adView = AdView(this)
                adView.setAdSize(AdHelper.getAdSize(this,this))
                adView.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                it.removeAllViews()
                it.addView(adView)
                it.visibility = View.VISIBLE

                adView.loadAd(AdRequest.Builder().build())
                adView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()

                        // The user leaves for the ad, so navigation is paused and `canProceed`
                        // keeps `onStop` from exiting; `onResume` then starts a 2-second timer.
                        cancelTimer()
                        canProceed = true
                        adClicked = true
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        it.removeAllViews()
                        // With no interstitial yet, the interstitial's load callback proceeds
                        // later; with one ready, the app moves on now.
                        if (interstitialAd == null) {
                            adLoadFailed = true
                        } else {
                            cancelTimer()
                            checkPermissionsOrProceed()
                        }
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }

                    override fun onAdLoaded() {
                        // Premium and the ads switch are checked again, since either may change
                        // while the banner loads.
                        val isPremium = AppPref.instance.sharedPreferences
                            .getBoolean("REMOVE_ADS_KEY", false)

                        if (!isPremium && AdHelper.isAdsEnabled()) {
                            it.visibility = View.VISIBLE
                            super.onAdLoaded()
                        } else {
                            it.visibility = View.GONE
                        }
                        cancelTimer()
                        // Replaces the init timer with a 10-second window. Ticks arrive about once
                        // a second with time remaining, so from about 5 s left it moves on early
                        // if an interstitial is ready. With no interstitial it waits the full 10
                        // s. After a click neither path navigates.
                        timer = object : CountDownTimer(10000L, 1000L) {
                            override fun onTick(ms: Long) {
                                if (ms <= 5000 && !adClicked && interstitialAd != null) {
                                    cancelTimer()
                                    checkPermissionsOrProceed()
                                }
                            }
                            override fun onFinish() {
                                if (!adClicked) {
                                    checkPermissionsOrProceed()
                                }
                            }
                        }.start()

                    }
                }
            }
        }
    }

    /**
     * The flag is true while the interstitial is on screen and false after dismissal or a failed
     * show. The ad is dropped once it shows, so it cannot be shown again.
     */
    fun setFullScreenCallback() {
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                PrefsConstants.setFlag(false)
            }

            override fun onAdFailedToShowFullScreenContent(err: AdError) {
                PrefsConstants.setFlag(false)
            }

            override fun onAdShowedFullScreenContent() {
                PrefsConstants.setFlag(true)
                interstitialAd = null
            }
        }
    }

    // ---------------- Setup ----------------

    private fun configureSplashDelay() {
        // Example: a Play Store install that is online and not premium waits 15000 ms; being
        // premium, offline or not from the Play Store each force 3000 ms.
        splashDelay =
            if (AppPref.instance.sharedPreferences
                    .getBoolean("REMOVE_ADS_KEY", false)
            ) 3000
            else 15000

        if (!AppUtils.isNetworkAvailable(this)) splashDelay = 3000

        if (!AppPref.instance.sharedPreferences
                .getBoolean("IS_FROM_PLAY_STORE", false)
        ) {
            splashDelay = 3000
        }
    }

    private fun showVersion() {
        // The version text is the string resource followed by a fixed suffix.
        getBinding().tvAppVersion.text =
            getString(R.string.version) + "1.0.0"
    }

    // ---------------- Permissions ----------------

    private fun showPermissionRationale(
        requestCode: Int,
        title: String,
        message: String
    ) {
        PermissionHelper.dismissDialog()
        // Retry goes to `onPermissionRetry` with the original request code; cancel goes straight
        // to `onPermissionCancel`.
        PermissionHelper.showPermissionDialog(
            this,
            title,
            message,
            { onPermissionRetry(requestCode, it) },
            ::onPermissionCancel
        )
    }

    private fun onPermissionRetry(requestCode: Int, view: View) {
        // When the system will no longer show a rationale, the user is sent to app settings.
        // `canProceed` is set so that leaving does not kill the process, and the return is handled
        // in `onActivityResult`.
        if (!PermissionHelper.shouldShowRationale(this, getRequiredPermissions())) {
            AppUtils.openAppSettings(this, requestCode)
            canProceed = true
        } else {
            PermissionHelper.requestPermissions(this, getRequiredPermissions(), requestCode)
        }
    }

    private fun onPermissionCancel(view: View) {
        // Cancel moves on without the permissions.
        openNextScreen()
    }

    // ---------------- Lifecycle ----------------

    private fun init() {
        // Ads start loading before the delay is computed; the fallback timer below still proceeds
        // on its own if no banner ever loads.
        setShowAppOpenAd(false)
        showVersion()
        loadAds()
        configureSplashDelay()

        timer = object : CountDownTimer(splashDelay.toLong(), 1000) {
            override fun onTick(ms: Long) {}
            override fun onFinish() {
                checkPermissionsOrProceed()
            }
        }.start()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        AppUtils.setStatusBarColor(
            this,
            window,
            getBinding().tbSplashScreen.toolbar
        )

        // Purchases are checked for premium users, and for others only when a purchase is pending.
        if (!AppPref.instance.sharedPreferences
                .getBoolean("REMOVE_ADS_KEY", false)
        ) {
            if (AppPref.instance.sharedPreferences
                    .getBoolean("IS_PURCHASE_PENDING", false)
            ) verifyPurchases()
        } else {
            verifyPurchases()
        }

        // Stored before `init` runs, because `loadBannerAd` and `configureSplashDelay` read this
        // value.
        AppPref.instance.setValue(
            "IS_FROM_PLAY_STORE",
            AppUtils.isInstalledFromPlayStore(this)
        )

        // Online with ads not yet enabled: wait for onComplete() before starting
        if (!AppUtils.isNetworkAvailable(this) ||
            AdHelper.isAdsEnabled() ||
            AppPref.instance.sharedPreferences
                .getBoolean("REMOVE_ADS_KEY", false)
        ) {
            init()
        }
    }

    override fun onResume() {
        setShowAppOpenAd(false)
        super.onResume()
        // Returning from a clicked ad hides the banner, clears `canProceed` again and moves on
        // after about 2 seconds.
        if (adClicked) {
            getBinding().rlAds.rlAds.visibility = View.GONE
            canProceed = false
            timer = object : CountDownTimer(2000, 1000) {
                override fun onTick(ms: Long) {}
                override fun onFinish() {
                    checkPermissionsOrProceed()
                }
            }.start()
        }
    }

    override fun onStop() {
        // Leaving the screen before navigation is allowed ends the whole app.
        if (!canProceed) exitApp()
        super.onStop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from app settings, where a retry sent the user: the permissions are checked again.
        if (requestCode == getPermissionRequestCode()) {
            permissionRequested = false
            checkPermissionsOrProceed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode != getPermissionRequestCode()) return

        // Collects the names of the permissions whose matching result was not granted.
        val denied = grantResults
            .indices
            .filter { grantResults[it] != PackageManager.PERMISSION_GRANTED }
            .map { permissions[it] }

        if (denied.isEmpty()) {
            // An empty result array, as from an interrupted request, does nothing.
            if (grantResults.isNotEmpty()) openNextScreen()
        } else {
            showPermissionRationale(
                requestCode,
                getString(R.string.permission_msg),
                ""
            )
        }
    }

    /**
     * This activity supplies its own ad configuration, including the `onComplete` hook.
     */
    override fun getAdConfig(): AdConfig = this

    override fun handleBackPress(): Boolean {
        // The back press is always consumed; it only exits the app while navigation is still
        // blocked.
        if (!canProceed) exitApp()
        return true
    }

    override fun onComplete() {
        // Deferred setup for the online case where ads were not yet enabled in `onCreate`.
        init()
    }

    private fun exitApp() {
        // The task goes to the background and the activity finishes before the process is killed
        // and the JVM exits.
        moveTaskToBack(true)
        finish()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
