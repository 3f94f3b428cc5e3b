/*
 * Binds one row of two text views, a title and a result, under a LinearLayout root. inflate
 * creates the row and passes it to bind, which looks up both views by id and throws, naming the
 * first one missing. The private constructor runs only after both lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.privitra.numbertoword.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalDetailsItemBinding implements ViewBinding {
  /**
   * Unlike the other row bindings, the root here is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatTextView titleText;

  private PersonalDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView resultText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.resultText = resultText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Three-argument form only; attachToParent true needs a non-null parent, or addView below
   * throws.
   */
  @NonNull
  public static PersonalDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's LayoutParams, since attaching is done separately.
    View root = inflater.inflate(R.layout.item_display_personaldetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set, reaching the throw after this block.
    missingId: {
      // The view with id tvResultDisplayPersonalDetails becomes resultText, and
      // tvTitleDisplayPersonalDetails becomes titleText.
      id = R.id.tvResultDisplayPersonalDetails;
      AppCompatTextView tvResultDisplayPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDisplayPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvTitleDisplayPersonalDetails;
      AppCompatTextView tvTitleDisplayPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDisplayPersonalDetails == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the row's root has another type.
      return new PersonalDetailsItemBinding((LinearLayout) rootView, tvResultDisplayPersonalDetails,
          tvTitleDisplayPersonalDetails);
    }
    // Names the missing id, e.g. a name ending in id/tvTitleDisplayPersonalDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
