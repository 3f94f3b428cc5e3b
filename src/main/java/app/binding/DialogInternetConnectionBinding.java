/*
 * Gives typed, non-null references to the RelativeLayout root of dialog_internet_connection, a
 * close image and a text view. bind finds the two children by id. It also exposes the root a
 * second time as the container field.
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

public final class DialogInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView tvSecondaryText;

  private DialogInternetConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView tvSecondaryText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.container = container;
    this.tvSecondaryText = tvSecondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here, and attaching happens through addView. That way
    // bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInternetConnectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // container is not looked up: it is the root cast to RelativeLayout, so container and
      // getRoot() are the same object. id is left unchanged here because this step has no missing
      // case.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvSecondaryText;
      AppCompatTextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      return new DialogInternetConnectionBinding((RelativeLayout) rootView, ivClose, container,
          tvSecondaryText);
    }
    // If tvSecondaryText is missing, id was already set to R.id.tvSecondaryText, so the message
    // names it. ivClose's id is reported only when ivClose itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
