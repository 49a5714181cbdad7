/*
 * Gives direct access to a detail container and three text views in item_layout_tracker_history,
 * under a LinearLayout root. The two inflate overloads create the tree and pass it to bind. bind
 * looks up the four children in a set order and returns a binding only when all are found;
 * otherwise it throws with the name of the missing ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Binding class for layout item_layout_tracker_history.xml
 */

public final class ItemLayoutTrackerHistoryBinding implements ViewBinding {

    /**
     * The view bind was given, cast to LinearLayout and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All four public fields are final and set once in the constructor, so each binding stays tied
     * to the tree it was built from.
     */
    @NonNull
    public final LinearLayout itemLayoutHistoryDetailContainer;

    @NonNull
    public final TextView itemLayoutTrackerHistoryData;

    @NonNull
    public final TextView itemLayoutTrackerHistoryDate;

    @NonNull
    public final TextView itemLayoutTrackerHistoryDevice;

    private ItemLayoutTrackerHistoryBinding(@NonNull LinearLayout rootView,
           @NonNull LinearLayout itemLayoutHistoryDetailContainer,
           @NonNull TextView itemLayoutTrackerHistoryData,
           @NonNull TextView itemLayoutTrackerHistoryDate,
           @NonNull TextView itemLayoutTrackerHistoryDevice) {
        this.rootView = rootView;
        this.itemLayoutHistoryDetailContainer = itemLayoutHistoryDetailContainer;
        this.itemLayoutTrackerHistoryData = itemLayoutTrackerHistoryData;
        this.itemLayoutTrackerHistoryDate = itemLayoutTrackerHistoryDate;
        this.itemLayoutTrackerHistoryDevice = itemLayoutTrackerHistoryDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutTrackerHistoryBinding inflate(@NonNull LayoutInflater inflater,
           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to get layout params. Attaching happens in the next step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_layout_tracker_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutTrackerHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is overwritten with the ID about to be searched, so a break
        // leaves the failing ID in id for the message.
        missingId: {
            id = R.id.item_layout_history_detail_container;
            LinearLayout itemLayoutHistoryDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutHistoryDetailContainer == null) {
                break missingId;
            }

            id = R.id.item_layout_tracker_history_data;
            TextView itemLayoutTrackerHistoryData = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerHistoryData == null) {
                break missingId;
            }

            id = R.id.item_layout_tracker_history_date;
            TextView itemLayoutTrackerHistoryDate = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerHistoryDate == null) {
                break missingId;
            }

            // If the device text view is missing, the container and the data and date views have
            // already been found, id holds this ID, and the exception names it.
            id = R.id.item_layout_tracker_history_device;
            TextView itemLayoutTrackerHistoryDevice = ViewBindings.findChildViewById(rootView, id);
            if (itemLayoutTrackerHistoryDevice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException for any root that is not a LinearLayout.
            return new ItemLayoutTrackerHistoryBinding((LinearLayout) rootView,
                    itemLayoutHistoryDetailContainer, itemLayoutTrackerHistoryData,
                    itemLayoutTrackerHistoryDate, itemLayoutTrackerHistoryDevice);
        }
        // getResourceName gives a package:id/entry name, and the error thrown is a
        // NullPointerException, not a resource exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
