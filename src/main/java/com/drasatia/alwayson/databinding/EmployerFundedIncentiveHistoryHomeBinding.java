/*
 * Holds direct references to the views of the employer_funded_incentive_history_home layout, so
 * callers reach them without repeated id lookups. Both inflate methods build the view tree from
 * that layout and pass its root to bind. bind finds eight child views by id in a fixed order and
 * hands them, with the root, to the private constructor. If any child is absent, bind throws
 * instead of returning a partial object, so once construction succeeds every public field is set.
 * The fields are final, and the class keeps no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EmployerFundedIncentiveHistoryHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView earnedIncentivesHowToEarnIncentivesDescription;

    @NonNull
    public final TextView earnedIncentivesHowToEarnIncentivesTitle;

    @NonNull
    public final RelativeLayout incentiveHistoryGetStartedContainer;

    /**
     * Only the reference is held here; this binding sets no adapter or layout manager on the list.
     */
    @NonNull
    public final RecyclerView incentiveHistoryLayoutRecyclerView;

    @NonNull
    public final TextView incentiveHistoryStartEarningPoints;

    @NonNull
    public final TextView incentiveHistoryStartEarningPointsPretext;

    @NonNull
    public final View separatorGreyView;

    @NonNull
    public final TextView textErrorMessageIncentiveHistory;

    /**
     * Private, so instances come only from bind, which guarantees that each argument was found in
     * the same tree as rootView.
     */
    private EmployerFundedIncentiveHistoryHomeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView earnedIncentivesHowToEarnIncentivesDescription,
            @NonNull TextView earnedIncentivesHowToEarnIncentivesTitle,
            @NonNull RelativeLayout incentiveHistoryGetStartedContainer,
            @NonNull RecyclerView incentiveHistoryLayoutRecyclerView,
            @NonNull TextView incentiveHistoryStartEarningPoints,
            @NonNull TextView incentiveHistoryStartEarningPointsPretext, @NonNull View separatorGreyView,
            @NonNull TextView textErrorMessageIncentiveHistory) {
        this.rootView = rootView;
        this.earnedIncentivesHowToEarnIncentivesDescription = earnedIncentivesHowToEarnIncentivesDescription;
        this.earnedIncentivesHowToEarnIncentivesTitle = earnedIncentivesHowToEarnIncentivesTitle;
        this.incentiveHistoryGetStartedContainer = incentiveHistoryGetStartedContainer;
        this.incentiveHistoryLayoutRecyclerView = incentiveHistoryLayoutRecyclerView;
        this.incentiveHistoryStartEarningPoints = incentiveHistoryStartEarningPoints;
        this.incentiveHistoryStartEarningPointsPretext = incentiveHistoryStartEarningPointsPretext;
        this.separatorGreyView = separatorGreyView;
        this.textErrorMessageIncentiveHistory = textErrorMessageIncentiveHistory;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root's layout attributes from
     * XML are not resolved against any container, and the result is left unattached.
     */
    @NonNull
    public static EmployerFundedIncentiveHistoryHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static EmployerFundedIncentiveHistoryHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters suited to parent
        // without attaching yet. Attaching is done separately below, so bind receives the same
        // tree in both cases.
        View root = inflater.inflate(R.layout.employer_funded_incentive_history_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches the children of rootView by id. rootView must be a LinearLayout, or the cast in the
     * return statement throws ClassCastException.
     */
    @NonNull
    public static EmployerFundedIncentiveHistoryHomeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is reassigned before each lookup, so when a lookup returns null and the block is
        // left, id still holds that view's id. Example: if the description is found but the title
        // is not, id equals R.id.earned_incentives_how_to_earn_incentives_title, and the exception
        // names it. The lookup order decides which id is reported when several are missing.
        missingId: {
            id = R.id.earned_incentives_how_to_earn_incentives_description;
            TextView earnedIncentivesHowToEarnIncentivesDescription = ViewBindings.findChildViewById(rootView, id);
            if (earnedIncentivesHowToEarnIncentivesDescription == null) {
                break missingId;
            }

            id = R.id.earned_incentives_how_to_earn_incentives_title;
            TextView earnedIncentivesHowToEarnIncentivesTitle = ViewBindings.findChildViewById(rootView, id);
            if (earnedIncentivesHowToEarnIncentivesTitle == null) {
                break missingId;
            }

            id = R.id.incentive_history_get_started_container;
            RelativeLayout incentiveHistoryGetStartedContainer = ViewBindings.findChildViewById(rootView, id);
            if (incentiveHistoryGetStartedContainer == null) {
                break missingId;
            }

            id = R.id.incentive_history_layout_recycler_view;
            RecyclerView incentiveHistoryLayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (incentiveHistoryLayoutRecyclerView == null) {
                break missingId;
            }

            id = R.id.incentive_history_start_earning_points;
            TextView incentiveHistoryStartEarningPoints = ViewBindings.findChildViewById(rootView, id);
            if (incentiveHistoryStartEarningPoints == null) {
                break missingId;
            }

            id = R.id.incentive_history_start_earning_points_pretext;
            TextView incentiveHistoryStartEarningPointsPretext = ViewBindings.findChildViewById(rootView, id);
            if (incentiveHistoryStartEarningPointsPretext == null) {
                break missingId;
            }

            id = R.id.separator_grey_view;
            View separatorGreyView = ViewBindings.findChildViewById(rootView, id);
            if (separatorGreyView == null) {
                break missingId;
            }

            id = R.id.text_error_message_incentive_history;
            TextView textErrorMessageIncentiveHistory = ViewBindings.findChildViewById(rootView, id);
            if (textErrorMessageIncentiveHistory == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new EmployerFundedIncentiveHistoryHomeBinding((LinearLayout) rootView,
                    earnedIncentivesHowToEarnIncentivesDescription, earnedIncentivesHowToEarnIncentivesTitle,
                    incentiveHistoryGetStartedContainer, incentiveHistoryLayoutRecyclerView,
                    incentiveHistoryStartEarningPoints, incentiveHistoryStartEarningPointsPretext, separatorGreyView,
                    textErrorMessageIncentiveHistory);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
