/*
 * Binds one inflated item_list_personaldetails view: three images, two containers and four text
 * views, with the root also exposed as rlMainContent. Only the three-argument inflate exists, so
 * callers must pass the parent and the attach flag. The tree is inflated unattached and added to
 * the parent only when asked. bind then resolves each child under the root in a fixed order and
 * returns a binding only when all nine lookups succeed; otherwise it throws naming the first
 * absent id. The image fields drop the iv prefix of their ids.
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

public final class ItemListPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * deselectList, popUpIcon and selectList hold the views with ids ivDeselectList, ivPopUpIcon and
   * ivSelectList.
   */
  @NonNull
  public final AppCompatImageView deselectList;

  @NonNull
  public final AppCompatImageView popUpIcon;

  @NonNull
  public final AppCompatImageView selectList;

  /**
   * bind assigns this view to a RelativeLayout variable, so if the layout declares another type
   * for this id, the assignment throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDummyTextView;

  @NonNull
  public final LinearLayout llStart;

  /**
   * Same object as rootView, taken by a cast in bind, so it is never reported missing.
   */
  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvNameOfList;

  @NonNull
  public final AppCompatTextView tvResultOfAccount;

  @NonNull
  public final AppCompatTextView tvTitleAccount;

  /**
   * Arguments arrive in field order. Adding a view means adding a field, a parameter here and an
   * argument in the same position of the call in bind.
   */
  private ItemListPersonalDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDeselectList, @NonNull AppCompatImageView ivPopUpIcon,
      @NonNull AppCompatImageView ivSelectList, @NonNull RelativeLayout llDummyTextView,
      @NonNull LinearLayout llStart, @NonNull RelativeLayout rlMainContent,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvNameOfList,
      @NonNull AppCompatTextView tvResultOfAccount, @NonNull AppCompatTextView tvTitleAccount) {
    this.rootView = rootView;
    this.deselectList = ivDeselectList;
    this.popUpIcon = ivPopUpIcon;
    this.selectList = ivSelectList;
    this.llDummyTextView = llDummyTextView;
    this.llStart = llStart;
    this.rlMainContent = rlMainContent;
    this.tvDelete = tvDelete;
    this.tvNameOfList = tvNameOfList;
    this.tvResultOfAccount = tvResultOfAccount;
    this.tvTitleAccount = tvTitleAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the view take layout params from it.
    // attachToParent true adds it at once, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.item_list_personaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPersonalDetailsBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to report its resource name.
    int id;
    // Lookup order: the three images, llDummyTextView, llStart, then the four text views. A later
    // view is checked only if every earlier one was found.
    missingId: {
      id = R.id.ivDeselectList;
      AppCompatImageView ivDeselectList = ViewBindings.findChildViewById(rootView, id);
      if (ivDeselectList == null) {
        break missingId;
      }

      id = R.id.ivPopUpIcon;
      AppCompatImageView ivPopUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopUpIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectList;
      AppCompatImageView ivSelectList = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectList == null) {
        break missingId;
      }

      id = R.id.llDummyTextView;
      RelativeLayout llDummyTextView = ViewBindings.findChildViewById(rootView, id);
      if (llDummyTextView == null) {
        break missingId;
      }

      id = R.id.llStart;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      // No id is set here. A root that is not a RelativeLayout throws ClassCastException without
      // naming a resource.
      RelativeLayout rlMainContent = (RelativeLayout) rootView;

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNameOfList;
      AppCompatTextView tvNameOfList = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfList == null) {
        break missingId;
      }

      id = R.id.tvResultOfAccount;
      AppCompatTextView tvResultOfAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultOfAccount == null) {
        break missingId;
      }

      id = R.id.tvTitleAccount;
      AppCompatTextView tvTitleAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccount == null) {
        break missingId;
      }

      return new ItemListPersonalDetailsBinding((RelativeLayout) rootView, ivDeselectList,
          ivPopUpIcon, ivSelectList, llDummyTextView, llStart, rlMainContent, tvDelete, tvNameOfList,
          tvResultOfAccount, tvTitleAccount);
    }
    // For example, if the three images and both containers are found but tvDelete is not, id is
    // tvDelete and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
