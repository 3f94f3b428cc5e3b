/*
 * Gives typed, non-null references to the RelativeLayout root of dialog_discard_dialog and to its
 * four text views. The inflate overloads create the tree and pass the root to bind. bind looks
 * each child up in turn and only then calls the private constructor, which stores the references
 * in final fields.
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

public final class DialogDiscardDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDiscard;

  @NonNull
  public final AppCompatTextView tvDiscardForText;

  @NonNull
  public final AppCompatTextView tvTextDelete;

  private DialogDiscardDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvDiscard,
      @NonNull AppCompatTextView tvDiscardForText, @NonNull AppCompatTextView tvTextDelete) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDiscard = tvDiscard;
    this.tvDiscardForText = tvDiscardForText;
    this.tvTextDelete = tvTextDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs. The optional addView below then attaches that same root.
    View root = inflater.inflate(R.layout.dialog_discard_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscardDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDiscard;
      AppCompatTextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscard == null) {
        break missingId;
      }

      id = R.id.tvDiscardForText;
      AppCompatTextView tvDiscardForText = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscardForText == null) {
        break missingId;
      }

      id = R.id.tvTextDelete;
      AppCompatTextView tvTextDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDelete == null) {
        break missingId;
      }

      return new DialogDiscardDialogBinding((RelativeLayout) rootView, tvCancel, tvDiscard,
          tvDiscardForText, tvTextDelete);
    }
    // If tvCancel, the first lookup, is missing, the break happens at once. The message names
    // tvCancel, and the other three ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
