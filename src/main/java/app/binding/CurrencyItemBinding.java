/*
 * Holds typed references to the four text views of one currency list row. inflate builds the row
 * from its layout and passes the root to bind, which looks up each view and throws, naming the id,
 * if one is missing. Only the constructor sets the fields, so a returned binding never has a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.privitra.numbertoword.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CurrencyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCountryFlag;

  @NonNull
  public final AppCompatTextView tvCountryName;

  @NonNull
  public final AppCompatTextView tvCurrencyCode;

  @NonNull
  public final AppCompatTextView tvCurrencySymbol;

  private CurrencyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCountryFlag, @NonNull AppCompatTextView tvCountryName,
      @NonNull AppCompatTextView tvCurrencyCode, @NonNull AppCompatTextView tvCurrencySymbol) {
    this.rootView = rootView;
    this.tvCountryFlag = tvCountryFlag;
    this.tvCountryName = tvCountryName;
    this.tvCurrencyCode = tvCurrencyCode;
    this.tvCurrencySymbol = tvCurrencySymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, so callers always choose a parent and whether to attach.
   */
  @NonNull
  public static CurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToParent is applied separately below.
    View root = inflater.inflate(R.layout.item_currency_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, leading to the throw below.
    missingId: {
      // Lookup covers only rootView's descendants; a view with this id but another type throws a
      // ClassCastException.
      id = R.id.tvCountryFlag;
      AppCompatTextView tvCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvCurrencyCode;
      AppCompatTextView tvCurrencyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyCode == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      AppCompatTextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout; the views are passed in the
      // constructor's order.
      return new CurrencyItemBinding((RelativeLayout) rootView, tvCountryFlag, tvCountryName,
          tvCurrencyCode, tvCurrencySymbol);
    }
    // Builds a message from the resource name, such as one ending in id/tvCountryName when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
