/*
 * Binds the currency list screen: inflating or receiving its root view, finding each required
 * child by id and keeping typed references to them. The inflate methods always end in bind, which
 * checks each view in a fixed order and throws, naming the first absent id, if one is missing. On
 * success the private constructor stores every reference, so none of the public fields is ever
 * null. The ads area and the toolbar are wrapped by their own bindings, and the root view doubles
 * as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privitra.numbertoword.R;
import com.common.module.view.CustomRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCurrencyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout wrapLayout;

  /**
   * Holds the view with id etSearchText.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final AppCompatImageView clickDetailsImage;

  /**
   * Holds the view with id ivSearch; cancelImage and clickDetailsImage likewise hold ivCancel and
   * ivClickDetails.
   */
  @NonNull
  public final AppCompatImageView searchImage;

  /**
   * The same object as rootView, stored under a second name.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final RelativeLayout displaySelectedCurrencyLayout;

  /**
   * Holds the view with id rlSerach.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * A CustomRecyclerView from the common module, found under id rvCountryDetailsList.
   */
  @NonNull
  public final CustomRecyclerView countryDetailsList;

  @NonNull
  public final CurrencyListToolbarBinding toolbarBinding;

  /**
   * The text fields below map to ids with a tv prefix, such as tvNoResult for noResultText and
   * tvSearchText for searchText.
   */
  @NonNull
  public final AppCompatTextView displaySelectedCountryText;

  @NonNull
  public final AppCompatTextView displaySelectedCountryCodeText;

  @NonNull
  public final AppCompatTextView displaySelectedCountryCurrencyText;

  @NonNull
  public final AppCompatTextView noResultText;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final AppCompatTextView selectedCurrencyText;

  /**
   * Fields are filled by position, so the call in bind must pass views in exactly this order;
   * same-typed views swapped there would compile unnoticed.
   */
  private ActivityCurrencyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout wrapLayout, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatImageView cancelImage, @NonNull AppCompatImageView clickDetailsImage,
      @NonNull AppCompatImageView searchImage, @NonNull RelativeLayout mainLayout,
      @NonNull AdsLayoutBinding adsBinding,
      @NonNull RelativeLayout displaySelectedCurrencyLayout, @NonNull RelativeLayout searchLayout,
      @NonNull CustomRecyclerView countryDetailsList,
      @NonNull CurrencyListToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView displaySelectedCountryText,
      @NonNull AppCompatTextView displaySelectedCountryCodeText,
      @NonNull AppCompatTextView displaySelectedCountryCurrencyText,
      @NonNull AppCompatTextView noResultText, @NonNull AppCompatTextView searchText,
      @NonNull AppCompatTextView selectedCurrencyText) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
    this.searchEditText = searchEditText;
    this.cancelImage = cancelImage;
    this.clickDetailsImage = clickDetailsImage;
    this.searchImage = searchImage;
    this.mainLayout = mainLayout;
    this.adsBinding = adsBinding;
    this.displaySelectedCurrencyLayout = displaySelectedCurrencyLayout;
    this.searchLayout = searchLayout;
    this.countryDetailsList = countryDetailsList;
    this.toolbarBinding = toolbarBinding;
    this.displaySelectedCountryText = displaySelectedCountryText;
    this.displaySelectedCountryCodeText = displaySelectedCountryCodeText;
    this.displaySelectedCountryCurrencyText = displaySelectedCountryCurrencyText;
    this.noResultText = noResultText;
    this.searchText = searchText;
    this.selectedCurrencyText = selectedCurrencyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams for the root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_currency_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyListBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so a break leaves it naming the view that was
    // missing.
    int id;
    // Any null check breaks to the throw after this block; the return inside runs only when all
    // lookups succeed.
    missingId: {
      id = R.id.clWrapCurrencyConverterscreen;
      // Searches beneath the children of rootView and returns null if no view has this id; a found
      // view of another type throws a ClassCastException on assignment.
      ConstraintLayout clWrapCurrencyConverterscreen = ViewBindings.findChildViewById(rootView, id);
      if (clWrapCurrencyConverterscreen == null) {
        break missingId;
      }

      id = R.id.etSearchText;
      AppCompatEditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivClickDetails;
      AppCompatImageView ivClickDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivClickDetails == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Taken from the root directly; this cast, like the one in the return, throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The included ads view is handed to its own binding; only its presence is checked here.
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlDisplaySelectedCurrency;
      RelativeLayout rlDisplaySelectedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlDisplaySelectedCurrency == null) {
        break missingId;
      }

      id = R.id.rlSerach;
      RelativeLayout rlSerach = ViewBindings.findChildViewById(rootView, id);
      if (rlSerach == null) {
        break missingId;
      }

      id = R.id.rvCountryDetailsList;
      CustomRecyclerView rvCountryDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryDetailsList == null) {
        break missingId;
      }

      id = R.id.tbCurrencyList;
      View tbCurrencyList = ViewBindings.findChildViewById(rootView, id);
      if (tbCurrencyList == null) {
        break missingId;
      }
      // The toolbar view is wrapped the same way, by CurrencyListToolbarBinding.bind.
      CurrencyListToolbarBinding toolbarBinding = CurrencyListToolbarBinding.bind(tbCurrencyList);

      id = R.id.tvDisplaySelectedCountry;
      AppCompatTextView tvDisplaySelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaySelectedCountry == null) {
        break missingId;
      }

      id = R.id.tvDisplaySelectedCountryCode;
      AppCompatTextView tvDisplaySelectedCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaySelectedCountryCode == null) {
        break missingId;
      }

      id = R.id.tvDisplaySelectedCountryCurrency;
      AppCompatTextView tvDisplaySelectedCountryCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaySelectedCountryCurrency == null) {
        break missingId;
      }

      id = R.id.tvNoResult;
      AppCompatTextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tvSearchText;
      AppCompatTextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.tvSelectedCurrency;
      AppCompatTextView tvSelectedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCurrency == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one for one.
      return new ActivityCurrencyListBinding((RelativeLayout) rootView,
          clWrapCurrencyConverterscreen, etSearchText, ivCancel, ivClickDetails, ivSearch,
          mainLayout, adsBinding, rlDisplaySelectedCurrency, rlSerach, rvCountryDetailsList,
          toolbarBinding, tvDisplaySelectedCountry, tvDisplaySelectedCountryCode,
          tvDisplaySelectedCountryCurrency, tvNoResult, tvSearchText, tvSelectedCurrency);
    }
    // Converts the id into a package:id/entry resource name for the message; a missing
    // etSearchText, for example, gives a name ending in id/etSearchText.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
