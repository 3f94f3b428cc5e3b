/*
 * Typed holder for a toolbar with three image buttons and a title, built only through bind from an
 * already inflated Toolbar. ActivitySplashBinding uses it for its tbSplashScreen include.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class HomeToolbarBinding implements ViewBinding {
    private final Toolbar rootView;
    public final AppCompatImageView ivInApp;
    public final AppCompatImageView ivRateHome;
    public final AppCompatImageView ivSettings;
    /**
     * Same object as rootView; bind passes the cast view for both.
     */
    public final Toolbar toolbar;
    public final AppCompatTextView tvToolbarTitle;

    private HomeToolbarBinding(Toolbar rootView, AppCompatImageView ivInApp, AppCompatImageView ivRateHome, AppCompatImageView ivSettings, Toolbar toolbar, AppCompatTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.ivInApp = ivInApp;
        this.ivRateHome = ivRateHome;
        this.ivSettings = ivSettings;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static HomeToolbarBinding bind(View view) {
        int id = R.id.ivInApp;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.ivRateHome;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                // ivSettings and tvToolbarTitle come from com.module.R, while ivInApp and
                // ivRateHome come from this app's R, so this toolbar mixes ids declared in two
                // modules.
                id = com.module.R.id.ivSettings;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    // The cast comes after three lookups, so a view that is not a Toolbar but
                    // holds all three image views fails here with ClassCastException.
                    Toolbar toolbar = (Toolbar) view;
                    id = com.module.R.id.tvToolbarTitle;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView != null) {
                        return new HomeToolbarBinding(toolbar, appCompatImageView, appCompatImageView2, appCompatImageView3, toolbar, appCompatTextView);
                    }
                }
            }
        }
        // Reports the last id tried. For example, if ivInApp is present but ivRateHome is not, the
        // message names ivRateHome.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
