/*
 * Wraps the views of the fragment_eligible_activities_layout layout in typed final fields: a
 * ConstraintLayout screen with a list, filter controls and two included message layouts. inflate
 * builds the tree from that resource and passes its root to bind. bind looks up each of the
 * thirteen required children in a fixed order and binds the two included layouts into their own
 * binding objects. It constructs the instance only once every lookup succeeds; a failed lookup
 * ends in an exception naming the first id not found, so a returned object never holds a null
 * field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class  FragmentEligibleActivitiesLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier, Guideline and Group are ConstraintLayout helpers that position or group other views
     * rather than draw content of their own; bind still requires each of them, so deleting one
     * from the XML breaks binding.
     */
    @NonNull
    public final Barrier barrier25;

    @NonNull
    public final Guideline eligibleActivitiesEndGuideline;

    @NonNull
    public final RecyclerView eligibleActivitiesRecycler;

    @NonNull
    public final Guideline eligibleActivitiesStartGuideline;

    @NonNull
    public final Guideline eligibleActivitiesTopGuideline;

    /**
     * A ConstraintLayout Group applies its visibility to every view the XML lists for it, so
     * changing this one view shows or hides those views together.
     */
    @NonNull
    public final Group filterGroup;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final TextView filterIndicator;

    @NonNull
    public final TextView filterText;

    /**
     * This field and layoutNoResultsFound hold bindings of included layouts rather than raw views;
     * their inner views are reached through them.
     */
    @NonNull
    public final RewardsHistoryEmptyItemBinding layoutNoActivitiesAvailable;

    @NonNull
    public final RewardsHistoryErrorItemBinding layoutNoResultsFound;

    @NonNull
    public final TextView learnMoreOnTab;

    @NonNull
    public final TextView mandatoryEfiActivitiesMessage;

    /**
     * Stores references only; bind has already confirmed that each exists.
     */
    private FragmentEligibleActivitiesLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier25, @NonNull Guideline eligibleActivitiesEndGuideline,
            @NonNull RecyclerView eligibleActivitiesRecycler,
            @NonNull Guideline eligibleActivitiesStartGuideline,
            @NonNull Guideline eligibleActivitiesTopGuideline, @NonNull Group filterGroup,
            @NonNull ImageView filterIcon, @NonNull TextView filterIndicator,
            @NonNull TextView filterText,
            @NonNull RewardsHistoryEmptyItemBinding layoutNoActivitiesAvailable,
            @NonNull RewardsHistoryErrorItemBinding layoutNoResultsFound,
            @NonNull TextView learnMoreOnTab, @NonNull TextView mandatoryEfiActivitiesMessage) {
        this.rootView = rootView;
        this.barrier25 = barrier25;
        this.eligibleActivitiesEndGuideline = eligibleActivitiesEndGuideline;
        this.eligibleActivitiesRecycler = eligibleActivitiesRecycler;
        this.eligibleActivitiesStartGuideline = eligibleActivitiesStartGuideline;
        this.eligibleActivitiesTopGuideline = eligibleActivitiesTopGuideline;
        this.filterGroup = filterGroup;
        this.filterIcon = filterIcon;
        this.filterIndicator = filterIndicator;
        this.filterText = filterText;
        this.layoutNoActivitiesAvailable = layoutNoActivitiesAvailable;
        this.layoutNoResultsFound = layoutNoResultsFound;
        this.learnMoreOnTab = learnMoreOnTab;
        this.mandatoryEfiActivitiesMessage = mandatoryEfiActivitiesMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes have no parent to be resolved
     * against and are not applied.
     */
    @NonNull
    public static FragmentEligibleActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEligibleActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; attachToRoot is false so that adding the
        // view stays under the control of the flag below.
        View root = inflater.inflate(R.layout.fragment_eligible_activities_layout, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout, because the final step casts it; a different
     * root type fails with ClassCastException after every lookup has passed.
     */
    @NonNull
    public static FragmentEligibleActivitiesLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so a break leaves the id of the first absent view;
        // if barrier25 and filter_icon were both absent, only barrier25 is reported, since it is
        // checked first.
        missingId: {
            id = R.id.barrier25;
            // Lookups search the descendants of rootView, so the required views may sit at any
            // depth below the root.
            Barrier barrier25 = ViewBindings.findChildViewById(rootView, id);
            if (barrier25 == null) {
                break missingId;
            }

            id = R.id.eligible_activities_end_guideline;
            Guideline eligibleActivitiesEndGuideline = ViewBindings.findChildViewById(rootView, id);
            if (eligibleActivitiesEndGuideline == null) {
                break missingId;
            }

            id = R.id.eligible_activities_recycler;
            RecyclerView eligibleActivitiesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (eligibleActivitiesRecycler == null) {
                break missingId;
            }

            id = R.id.eligible_activities_start_guideline;
            Guideline eligibleActivitiesStartGuideline = ViewBindings.findChildViewById(rootView, id);
            if (eligibleActivitiesStartGuideline == null) {
                break missingId;
            }

            id = R.id.eligible_activities_top_guideline;
            Guideline eligibleActivitiesTopGuideline = ViewBindings.findChildViewById(rootView, id);
            if (eligibleActivitiesTopGuideline == null) {
                break missingId;
            }

            id = R.id.filter_group;
            Group filterGroup = ViewBindings.findChildViewById(rootView, id);
            if (filterGroup == null) {
                break missingId;
            }

            id = R.id.filter_icon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.filter_indicator;
            TextView filterIndicator = ViewBindings.findChildViewById(rootView, id);
            if (filterIndicator == null) {
                break missingId;
            }

            id = R.id.filter_text;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.layout_no_activities_available;
            View layoutNoActivitiesAvailable = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoActivitiesAvailable == null) {
                break missingId;
            }
            // The nested bind runs right after its container view is found, before the later ids
            // are checked.
            RewardsHistoryEmptyItemBinding binding_layoutNoActivitiesAvailable =
                    RewardsHistoryEmptyItemBinding.bind(layoutNoActivitiesAvailable);

            id = R.id.layout_no_results_found;
            View layoutNoResultsFound = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoResultsFound == null) {
                break missingId;
            }
            // Same pattern as the empty-state layout above: find the container, then wrap it in
            // its own binding.
            RewardsHistoryErrorItemBinding binding_layoutNoResultsFound =
                    RewardsHistoryErrorItemBinding.bind(layoutNoResultsFound);

            id = R.id.learn_more_on_tab;
            TextView learnMoreOnTab = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreOnTab == null) {
                break missingId;
            }

            id = R.id.mandatory_efi_activities_message;
            TextView mandatoryEfiActivitiesMessage = ViewBindings.findChildViewById(rootView, id);
            if (mandatoryEfiActivitiesMessage == null) {
                break missingId;
            }

            // Reached only when no lookup broke out, so every argument is non-null.
            return new FragmentEligibleActivitiesLayoutBinding((ConstraintLayout) rootView, barrier25,
                    eligibleActivitiesEndGuideline, eligibleActivitiesRecycler,
                    eligibleActivitiesStartGuideline, eligibleActivitiesTopGuideline, filterGroup,
                    filterIcon, filterIndicator, filterText, binding_layoutNoActivitiesAvailable,
                    binding_layoutNoResultsFound, learnMoreOnTab, mandatoryEfiActivitiesMessage);
        }
        // getResourceName gives the package:id/entry form of the id, which makes the message name
        // the absent view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
