/*
 * Gives typed, non-null references to the RelativeLayout root of dialog_rename_list and to one
 * AppCompatEditText and five text views. Both inflate overloads pass the root to bind, which
 * resolves the six children in declaration order. bind constructs the holder only when every
 * lookup returns a view, and otherwise throws naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class DialogRenameListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtSaveNameOfPersonalDetails;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDotField;

  @NonNull
  public final AppCompatTextView tvEmptyField;

  @NonNull
  public final AppCompatTextView tvTextName;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private DialogRenameListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSaveNameOfPersonalDetails, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDotField, @NonNull AppCompatTextView tvEmptyField,
      @NonNull AppCompatTextView tvTextName, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.edtSaveNameOfPersonalDetails = edtSaveNameOfPersonalDetails;
    this.tvCancel = tvCancel;
    this.tvDotField = tvDotField;
    this.tvEmptyField = tvEmptyField;
    this.tvTextName = tvTextName;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are not resolved. The caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which bind casts to RelativeLayout.
    // Attaching is done separately below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rename_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The view with this id must be an AppCompatEditText; a plain TextView under this id fails
      // the assignment with ClassCastException.
      id = R.id.edtSaveNameOfPersonalDetails;
      AppCompatEditText edtSaveNameOfPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (edtSaveNameOfPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tvTextName;
      AppCompatTextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a RelativeLayout.
      return new DialogRenameListBinding((RelativeLayout) rootView, edtSaveNameOfPersonalDetails,
          tvCancel, tvDotField, tvEmptyField, tvTextName, tvUpdate);
    }
    // For example, if tvDotField is missing, the edit text and tvCancel were found and id is
    // R.id.tvDotField. tvEmptyField, tvTextName and tvUpdate are never checked, and only
    // tvDotField is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
