/*
 * Gives a typed, non-null reference to the LottieAnimationView inside the RelativeLayout root of
 * dialog_loading_currencyexchange. The inflate overloads build the tree and bind checks for that
 * one child. bind either returns the holder or throws with the child's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.numbertoword.R;

public final class DialogLoadingCurrencyexchangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieSpeak;

  private DialogLoadingCurrencyexchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieSpeak) {
    this.rootView = rootView;
    this.lottieSpeak = lottieSpeak;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingCurrencyexchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must put getRoot() into a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingCurrencyexchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_currencyexchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingCurrencyexchangeBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    missingId: {
      id = R.id.lottieSpeak;
      // The view carrying this id must be a LottieAnimationView from the Lottie library. A view of
      // another type with this id fails the assignment with ClassCastException.
      LottieAnimationView lottieSpeak = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpeak == null) {
        break missingId;
      }

      return new DialogLoadingCurrencyexchangeBinding((RelativeLayout) rootView, lottieSpeak);
    }
    // With a single required child, the only id this message can name is lottieSpeak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
