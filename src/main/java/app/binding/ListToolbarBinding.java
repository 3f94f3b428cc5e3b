/*
 * Typed holder for a list screen toolbar with eight image buttons, a SearchView and three text
 * views, built only through bind from an already inflated Toolbar. bind looks up each child by id
 * in a fixed order, casts the view to Toolbar and throws, naming the first id it cannot find.
 * Otherwise every field refers to a view inside that toolbar.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class ListToolbarBinding implements ViewBinding {
    private final Toolbar rootView;
    /**
     * Bound from the id ivAllDeSelect.
     */
    public final AppCompatImageView ivDeselectAll;
    public final AppCompatImageView ivSelectAll;
    /**
     * Bound from the id ivCancel, not from ivCancelSelection.
     */
    public final AppCompatImageView ivClearSearch;
    public final AppCompatImageView ivCancelSelection;
    /**
     * Bound from the id ivDelete.
     */
    public final AppCompatImageView ivOptions;
    /**
     * Bound from the id ivListPersonalDetailsBackButton.
     */
    public final AppCompatImageView ivBack;
    /**
     * Bound from the id ivSearchList.
     */
    public final AppCompatImageView ivSearch;
    public final AppCompatImageView ivShare;
    public final SearchView svSearch;
    public final Toolbar toolbar;
    /**
     * Bound from the id tvNoOfSelected.
     */
    public final AppCompatTextView tvSelectedCount;
    /**
     * Bound from the id tvPersonalDetails.
     */
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSelected;

    /**
     * Parameters carry the layout ids and are assigned to differently named fields purely by
     * position. Swapping two same-typed arguments in bind would still compile but bind the wrong
     * view.
     */
    private ListToolbarBinding(Toolbar rootView, AppCompatImageView ivAllDeSelect, AppCompatImageView ivAllSelect, AppCompatImageView ivCancel, AppCompatImageView ivCancelSelection, AppCompatImageView ivDelete, AppCompatImageView ivListPersonalDetailsBackButton, AppCompatImageView ivSearchList, AppCompatImageView ivShare, SearchView svSearch, Toolbar toolbar, AppCompatTextView tvNoOfSelected, AppCompatTextView tvPersonalDetails, AppCompatTextView tvSelected) {
        this.rootView = rootView;
        this.ivDeselectAll = ivAllDeSelect;
        this.ivSelectAll = ivAllSelect;
        this.ivClearSearch = ivCancel;
        this.ivCancelSelection = ivCancelSelection;
        this.ivOptions = ivDelete;
        this.ivBack = ivListPersonalDetailsBackButton;
        this.ivSearch = ivSearchList;
        this.ivShare = ivShare;
        this.svSearch = svSearch;
        this.toolbar = toolbar;
        this.tvSelectedCount = tvNoOfSelected;
        this.tvTitle = tvPersonalDetails;
        this.tvSelected = tvSelected;
    }

    @Override
    public Toolbar getRoot() {
        return this.rootView;
    }

    public static ListToolbarBinding bind(View view) {
        int id = R.id.ivAllDeSelect;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.ivAllSelect;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                id = R.id.ivCancel;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView3 != null) {
                    id = R.id.ivCancelSelection;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView4 != null) {
                        id = R.id.ivDelete;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView5 != null) {
                            id = R.id.ivListPersonalDetailsBackButton;
                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView6 != null) {
                                id = R.id.ivSearchList;
                                AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                if (appCompatImageView7 != null) {
                                    id = R.id.ivShare;
                                    AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                    if (appCompatImageView8 != null) {
                                        id = R.id.svSearch;
                                        SearchView searchView = (SearchView) ViewBindings.findChildViewById(view, id);
                                        if (searchView != null) {
                                            // The cast comes after nine lookups, so a view that is
                                            // not a Toolbar but contains all of them fails here
                                            // with ClassCastException.
                                            Toolbar toolbar = (Toolbar) view;
                                            id = R.id.tvNoOfSelected;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (appCompatTextView != null) {
                                                id = R.id.tvPersonalDetails;
                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (appCompatTextView2 != null) {
                                                    id = R.id.tvSelected;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (appCompatTextView3 != null) {
                                                        // toolbar is passed twice, once as rootView and once
                                                        // as the public toolbar field.
                                                        return new ListToolbarBinding(toolbar, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, searchView, toolbar, appCompatTextView, appCompatTextView2, appCompatTextView3);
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
        // For example, with every image view and the SearchView present but tvNoOfSelected absent,
        // id holds R.id.tvNoOfSelected and the message names it. tvPersonalDetails and tvSelected
        // are then never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
