/*
 * Shows the app's bundled HTML license pages in a web view, under a toolbar whose icon goes back.
 * onCreate calls init, which colours the status bar and sets up the toolbar. It then narrows the
 * web view with side margins before configuring it and loading the asset pages, so the layout
 * change is in place before content loads. No ad configuration is supplied, because getAdConfig
 * returns null.
 */
package com.privitra.numbertoword.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.listener.AdConfig
import com.privitra.numbertoword.R
import com.common.module.databinding.CommanActivityWebviewAllBinding
import app.dialogs.AppUtils

class LicenseDetailActivity : BaseActivity<CommanActivityWebviewAllBinding>(CommanActivityWebviewAllBinding::inflate) {

    override fun getAdConfig(): AdConfig? {
        return null
    }

    fun shouldShowBanner(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        AppUtils.setStatusBarColor(this, window, binding.tbMain)
        setUpToolbar()
        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes pixels, so this fixed 20-pixel side inset looks smaller on denser
        // screens.
        layoutParams.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = layoutParams
        loadUrl()
    }

    private fun loadUrl() {
        val cacheWv = binding.wvAll
        // Passing true also clears disk cache files, so the view renders the current bundled pages
        // rather than cached copies.
        cacheWv.clearCache(true)
        cacheWv.settings.builtInZoomControls = true
        cacheWv.setInitialScale(2)
        cacheWv.settings.loadWithOverviewMode = true
        cacheWv.settings.useWideViewPort = true
        try {
            // Loads each bundled HTML file from assets/license into the web view
            val files = assets.list("license")
            if (files != null) {
                for (filename in files) {
                    if (!TextUtils.isEmpty(filename) && filename.endsWith(".html")) {
                        binding.wvAll.loadUrl("file:///android_asset/license/$filename")
                    }
                }
            }
        } catch (e: Exception) {
            // If listing the assets fails, the error is only logged and nothing is loaded, leaving
            // the web view empty while the screen stays open.
            e.printStackTrace()
        }
    }

    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.license_credits)
        binding.ivSettings.visibility = View.VISIBLE
        binding.ivSettings.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

    }
}
