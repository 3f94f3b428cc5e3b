/*
 * Typed holder for a toolbar layout with a back button and a title. It offers only bind and no
 * inflate, so callers must pass in a Toolbar that already exists in a view tree.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

/**
 * rootView and toolbar hold the same Toolbar, since bind passes the cast view for both.
 */
public final class AddDetailsToolbarBinding implements ViewBinding {
    private final Toolbar rootView;
    public final AppCompatImageView ivFillPersonalDetailsBackButton;
    public final Toolbar toolbar;
    public final AppCompatTextView tvAddDetailsToolbar;

    private AddDetailsToolbarBinding(Toolbar rootView, AppCompatImageView ivFillPersonalDetailsBackButton, Toolbar toolbar, AppCompatTextView tvAddDetailsToolbar) {
        this.rootView = rootView;
        this.ivFillPersonalDetailsBackButton = ivFillPersonalDetailsBackButton;
        this.toolbar = toolbar;
        this.tvAddDetailsToolbar = tvAddDetailsToolbar;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static AddDetailsToolbarBinding bind(View view) {
        int id = R.id.ivFillPersonalDetailsBackButton;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            // The view passed in must be a Toolbar. It is cast only after the back button is
            // found, so a missing ivFillPersonalDetailsBackButton is reported before a wrong root
            // type.
            Toolbar toolbar = (Toolbar) view;
            id = R.id.tvAddDetailsToolbar;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new AddDetailsToolbarBinding(toolbar, appCompatImageView, toolbar, appCompatTextView);
            }
        }
        // Names the first missing child, either ivFillPersonalDetailsBackButton or
        // tvAddDetailsToolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
