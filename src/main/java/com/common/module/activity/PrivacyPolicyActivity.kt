/*
 * Shows, in a WebView, the web page whose address arrives in the launching intent's "url" extra,
 * under a toolbar pushed below a transparent, edge-to-edge status bar. onCreate inflates the
 * binding first, because every helper reads it. It then runs init, which styles the status bar,
 * sets up the toolbar, gives the WebView side margins and loads the page. The toolbar button and
 * the system back gesture both go through the back dispatcher to one callback, which finishes the
 * activity.
 */
package com.common.module.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.common.module.R
import com.common.module.databinding.CommanActivityWebviewAllBinding

class PrivacyPolicyActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any helper runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CommanActivityWebviewAllBinding

    private fun init() {

        statusBarBgChange(window, binding.tbMain)
        setUpToolbar()
        val layoutParams = binding.wvAll.layoutParams as ViewGroup.MarginLayoutParams
        // These margins are raw pixels, not dp, so the visible gap changes with screen density.
        layoutParams.setMargins(20, 0, 20, 0)
        binding.wvAll.layoutParams = layoutParams
        loadUrl()
    }

    private fun loadUrl() {
        try {
            if (intent == null) {
                finish()
            }
            binding.wvAll.clearCache(true)
            binding.wvAll.settings.javaScriptEnabled = true
            binding.wvAll.settings.builtInZoomControls = true
            // A scale of 1 together with overview mode and a wide viewport makes the page start
            // zoomed out to fit its full width.
            binding.wvAll.setInitialScale(1)
            binding.wvAll.settings.loadWithOverviewMode = true
            binding.wvAll.settings.useWideViewPort = true
            val url = intent?.getStringExtra("url")

            // When the extra is absent, no page is loaded and the WebView stays blank.
            url?.let { binding.wvAll.loadUrl(it) }

        } catch (e: Exception) {
        }
    }


    private fun setUpToolbar() {
        binding.tvToolbarTitle.text = getString(R.string.privacy_policy)
        // The button goes through the dispatcher, so it ends in the same callback as the system
        // back gesture.
        binding.ivSettings.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * This callback is enabled from creation. onCreate registers it with this activity as
     * lifecycle owner, so it is removed when the activity is destroyed.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * get status bar height
     *
     * @return height of status bar
     */
    fun Context.getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. A missing resource gives an
        // id of 0, and the check below then returns 0.
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommanActivityWebviewAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setUpToolbar()
        loadUrl()
        onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * method to change status bar background
     *
     * @param window  use [window] to get it from with of your activity like - window = this.window;
     * @param toolbar pass your app bar or toolbar whose margin you want set
     */
    fun Context.statusBarBgChange(window: Window, toolbar: Toolbar?) {
        // Lets content draw behind the status bar with dark icons. With the transparent colour set
        // below, the toolbar must be moved down by hand.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.statusBarColor = Color.TRANSPARENT
        toolbar?.let {
            // This replaces the toolbar's layout params with RelativeLayout params, so its parent
            // must be a RelativeLayout. The top margin equals the status bar height, so the
            // toolbar sits just under the bar.
            it.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = getStatusBarHeight()
            }
        }
    }
}
