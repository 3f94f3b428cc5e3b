/*
 * Binds the views of the activity_main layout, whose root is a DrawerLayout, to typed final fields
 * so callers avoid repeated lookups. The inflate overloads inflate that layout and hand its root
 * to bind. bind looks up every required child by id in a fixed order, wraps two included views in
 * their own binding objects, and only then calls the private constructor. If any lookup returns
 * null, bind stops at that id and throws, so any instance that exists has every field non-null,
 * and none of the references change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;
import com.google.android.material.navigation.NavigationView;

/**
 * getRoot returns the same DrawerLayout that the public rootLayout field exposes, because bind
 * passes the root for both.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Backs getRoot; it is kept private, while the same object is public as rootLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final View adsDivider;

  @NonNull
  public final ConstraintLayout clForWrap;

  @NonNull
  public final View consentDivider;

  @NonNull
  public final DrawerLayout rootLayout;

  @NonNull
  public final LinearLayout llAdsMenuNavigationDrawer;

  @NonNull
  public final LinearLayout llConsentAppMenuNavigationDrawer;

  @NonNull
  public final LinearLayout llHeaderForNavigationDrawer;

  @NonNull
  public final LinearLayout llLicenceMenuNavigationDrawer;

  @NonNull
  public final LinearLayout llMainHeaderText;

  @NonNull
  public final LinearLayout llPrivacyPolicyMenuNavigationDrawer;

  @NonNull
  public final LinearLayout llRateAppMenuNavigationDrawer;

  @NonNull
  public final LinearLayout llShareAppMenuNavigationDrawer;

  @NonNull
  public final LinearLayout llUpdateAppMenuNavigationDrawer;

  @NonNull
  public final NavigationView nvNavigation;

  /**
   * This is not a raw view: the child with id rlAds is passed to AdsLayoutBinding.bind, and its
   * own children are reached through the object stored here.
   */
  @NonNull
  public final AdsLayoutBinding rlAds;

  @NonNull
  public final RelativeLayout rlCurrencyConverter;

  @NonNull
  public final RelativeLayout rlDepositSlip;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlNumberToWord;

  @NonNull
  public final RelativeLayout rlPersonalDetails;

  /**
   * Found under the tbMain id rather than an id named mainToolbar, so searching the layout for
   * this field name will not find it.
   */
  @NonNull
  public final ToolbarBinding mainToolbar;

  @NonNull
  public final AppCompatTextView tvConvertor;

  @NonNull
  public final AppCompatTextView tvNumberToWord;

  /**
   * Private so that only bind, after every lookup has succeeded, can build an instance. Many
   * parameters share a type, so a swapped argument in the call from bind would still compile but
   * would wire the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull View adsDivider,
      @NonNull ConstraintLayout clForWrap, @NonNull View consentDivider,
      @NonNull DrawerLayout rootLayout, @NonNull LinearLayout llAdsMenuNavigationDrawer,
      @NonNull LinearLayout llConsentAppMenuNavigationDrawer,
      @NonNull LinearLayout llHeaderForNavigationDrawer,
      @NonNull LinearLayout llLicenceMenuNavigationDrawer,
      @NonNull LinearLayout llMainHeaderText,
      @NonNull LinearLayout llPrivacyPolicyMenuNavigationDrawer,
      @NonNull LinearLayout llRateAppMenuNavigationDrawer,
      @NonNull LinearLayout llShareAppMenuNavigationDrawer,
      @NonNull LinearLayout llUpdateAppMenuNavigationDrawer,
      @NonNull NavigationView nvNavigation, @NonNull AdsLayoutBinding rlAds,
      @NonNull RelativeLayout rlCurrencyConverter, @NonNull RelativeLayout rlDepositSlip,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlNumberToWord,
      @NonNull RelativeLayout rlPersonalDetails, @NonNull ToolbarBinding mainToolbar,
      @NonNull AppCompatTextView tvConvertor, @NonNull AppCompatTextView tvNumberToWord) {
    this.rootView = rootView;
    this.adsDivider = adsDivider;
    this.clForWrap = clForWrap;
    this.consentDivider = consentDivider;
    this.rootLayout = rootLayout;
    this.llAdsMenuNavigationDrawer = llAdsMenuNavigationDrawer;
    this.llConsentAppMenuNavigationDrawer = llConsentAppMenuNavigationDrawer;
    this.llHeaderForNavigationDrawer = llHeaderForNavigationDrawer;
    this.llLicenceMenuNavigationDrawer = llLicenceMenuNavigationDrawer;
    this.llMainHeaderText = llMainHeaderText;
    this.llPrivacyPolicyMenuNavigationDrawer = llPrivacyPolicyMenuNavigationDrawer;
    this.llRateAppMenuNavigationDrawer = llRateAppMenuNavigationDrawer;
    this.llShareAppMenuNavigationDrawer = llShareAppMenuNavigationDrawer;
    this.llUpdateAppMenuNavigationDrawer = llUpdateAppMenuNavigationDrawer;
    this.nvNavigation = nvNavigation;
    this.rlAds = rlAds;
    this.rlCurrencyConverter = rlCurrencyConverter;
    this.rlDepositSlip = rlDepositSlip;
    this.rlMain = rlMain;
    this.rlNumberToWord = rlNumberToWord;
    this.rlPersonalDetails = rlPersonalDetails;
    this.mainToolbar = mainToolbar;
    this.tvConvertor = tvConvertor;
    this.tvNumberToWord = tvNumberToWord;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root carries
    // none until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. Attaching is done by hand below because inflate returns the parent, not the
    // layout root, when it attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root whether or not it was attached; when attachToParent is
    // true, the root is already in the parent before bind can throw.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // and control falls to the throw after it. Success returns from inside the block, so the throw
    // is reached only on failure.
    missingId: {
      id = R.id.adsDivider;
      View adsDivider = ViewBindings.findChildViewById(rootView, id);
      if (adsDivider == null) {
        break missingId;
      }

      id = R.id.clForWrap;
      // The generic lookup is cast to the assignment's type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException here instead of reaching the missing-view
      // error.
      ConstraintLayout clForWrap = ViewBindings.findChildViewById(rootView, id);
      if (clForWrap == null) {
        break missingId;
      }

      id = R.id.consentDivider;
      View consentDivider = ViewBindings.findChildViewById(rootView, id);
      if (consentDivider == null) {
        break missingId;
      }

      // The root itself is the DrawerLayout exposed as rootLayout, so it is cast rather than
      // searched for and needs no null check. A root of another class throws ClassCastException at
      // this point.
      DrawerLayout rootLayout = (DrawerLayout) rootView;

      id = R.id.llAdsMenuNavigationDrawer;
      LinearLayout llAdsMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llAdsMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llConsentAppMenuNavigationDrawer;
      LinearLayout llConsentAppMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llConsentAppMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llHeaderForNavigationDrawer;
      LinearLayout llHeaderForNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderForNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llLicenceMenuNavigationDrawer;
      LinearLayout llLicenceMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llLicenceMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llMainHeaderText;
      LinearLayout llMainHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (llMainHeaderText == null) {
        break missingId;
      }

      id = R.id.llPrivacyPolicyMenuNavigationDrawer;
      LinearLayout llPrivacyPolicyMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicyMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llRateAppMenuNavigationDrawer;
      LinearLayout llRateAppMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llRateAppMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llShareAppMenuNavigationDrawer;
      LinearLayout llShareAppMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llShareAppMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.llUpdateAppMenuNavigationDrawer;
      LinearLayout llUpdateAppMenuNavigationDrawer = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateAppMenuNavigationDrawer == null) {
        break missingId;
      }

      id = R.id.nvNavigation;
      NavigationView nvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (nvNavigation == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsLayoutBinding.bind runs before the remaining lookups, so if it throws, the ids after
      // rlAds are never checked.
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlCurrencyConverter;
      RelativeLayout rlCurrencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrencyConverter == null) {
        break missingId;
      }

      id = R.id.rlDepositSlip;
      RelativeLayout rlDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (rlDepositSlip == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlNumberToWord;
      RelativeLayout rlNumberToWord = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberToWord == null) {
        break missingId;
      }

      id = R.id.rlPersonalDetails;
      RelativeLayout rlPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalDetails == null) {
        break missingId;
      }

      // This id is taken from com.module.R rather than the R used for the other ids. The view
      // found is handed to ToolbarBinding.bind and kept only as mainToolbar.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      ToolbarBinding binding_mainToolbar = ToolbarBinding.bind(tbMain);

      id = R.id.tvConvertor;
      AppCompatTextView tvConvertor = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertor == null) {
        break missingId;
      }

      id = R.id.tvNumberToWord;
      AppCompatTextView tvNumberToWord = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberToWord == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw rlAds and tbMain views, which are not
      // stored. rootView and rootLayout receive the same object.
      return new ActivityMainBinding((DrawerLayout) rootView, adsDivider, clForWrap, consentDivider,
          rootLayout, llAdsMenuNavigationDrawer, llConsentAppMenuNavigationDrawer,
          llHeaderForNavigationDrawer, llLicenceMenuNavigationDrawer, llMainHeaderText,
          llPrivacyPolicyMenuNavigationDrawer, llRateAppMenuNavigationDrawer,
          llShareAppMenuNavigationDrawer, llUpdateAppMenuNavigationDrawer, nvNavigation,
          binding_rlAds, rlCurrencyConverter, rlDepositSlip, rlMain, rlNumberToWord,
          rlPersonalDetails, binding_mainToolbar, tvConvertor, tvNumberToWord);
    }
    // id still holds the last value assigned before the break, so the name reported is the first
    // view missing in lookup order. For example, if adsDivider and clForWrap are both absent, only
    // adsDivider is named, giving a message such as "Missing required view with ID:
    // pkg:id/adsDivider".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view yields this exception rather than a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
