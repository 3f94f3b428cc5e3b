/*
 * Wraps an already inflated view, whose root must be a Toolbar, in typed references to a reset
 * text view, a back icon and a title text. There is no inflate method, so the caller supplies the
 * view. bind looks the children up in order and throws naming the first one that is absent, so
 * every field of an instance is non-null.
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

public final class DepositSlipToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Filled from the view with id btnReset; the field name and the id differ.
   */
  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final AppCompatImageView ivDepositSlipBackButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDepositSlipToolbar;

  private DepositSlipToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatTextView btnReset,
      @NonNull AppCompatImageView ivDepositSlipBackButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDepositSlipToolbar) {
    this.rootView = rootView;
    this.resetButton = btnReset;
    this.ivDepositSlipBackButton = ivDepositSlipBackButton;
    this.toolbar = toolbar;
    this.tvDepositSlipToolbar = tvDepositSlipToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositSlipToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnReset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivDepositSlipBackButton;
      AppCompatImageView ivDepositSlipBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDepositSlipBackButton == null) {
        break missingId;
      }

      // The root serves as both rootView and toolbar, so it is cast, not searched for. A root that
      // is not a Toolbar throws ClassCastException instead of the missing-view error.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvDepositSlipToolbar;
      AppCompatTextView tvDepositSlipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositSlipToolbar == null) {
        break missingId;
      }

      return new DepositSlipToolbarBinding((Toolbar) rootView, btnReset, ivDepositSlipBackButton,
          toolbar, tvDepositSlipToolbar);
    }
    // id is the last one tried before the break, so the message names the first missing child in
    // lookup order. If both btnReset and tvDepositSlipToolbar are absent, only btnReset is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
