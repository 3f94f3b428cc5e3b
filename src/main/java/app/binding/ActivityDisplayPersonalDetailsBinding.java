/*
 * Binds the activity_display_personal_details layout: a wrapping container, copy, delete and share
 * images with a container for each, a container around share and delete, a custom recycler list,
 * an ad include and a toolbar include. inflate builds the tree unattached, optionally adds it to
 * the parent, and passes it to bind. bind resolves the children under the root in a fixed order
 * and builds the binding only when all are found; otherwise it throws naming the first missing id.
 * The includes are wrapped in AdsLayoutBinding and PersonalDetailsToolbarBinding, so their inner
 * views are reached through those objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;
import com.common.module.view.CustomRecyclerView;

public final class ActivityDisplayPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clWrapPersonalDetails;

  @NonNull
  public final AppCompatImageView ivCopyText;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llShareDelete;

  /**
   * Same object as rootView. bind takes it by cast, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Nested binding whose root is the child with id rlAds. The bare container is rlAds.getRoot(),
   * also reachable as rlAds.rlAds.
   */
  @NonNull
  public final AdsLayoutBinding rlAds;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final CustomRecyclerView rvDisplayPersonalSetails;

  /**
   * Binding for the include with id tbDisplayPersonalDetails, stored under a field name that
   * differs from the id.
   */
  @NonNull
  public final PersonalDetailsToolbarBinding toolbar;

  /**
   * Only tbDisplayPersonalDetails is stored under a different name (toolbar); every other
   * parameter keeps its name as a field.
   */
  private ActivityDisplayPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clWrapPersonalDetails, @NonNull AppCompatImageView ivCopyText,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llShareDelete, @NonNull RelativeLayout rootContainer,
      @NonNull AdsLayoutBinding rlAds, @NonNull RelativeLayout rlCopy,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlShare,
      @NonNull CustomRecyclerView rvDisplayPersonalSetails,
      @NonNull PersonalDetailsToolbarBinding tbDisplayPersonalDetails) {
    this.rootView = rootView;
    this.clWrapPersonalDetails = clWrapPersonalDetails;
    this.ivCopyText = ivCopyText;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.llShareDelete = llShareDelete;
    this.rootContainer = rootContainer;
    this.rlAds = rlAds;
    this.rlCopy = rlCopy;
    this.rlDelete = rlDelete;
    this.rlShare = rlShare;
    this.rvDisplayPersonalSetails = rvDisplayPersonalSetails;
    this.toolbar = tbDisplayPersonalDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_display_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayPersonalDetailsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // Lookup order: clWrapPersonalDetails, the three images, llShareDelete, the ad include, the
      // three containers, the list, then the toolbar include. Only the first absent view in that
      // order is reported.
      id = R.id.clWrapPersonalDetails;
      RelativeLayout clWrapPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (clWrapPersonalDetails == null) {
        break missingId;
      }

      id = R.id.ivCopyText;
      AppCompatImageView ivCopyText = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyText == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llShareDelete;
      LinearLayout llShareDelete = ViewBindings.findChildViewById(rootView, id);
      if (llShareDelete == null) {
        break missingId;
      }

      // Cast without setting an id. A root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsLayoutBinding.bind casts the found view to RelativeLayout, so an include root of
      // another type throws ClassCastException here.
      AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlCopy;
      RelativeLayout rlCopy = ViewBindings.findChildViewById(rootView, id);
      if (rlCopy == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rvDisplayPersonalSetails;
      CustomRecyclerView rvDisplayPersonalSetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDisplayPersonalSetails == null) {
        break missingId;
      }

      id = R.id.tbDisplayPersonalDetails;
      View tbDisplayPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tbDisplayPersonalDetails == null) {
        break missingId;
      }
      // PersonalDetailsToolbarBinding resolves the toolbar's inner views from the include root
      // found above.
      PersonalDetailsToolbarBinding binding_tbDisplayPersonalDetails = PersonalDetailsToolbarBinding.bind(tbDisplayPersonalDetails);

      return new ActivityDisplayPersonalDetailsBinding((RelativeLayout) rootView,
          clWrapPersonalDetails, ivCopyText, ivDelete, ivShare, llShareDelete, rootContainer,
          binding_rlAds, rlCopy, rlDelete, rlShare, rvDisplayPersonalSetails,
          binding_tbDisplayPersonalDetails);
    }
    // For example, if the wrapper and the three images are found but llShareDelete is not, id is
    // llShareDelete and the lookups after it are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
