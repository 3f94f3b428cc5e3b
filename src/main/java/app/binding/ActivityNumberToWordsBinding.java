/*
 * Gives the number-to-words screen typed access to its views. inflate builds the tree from
 * activity_number_to_words and passes its root to bind. bind finds each required child by id,
 * wraps the two included layouts in their own bindings and keeps everything in final fields.
 * Lookups run in a fixed order and stop at the first absent view. A layout edit that drops or
 * renames an id therefore fails at bind time with that id's resource name, not later with a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.numbertoword.R;

/**
 * Only bind creates instances, because the constructor is private. Every field is final and points
 * at a view that bind found, so callers need no null checks.
 */
public final class ActivityNumberToWordsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same cast root view here and to rootLayout.
     */
    private final RelativeLayout rootView;
    /**
     * Bound from the id LineNumberToWord, whose capital L differs from the field name. It is typed
     * as plain View, so bind does no cast and any widget class fits.
     */
    public final View lineNumberToWord;
    public final RadioButton cbIndian;
    public final RadioButton cbWestern;
    public final LinearLayout clWrapNumberToWordscreen;
    public final AppCompatEditText edtNumberToWordSceen;
    public final AppCompatImageView ivClearTextNumberToWordScreen;
    public final AppCompatImageView ivCopyTextNumberToWordScreen;
    public final AppCompatImageView ivSendTextNumberToWordScreen;
    public final AppCompatImageView ivSpeakTextNumberToWordScreen;
    public final LinearLayout llEdiTextNumberToWordScreen;
    public final RelativeLayout rootLayout;
    public final LottieAnimationView lottieSpeak;
    public final RadioGroup rbCheckBox;
    /**
     * Wraps the view with id rlAds through AdsLayoutBinding.bind; reach the ads views through this
     * object.
     */
    public final AdsLayoutBinding rlAds;
    /**
     * Wraps the view with id tbNumberToWord; NumberToWordToolbarBinding.bind treats it as a
     * Toolbar and looks up the back button and title inside it.
     */
    public final NumberToWordToolbarBinding tbNumberToWord;
    public final AppCompatTextView tvNumber;
    public final AppCompatTextView tvResultOfEditTextNumberToWordScreen;
    public final AppCompatTextView tvResultWordToNumberScreen;

    private ActivityNumberToWordsBinding(RelativeLayout rootView, View lineNumberToWord, RadioButton cbIndian, RadioButton cbWestern, LinearLayout clWrapNumberToWordscreen, AppCompatEditText edtNumberToWordSceen, AppCompatImageView ivClearTextNumberToWordScreen, AppCompatImageView ivCopyTextNumberToWordScreen, AppCompatImageView ivSendTextNumberToWordScreen, AppCompatImageView ivSpeakTextNumberToWordScreen, LinearLayout llEdiTextNumberToWordScreen, RelativeLayout rootLayout, LottieAnimationView lottieSpeak, RadioGroup rbCheckBox, AdsLayoutBinding rlAds, NumberToWordToolbarBinding tbNumberToWord, AppCompatTextView tvNumber, AppCompatTextView tvResultOfEditTextNumberToWordScreen, AppCompatTextView tvResultWordToNumberScreen) {
        this.rootView = rootView;
        this.lineNumberToWord = lineNumberToWord;
        this.cbIndian = cbIndian;
        this.cbWestern = cbWestern;
        this.clWrapNumberToWordscreen = clWrapNumberToWordscreen;
        this.edtNumberToWordSceen = edtNumberToWordSceen;
        this.ivClearTextNumberToWordScreen = ivClearTextNumberToWordScreen;
        this.ivCopyTextNumberToWordScreen = ivCopyTextNumberToWordScreen;
        this.ivSendTextNumberToWordScreen = ivSendTextNumberToWordScreen;
        this.ivSpeakTextNumberToWordScreen = ivSpeakTextNumberToWordScreen;
        this.llEdiTextNumberToWordScreen = llEdiTextNumberToWordScreen;
        this.rootLayout = rootLayout;
        this.lottieSpeak = lottieSpeak;
        this.rbCheckBox = rbCheckBox;
        this.rlAds = rlAds;
        this.tbNumberToWord = tbNumberToWord;
        this.tvNumber = tvNumber;
        this.tvResultOfEditTextNumberToWordScreen = tvResultOfEditTextNumberToWordScreen;
        this.tvResultWordToNumberScreen = tvResultWordToNumberScreen;
    }

    /**
     * The covariant RelativeLayout return lets callers use RelativeLayout methods without a cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Suits setContentView: with no parent, the root gets no parent-derived layout params and is
     * not attached.
     */
    public static ActivityNumberToWordsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    public static ActivityNumberToWordsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent lets the inflater build layout params for the root, but attachment is always
        // false here. Attaching with the inflater would make it return the parent, whereas bind
        // needs the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.activity_number_to_words, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // This runs after the optional addView, so a missing view throws after the tree has
        // already been added to viewGroup.
        return bind(inflate);
    }

    /**
     * view must be the root of activity_number_to_words or an equal tree, and its root must be a
     * RelativeLayout.
     */
    public static ActivityNumberToWordsBinding bind(View view) {
        // id is overwritten before each lookup, so after a null result it still names the missing
        // view for the exception at the end.
        int id = R.id.LineNumberToWord;
        // findChildViewById searches the children of view, not view itself, which is why the
        // root's own id is never looked up.
        View lineView = ViewBindings.findChildViewById(view, id);
        if (lineView != null) {
            id = R.id.cbIndian;
            // The lookup does not check type, so a view with this id but of another class throws
            // ClassCastException here rather than returning null.
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (radioButton != null) {
                id = R.id.cbWestern;
                RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, id);
                if (radioButton2 != null) {
                    id = R.id.clWrapNumberToWordscreen;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.edtNumberToWordSceen;
                        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                        if (appCompatEditText != null) {
                            id = R.id.ivClearTextNumberToWordScreen;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView != null) {
                                id = R.id.ivCopyTextNumberToWordScreen;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView2 != null) {
                                    id = R.id.ivSendTextNumberToWordScreen;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView3 != null) {
                                        id = R.id.ivSpeakTextNumberToWordScreen;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                        if (appCompatImageView4 != null) {
                                            id = R.id.llEdiTextNumberToWordScreen;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout2 != null) {
                                                // The root is the view passed in, cast rather than
                                                // searched for. Because the cast sits between
                                                // lookups, a wrong root type is only reported once
                                                // every earlier view was found.
                                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                                id = R.id.lottieSpeak;
                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                                                if (lottieAnimationView != null) {
                                                    id = R.id.rbCheckBox;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
                                                    if (radioGroup != null) {
                                                        id = R.id.rlAds;
                                                        // Included layouts are found as plain View and
                                                        // handed to their own binding class. Any failure
                                                        // inside AdsLayoutBinding.bind comes from that
                                                        // class, not from the message below.
                                                        View adsView = ViewBindings.findChildViewById(view, id);
                                                        if (adsView != null) {
                                                            AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(adsView);
                                                            id = R.id.tbNumberToWord;
                                                            View toolbarView = ViewBindings.findChildViewById(view, id);
                                                            if (toolbarView != null) {
                                                                // NumberToWordToolbarBinding.bind requires
                                                                // ivNumberToWordBackButton and tvNumberToWordToolbar
                                                                // inside this view, so this screen needs those ids
                                                                // too.
                                                                NumberToWordToolbarBinding toolbarBinding = NumberToWordToolbarBinding.bind(toolbarView);
                                                                id = R.id.tvNumber;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (appCompatTextView != null) {
                                                                    id = R.id.tvResultOfEditTextNumberToWordScreen;
                                                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (appCompatTextView2 != null) {
                                                                        id = R.id.tvResultWordToNumberScreen;
                                                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                        if (appCompatTextView3 != null) {
                                                                            // Reached only when every lookup returned non-null;
                                                                            // relativeLayout fills both rootView and rootLayout.
                                                                            return new ActivityNumberToWordsBinding(relativeLayout, lineView, radioButton, radioButton2, linearLayout, appCompatEditText, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout2, relativeLayout, lottieAnimationView, radioGroup, adsBinding, toolbarBinding, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here. For example, if every view before
        // cbWestern exists but cbWestern does not, id was last set to R.id.cbWestern and the later
        // lookups are skipped. getResourceName then puts the full package:id/cbWestern name in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
