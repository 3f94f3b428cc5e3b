/*
 * Wraps the inflated currency converter screen and holds a typed reference to each of its required
 * child views, so callers never look views up by id themselves. Either inflate method inflates the
 * layout and hands the root to bind, which finds each view in a fixed order and passes them all to
 * the private constructor. If any required view is absent, bind throws before an instance exists,
 * so every field of a constructed binding is non-null. Two of the fields are themselves bindings
 * built from included sub-layouts, and the root also serves as mainLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privitra.numbertoword.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so the view references never
 * change after bind returns.
 */
public final class ActivityCurrencyConverterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object stored in mainLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout fromToLayout;

  /**
   * Holds the view with id edtCurrencyConverterScreen, passed in through the constructor parameter
   * amountEditText.
   */
  @NonNull
  public final AppCompatEditText edtCurrencyConverterScreen;

  @NonNull
  public final AppCompatImageView swapImage;

  @NonNull
  public final LinearLayout lastUpdateLayout;

  @NonNull
  public final LinearLayout resultCurrencyLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Binding built from the included view with id rlAds rather than a plain view.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final RelativeLayout editAmountLayout;

  @NonNull
  public final LinearLayout fromCurrencyLayout;

  @NonNull
  public final LinearLayout toCurrencyLayout;

  @NonNull
  public final LinearLayout wrapLayout;

  /**
   * Binding built from the included view with id tbCurrencyConverter.
   */
  @NonNull
  public final CurrencyConverterToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView amountText;

  /**
   * Holds the view with id tvCurrencyCode, not one named tvResultCode.
   */
  @NonNull
  public final AppCompatTextView tvResultCode;

  /**
   * Holds the view with id tvCurrencySymbol.
   */
  @NonNull
  public final AppCompatTextView tvResultSymbol;

  @NonNull
  public final AppCompatTextView fromText;

  @NonNull
  public final AppCompatTextView tvFromSymbol;

  @NonNull
  public final AppCompatTextView lastUpdateRateText;

  /**
   * Holds the view with id tvResultCurrency.
   */
  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Holds the view with id tvSelectedCountryFlag.
   */
  @NonNull
  public final AppCompatTextView tvFromFlag;

  /**
   * Holds the view with id tvSelectedCurrencyCode.
   */
  @NonNull
  public final AppCompatTextView tvFromCode;

  /**
   * Holds the view with id tvSourceCurrencyRateOfTargetCurrency.
   */
  @NonNull
  public final AppCompatTextView tvFromRate;

  /**
   * Holds the view with id tvTargetCurrencyRateOfSourceCurrency.
   */
  @NonNull
  public final AppCompatTextView tvToRate;

  @NonNull
  public final AppCompatTextView toText;

  /**
   * Holds the view with id tvToSelectedCountryFlag.
   */
  @NonNull
  public final AppCompatTextView tvToFlag;

  /**
   * Holds the view with id tvToSelectedCurrencyCode.
   */
  @NonNull
  public final AppCompatTextView tvToCode;

  /**
   * Arguments are matched to fields purely by position, and many share the type AppCompatTextView,
   * so swapping two of them here or in the call in bind still compiles but wires the wrong view to
   * a field.
   */
  private ActivityCurrencyConverterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout fromToLayout, @NonNull AppCompatEditText amountEditText,
      @NonNull AppCompatImageView swapImage, @NonNull LinearLayout lastUpdateLayout,
      @NonNull LinearLayout resultCurrencyLayout, @NonNull RelativeLayout mainLayout,
      @NonNull AdsLayoutBinding adsBinding, @NonNull RelativeLayout editAmountLayout,
      @NonNull LinearLayout fromCurrencyLayout, @NonNull LinearLayout toCurrencyLayout,
      @NonNull LinearLayout wrapLayout, @NonNull CurrencyConverterToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView currencyCodeText,
      @NonNull AppCompatTextView currencySymbolText, @NonNull AppCompatTextView fromText,
      @NonNull AppCompatTextView fromSymbolText, @NonNull AppCompatTextView lastUpdateRateText,
      @NonNull AppCompatTextView resultCurrencyText,
      @NonNull AppCompatTextView selectedCountryFlagText,
      @NonNull AppCompatTextView selectedCurrencyCodeText,
      @NonNull AppCompatTextView sourceRateText, @NonNull AppCompatTextView targetRateText,
      @NonNull AppCompatTextView toText, @NonNull AppCompatTextView toSelectedCountryFlagText,
      @NonNull AppCompatTextView toSelectedCurrencyCodeText) {
    this.rootView = rootView;
    this.fromToLayout = fromToLayout;
    this.edtCurrencyConverterScreen = amountEditText;
    this.swapImage = swapImage;
    this.lastUpdateLayout = lastUpdateLayout;
    this.resultCurrencyLayout = resultCurrencyLayout;
    this.mainLayout = mainLayout;
    this.adsBinding = adsBinding;
    this.editAmountLayout = editAmountLayout;
    this.fromCurrencyLayout = fromCurrencyLayout;
    this.toCurrencyLayout = toCurrencyLayout;
    this.wrapLayout = wrapLayout;
    this.toolbarBinding = toolbarBinding;
    this.amountText = amountText;
    this.tvResultCode = currencyCodeText;
    this.tvResultSymbol = currencySymbolText;
    this.fromText = fromText;
    this.tvFromSymbol = fromSymbolText;
    this.lastUpdateRateText = lastUpdateRateText;
    this.tvResult = resultCurrencyText;
    this.tvFromFlag = selectedCountryFlagText;
    this.tvFromCode = selectedCurrencyCodeText;
    this.tvFromRate = sourceRateText;
    this.tvToRate = targetRateText;
    this.toText = toText;
    this.tvToFlag = toSelectedCountryFlagText;
    this.tvToCode = toSelectedCurrencyCodeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout_ attributes have no parent to build
    // LayoutParams from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrencyConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is always left
    // to the step below, so the root returned here is the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.activity_currency_converter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a failed lookup surfaces from inflate as well.
    return bind(root);
  }

  @NonNull
  public static ActivityCurrencyConverterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Each failed null check breaks out of this labeled block to the throw below; only a run where
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.clFromTo;
      // ViewBindings.findChildViewById searches beneath rootView's children, not rootView itself,
      // and returns null when nothing matches; the result is cast to the declared type, so a view
      // of another type with this id fails with a ClassCastException.
      ConstraintLayout fromToLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromToLayout == null) {
        break missingId;
      }

      id = R.id.edtCurrencyConverterScreen;
      AppCompatEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.ivSwapCountryDetails;
      AppCompatImageView swapImage = ViewBindings.findChildViewById(rootView, id);
      if (swapImage == null) {
        break missingId;
      }

      id = R.id.llLastUpdateDate;
      LinearLayout lastUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateLayout == null) {
        break missingId;
      }

      id = R.id.llResultCurrency;
      LinearLayout resultCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultCurrencyLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; the cast throws a
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.rlAds;
      // Found as a plain View because it is only handed on to its own binding below.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Only the presence of rlAds is checked here; whatever the returned AdsLayoutBinding
      // contains comes from its own bind call.
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlEditAmount;
      RelativeLayout editAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editAmountLayout == null) {
        break missingId;
      }

      id = R.id.rlFromCurrency;
      // The id carries an rl prefix, but the view is read as a LinearLayout, so the layout must
      // declare that type here.
      LinearLayout fromCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.rlToCurrency;
      LinearLayout toCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.rlWrapCurrencyConverterscreen;
      LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrapLayout == null) {
        break missingId;
      }

      id = R.id.tbCurrencyConverter;
      View tbCurrencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (tbCurrencyConverter == null) {
        break missingId;
      }
      // Same pattern as the ads view: the found toolbar view is wrapped by its own binding's bind.
      CurrencyConverterToolbarBinding toolbarBinding = CurrencyConverterToolbarBinding.bind(tbCurrencyConverter);

      id = R.id.tvAmount;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvCurrencyCode;
      AppCompatTextView currencyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (currencyCodeText == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      AppCompatTextView currencySymbolText = ViewBindings.findChildViewById(rootView, id);
      if (currencySymbolText == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      AppCompatTextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.tvFromSymbol;
      AppCompatTextView fromSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (fromSymbolText == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateCurrencyRate;
      AppCompatTextView lastUpdateRateText = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateRateText == null) {
        break missingId;
      }

      id = R.id.tvResultCurrency;
      AppCompatTextView resultCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (resultCurrencyText == null) {
        break missingId;
      }

      id = R.id.tvSelectedCountryFlag;
      AppCompatTextView selectedCountryFlagText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountryFlagText == null) {
        break missingId;
      }

      id = R.id.tvSelectedCurrencyCode;
      AppCompatTextView selectedCurrencyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCurrencyCodeText == null) {
        break missingId;
      }

      id = R.id.tvSourceCurrencyRateOfTargetCurrency;
      AppCompatTextView sourceRateText = ViewBindings.findChildViewById(rootView, id);
      if (sourceRateText == null) {
        break missingId;
      }

      id = R.id.tvTargetCurrencyRateOfSourceCurrency;
      AppCompatTextView targetRateText = ViewBindings.findChildViewById(rootView, id);
      if (targetRateText == null) {
        break missingId;
      }

      id = R.id.tvTo;
      AppCompatTextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      id = R.id.tvToSelectedCountryFlag;
      AppCompatTextView toSelectedCountryFlagText = ViewBindings.findChildViewById(rootView, id);
      if (toSelectedCountryFlagText == null) {
        break missingId;
      }

      id = R.id.tvToSelectedCurrencyCode;
      AppCompatTextView toSelectedCurrencyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (toSelectedCurrencyCodeText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the argument order must follow the
      // constructor's parameter list exactly.
      return new ActivityCurrencyConverterBinding((RelativeLayout) rootView, fromToLayout,
          amountEditText, swapImage, lastUpdateLayout, resultCurrencyLayout, mainLayout, adsBinding,
          editAmountLayout, fromCurrencyLayout, toCurrencyLayout, wrapLayout, toolbarBinding,
          amountText, currencyCodeText, currencySymbolText, fromText, fromSymbolText,
          lastUpdateRateText, resultCurrencyText, selectedCountryFlagText, selectedCurrencyCodeText,
          sourceRateText, targetRateText, toText, toSelectedCountryFlagText, toSelectedCurrencyCodeText);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry; a missing
    // tvAmount, for example, yields a name ending in id/tvAmount.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
