/*
 * Gives the dialog_addfield_personaldetails layout typed access to its edit text and five text
 * views. inflate builds the layout and passes its root to bind. bind finds each child by id in a
 * fixed order and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.numbertoword.R;

public final class DialogAddFieldBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Bound from the id edtAddFieldPersonalDetails; keep that id, not the field name, when
     * changing the layout.
     */
    public final AppCompatEditText inputField;
    public final AppCompatTextView tvCancel;
    /**
     * Bound from the id tvDotField.
     */
    public final AppCompatTextView dotText;
    /**
     * Bound from the id tvEmptyField.
     */
    public final AppCompatTextView emptyFieldText;
    public final AppCompatTextView tvSave;
    public final AppCompatTextView tvTextAddField;

    /**
     * Parameter names follow the layout ids while the fields use other names. Fields are matched
     * to views by position, so reordering parameters changes which view each field holds.
     */
    private DialogAddFieldBinding(RelativeLayout rootView, AppCompatEditText edtAddFieldPersonalDetails, AppCompatTextView tvCancel, AppCompatTextView tvDotField, AppCompatTextView tvEmptyField, AppCompatTextView tvSave, AppCompatTextView tvTextAddField) {
        this.rootView = rootView;
        this.inputField = edtAddFieldPersonalDetails;
        this.tvCancel = tvCancel;
        this.dotText = tvDotField;
        this.emptyFieldText = tvEmptyField;
        this.tvSave = tvSave;
        this.tvTextAddField = tvTextAddField;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogAddFieldBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must not be null; with false, it only supplies the
     * root's layout params.
     */
    public static DialogAddFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_addfield_personaldetails, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to RelativeLayout only in the return statement, so a different root type
     * throws ClassCastException after all six lookups succeed.
     */
    public static DialogAddFieldBinding bind(View view) {
        int id = R.id.edtAddFieldPersonalDetails;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (appCompatEditText != null) {
            id = R.id.tvCancel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                id = R.id.tvDotField;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView2 != null) {
                    id = R.id.tvEmptyField;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (appCompatTextView3 != null) {
                        id = R.id.tvSave;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView4 != null) {
                            id = R.id.tvTextAddField;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView5 != null) {
                                return new DialogAddFieldBinding((RelativeLayout) view, appCompatEditText, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvSave is absent, id was set to R.id.tvSave just before its lookup.
        // tvTextAddField is then never searched, and the message names tvSave.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
