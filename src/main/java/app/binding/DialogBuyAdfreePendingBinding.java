/*
 * Gives typed, non-null references to the LinearLayout root of dialog_buy_adfree_pending and to
 * one nested LinearLayout and two text views. Both inflate overloads inflate the layout and hand
 * the root to bind. bind returns a holder only if all three children exist, and otherwise throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class DialogBuyAdfreePendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApp;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvDesc;

  private DialogBuyAdfreePendingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApp, @NonNull AppCompatTextView tvBuy,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.llApp = llApp;
    this.tvBuy = tvBuy;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyAdfreePendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyAdfreePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, because it supplies the LayoutParams type used
    // to read the root's layout_ attributes. Attaching itself is left to addView, so the returned
    // root is never the parent.
    View root = inflater.inflate(R.layout.dialog_buy_adfree_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyAdfreePendingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The id looked up is R.id.llapp in lowercase, while the field is llApp. If the id in the
      // layout is renamed without changing this line, bind throws here.
      id = R.id.llapp;
      LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
      if (llApp == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DialogBuyAdfreePendingBinding((LinearLayout) rootView, llApp, tvBuy, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tvDesc is missing, llApp and tvBuy are found and id ends as
    // R.id.tvDesc. The NullPointerException message then carries that resource name in the
    // package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
