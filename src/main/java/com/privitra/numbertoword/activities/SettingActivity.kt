/*
 * Builds the settings screen. It has rows for update check, licenses, privacy policy, ad consent,
 * rating, sharing and buying ad-free, plus a banner ad. init reads flags from shared preferences
 * to decide which consent and purchase rows stay visible, loads the banner, then wires the click
 * listeners. Handlers that need the network check connectivity first and show an OK dialog when
 * offline. The activity is its own AdConfig, so onComplete acts as its callback: it re-checks
 * whether ads are enabled and re-reads the purchase flags, hiding rows accordingly.
 */
package com.privitra.numbertoword.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.listener.AdConfig
import com.privitra.numbertoword.R
import com.common.module.activity.PrivacyPolicyActivity
import com.common.module.storage.AppPref
import com.module.utils.showDialogBuyAdFree
import com.module.utils.showRateAppDialog
import app.binding.ActivitySettingsBinding
import app.dialogs.AdHelper
import app.dialogs.AppUtils
import app.dialogs.showCheckUpdateDialog
import app.dialogs.showPurchasePendingDialog
import app.dialogs.showOkDialog

class SettingActivity : BaseActivity<ActivitySettingsBinding>(ActivitySettingsBinding::inflate),
    AdConfig {

    private fun openLicenseDetail() {
        launchActivity(Intent(this, LicenseDetailActivity::class.java))
    }

    private fun openPrivacyPolicyPage() {
        val intent = Intent(this, PrivacyPolicyActivity::class.java).apply {
            putExtra("url", "http://policy.example:8081/consent/policy/ExampleStudio")
        }
        startActivity(intent)
    }

    /**
     * Runs on a consent row tap. When online and ads are not removed, it calls showAds. When a
     * removal is already stored, it only hides the consent row.
     */
    private fun checkRemoveAdsStatus() {
        if (AppUtils.isNetworkAvailable(this)) {
            val IS_REMOVE_ADS: Boolean =
                AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
            if (!IS_REMOVE_ADS) {
                showAds()
            } else {
                binding.consentLayout.visibility = View.GONE
            }
        } else {
            showOkDialog()
        }
    }

    private fun showBuyAdFreeDialog() {
        if (AppUtils.isNetworkAvailable(this)) {
            // buyAdFree is reached only through the lambda handed to the dialog, not called
            // directly here.
            showDialogBuyAdFree(this) { buyAdFree() }
        } else {
            showOkDialog()
        }
    }

    private fun onPrivacyPolicyClicked() {
        if (AppUtils.isNetworkAvailable(this)) {
            openPrivacyPolicyPage()
        } else {
            showOkDialog()
        }
    }

    private fun setupClickListeners() {
        // The toolbar's ivSettings icon acts as back, routed through the back dispatcher so
        // registered back callbacks still apply.
        binding.tbMain.ivSettings.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.llCheckUpdate.setOnClickListener {
            showCheckUpdateDialog()
        }

        binding.llLicenses.setOnClickListener {
            openLicenseDetail()
        }

        binding.llPrivacy.setOnClickListener {
            onPrivacyPolicyClicked()
        }

        binding.consentLayout.setOnClickListener {
            checkRemoveAdsStatus()
        }

        binding.llRateApp.setOnClickListener {
            showRateAppDialog(this) {
                AppUtils.rateApp(this)
            }
        }

        binding.llShareApp.setOnClickListener {
            AppUtils.shareApp(this, getString(R.string.share_app_message))
        }

        binding.inAppLayout.setOnClickListener {
            showBuyAdFreeDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Both rows stay visible only when REMOVE_ADS_KEY is false and IS_FROM_PLAY_STORE is true. For
     * example, false and false hides both rows.
     */
    private fun init() {
        val IS_REMOVE_ADS: Boolean =
            AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!IS_REMOVE_ADS) {
            val IS_PURCHASE_AVAILABLE: Boolean =
                AppPref.getInstance().sharedPreferences.getBoolean(
                    "IS_FROM_PLAY_STORE",
                    false
                )
            if (!IS_PURCHASE_AVAILABLE) {
                binding.consentLayout.visibility = View.GONE
                binding.inAppLayout.visibility = View.GONE
            }
        } else {
            binding.consentLayout.visibility = View.GONE
            binding.inAppLayout.visibility = View.GONE
        }

        // This check runs after the purchase check, so a non-EEA user loses the consent row even
        // when the earlier flags kept it.
        val IS_EEA_USER: Boolean =
            AppPref.getInstance().sharedPreferences.getBoolean("EEA_USER", false)
        if (!IS_EEA_USER) {
            binding.consentLayout.visibility = View.GONE
        }
        AdHelper.loadBanner(this, binding.rlAds.rlAds)
        setupClickListeners()
    }

    override fun getAdConfig(): AdConfig? {
        return this
    }

    fun shouldShowBanner(): Boolean {
        return true
    }

    /**
     * When ads are disabled, both the banner container and the consent row are hidden. When ads
     * are enabled, the banner is loaded again.
     */
    override fun onComplete() {
        if (AdHelper.isAdsEnabled()) {
            AdHelper.loadBanner(this, binding.rlAds.rlAds)
        } else {
            binding.rlAds.rlAds.visibility = View.GONE
            binding.consentLayout.visibility = View.GONE
        }

        val IS_REMOVE_ADS: Boolean =
            AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (IS_REMOVE_ADS) {
            binding.inAppLayout.visibility = View.GONE
        }

        // The pending-purchase dialog is shown last, after row visibility has already been
        // updated.
        if (AppPref.getInstance().sharedPreferences.getBoolean("IS_PURCHASE_PENDING", false)) {
            showPurchasePendingDialog()
            return
        }
    }

}
