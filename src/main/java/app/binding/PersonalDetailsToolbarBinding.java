/*
 * Wraps a Toolbar root with a back icon, a LinearLayout and a title text view in typed final
 * fields. Only bind is offered, so the caller passes a toolbar view that is already inflated. bind
 * finds the children by id in order, casts the root for rootToolbar, and throws naming the first
 * missing id. A returned instance therefore has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class PersonalDetailsToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivPersonalDetailsBackButton;

  /**
   * Filled from the child with id llEdit; the field name and the id differ.
   */
  @NonNull
  public final LinearLayout editButton;

  @NonNull
  public final Toolbar rootToolbar;

  /**
   * Filled from the child with id tvPersonalDetailsToolbar, not from an id named titleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private PersonalDetailsToolbarBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView ivPersonalDetailsBackButton, @NonNull LinearLayout llEdit,
      @NonNull Toolbar rootToolbar, @NonNull AppCompatTextView tvPersonalDetailsToolbar) {
    this.rootView = rootView;
    this.ivPersonalDetailsBackButton = ivPersonalDetailsBackButton;
    this.editButton = llEdit;
    this.rootToolbar = rootToolbar;
    this.titleText = tvPersonalDetailsToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDetailsToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivPersonalDetailsBackButton;
      AppCompatImageView ivPersonalDetailsBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalDetailsBackButton == null) {
        break missingId;
      }

      id = R.id.llEdit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // The root itself becomes rootToolbar, so no lookup or null check is made. A root that is
      // not a Toolbar throws ClassCastException.
      Toolbar rootToolbar = (Toolbar) rootView;

      id = R.id.tvPersonalDetailsToolbar;
      AppCompatTextView tvPersonalDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDetailsToolbar == null) {
        break missingId;
      }

      return new PersonalDetailsToolbarBinding((Toolbar) rootView, ivPersonalDetailsBackButton,
          llEdit, rootToolbar, tvPersonalDetailsToolbar);
    }
    // id is whatever lookup failed last, so the message names the first absent child. If both
    // llEdit and tvPersonalDetailsToolbar are missing, only llEdit is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
