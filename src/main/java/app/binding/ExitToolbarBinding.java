/*
 * Wraps a Toolbar root and four of its children in one immutable object. Two icons are looked up
 * by ids from the app's R, and an icon and a title by ids from com.module.R. Only bind is offered,
 * and ExitScreenBinding calls it on the toolbar view it finds. If any child is missing, bind
 * throws with that child's resource name, so no partial object is returned.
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

public final class ExitToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivInApp;

  @NonNull
  public final AppCompatImageView ivRateHome;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ExitToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivInApp,
      @NonNull AppCompatImageView ivRateHome, @NonNull AppCompatImageView ivSettings,
      @NonNull Toolbar rootToolbar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivInApp = ivInApp;
    this.ivRateHome = ivRateHome;
    this.ivSettings = ivSettings;
    this.rootToolbar = rootToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivInApp;
      AppCompatImageView ivInApp = ViewBindings.findChildViewById(rootView, id);
      if (ivInApp == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView ivRateHome = ViewBindings.findChildViewById(rootView, id);
      if (ivRateHome == null) {
        break missingId;
      }

      // From here the ids come from com.module.R rather than the R used above; the lookup and the
      // failure path work the same way.
      id = com.module.R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // rootToolbar is the root itself, so it is cast rather than found; the constructor receives
      // the same object twice, once as rootView and once as rootToolbar.
      Toolbar rootToolbar = (Toolbar) rootView;

      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ExitToolbarBinding((Toolbar) rootView, ivInApp, ivRateHome, ivSettings,
          rootToolbar, tvToolbarTitle);
    }
    // The name reported is the first child missing in lookup order. For example, if ivRateHome and
    // tvToolbarTitle are both absent, only ivRateHome appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
