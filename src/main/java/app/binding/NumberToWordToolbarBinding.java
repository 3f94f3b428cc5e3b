/*
 * Typed holder for the number-to-words toolbar's back button and title, built only through bind.
 * ActivityNumberToWordsBinding calls it with the view it found under tbNumberToWord.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class NumberToWordToolbarBinding implements ViewBinding {
    private final Toolbar rootView;
    public final AppCompatImageView ivNumberToWordBackButton;
    /**
     * Same Toolbar as rootView.
     */
    public final Toolbar toolbar;
    public final AppCompatTextView tvNumberToWordToolbar;

    private NumberToWordToolbarBinding(Toolbar rootView, AppCompatImageView ivNumberToWordBackButton, Toolbar toolbar, AppCompatTextView tvNumberToWordToolbar) {
        this.rootView = rootView;
        this.ivNumberToWordBackButton = ivNumberToWordBackButton;
        this.toolbar = toolbar;
        this.tvNumberToWordToolbar = tvNumberToWordToolbar;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static NumberToWordToolbarBinding bind(View view) {
        int id = R.id.ivNumberToWordBackButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            // The view passed in must be a Toolbar; this cast runs only after
            // ivNumberToWordBackButton is found.
            Toolbar toolbar = (Toolbar) view;
            id = R.id.tvNumberToWordToolbar;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new NumberToWordToolbarBinding(toolbar, appCompatImageView, toolbar, appCompatTextView);
            }
        }
        // Names ivNumberToWordBackButton or tvNumberToWordToolbar, whichever lookup returned null.
        // ActivityNumberToWordsBinding.bind does not catch this exception, so it reaches that
        // method's caller.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
