/*
 * Holds typed references to the views of the fragment_efi_activity_detail_layout layout so that
 * callers avoid repeated id lookups. The inflate overloads build the view tree from that layout
 * resource and pass its root to bind. bind finds each required child by id and wraps two included
 * sub-layouts in their own binding objects. It calls the private constructor only after every
 * lookup succeeds, and throws otherwise, so every public field of a returned instance is non-null.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class  FragmentEfiActivityDetailLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree; kept private and exposed through getRoot, which returns it with
     * its concrete RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView efiActivityTitle;

    @NonNull
    public final TextView efiActivityType;

    @NonNull
    public final RecyclerView efiChildRecycler;

    @NonNull
    public final ImageView efiDetailCloseIcon;

    /**
     * A nested binding object rather than a raw view, so the included indicator layout's own
     * children are reached through this field.
     */
    @NonNull
    public final LayoutEligibleActivityIncentiveIndicatorBinding incentives;

    /**
     * Like incentives, a nested binding, here wrapping the view found under the id
     * parent_detail_view.
     */
    @NonNull
    public final EmployerFundedEligibleActivityUnitBinding parentDetailView;

    @NonNull
    public final TextView txtDescriptionNestedActivities;

    @NonNull
    public final TextView txtIncentiveTypeDescription;

    /**
     * Only stores references; bind has already checked that each one exists before this runs.
     */
    private FragmentEfiActivityDetailLayoutBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull View divider, @NonNull TextView efiActivityTitle,
                                                   @NonNull TextView efiActivityType,
                                                   @NonNull RecyclerView efiChildRecycler,
                                                   @NonNull ImageView efiDetailCloseIcon,
                                                   @NonNull LayoutEligibleActivityIncentiveIndicatorBinding incentives,
                                                   @NonNull EmployerFundedEligibleActivityUnitBinding parentDetailView,
                                                   @NonNull TextView txtDescriptionNestedActivities,
                                                   @NonNull TextView txtIncentiveTypeDescription) {
        this.rootView = rootView;
        this.divider = divider;
        this.efiActivityTitle = efiActivityTitle;
        this.efiActivityType = efiActivityType;
        this.efiChildRecycler = efiChildRecycler;
        this.efiDetailCloseIcon = efiDetailCloseIcon;
        this.incentives = incentives;
        this.parentDetailView = parentDetailView;
        this.txtDescriptionNestedActivities = txtDescriptionNestedActivities;
        this.txtIncentiveTypeDescription = txtIncentiveTypeDescription;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build the root's layout params against, so the
     * root element's layout_* attributes are not applied.
     */
    @NonNull
    public static FragmentEfiActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEfiActivityDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // parent without adding the view; any attaching happens in the next step.
        View root = inflater.inflate(R.layout.fragment_efi_activity_detail_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants hold every required id; the root itself is cast to
     * RelativeLayout, so a root of another type fails with ClassCastException, and only after all
     * lookups pass.
     */
    @NonNull
    public static FragmentEfiActivityDetailLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before its lookup, so breaking out of this block leaves id holding
        // the first view not found, in the order listed here.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.efi_activity_title;
            TextView efiActivityTitle = ViewBindings.findChildViewById(rootView, id);
            if (efiActivityTitle == null) {
                break missingId;
            }

            id = R.id.efi_activity_type;
            TextView efiActivityType = ViewBindings.findChildViewById(rootView, id);
            if (efiActivityType == null) {
                break missingId;
            }

            id = R.id.efi_child_recycler;
            RecyclerView efiChildRecycler = ViewBindings.findChildViewById(rootView, id);
            if (efiChildRecycler == null) {
                break missingId;
            }

            id = R.id.efi_detail_close_icon;
            ImageView efiDetailCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (efiDetailCloseIcon == null) {
                break missingId;
            }

            id = R.id.incentives;
            View incentives = ViewBindings.findChildViewById(rootView, id);
            if (incentives == null) {
                break missingId;
            }
            // The nested bind runs as soon as its container is found, before the remaining ids
            // below are checked.
            LayoutEligibleActivityIncentiveIndicatorBinding binding_incentives =
                    LayoutEligibleActivityIncentiveIndicatorBinding.bind(incentives);

            id = R.id.parent_detail_view;
            View parentDetailView = ViewBindings.findChildViewById(rootView, id);
            if (parentDetailView == null) {
                break missingId;
            }
            EmployerFundedEligibleActivityUnitBinding binding_parentDetailView =
                    EmployerFundedEligibleActivityUnitBinding.bind(parentDetailView);

            id = R.id.txt_description_nested_activities;
            TextView txtDescriptionNestedActivities = ViewBindings.findChildViewById(rootView, id);
            if (txtDescriptionNestedActivities == null) {
                break missingId;
            }

            id = R.id.txt_incentive_type_description;
            TextView txtIncentiveTypeDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtIncentiveTypeDescription == null) {
                break missingId;
            }

            return new FragmentEfiActivityDetailLayoutBinding((RelativeLayout) rootView, divider,
                    efiActivityTitle, efiActivityType, efiChildRecycler, efiDetailCloseIcon,
                    binding_incentives, binding_parentDetailView, txtDescriptionNestedActivities,
                    txtIncentiveTypeDescription);
        }
        // Converts the numeric id to its full resource name for the message; a layout without
        // efi_child_recycler, for example, yields a name ending in id/efi_child_recycler.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
