/*
 * Binds the activity_deposit_slip layout: two radio buttons in a radio group, several containers,
 * an icon, a custom recycler list, a convert text view and an included toolbar wrapped in its own
 * binding. inflate builds the tree without attaching it, optionally adds it to the parent, then
 * calls bind. bind looks up each child in a fixed order and stops at the first one it cannot find.
 * The root is stored twice, as rootView and as rlMainContent. Several public fields are named
 * differently from the ids they hold, and the constructor maps each view to its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;
import com.common.module.view.CustomRecyclerView;

public final class ActivityDepositSlipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id cbIndian; western holds the view with id cbWestern.
   */
  @NonNull
  public final RadioButton indian;

  @NonNull
  public final RadioButton western;

  /**
   * A RelativeLayout here; the same id is bound as a LinearLayout in the personal-details list
   * layout, so its type depends on the declaring layout.
   */
  @NonNull
  public final RelativeLayout clWrapNumberToWordscreen;

  @NonNull
  public final AppCompatImageView ivSelectExtraNotesFieldIcon;

  /**
   * Same object as rootView. bind takes it by casting the root rather than by a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final RadioGroup rbCheckBox;

  @NonNull
  public final RelativeLayout rlExtraField;

  /**
   * Holds the view with id rvScrollNotes.
   */
  @NonNull
  public final CustomRecyclerView notesList;

  /**
   * Holds a binding, not a view. Its views are resolved from the child with id tbDepositSlip.
   */
  @NonNull
  public final DepositSlipToolbarBinding depositSlipToolbar;

  /**
   * Holds the view with id tvConvert.
   */
  @NonNull
  public final AppCompatTextView convert;

  private ActivityDepositSlipBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton cbIndian, @NonNull RadioButton cbWestern,
      @NonNull RelativeLayout clWrapNumberToWordscreen,
      @NonNull AppCompatImageView ivSelectExtraNotesFieldIcon,
      @NonNull RelativeLayout rlMainContent, @NonNull RadioGroup rbCheckBox,
      @NonNull RelativeLayout rlExtraField, @NonNull CustomRecyclerView rvScrollNotes,
      @NonNull DepositSlipToolbarBinding tbDepositSlip, @NonNull AppCompatTextView tvConvert) {
    this.rootView = rootView;
    this.indian = cbIndian;
    this.western = cbWestern;
    this.clWrapNumberToWordscreen = clWrapNumberToWordscreen;
    this.ivSelectExtraNotesFieldIcon = ivSelectExtraNotesFieldIcon;
    this.rlMainContent = rlMainContent;
    this.rbCheckBox = rbCheckBox;
    this.rlExtraField = rlExtraField;
    this.notesList = rvScrollNotes;
    this.depositSlipToolbar = tbDepositSlip;
    this.convert = tvConvert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_deposit_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositSlipBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.cbIndian;
      RadioButton cbIndian = ViewBindings.findChildViewById(rootView, id);
      if (cbIndian == null) {
        break missingId;
      }

      id = R.id.cbWestern;
      RadioButton cbWestern = ViewBindings.findChildViewById(rootView, id);
      if (cbWestern == null) {
        break missingId;
      }

      id = R.id.clWrapNumberToWordscreen;
      RelativeLayout clWrapNumberToWordscreen = ViewBindings.findChildViewById(rootView, id);
      if (clWrapNumberToWordscreen == null) {
        break missingId;
      }

      id = R.id.ivSelectExtraNotesFieldIcon;
      AppCompatImageView ivSelectExtraNotesFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectExtraNotesFieldIcon == null) {
        break missingId;
      }

      // No id is assigned before this cast. If rootView is not a RelativeLayout, the resulting
      // ClassCastException carries no resource name.
      RelativeLayout rlMainContent = (RelativeLayout) rootView;

      id = R.id.rbCheckBox;
      RadioGroup rbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rbCheckBox == null) {
        break missingId;
      }

      id = R.id.rlExtraField;
      RelativeLayout rlExtraField = ViewBindings.findChildViewById(rootView, id);
      if (rlExtraField == null) {
        break missingId;
      }

      id = R.id.rvScrollNotes;
      CustomRecyclerView rvScrollNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollNotes == null) {
        break missingId;
      }

      id = R.id.tbDepositSlip;
      // Looked up as a plain View because only the include's subtree is needed. The nested binding
      // is created only after this null check, so a missing include is reported by this method
      // under the id tbDepositSlip.
      View tbDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tbDepositSlip == null) {
        break missingId;
      }
      // DepositSlipToolbarBinding resolves the toolbar's inner views starting from this include
      // root.
      DepositSlipToolbarBinding binding_tbDepositSlip = DepositSlipToolbarBinding.bind(tbDepositSlip);

      id = R.id.tvConvert;
      AppCompatTextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      return new ActivityDepositSlipBinding((RelativeLayout) rootView, cbIndian, cbWestern,
          clWrapNumberToWordscreen, ivSelectExtraNotesFieldIcon, rlMainContent, rbCheckBox,
          rlExtraField, rvScrollNotes, binding_tbDepositSlip, tvConvert);
    }
    // Reached only through a break, so id is the last id assigned. For example, if cbIndian
    // through ivSelectExtraNotesFieldIcon are found but the radio group is not, the message names
    // rbCheckBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
