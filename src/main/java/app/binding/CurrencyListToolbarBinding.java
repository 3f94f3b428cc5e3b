/*
 * Binds a toolbar layout and exposes its back-button image and title text view; the Toolbar root
 * is reachable through both getRoot and the toolbar field. There is no inflate method, so bind
 * works on an existing toolbar view, such as an include's root. It stops at the first of its two
 * lookups that finds nothing and throws naming that id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class CurrencyListToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivCurrencyListBackButton;

  /**
   * Same object as rootView, taken by a cast in bind rather than a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrencyListToolbar;

  private CurrencyListToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivCurrencyListBackButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCurrencyListToolbar) {
    this.rootView = rootView;
    this.ivCurrencyListBackButton = ivCurrencyListBackButton;
    this.toolbar = toolbar;
    this.tvCurrencyListToolbar = tvCurrencyListToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyListToolbarBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ivCurrencyListBackButton;
      AppCompatImageView ivCurrencyListBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyListBackButton == null) {
        break missingId;
      }

      // The cast needs no id. A root of another type throws ClassCastException, and that exception
      // names no resource.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCurrencyListToolbar;
      AppCompatTextView tvCurrencyListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyListToolbar == null) {
        break missingId;
      }

      return new CurrencyListToolbarBinding((Toolbar) rootView, ivCurrencyListBackButton, toolbar,
          tvCurrencyListToolbar);
    }
    // If ivCurrencyListBackButton is found but tvCurrencyListToolbar is not, id holds
    // tvCurrencyListToolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
