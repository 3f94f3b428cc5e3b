/*
 * Home screen that routes four feature tiles, toolbar icons and navigation-drawer entries to other
 * activities or dialogs, and shows or hides the ad, purchase and consent entries from flags in
 * shared preferences. init runs once from onCreate and sets up listeners, notification work, the
 * notification permission and a pending-purchase check. onResume and onComplete apply the ad rules
 * again, because those flags can change after launch. The banner size is chosen only after layout,
 * from the measured free height. adLoad can replace this screen with DemoActivity unless the
 * intent carries the comeFromDemo extra.
 */
package com.privitra.numbertoword.activities

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.privitra.numbertoword.R
import app.binding.ActivityMainBinding
import com.privitra.numbertoword.datalayers.serverad.OnAdLoaded
import com.privitra.numbertoword.notification.workmanager.NotificationWorkStart
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showRateAppDialog
import app.listener.AdConfig
import app.dialogs.AdHelper
import app.dialogs.NotificationWindowUtils
import app.dialogs.AppUtils
import app.dialogs.PermissionHelper
import app.dialogs.showCheckUpdateDialog
import app.dialogs.showOkDialog
import app.dialogs.showPurchasePendingDialog
import java.util.concurrent.TimeUnit

/**
 * Passes ActivityMainBinding::inflate to the base class, and getAdConfig returns this instance as
 * the AdConfig, so the ad callbacks arrive in adLoad and onComplete below.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), AdConfig, OnAdLoaded {

    /**
     * Used only on API 33 and above, since the runtime notification permission does not exist on
     * earlier levels.
     */
    private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    /**
     * Blocks the DemoActivity redirect in adLoad.
     */
    private var cameFromDemo = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init uses binding right away, so it has to run after super.onCreate.
        init()
    }

    /**
     * Runs on every return to the screen, so a REMOVE_ADS_KEY change made on another screen takes
     * effect here.
     */
    override fun onResume() {

        if (AdHelper.isAdsEnabled()) {
            loadBannerAdIfSpace()
        } else {
            binding.rlAds.rlAds.visibility = View.GONE
        }

        // This block and the next one only hide views and never make them visible again; once
        // hidden, the entries stay hidden for the life of this activity.
        val removeAds = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (removeAds) {
            binding.mainToolbar.ivInApp.visibility = View.GONE
            binding.llAdsMenuNavigationDrawer.visibility = View.GONE
            binding.adsDivider.visibility = View.GONE
        }

        // A missing flag reads as false, so the ad menus are hidden unless the store flag was
        // explicitly set.
        val fromPlayStore = AppPref.instance.sharedPreferences.getBoolean("IS_FROM_PLAY_STORE", false)
        if (!fromPlayStore) {
            binding.mainToolbar.ivInApp.visibility = View.GONE
            binding.llAdsMenuNavigationDrawer.visibility = View.GONE
            binding.adsDivider.visibility = View.GONE
        }
        super.onResume()
    }

    private fun init() {

        // hasExtra checks only that the key exists, so an extra with the value false still sets
        // cameFromDemo.
        cameFromDemo = intent.hasExtra("comeFromDemo")
        // setUpToolbar forces ivInApp visible, and the hide block below runs later, so a hidden
        // state always wins at startup.
        setUpClickListeners()
        setUpToolbar()
        scheduleNotificationWork()
        onStartup()
        checkPendingPurchase()
        requestNotificationPermission()

        // Unlike onResume, this also hides the consent entry when ads are removed or the app was
        // not installed from the store.
        val removeAds = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        // Ad related menus are hidden once ads are removed or when not installed from the store
        if (removeAds || !AppPref.instance.sharedPreferences.getBoolean(
                "IS_FROM_PLAY_STORE",
                false
            )
        ) {
            binding.llConsentAppMenuNavigationDrawer.visibility = View.GONE
            binding.consentDivider.visibility = View.GONE
            binding.llAdsMenuNavigationDrawer.visibility = View.GONE
            binding.mainToolbar.ivInApp.visibility = View.GONE
            binding.adsDivider.visibility = View.GONE
        }
        // A missing EEA_USER flag counts as non-EEA, so the consent entry is hidden by default.
        val isEEA = AppPref.instance.sharedPreferences.getBoolean("EEA_USER", false)
        if (!isEEA) {
            binding.llConsentAppMenuNavigationDrawer.visibility = View.GONE
            binding.consentDivider.visibility = View.GONE
        }
    }

    private fun setUpClickListeners() {

        // The tile handlers leave the drawer alone, but every drawer handler below closes the
        // drawer before it acts.
        binding.rlNumberToWord.setOnClickListener { openNumberToWords() }
        binding.rlDepositSlip.setOnClickListener {
            openDepositSlip()
        }
        binding.rlCurrencyConverter.setOnClickListener {
            openCurrencyConverter()
        }
        binding.rlPersonalDetails.setOnClickListener {
            openPersonalDetails()
        }

        binding.mainToolbar.ivInApp.setOnClickListener {
            showBuyAdFreeDialog()
        }

        binding.mainToolbar.ivRateHome.setOnClickListener {
            showRateAppDialog()
        }

        binding.llAdsMenuNavigationDrawer.setOnClickListener {
            showBuyAdFreeDialogFromDrawer()
        }
        binding.llRateAppMenuNavigationDrawer.setOnClickListener {
            binding.rootLayout.closeDrawer(Gravity.START)
            // Same flow as the private showRateAppDialog helper, with the drawer closed first.
            showRateAppDialog(this) {
                AppUtils.rateApp(this)
            }
        }
        binding.mainToolbar.ivSettings.setOnClickListener {
            openDrawer()
        }
        binding.llShareAppMenuNavigationDrawer.setOnClickListener {
            binding.rootLayout.closeDrawer(Gravity.START)
            val message =getString(R.string.share_app_message)
            AppUtils.shareApp(this, message)
        }
        binding.llPrivacyPolicyMenuNavigationDrawer.setOnClickListener {
            openPrivacyPolicyFromDrawer()
        }
        binding.llConsentAppMenuNavigationDrawer.setOnClickListener {
            showAdsIfNotRemoved()
        }

        binding.llLicenceMenuNavigationDrawer.setOnClickListener {
            openLicenseDetail()
        }

        binding.llUpdateAppMenuNavigationDrawer.setOnClickListener {
            binding.rootLayout.closeDrawer(Gravity.START)
            showCheckUpdateDialog()
        }
    }

    private fun setUpToolbar() {
        setUpStatusBar()
        // Visibility is reset to VISIBLE here, so this must run before the REMOVE_ADS_KEY and
        // IS_FROM_PLAY_STORE checks in init.
        binding.mainToolbar.ivInApp.visibility = View.VISIBLE
        binding.mainToolbar.ivRateHome.visibility = View.VISIBLE
    }

    private fun openDrawer() {
        binding.rootLayout.openDrawer(Gravity.START)
    }

    /**
     * Both branches return true; the drawer close or the exit screen is the whole handling of the
     * back press.
     */
    override fun handleBackPress(): Boolean {
        return if (binding.rootLayout.isDrawerOpen(Gravity.START)) {
            binding.rootLayout.closeDrawer(Gravity.START)
            true
        } else {
            // The activity is not finished here, so it stays on the back stack beneath the exit
            // screen.
            startActivity(Intent(this, ExitScreenActivity::class.java))
            true
        }
    }

    // -------------------------------------------------------------------------
    // Actions
    // -------------------------------------------------------------------------

    private fun openNumberToWords() {
        startActivity(Intent(this, NumberToWordsActivity::class.java))
    }

    private fun openDepositSlip() {
        startActivity(Intent(this, DepositSlipActivity::class.java))
    }

    private fun openCurrencyConverter() {
        // Of the four tiles, only the currency converter is gated on network availability.
        if (AppUtils.isNetworkAvailable(this)) {
            startActivity(Intent(this, CurrencyConverterActivity::class.java))
        } else {
            showOkDialog()
        }
    }

    private fun openPersonalDetails() {
        startActivity(Intent(this, DisplayListPersonalDetailsActivity::class.java))
    }

    private fun openLicenseDetail() {
        binding.rootLayout.closeDrawer(Gravity.START)
        launchActivity(Intent(this, LicenseDetailActivity::class.java))
    }

    private fun openPrivacyPolicyFromDrawer() {
        binding.rootLayout.closeDrawer(Gravity.START)
        if (AppUtils.isNetworkAvailable(this)) {
            openPrivacyPolicy()
        } else {
            showOkDialog()
        }
    }

    private fun openPrivacyPolicy() {
        val privacyPolicyIntent =
            Intent(this, PrivacyPolicyActivity::class.java)
        // The target activity reads the page address from the "url" extra.
        privacyPolicyIntent.putExtra(
            "url",
            "http://policy.example:8081/consent/policy/ExampleApps"
        )
        startActivity(privacyPolicyIntent)
    }

    // -------------------------------------------------------------------------
    // Ad actions
    // -------------------------------------------------------------------------

    private fun loadBannerAdIfSpace() {
        // The heights read below are valid only after a layout pass; a one-shot global-layout
        // listener waits for that pass.
        binding.rlMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes each call measure and load once. Every
                // onResume or onComplete call adds a new listener, though, so each of those calls
                // can start another load.
                binding.rlMain.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val totalHeight = binding.root.height
                val toolbarHeight = binding.mainToolbar.toolbar.height
                val headerHeight = binding.llMainHeaderText.height
                val innerLayoutHeight = binding.clForWrap.height

                val bottomPadding =
                    resources.getDimensionPixelSize(R.dimen.largePadding)

                val occupiedHeight =
                    toolbarHeight + headerHeight + innerLayoutHeight + bottomPadding

                // Example: total 1920, toolbar 168, header 300, inner 1100 and padding 48 give
                // occupied 1616 and remaining 304. With adSize 250, the full banner loads. With
                // adSize 304, the space is not strictly greater, so the compact banner loads.
                val remainingSpace = totalHeight - occupiedHeight

                val adHeight =
                    resources.getDimensionPixelOffset(R.dimen.adSize)

                if (remainingSpace > adHeight) {
                    AdHelper.loadBanner(this@MainActivity, binding.rlAds.rlAds)
                } else {
                    AdHelper.loadCompactBanner(this@MainActivity, binding.rlAds.rlAds)
                }
            }
        })
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private fun showRateAppDialog() {
        // The argument list resolves this to the imported top-level showRateAppDialog, not back to
        // this private method.
        showRateAppDialog(this) {
            AppUtils.rateApp(this)
        }
    }

    private fun showAdsIfNotRemoved() {
        binding.rootLayout.closeDrawer(Gravity.START)
        if (AppUtils.isNetworkAvailable(this)) {
            val removeAds = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            // With ads removed, the consent entry hides itself when tapped instead of showing
            // anything.
            if (!removeAds) {
                showAds()
            } else {
                binding.llConsentAppMenuNavigationDrawer.visibility = View.GONE
                binding.consentDivider.visibility = View.GONE
            }
        } else {
            showOkDialog()
        }
    }

    private fun showBuyAdFreeDialog() {
        if (AppUtils.isNetworkAvailable(this)) {
            showDialogBuyAdFree(this) {
                buyAdFree()
            }
        } else {
            showOkDialog()
        }
    }

    /**
     * Same as showBuyAdFreeDialog, except the drawer is closed before the network check.
     */
    private fun showBuyAdFreeDialogFromDrawer() {
        binding.rootLayout.closeDrawer(Gravity.START)
        if (AppUtils.isNetworkAvailable(this)) {
            showDialogBuyAdFree(this) {
                buyAdFree()
            }
        } else {
            showOkDialog()
        }
    }

    private fun runStartupChecks() {
        initAds(this)
    }

    private fun setUpStatusBar() {
        val window: Window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val color = androidx.core.content.ContextCompat.getColor(this, R.color.enable_view)
        window.statusBarColor = color
        val decorView = window.decorView
        // Assigning the field replaces every other system UI flag with only the light-status-bar
        // flag, which draws dark status icons on the colored bar.
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun requestNotificationPermission() {
        // On earlier API levels no runtime request is needed, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(!PermissionHelper.hasAllPermissions(this, notificationPermissions)) {
                // The request is made only when at least one permission in the array is still
                // missing. Request code 1234 identifies it in the permission result.
                PermissionHelper.requestPermissions(
                    this, notificationPermissions,
                    1234
                )
            }
        }
    }

    private fun checkPendingPurchase() {
        // This check runs at launch and again in onComplete, so the dialog can appear twice while
        // the flag stays true.
        val isPurchasePending = AppPref.instance.sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)
        if (isPurchasePending) {
            showPurchasePendingDialog()
        }
    }

    /**
     * One-time work, not periodic; it is enqueued under a unique name, so a request still waiting
     * from an earlier launch is kept and no second one is added.
     */
    private fun scheduleNotificationWork() {
        // The minutes until the notification window become the initial delay of the work request.
        val delayMinutes = NotificationWindowUtils.getMinutesUntilWindow()
        val request = OneTimeWorkRequest.Builder(NotificationWorkStart::class.java)
            .setInitialDelay(delayMinutes, TimeUnit.MINUTES)
            .build()
        // With the class name as the unique work name and the KEEP policy, a request that is still
        // pending makes this call a no-op.
        WorkManager.getInstance(applicationContext)
            .enqueueUniqueWork(NotificationWorkStart::class.java.name, ExistingWorkPolicy.KEEP, request)
    }

    override fun adLoad(isDemoEnabled: Boolean) {
        if(!cameFromDemo){
            // The redirect happens only when isStatusChanged is true and this launch did not carry
            // comeFromDemo. The isDemoEnabled argument is not read.
            val isStatusChanged = AppPref.instance.sharedPreferences.getBoolean("isStatusChanged", false)
            if (isStatusChanged) {
                startActivity(Intent(this, DemoActivity::class.java))
                // Finishing this activity means that going back from DemoActivity does not return
                // to this instance.
                finish()
            }
        }
    }

    override fun getAdConfig(): AdConfig = this

    /**
     * Repeats the onResume ad rules, additionally hides the consent entry when ads are disabled,
     * and checks for a pending purchase again.
     */
    override fun onComplete() {
        if (AdHelper.isAdsEnabled()) {
            loadBannerAdIfSpace()
        } else {
            binding.rlAds.rlAds.visibility = View.GONE
            binding.consentDivider.visibility = View.GONE
            binding.llConsentAppMenuNavigationDrawer.visibility = View.GONE
        }
        val removeAds = AppPref.instance.sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (removeAds) {
            binding.mainToolbar.ivInApp.visibility = View.GONE
            binding.llAdsMenuNavigationDrawer.visibility = View.GONE
            binding.adsDivider.visibility = View.GONE
        }
        checkPendingPurchase()
    }

    private fun onStartup(){
        // The only startup step is the ad initialization, with this activity passed as the
        // context.
        runStartupChecks()
    }

}
