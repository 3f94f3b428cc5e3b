/*
 * Wraps the inflated date-item layout so callers reach its calendar image and two text views
 * through typed final fields instead of repeated lookups. A caller either inflates the layout with
 * inflate, which hands the new root to bind, or passes an existing root straight to bind. bind
 * fetches each required child by ID and builds the instance only when all three are present;
 * otherwise it throws, so a constructed binding never holds a null view.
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

public final class AddDateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivCalender;

  @NonNull
  public final AppCompatTextView tvAddDate;

  @NonNull
  public final AppCompatTextView tvAddDateText;

  private AddDateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivCalender, @NonNull AppCompatTextView tvAddDate,
      @NonNull AppCompatTextView tvAddDateText) {
    this.rootView = rootView;
    this.ivCalender = ivCalender;
    this.tvAddDate = tvAddDate;
    this.tvAddDateText = tvAddDateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, while parent, when
    // given, still supplies layout params; attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_adddate_personaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the first missing child
    // for the message below.
    missingId: {
      id = R.id.ivCalender;
      AppCompatImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.tvAddDate;
      AppCompatTextView tvAddDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDate == null) {
        break missingId;
      }

      id = R.id.tvAddDateText;
      AppCompatTextView tvAddDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDateText == null) {
        break missingId;
      }

      return new AddDateItemBinding((RelativeLayout) rootView, ivCalender, tvAddDate,
          tvAddDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
