/*
 * Gives typed, non-null references to the RelativeLayout root of dialog_enter_note_depositslip and
 * to one AppCompatEditText and four text views. Both inflate overloads produce the root and pass
 * it to bind, which resolves the five children in order. bind builds the holder only if every
 * lookup succeeds; the first failure ends the method with a NullPointerException naming that id.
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

public final class DialogEnterNoteDepositslipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText edtAddAmountAddNotes;

  @NonNull
  public final AppCompatTextView tvCancelAddNotesDepositSlip;

  @NonNull
  public final AppCompatTextView tvEmptyField;

  @NonNull
  public final AppCompatTextView tvSaveNoteDepositSlip;

  @NonNull
  public final AppCompatTextView tvTextAddAmount;

  private DialogEnterNoteDepositslipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText edtAddAmountAddNotes,
      @NonNull AppCompatTextView tvCancelAddNotesDepositSlip, @NonNull AppCompatTextView tvEmptyField,
      @NonNull AppCompatTextView tvSaveNoteDepositSlip,
      @NonNull AppCompatTextView tvTextAddAmount) {
    this.rootView = rootView;
    this.edtAddAmountAddNotes = edtAddAmountAddNotes;
    this.tvCancelAddNotesDepositSlip = tvCancelAddNotesDepositSlip;
    this.tvEmptyField = tvEmptyField;
    this.tvSaveNoteDepositSlip = tvSaveNoteDepositSlip;
    this.tvTextAddAmount = tvTextAddAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterNoteDepositslipBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attaching. The root's layout_ attributes then have
    // nothing to be resolved against, and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterNoteDepositslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument makes inflate return this layout's root rather than the parent.
    // Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_enter_note_depositslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterNoteDepositslipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments. When several children are
      // missing, only the earliest one in this order is reported.
      id = R.id.edtAddAmountAddNotes;
      AppCompatEditText edtAddAmountAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtAddAmountAddNotes == null) {
        break missingId;
      }

      id = R.id.tvCancelAddNotesDepositSlip;
      AppCompatTextView tvCancelAddNotesDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAddNotesDepositSlip == null) {
        break missingId;
      }

      id = R.id.tvEmptyField;
      AppCompatTextView tvEmptyField = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyField == null) {
        break missingId;
      }

      id = R.id.tvSaveNoteDepositSlip;
      AppCompatTextView tvSaveNoteDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNoteDepositSlip == null) {
        break missingId;
      }

      id = R.id.tvTextAddAmount;
      AppCompatTextView tvTextAddAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAddAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a RelativeLayout.
      return new DialogEnterNoteDepositslipBinding((RelativeLayout) rootView,
          edtAddAmountAddNotes, tvCancelAddNotesDepositSlip, tvEmptyField, tvSaveNoteDepositSlip,
          tvTextAddAmount);
    }
    // For example, if tvSaveNoteDepositSlip and tvTextAddAmount are both missing, id was last set
    // to R.id.tvSaveNoteDepositSlip, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
