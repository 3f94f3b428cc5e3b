/*
 * Binds one deposit slip notes row: an editable count field, a delete icon and two text views.
 * inflate creates the row from its layout and passes the root to bind, which finds each view by id
 * in turn. If one is missing, bind throws and names the id; otherwise the private constructor
 * stores all four references, so none of the public fields is ever null.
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

import com.privitra.numbertoword.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepositSlipNotesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id edtNumberOfNotes.
   */
  @NonNull
  public final AppCompatEditText numberOfNotesEditText;

  /**
   * Holds the view with id ivDeleteLayout.
   */
  @NonNull
  public final AppCompatImageView deleteImage;

  /**
   * Holds the view with id tvKnowNotes; totalAmountText likewise holds tvTotalAmount.
   */
  @NonNull
  public final AppCompatTextView knowNotesText;

  @NonNull
  public final AppCompatTextView totalAmountText;

  private DepositSlipNotesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText numberOfNotesEditText, @NonNull AppCompatImageView deleteImage,
      @NonNull AppCompatTextView knowNotesText, @NonNull AppCompatTextView totalAmountText) {
    this.rootView = rootView;
    this.numberOfNotesEditText = numberOfNotesEditText;
    this.deleteImage = deleteImage;
    this.knowNotesText = knowNotesText;
    this.totalAmountText = totalAmountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so each caller decides the parent and whether to attach.
   */
  @NonNull
  public static DepositSlipNotesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root LayoutParams without attaching it; attaching is
    // done below.
    View root = inflater.inflate(R.layout.item_depositslip_notes, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositSlipNotesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out with id holding the missing view's id, and control falls to the
    // throw.
    missingId: {
      // Searches only beneath rootView's children; a matching view of another type fails the
      // implicit cast.
      id = R.id.edtNumberOfNotes;
      AppCompatEditText edtNumberOfNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNumberOfNotes == null) {
        break missingId;
      }

      id = R.id.ivDeleteLayout;
      AppCompatImageView ivDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteLayout == null) {
        break missingId;
      }

      id = R.id.tvKnowNotes;
      AppCompatTextView tvKnowNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowNotes == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DepositSlipNotesItemBinding((RelativeLayout) rootView, edtNumberOfNotes,
          ivDeleteLayout, tvKnowNotes, tvTotalAmount);
    }
    // The resource name has the form package:id/entry, e.g. ending in id/tvTotalAmount when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
