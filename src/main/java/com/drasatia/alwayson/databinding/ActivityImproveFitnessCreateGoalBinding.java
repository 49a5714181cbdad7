/*
 * Binds the create-goal layout, whose only required child is a CustomViewPager. inflate builds the
 * tree from R.layout.activity_improve_fitness_create_goal and passes the root to bind. bind looks
 * up the pager by id and builds the binding only if the pager is found; otherwise it throws a
 * NullPointerException naming the id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CustomViewPager;

public final class ActivityImproveFitnessCreateGoalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the single required child. It is non-null in every instance, because the private
     * constructor is reached only after bind finds it.
     */
    @NonNull
    public final CustomViewPager pagerImproveFitnessGoal;

    private ActivityImproveFitnessCreateGoalBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomViewPager pagerImproveFitnessGoal) {
        this.rootView = rootView;
        this.pagerImproveFitnessGoal = pagerImproveFitnessGoal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImproveFitnessCreateGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImproveFitnessCreateGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself, which bind casts to
        // RelativeLayout. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_improve_fitness_create_goal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImproveFitnessCreateGoalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.pager_improve_fitness_goal;
            @Nullable
            CustomViewPager pagerImproveFitnessGoal = ViewBindings.findChildViewById(rootView, id);
            if (pagerImproveFitnessGoal == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the given root is not a RelativeLayout, even
            // when the pager was found below it.
            return new ActivityImproveFitnessCreateGoalBinding((RelativeLayout) rootView,
                    pagerImproveFitnessGoal);
        }
        // Reached only when the pager is absent. The message gives its full resource name, e.g.
        // com.drasatia.alwayson:id/pager_improve_fitness_goal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
