/*
 * Gives the settings screen typed access to its rows. inflate builds activity_settings, and bind
 * finds each required child by id, wraps the included ads layout and toolbar in their own
 * bindings, and keeps the results in final fields. Lookups stop at the first missing id, and the
 * exception names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class ActivitySettingsBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout llCheckUpdate;
    /**
     * Bound from the id llConsent; search the layout for that id, not the field name, when editing
     * it.
     */
    public final LinearLayout consentLayout;
    /**
     * Bound from the id llInApp.
     */
    public final LinearLayout inAppLayout;
    public final LinearLayout llLicenses;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRateApp;
    public final LinearLayout llShareApp;
    public final AdsLayoutBinding rlAds;
    /**
     * Wraps the view with id tbMain, which is taken from com.module.R rather than this app's R
     * class, so that id is declared in another module's resources.
     */
    public final ToolbarBinding tbMain;

    private ActivitySettingsBinding(RelativeLayout rootView, LinearLayout llCheckUpdate, LinearLayout llConsent, LinearLayout llInApp, LinearLayout llLicenses, LinearLayout llPrivacy, LinearLayout llRateApp, LinearLayout llShareApp, AdsLayoutBinding rlAds, ToolbarBinding tbMain) {
        this.rootView = rootView;
        this.llCheckUpdate = llCheckUpdate;
        this.consentLayout = llConsent;
        this.inAppLayout = llInApp;
        this.llLicenses = llLicenses;
        this.llPrivacy = llPrivacy;
        this.llRateApp = llRateApp;
        this.llShareApp = llShareApp;
        this.rlAds = rlAds;
        this.tbMain = tbMain;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, since addView is called on it
     * otherwise. The inflater never attaches the view, so bind always receives the layout root.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to RelativeLayout only inside the final constructor call, after all lookups
     * succeed. A wrong root type therefore shows as ClassCastException only once every listed id
     * is present.
     */
    public static ActivitySettingsBinding bind(View view) {
        int id = R.id.llCheckUpdate;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.llConsent;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.llInApp;
                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout3 != null) {
                    id = R.id.llLicenses;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout4 != null) {
                        id = R.id.llPrivacy;
                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout5 != null) {
                            id = R.id.llRateApp;
                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout6 != null) {
                                id = R.id.llShareApp;
                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout7 != null) {
                                    id = R.id.rlAds;
                                    View adsView = ViewBindings.findChildViewById(view, id);
                                    if (adsView != null) {
                                        AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(adsView);
                                        // The toolbar is looked up last, so an absent tbMain is
                                        // reported only if every earlier view exists.
                                        // ToolbarBinding.bind then runs inline in the constructor
                                        // call.
                                        id = com.module.R.id.tbMain;
                                        View toolbarView = ViewBindings.findChildViewById(view, id);
                                        if (toolbarView != null) {
                                            return new ActivitySettingsBinding((RelativeLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, adsBinding, ToolbarBinding.bind(toolbarView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, with llCheckUpdate and llConsent
        // present but llInApp absent, id still holds R.id.llInApp and the message ends with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
