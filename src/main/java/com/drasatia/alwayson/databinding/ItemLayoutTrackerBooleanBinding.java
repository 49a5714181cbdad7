/*
 * Wraps one inflated item_layout_tracker_boolean tree under a RelativeLayout root and gives a
 * holder layout and two text views by direct reference. Both inflate overloads build the tree and
 * pass it to bind, and bind can also be called on a tree the caller already has. bind looks up the
 * three children in a fixed order and returns an instance only when all are found, so a
 * constructed binding never holds a null view.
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

import com.drasatia.alwayson.R;

/**
 * Binding class for layout item_layout_tracker_boolean.xml
 */

public final class ItemLayoutTrackerBooleanBinding implements ViewBinding {

    /**
     * The view bind was given, cast to RelativeLayout; getRoot returns this same instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout itemLayoutTrackerBooleanTrackerHolder;

    @NonNull
    public final TextView itemLayoutTrackerBooleanTrackerTextViewNo;

    @NonNull
    public final TextView itemLayoutTrackerBooleanTrackerTextViewYes;

    /**
     * Private, so only bind can create an instance, and it does so after every lookup has
     * succeeded.
     */
    private ItemLayoutTrackerBooleanBinding(@NonNull RelativeLayout rootView,
           @NonNull LinearLayout itemLayoutTrackerBooleanTrackerHolder,
           @NonNull TextView itemLayoutTrackerBooleanTrackerTextViewNo,
           @NonNull TextView itemLayoutTrackerBooleanTrackerTextViewYes) {
        this.rootView = rootView;
        this.itemLayoutTrackerBooleanTrackerHolder = itemLayoutTrackerBooleanTrackerHolder;
        this.itemLayoutTrackerBooleanTrackerTextViewNo = itemLayoutTrackerBooleanTrackerTextViewNo;
        this.itemLayoutTrackerBooleanTrackerTextViewYes = itemLayoutTrackerBooleanTrackerTextViewYes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutTrackerBooleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTrackerBooleanBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while always giving false lets the inflater build layout params for
        // parent without attaching it. Attaching is done in the next step, only when asked, and
        // that step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_tracker_boolean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTrackerBooleanBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before the lookup, so when a null result breaks out of
        // this block, id still names the view that was not found.
        missingId: {
            id = R.id.item_layout_tracker_boolean_tracker_holder;
            LinearLayout itemLayoutTrackerBooleanTrackerHolder = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerBooleanTrackerHolder == null) {
                break missingId;
            }

            id = R.id.item_layout_tracker_boolean_tracker_text_view_no;
            TextView itemLayoutTrackerBooleanTrackerTextViewNo = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerBooleanTrackerTextViewNo == null) {
                break missingId;
            }

            id = R.id.item_layout_tracker_boolean_tracker_text_view_yes;
            TextView itemLayoutTrackerBooleanTrackerTextViewYes = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerBooleanTrackerTextViewYes == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a RelativeLayout.
            return new ItemLayoutTrackerBooleanBinding((RelativeLayout) rootView,
                    itemLayoutTrackerBooleanTrackerHolder, itemLayoutTrackerBooleanTrackerTextViewNo,
                    itemLayoutTrackerBooleanTrackerTextViewYes);
        }
        // Reached only by a break; getResourceName turns the int ID into a readable
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
