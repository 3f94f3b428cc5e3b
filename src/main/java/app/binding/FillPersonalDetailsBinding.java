/*
 * Binds the activity_fill_personal_details layout, rooted in a RelativeLayout, to typed fields.
 * These cover containers, an icon, a CustomRecyclerView, several text views and a nested
 * AddDetailsToolbarBinding for the toolbar. inflate creates the layout and passes its root to
 * bind. bind finds the children in a fixed order, binds the toolbar child before the text views,
 * and throws naming the first id it cannot find. Only a fully resolved instance leaves bind, and
 * because the fields are final, each instance keeps the same views for its whole life.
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
import com.common.module.view.CustomRecyclerView;

public final class FillPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the child with id clWrapNumberToWordscreen, whose casing differs from this field's
   * name, so search the layout for that exact spelling.
   */
  @NonNull
  public final RelativeLayout clWrapNumberToWordScreen;

  @NonNull
  public final AppCompatImageView ivSelectExtraFieldIcon;

  /**
   * The same object as rootView, exposed publicly.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlExtraField;

  @NonNull
  public final CustomRecyclerView rvPersonalDetails;

  /**
   * Found under the tbPersonalDetails id and kept only as its binding; this field name does not
   * appear in the layout.
   */
  @NonNull
  public final AddDetailsToolbarBinding personalDetailsTab;

  @NonNull
  public final AppCompatTextView tvDisableSaveDate;

  @NonNull
  public final AppCompatTextView tvNoVisible;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvUpdataData;

  @NonNull
  public final AppCompatTextView tvUpdateDisableData;

  /**
   * Private and called only from bind. Several parameters are AppCompatTextView, so a swapped
   * argument in that call would compile but mix up the text fields.
   */
  private FillPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clWrapNumberToWordScreen,
      @NonNull AppCompatImageView ivSelectExtraFieldIcon, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout rlExtraField, @NonNull CustomRecyclerView rvPersonalDetails,
      @NonNull AddDetailsToolbarBinding personalDetailsTab,
      @NonNull AppCompatTextView tvDisableSaveDate, @NonNull AppCompatTextView tvNoVisible,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvUpdataData,
      @NonNull AppCompatTextView tvUpdateDisableData) {
    this.rootView = rootView;
    this.clWrapNumberToWordScreen = clWrapNumberToWordScreen;
    this.ivSelectExtraFieldIcon = ivSelectExtraFieldIcon;
    this.rootLayout = rootLayout;
    this.rlExtraField = rlExtraField;
    this.rvPersonalDetails = rvPersonalDetails;
    this.personalDetailsTab = personalDetailsTab;
    this.tvDisableSaveDate = tvDisableSaveDate;
    this.tvNoVisible = tvNoVisible;
    this.tvSave = tvSave;
    this.tvUpdataData = tvUpdataData;
    this.tvUpdateDisableData = tvUpdateDisableData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root. Attaching happens by hand below,
    // so root stays the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_fill_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every null result breaks out of this block with id naming the view just looked for. Reaching
    // the return inside means all lookups passed.
    missingId: {
      id = R.id.clWrapNumberToWordscreen;
      RelativeLayout clWrapNumberToWordscreen = ViewBindings.findChildViewById(rootView, id);
      if (clWrapNumberToWordscreen == null) {
        break missingId;
      }

      id = R.id.ivSelectExtraFieldIcon;
      AppCompatImageView ivSelectExtraFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectExtraFieldIcon == null) {
        break missingId;
      }

      // The root is the rootLayout field, so it is cast rather than found. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlExtraField;
      RelativeLayout rlExtraField = ViewBindings.findChildViewById(rootView, id);
      if (rlExtraField == null) {
        break missingId;
      }

      id = R.id.rvPersonalDetails;
      // The found view is cast to CustomRecyclerView at this assignment, so a view with this id
      // but another class throws ClassCastException instead of the missing-view error.
      CustomRecyclerView rvPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tbPersonalDetails;
      View tbPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tbPersonalDetails == null) {
        break missingId;
      }
      // The nested bind runs before the text view lookups, so if it throws, the ids after
      // tbPersonalDetails are not checked.
      AddDetailsToolbarBinding binding_personalDetailsTab = AddDetailsToolbarBinding.bind(tbPersonalDetails);

      id = R.id.tvDisableSaveDate;
      AppCompatTextView tvDisableSaveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableSaveDate == null) {
        break missingId;
      }

      id = R.id.tvNoVisible;
      AppCompatTextView tvNoVisible = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVisible == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvUpdataData;
      AppCompatTextView tvUpdataData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdataData == null) {
        break missingId;
      }

      id = R.id.tvUpdateDisableData;
      AppCompatTextView tvUpdateDisableData = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateDisableData == null) {
        break missingId;
      }

      return new FillPersonalDetailsBinding((RelativeLayout) rootView, clWrapNumberToWordscreen,
          ivSelectExtraFieldIcon, rootLayout, rlExtraField, rvPersonalDetails,
          binding_personalDetailsTab, tvDisableSaveDate, tvNoVisible, tvSave, tvUpdataData,
          tvUpdateDisableData);
    }
    // Lookup stops at the first gap. For example, if tvSave and tvUpdataData are both absent, id
    // holds tvSave's id and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
