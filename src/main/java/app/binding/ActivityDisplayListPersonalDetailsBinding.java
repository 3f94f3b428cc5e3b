/*
 * Binds the activity_display_list_personal_details layout: three linear layouts, three images,
 * three text views, a custom recycler list, and two includes (an ad container and a toolbar), each
 * include wrapped in its own binding. inflate builds the tree unattached, optionally adds it to
 * the parent and delegates to bind. bind finds every child under the root in a fixed order and
 * throws naming the first absent id. Callers reach the inner views of the includes through
 * AdsLayoutBinding and ListToolbarBinding. Many fields are named differently from the ids they
 * hold.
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
import com.common.module.view.CustomRecyclerView;

public final class ActivityDisplayListPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the LinearLayout with id clWrapNumberToWordscreen. The deposit slip layout binds the
   * same id as a RelativeLayout, so the view's type depends on the layout that declares it.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final AppCompatImageView ivAddDetails;

  @NonNull
  public final AppCompatImageView ivAddEmptyDetails;

  @NonNull
  public final AppCompatImageView ivEmptyRecyclerViewIcon;

  /**
   * The root itself, taken by a cast in bind rather than a search, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rlMainContent;

  /**
   * Holds the LinearLayout with id rlAddDetailsPersonalDetails; btnAddNew holds the one with id
   * rlAddEmptyDetails.
   */
  @NonNull
  public final LinearLayout fabAdd;

  @NonNull
  public final LinearLayout btnAddNew;

  /**
   * The field and the id are both named rlAds, but this field is the nested binding. The container
   * view is rlAds.getRoot(), which AdsLayoutBinding also exposes as its own rlAds field.
   */
  @NonNull
  public final AdsLayoutBinding rlAds;

  /**
   * Holds the view with id rvListPersonalSetails.
   */
  @NonNull
  public final CustomRecyclerView rvPersonalDetails;

  /**
   * Binding for the include with id tbListPersonalDetails.
   */
  @NonNull
  public final ListToolbarBinding includeToolbar;

  /**
   * tvNoDataTitle, tvNoDataDescription and tvNoSearchResult hold the views with ids tvEmptyList,
   * tvEmptyList1 and tvNoResultFound, in that order.
   */
  @NonNull
  public final AppCompatTextView tvNoDataTitle;

  @NonNull
  public final AppCompatTextView tvNoDataDescription;

  @NonNull
  public final AppCompatTextView tvNoSearchResult;

  /**
   * Parameters are named after the ids and stored in differently named fields. Adding a view needs
   * a field, a parameter here and an argument in the matching position of the constructor call at
   * the end of bind.
   */
  private ActivityDisplayListPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clWrapNumberToWordscreen, @NonNull AppCompatImageView ivAddDetails,
      @NonNull AppCompatImageView ivAddEmptyDetails,
      @NonNull AppCompatImageView ivEmptyRecyclerViewIcon,
      @NonNull RelativeLayout rlMainContent, @NonNull LinearLayout rlAddDetailsPersonalDetails,
      @NonNull LinearLayout rlAddEmptyDetails, @NonNull AdsLayoutBinding rlAds,
      @NonNull CustomRecyclerView rvListPersonalSetails,
      @NonNull ListToolbarBinding tbListPersonalDetails,
      @NonNull AppCompatTextView tvEmptyList, @NonNull AppCompatTextView tvEmptyList1,
      @NonNull AppCompatTextView tvNoResultFound) {
    this.rootView = rootView;
    this.llNoData = clWrapNumberToWordscreen;
    this.ivAddDetails = ivAddDetails;
    this.ivAddEmptyDetails = ivAddEmptyDetails;
    this.ivEmptyRecyclerViewIcon = ivEmptyRecyclerViewIcon;
    this.rlMainContent = rlMainContent;
    this.fabAdd = rlAddDetailsPersonalDetails;
    this.btnAddNew = rlAddEmptyDetails;
    this.rlAds = rlAds;
    this.rvPersonalDetails = rvListPersonalSetails;
    this.includeToolbar = tbListPersonalDetails;
    this.tvNoDataTitle = tvEmptyList;
    this.tvNoDataDescription = tvEmptyList1;
    this.tvNoSearchResult = tvNoResultFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayListPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayListPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_display_list_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayListPersonalDetailsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.clWrapNumberToWordscreen;
      LinearLayout clWrapNumberToWordscreen = ViewBindings.findChildViewById(rootView, id);
      if (clWrapNumberToWordscreen == null) {
        break missingId;
      }

      id = R.id.ivAddDetails;
      AppCompatImageView ivAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDetails == null) {
        break missingId;
      }

      id = R.id.ivAddEmptyDetails;
      AppCompatImageView ivAddEmptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEmptyDetails == null) {
        break missingId;
      }

      id = R.id.ivEmptyRecyclerViewIcon;
      AppCompatImageView ivEmptyRecyclerViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyRecyclerViewIcon == null) {
        break missingId;
      }

      // No lookup and no id are involved. A root that is not a RelativeLayout throws
      // ClassCastException without naming any id.
      RelativeLayout rlMainContent = (RelativeLayout) rootView;

      id = R.id.rlAddDetailsPersonalDetails;
      LinearLayout rlAddDetailsPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDetailsPersonalDetails == null) {
        break missingId;
      }

      id = R.id.rlAddEmptyDetails;
      LinearLayout rlAddEmptyDetails = ViewBindings.findChildViewById(rootView, id);
      if (rlAddEmptyDetails == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsLayoutBinding.bind only casts the found view to RelativeLayout. An include root of
      // another type therefore throws ClassCastException here instead of the missing-view
      // exception.
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvListPersonalSetails;
      CustomRecyclerView rvListPersonalSetails = ViewBindings.findChildViewById(rootView, id);
      if (rvListPersonalSetails == null) {
        break missingId;
      }

      id = R.id.tbListPersonalDetails;
      View tbListPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tbListPersonalDetails == null) {
        break missingId;
      }
      // Runs only after the null check above, so an absent include is reported by this method.
      // ListToolbarBinding then resolves the toolbar's inner views from this root.
      ListToolbarBinding binding_tbListPersonalDetails = ListToolbarBinding.bind(tbListPersonalDetails);

      id = R.id.tvEmptyList;
      AppCompatTextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.tvEmptyList1;
      AppCompatTextView tvEmptyList1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList1 == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      AppCompatTextView tvNoResultFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultFound == null) {
        break missingId;
      }

      return new ActivityDisplayListPersonalDetailsBinding((RelativeLayout) rootView,
          clWrapNumberToWordscreen, ivAddDetails, ivAddEmptyDetails, ivEmptyRecyclerViewIcon,
          rlMainContent, rlAddDetailsPersonalDetails, rlAddEmptyDetails, binding_rlAds,
          rvListPersonalSetails, binding_tbListPersonalDetails, tvEmptyList, tvEmptyList1,
          tvNoResultFound);
    }
    // For example, if every child through rvListPersonalSetails is found but the toolbar include
    // is absent, id is tbListPersonalDetails and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
