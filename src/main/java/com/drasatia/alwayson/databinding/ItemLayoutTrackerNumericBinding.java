/*
 * Collects eight views of item_layout_tracker_numeric under a RelativeLayout root: two each of
 * LinearLayout, TextView, TextInputLayout and TextInputEditText, all found by distinct IDs. The
 * inflate overloads create the tree and delegate to bind, which looks up all eight in alphabetical
 * ID order. bind returns a binding only when every lookup succeeds and otherwise throws, naming
 * the first missing ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

/**
 * Binding class for layout item_layout_tracker_numeric.xml
 */

public final class ItemLayoutTrackerNumericBinding implements ViewBinding {

    /**
     * The root as given to bind, cast to RelativeLayout; getRoot returns this exact instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout itemLayoutTrackerNumeric;

    /**
     * The Material text field types are kept as declared, so code reading input gets
     * TextInputEditText and TextInputLayout directly without casting again.
     */
    @NonNull
    public final TextInputEditText itemLayoutTrackerNumericEditTextTrackerValue;

    @NonNull
    public final TextView itemLayoutTrackerNumericTrackerName;

    /**
     * The two TextInputLayout fields, like the two TextInputEditText fields, are separate views
     * with different IDs. bind fails if either one is absent from the layout.
     */
    @NonNull
    public final TextInputLayout numericTrackerTextInputLayout;

    @NonNull
    public final TextInputEditText numericalTrackerEditTextTrackerValue;

    @NonNull
    public final LinearLayout numericalTrackerItemLayout;

    @NonNull
    public final TextView numericalTrackerName;

    @NonNull
    public final TextInputLayout numericalTrackerTextInputLayout;

    /**
     * Parameters follow the alphabetical order of the IDs, not a grouping by type. Parameters that
     * share a type can be swapped without a compile error, so the constructor call in bind must
     * match this list position by position.
     */
    private ItemLayoutTrackerNumericBinding(@NonNull RelativeLayout rootView,
           @NonNull LinearLayout itemLayoutTrackerNumeric,
           @NonNull TextInputEditText itemLayoutTrackerNumericEditTextTrackerValue,
           @NonNull TextView itemLayoutTrackerNumericTrackerName,
           @NonNull TextInputLayout numericTrackerTextInputLayout,
           @NonNull TextInputEditText numericalTrackerEditTextTrackerValue,
           @NonNull LinearLayout numericalTrackerItemLayout,
           @NonNull TextView numericalTrackerName,
           @NonNull TextInputLayout numericalTrackerTextInputLayout) {
        this.rootView = rootView;
        this.itemLayoutTrackerNumeric = itemLayoutTrackerNumeric;
        this.itemLayoutTrackerNumericEditTextTrackerValue = itemLayoutTrackerNumericEditTextTrackerValue;
        this.itemLayoutTrackerNumericTrackerName = itemLayoutTrackerNumericTrackerName;
        this.numericTrackerTextInputLayout = numericTrackerTextInputLayout;
        this.numericalTrackerEditTextTrackerValue = numericalTrackerEditTextTrackerValue;
        this.numericalTrackerItemLayout = numericalTrackerItemLayout;
        this.numericalTrackerName = numericalTrackerName;
        this.numericalTrackerTextInputLayout = numericalTrackerTextInputLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutTrackerNumericBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as inflate(inflater, null, false): the root is built detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTrackerNumericBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing parent to the inflater lets it compute layout params for that container while
        // still returning an unattached root. attachToParent set to true requires a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.item_layout_tracker_numeric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTrackerNumericBinding bind(@NonNull View rootView) {
        int id;
        // The block runs the eight lookups in order and exits on the first null. Each lookup first
        // writes its ID into id, so the exception below reports exactly that view.
        missingId: {
            id = R.id.item_layout_tracker_numeric;
            LinearLayout itemLayoutTrackerNumeric = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerNumeric == null) {
                break missingId;
            }

            id = R.id.item_layout_tracker_numeric_edit_text_tracker_value;
            // Asking for TextInputEditText makes findChildViewById cast the view it finds. A plain
            // EditText with this ID would raise ClassCastException rather than the missing-view
            // error.
            TextInputEditText itemLayoutTrackerNumericEditTextTrackerValue = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerNumericEditTextTrackerValue == null) {
                break missingId;
            }

            id = R.id.item_layout_tracker_numeric_tracker_name;
            TextView itemLayoutTrackerNumericTrackerName = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerNumericTrackerName == null) {
                break missingId;
            }

            id = R.id.numeric_tracker_text_input_layout;
            TextInputLayout numericTrackerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (numericTrackerTextInputLayout == null) {
                break missingId;
            }

            id = R.id.numerical_tracker_edit_text_tracker_value;
            TextInputEditText numericalTrackerEditTextTrackerValue = ViewBindings.findChildViewById(rootView, id);
            if (numericalTrackerEditTextTrackerValue == null) {
                break missingId;
            }

            id = R.id.numerical_tracker_item_layout;
            LinearLayout numericalTrackerItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (numericalTrackerItemLayout == null) {
                break missingId;
            }

            id = R.id.numerical_tracker_name;
            TextView numericalTrackerName = ViewBindings.findChildViewById(rootView, id);
            if (numericalTrackerName == null) {
                break missingId;
            }

            // Example: if only numerical_tracker_text_input_layout is absent, the seven earlier
            // lookups succeed, id holds this last ID, and the error names it.
            id = R.id.numerical_tracker_text_input_layout;
            TextInputLayout numericalTrackerTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (numericalTrackerTextInputLayout == null) {
                break missingId;
            }

            // Built only after all eight null checks, which keeps every @NonNull field valid. The
            // RelativeLayout cast can still throw if the root is of another type.
            return new ItemLayoutTrackerNumericBinding((RelativeLayout) rootView,
                    itemLayoutTrackerNumeric, itemLayoutTrackerNumericEditTextTrackerValue,
                    itemLayoutTrackerNumericTrackerName, numericTrackerTextInputLayout,
                    numericalTrackerEditTextTrackerValue, numericalTrackerItemLayout,
                    numericalTrackerName, numericalTrackerTextInputLayout);
        }
        // Turns the int in id into a package:id/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
