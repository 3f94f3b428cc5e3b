/*
 * Gives the splash screen typed access to its image, two text views and the included ads and
 * toolbar layouts. inflate builds activity_splash and passes the root to bind. bind checks ids in
 * a fixed order and throws naming the first one missing; otherwise it returns a holder whose root
 * is the cast RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatImageView ivSplash;
    public final AdsLayoutBinding rlAds;
    /**
     * Built with HomeToolbarBinding, so the tbSplashScreen include must contain ivInApp,
     * ivRateHome, ivSettings and tvToolbarTitle.
     */
    public final HomeToolbarBinding tbSplashScreen;
    public final AppCompatTextView tvAppVersion;
    public final AppCompatTextView tvSplashName;

    private ActivitySplashBinding(RelativeLayout rootView, AppCompatImageView ivSplash, AdsLayoutBinding rlAds, HomeToolbarBinding tbSplashScreen, AppCompatTextView tvAppVersion, AppCompatTextView tvSplashName) {
        this.rootView = rootView;
        this.ivSplash = ivSplash;
        this.rlAds = rlAds;
        this.tbSplashScreen = tbSplashScreen;
        this.tvAppVersion = tvAppVersion;
        this.tvSplashName = tvSplashName;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies the root's layout params; attaching, when asked, is done with addView so
     * that bind still receives the inflated root.
     */
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivitySplashBinding bind(View view) {
        int id = R.id.ivSplash;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.rlAds;
            View adsView = ViewBindings.findChildViewById(view, id);
            if (adsView != null) {
                // The ads include is bound before the toolbar lookup, so a missing tbSplashScreen
                // is reported only after AdsLayoutBinding.bind has already run.
                AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(adsView);
                id = R.id.tbSplashScreen;
                View toolbarView = ViewBindings.findChildViewById(view, id);
                if (toolbarView != null) {
                    // HomeToolbarBinding.bind throws its own NullPointerException, naming the
                    // toolbar's missing child, before tvAppVersion is checked.
                    HomeToolbarBinding toolbarBinding = HomeToolbarBinding.bind(toolbarView);
                    id = R.id.tvAppVersion;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        id = R.id.tvSplashName;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView2 != null) {
                            return new ActivitySplashBinding((RelativeLayout) view, appCompatImageView, adsBinding, toolbarBinding, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // id holds the last id tried, so the message names the first view found missing, for
        // example tvSplashName when every earlier lookup succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
