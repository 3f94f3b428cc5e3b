/*
 * Gives typed, non-null references to the LinearLayout root of dialog_popup_window and its seven
 * children: one image, three RelativeLayout rows and three text views. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks the children up in a fixed order and
 * builds the holder only after all seven are found. The constructor stores each reference once in
 * a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class DialogPopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final RelativeLayout llDelete;

  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final RelativeLayout llRename;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvRename;

  private DialogPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull RelativeLayout llDelete,
      @NonNull RelativeLayout llEdit, @NonNull RelativeLayout llRename,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvRename) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llRename = llRename;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent. The
    // addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupWindowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Seven lookups follow in field declaration order, and each one overwrites id before
      // searching. That is what lets the throw at the end name the failing child.
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.llDelete;
      // The three row views are typed as RelativeLayout. The view carrying each of these ids must
      // be one, or the assignment fails with ClassCastException.
      RelativeLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llEdit;
      RelativeLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.llRename;
      RelativeLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvRename;
      AppCompatTextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a LinearLayout.
      return new DialogPopupWindowBinding((LinearLayout) rootView, ivEdit, llDelete, llEdit,
          llRename, tvDelete, tvEdit, tvRename);
    }
    // For example, if llEdit is missing, ivEdit and llDelete were found and id is R.id.llEdit.
    // llRename and the three text views are not checked, and the message names llEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
