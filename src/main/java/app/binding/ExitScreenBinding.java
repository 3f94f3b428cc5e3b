/*
 * Binds the activity_exit_screen layout, whose root is a RelativeLayout, to typed fields: two text
 * views and a nested ExitToolbarBinding for the toolbar child. inflate builds the layout and
 * defers to bind. bind finds each child in order, binds the toolbar through
 * ExitToolbarBinding.bind before the last lookup, and throws naming the first id that is absent. A
 * returned instance therefore has all fields set, and getRoot and rootLayout give the same
 * RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class ExitScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView noExitScreen;

  /**
   * Holds the binding of the child with id tbExitScreen; the raw toolbar view is not kept.
   */
  @NonNull
  public final ExitToolbarBinding exitToolbar;

  @NonNull
  public final AppCompatTextView yesExitScreen;

  private ExitScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView noExitScreen, @NonNull ExitToolbarBinding exitToolbar,
      @NonNull AppCompatTextView yesExitScreen) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.noExitScreen = noExitScreen;
    this.exitToolbar = exitToolbar;
    this.yesExitScreen = yesExitScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root. The parent only supplies
    // layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_exit_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Cast before any lookup and outside the id bookkeeping, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.noExitScreen;
      AppCompatTextView noExitScreen = ViewBindings.findChildViewById(rootView, id);
      if (noExitScreen == null) {
        break missingId;
      }

      id = R.id.tbExitScreen;
      View tbExitScreen = ViewBindings.findChildViewById(rootView, id);
      if (tbExitScreen == null) {
        break missingId;
      }
      // Runs before yesExitScreen is checked, so any exception from this nested bind comes first,
      // even if yesExitScreen is also missing.
      ExitToolbarBinding binding_exitToolbar = ExitToolbarBinding.bind(tbExitScreen);

      id = R.id.yesExitScreen;
      AppCompatTextView yesExitScreen = ViewBindings.findChildViewById(rootView, id);
      if (yesExitScreen == null) {
        break missingId;
      }

      return new ExitScreenBinding((RelativeLayout) rootView, rootLayout, noExitScreen,
          binding_exitToolbar, yesExitScreen);
    }
    // If noExitScreen is missing, id still equals that view's id here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
