/*
 * Binds the personal-details entry row, turning the edit field, clear and delete image views, the
 * inner field layout and three text views into typed final fields of one object. inflate builds
 * the row's view tree and hands its root to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up the seven children in a fixed order and returns a binding only if every
 * one is found; otherwise it throws, naming the first absent ID. getRoot gives back the
 * RelativeLayout root for adding to a parent or list.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class AddDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtAddPersonalDetails;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final AppCompatImageView ivDeleteLayout;

  @NonNull
  public final RelativeLayout rlFieldText;

  @NonNull
  public final AppCompatTextView tvAddPersonalDetails;

  @NonNull
  public final AppCompatTextView tvDotField;

  @NonNull
  public final AppCompatTextView tvEmptyField;

  private AddDetailsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtAddPersonalDetails, @NonNull AppCompatImageView ivClearText,
      @NonNull AppCompatImageView ivDeleteLayout, @NonNull RelativeLayout rlFieldText,
      @NonNull AppCompatTextView tvAddPersonalDetails, @NonNull AppCompatTextView tvDotField,
      @NonNull AppCompatTextView tvEmptyField) {
    this.rootView = rootView;
    this.edtAddPersonalDetails = edtAddPersonalDetails;
    this.ivClearText = ivClearText;
    this.ivDeleteLayout = ivDeleteLayout;
    this.rlFieldText = rlFieldText;
    this.tvAddPersonalDetails = tvAddPersonalDetails;
    this.tvDotField = tvDotField;
    this.tvEmptyField = tvEmptyField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; with attachToParent true the root
    // is added on the next line, and the method still returns a binding over the row's root, not
    // over parent.
    View root = inflater.inflate(R.layout.item_adddetails_personaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; id always holds
    // the ID tried last, so with tvDotField absent the message names tvDotField and tvEmptyField
    // is never searched.
    missingId: {
      id = R.id.edtAddPersonalDetails;
      AppCompatEditText edtAddPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtAddPersonalDetails == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ivDeleteLayout;
      AppCompatImageView ivDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLayout == null) {
        break missingId;
      }

      id = R.id.rlFieldText;
      RelativeLayout rlFieldText = ViewBindings.findChildViewById(rootView, id);
      if (rlFieldText == null) {
        break missingId;
      }

      id = R.id.tvAddPersonalDetails;
      AppCompatTextView tvAddPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvDotField;
      AppCompatTextView tvDotField = ViewBindings.findChildViewById(rootView, id);
      if (tvDotField == null) {
        break missingId;
      }

      id = R.id.tvEmptyField;
      AppCompatTextView tvEmptyField = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyField == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type ends in
      // ClassCastException even when every child was found.
      return new AddDetailsItemBinding((RelativeLayout) rootView, edtAddPersonalDetails,
          ivClearText, ivDeleteLayout, rlFieldText, tvAddPersonalDetails, tvDotField, tvEmptyField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
