/*
 * Binds the save-details dialog layout, giving typed final access to a name edit field and five
 * text views. Either inflate form builds the tree and passes its root to bind, which looks up six
 * children by ID and constructs the binding only when all of them exist. A missing child stops the
 * lookup and raises an exception naming that ID instead of returning a partial object.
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

public final class SavePersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with ID edtSaveNameOfPersonalDetails.
   */
  @NonNull
  public final AppCompatEditText saveNameEditText;

  @NonNull
  public final AppCompatTextView tvCancel;

  /**
   * dotFieldText and emptyFieldText come from the IDs tvDotField and tvEmptyField, which the
   * details row also looks up. Each binding searches only under its own root, so the lookups here
   * see only this dialog's views.
   */
  @NonNull
  public final AppCompatTextView dotFieldText;

  @NonNull
  public final AppCompatTextView emptyFieldText;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvTextName;

  private SavePersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtSaveNameOfPersonalDetails, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvDotField, @NonNull AppCompatTextView tvEmptyField,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvTextName) {
    this.rootView = rootView;
    this.saveNameEditText = edtSaveNameOfPersonalDetails;
    this.tvCancel = tvCancel;
    this.dotFieldText = tvDotField;
    this.emptyFieldText = tvEmptyField;
    this.tvSave = tvSave;
    this.tvTextName = tvTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavePersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the dialog root. The manual addView below is how
    // attaching happens, and it runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_savepersonaldetails_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavePersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTextName;
      AppCompatTextView tvTextName = ViewBindings.findChildViewById(rootView, id);
      if (tvTextName == null) {
        break missingId;
      }

      return new SavePersonalDetailsBinding((RelativeLayout) rootView,
          edtSaveNameOfPersonalDetails, tvCancel, tvDotField, tvEmptyField, tvSave, tvTextName);
    }
    // id still holds the last ID tried, e.g. tvSave if the cancel, dot and empty views were found
    // but tvSave was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
