/*
 * Binds the employer_funded_incentive_history_row layout, giving typed access to its date, month,
 * name and type-description text views and to an inner container. inflate builds the view from
 * that layout and defers to bind. bind looks up the five children by id under the given root, in
 * declaration order, and constructs the binding only if all of them are present. A missing child
 * stops the lookups and raises NullPointerException naming that id. Nothing but the final view
 * references is stored.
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

public final class EmployerFundedIncentiveHistoryRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * An inner LinearLayout, separate from the root; the binding exposes it but adds no children
     * to it.
     */
    @NonNull
    public final LinearLayout layoutHistoryChildContainer;

    @NonNull
    public final TextView textIncentiveHistoryDate;

    @NonNull
    public final TextView textIncentiveHistoryMonth;

    @NonNull
    public final TextView textIncentiveName;

    @NonNull
    public final TextView textIncentiveTypeDescription;

    private EmployerFundedIncentiveHistoryRowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutHistoryChildContainer, @NonNull TextView textIncentiveHistoryDate,
            @NonNull TextView textIncentiveHistoryMonth, @NonNull TextView textIncentiveName,
            @NonNull TextView textIncentiveTypeDescription) {
        this.rootView = rootView;
        this.layoutHistoryChildContainer = layoutHistoryChildContainer;
        this.textIncentiveHistoryDate = textIncentiveHistoryDate;
        this.textIncentiveHistoryMonth = textIncentiveHistoryMonth;
        this.textIncentiveName = textIncentiveName;
        this.textIncentiveTypeDescription = textIncentiveTypeDescription;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmployerFundedIncentiveHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static EmployerFundedIncentiveHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout parameters that fit parent;
        // attachment, if requested, follows as a separate step.
        View root = inflater.inflate(R.layout.employer_funded_incentive_history_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static EmployerFundedIncentiveHistoryRowBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if the date view is found but the month view is not, id holds
        // R.id.text_incentive_history_month when the block exits. The later name and description
        // lookups are skipped.
        missingId: {
            id = R.id.layout_history_child_container;
            LinearLayout layoutHistoryChildContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutHistoryChildContainer == null) {
                break missingId;
            }

            id = R.id.text_incentive_history_date;
            TextView textIncentiveHistoryDate = ViewBindings.findChildViewById(rootView, id);
            if (textIncentiveHistoryDate == null) {
                break missingId;
            }

            id = R.id.text_incentive_history_month;
            TextView textIncentiveHistoryMonth = ViewBindings.findChildViewById(rootView, id);
            if (textIncentiveHistoryMonth == null) {
                break missingId;
            }

            id = R.id.text_incentive_name;
            TextView textIncentiveName = ViewBindings.findChildViewById(rootView, id);
            if (textIncentiveName == null) {
                break missingId;
            }

            id = R.id.text_incentive_type_description;
            TextView textIncentiveTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (textIncentiveTypeDescription == null) {
                break missingId;
            }

            return new EmployerFundedIncentiveHistoryRowBinding((LinearLayout) rootView,
                    layoutHistoryChildContainer, textIncentiveHistoryDate, textIncentiveHistoryMonth,
                    textIncentiveName, textIncentiveTypeDescription);
        }
        // The resource name, not the raw integer, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
