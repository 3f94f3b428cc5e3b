/*
 * Binds a toolbar layout and exposes its back-button image and title text view; the Toolbar root
 * is reachable through both getRoot and the toolbar field. There is no inflate method, so bind
 * must be called on a toolbar view that already exists, such as an include's root. bind throws
 * naming the first of the two children it cannot find.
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

public final class CurrencyConverterToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivCurrencyConverterBackButton;

  /**
   * Same object as rootView, taken by a cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCurrencyConverterToolbar;

  private CurrencyConverterToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivCurrencyConverterBackButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCurrencyConverterToolbar) {
    this.rootView = rootView;
    this.ivCurrencyConverterBackButton = ivCurrencyConverterBackButton;
    this.toolbar = toolbar;
    this.tvCurrencyConverterToolbar = tvCurrencyConverterToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyConverterToolbarBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.ivCurrencyConverterBackButton;
      AppCompatImageView ivCurrencyConverterBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyConverterBackButton == null) {
        break missingId;
      }

      // No id is set for this step. A root that is not an androidx appcompat Toolbar (the platform
      // android.widget.Toolbar is a different class) fails with ClassCastException rather than the
      // missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvCurrencyConverterToolbar;
      AppCompatTextView tvCurrencyConverterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyConverterToolbar == null) {
        break missingId;
      }

      return new CurrencyConverterToolbarBinding((Toolbar) rootView,
          ivCurrencyConverterBackButton, toolbar, tvCurrencyConverterToolbar);
    }
    // id is ivCurrencyConverterBackButton or tvCurrencyConverterToolbar, whichever lookup returned
    // null first; when the back button is missing, the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
