/*
 * Binds the deposit-slip result dialog layout, exposing two plain views, four image views, an
 * animation view, a constraint container and four text views as typed final fields. The
 * one-argument inflate builds the tree with no parent and no attaching. The three-argument form
 * does the same against a parent and then defers to bind, which also serves roots inflated
 * elsewhere. bind checks twelve children in fixed order and throws on the first absent ID, so a
 * returned object never carries a missing view. Several fields carry names unlike the IDs they
 * come from, and the constructor maps them one to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.numbertoword.R;

public final class ResultDepositSlipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View LineNumberToWord;

  @NonNull
  public final AppCompatImageView ivCancelResultDepositSlip;

  @NonNull
  public final AppCompatImageView ivCopyTextDepositSlip;

  @NonNull
  public final AppCompatImageView ivSendTextDepositSlip;

  /**
   * Holds the view found under R.id.ivSpeakTextDepositSlip; the field name does not follow that
   * ID.
   */
  @NonNull
  public final AppCompatImageView speakTextImage;

  @NonNull
  public final View lineResultDepositslip;

  @NonNull
  public final LottieAnimationView lottieSpeak;

  @NonNull
  public final ConstraintLayout rlForResultDepositSlip;

  /**
   * Filled from the view with ID tvTotalResultDepositSlip, while tvTotalTextDepositSlip below is a
   * separate view with its own ID.
   */
  @NonNull
  public final AppCompatTextView totalResultText;

  @NonNull
  public final AppCompatTextView tvTotalTextDepositSlip;

  /**
   * Filled from the view with ID tvWordsOfTotalDepositSlip.
   */
  @NonNull
  public final AppCompatTextView wordsOfTotalText;

  @NonNull
  public final AppCompatTextView tvWordsTextDepositSlip;

  /**
   * Parameters follow the order of the IDs in bind, and the constructor renames three of them.
   * Swapping two views of the same type here would compile and bind the wrong widget.
   */
  private ResultDepositSlipBinding(@NonNull RelativeLayout rootView,
      @NonNull View LineNumberToWord, @NonNull AppCompatImageView ivCancelResultDepositSlip,
      @NonNull AppCompatImageView ivCopyTextDepositSlip,
      @NonNull AppCompatImageView ivSendTextDepositSlip,
      @NonNull AppCompatImageView ivSpeakTextDepositSlip, @NonNull View lineResultDepositslip,
      @NonNull LottieAnimationView lottieSpeak, @NonNull ConstraintLayout rlForResultDepositSlip,
      @NonNull AppCompatTextView tvTotalResultDepositSlip,
      @NonNull AppCompatTextView tvTotalTextDepositSlip,
      @NonNull AppCompatTextView tvWordsOfTotalDepositSlip,
      @NonNull AppCompatTextView tvWordsTextDepositSlip) {
    this.rootView = rootView;
    this.LineNumberToWord = LineNumberToWord;
    this.ivCancelResultDepositSlip = ivCancelResultDepositSlip;
    this.ivCopyTextDepositSlip = ivCopyTextDepositSlip;
    this.ivSendTextDepositSlip = ivSendTextDepositSlip;
    this.speakTextImage = ivSpeakTextDepositSlip;
    this.lineResultDepositslip = lineResultDepositslip;
    this.lottieSpeak = lottieSpeak;
    this.rlForResultDepositSlip = rlForResultDepositSlip;
    this.totalResultText = tvTotalResultDepositSlip;
    this.tvTotalTextDepositSlip = tvTotalTextDepositSlip;
    this.wordsOfTotalText = tvWordsOfTotalDepositSlip;
    this.tvWordsTextDepositSlip = tvWordsTextDepositSlip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultDepositSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes with no parent to build layout params
    // against, and false keeps the attach branch from running on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultDepositSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result_depositslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultDepositSlipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters; id is overwritten before
      // each one, so the first null leaves it naming the view that was not found.
      id = R.id.LineNumberToWord;
      View LineNumberToWord = ViewBindings.findChildViewById(rootView, id);
      if (LineNumberToWord == null) {
        break missingId;
      }

      id = R.id.ivCancelResultDepositSlip;
      AppCompatImageView ivCancelResultDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelResultDepositSlip == null) {
        break missingId;
      }

      id = R.id.ivCopyTextDepositSlip;
      AppCompatImageView ivCopyTextDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTextDepositSlip == null) {
        break missingId;
      }

      id = R.id.ivSendTextDepositSlip;
      AppCompatImageView ivSendTextDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (ivSendTextDepositSlip == null) {
        break missingId;
      }

      id = R.id.ivSpeakTextDepositSlip;
      AppCompatImageView ivSpeakTextDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakTextDepositSlip == null) {
        break missingId;
      }

      id = R.id.line_result_depositslip;
      View lineResultDepositslip = ViewBindings.findChildViewById(rootView, id);
      if (lineResultDepositslip == null) {
        break missingId;
      }

      id = R.id.lottieSpeak;
      LottieAnimationView lottieSpeak = ViewBindings.findChildViewById(rootView, id);
      if (lottieSpeak == null) {
        break missingId;
      }

      id = R.id.rlForResultDepositSlip;
      ConstraintLayout rlForResultDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (rlForResultDepositSlip == null) {
        break missingId;
      }

      id = R.id.tvTotalResultDepositSlip;
      AppCompatTextView tvTotalResultDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalResultDepositSlip == null) {
        break missingId;
      }

      id = R.id.tvTotalTextDepositSlip;
      AppCompatTextView tvTotalTextDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTextDepositSlip == null) {
        break missingId;
      }

      id = R.id.tvWordsOfTotalDepositSlip;
      AppCompatTextView tvWordsOfTotalDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsOfTotalDepositSlip == null) {
        break missingId;
      }

      id = R.id.tvWordsTextDepositSlip;
      AppCompatTextView tvWordsTextDepositSlip = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsTextDepositSlip == null) {
        break missingId;
      }

      return new ResultDepositSlipBinding((RelativeLayout) rootView, LineNumberToWord,
          ivCancelResultDepositSlip, ivCopyTextDepositSlip, ivSendTextDepositSlip,
          ivSpeakTextDepositSlip, lineResultDepositslip, lottieSpeak, rlForResultDepositSlip,
          tvTotalResultDepositSlip, tvTotalTextDepositSlip, tvWordsOfTotalDepositSlip,
          tvWordsTextDepositSlip);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, e.g. ending in id/lottieSpeak when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
