/*
 * Wraps a view that was inflated elsewhere, exposing it both as the root and as rlAds. There is no
 * inflate method; bind only checks for null and casts the view to RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAds;

  private AdsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAds) {
    this.rootView = rootView;
    this.rlAds = rlAds;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlAds = (RelativeLayout) rootView;

    return new AdsLayoutBinding((RelativeLayout) rootView, rlAds);
  }
}
