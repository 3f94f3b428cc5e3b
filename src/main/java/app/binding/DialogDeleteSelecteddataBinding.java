/*
 * Gives typed, non-null references to the RelativeLayout root of dialog_delete_selecteddata and to
 * an icon and four text views. Both inflate overloads funnel into bind, which checks the five
 * children in a fixed order. A holder exists only when all five are present; if any is absent,
 * bind throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class DialogDeleteSelecteddataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleteIcon;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvTextDelete;

  @NonNull
  public final AppCompatTextView tvTextDelete1;

  @NonNull
  public final AppCompatTextView tvYes;

  private DialogDeleteSelecteddataBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDeleteIcon, @NonNull AppCompatTextView tvNo,
      @NonNull AppCompatTextView tvTextDelete, @NonNull AppCompatTextView tvTextDelete1,
      @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.ivDeleteIcon = ivDeleteIcon;
    this.tvNo = tvNo;
    this.tvTextDelete = tvTextDelete;
    this.tvTextDelete1 = tvTextDelete1;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteSelecteddataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container. The
    // caller must place getRoot() into a dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteSelecteddataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_selecteddata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteSelecteddataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivDeleteIcon;
      AppCompatImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTextDelete;
      AppCompatTextView tvTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDelete == null) {
        break missingId;
      }

      // tvTextDelete1 is a separate id from tvTextDelete, and both must exist in the layout for
      // bind to succeed.
      id = R.id.tvTextDelete1;
      AppCompatTextView tvTextDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDelete1 == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the given root is a RelativeLayout.
      return new DialogDeleteSelecteddataBinding((RelativeLayout) rootView, ivDeleteIcon, tvNo,
          tvTextDelete, tvTextDelete1, tvYes);
    }
    // The message names only the first absent child. For example, if tvTextDelete is missing,
    // ivDeleteIcon and tvNo were found and id is R.id.tvTextDelete. tvTextDelete1 and tvYes are
    // then not checked, even if they are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
