/*
 * Collects typed references to every view that the confirm-goal layout needs, so calling code can
 * reach them without its own id lookups. Either inflate method builds the tree from
 * R.layout.activity_improve_fitness_confirm_goal and hands its root to bind. bind looks up each
 * required child by id and wraps two included sub-layouts in their own binding types. Only when
 * every lookup succeeds does bind call the private constructor. A missing view ends binding with a
 * NullPointerException naming that id, and the resulting object holds no state beyond these fixed
 * references.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Instances can only come from bind, because the constructor is private, so every view reference
 * in one was found under the same root. All fields are final and are never reassigned.
 */
public final class ActivityImproveFitnessConfirmGoalBinding implements ViewBinding {
    /**
     * This is the exact view passed to bind, cast to RelativeLayout. It is kept private and
     * exposed through getRoot, so callers can attach or replace the tree without touching the
     * individual fields.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the first id bind checks, so a root from an unrelated layout usually fails with a
     * message naming bottom_layout.
     */
    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final LinearLayout layoutBottomCordio;

    @NonNull
    public final LinearLayout layoutBottomLeft;

    @NonNull
    public final LinearLayout layoutBottomRight;

    @NonNull
    public final LinearLayout layoutCenterCardio;

    @NonNull
    public final LinearLayout layoutCenterLeft;

    @NonNull
    public final LinearLayout layoutCenterRight;

    @NonNull
    public final LinearLayout layoutCholesterol;

    @NonNull
    public final LinearLayout layoutConfirmData;

    @NonNull
    public final RelativeLayout layoutImproveFitnessFinishGoal;

    @NonNull
    public final RelativeLayout layoutListview;

    @NonNull
    public final RelativeLayout layoutPageNumber;

    @NonNull
    public final LinearLayout layoutTopCordio;

    /**
     * The Top, Center and Bottom Left/Right layouts form six positions. Each has a LinearLayout
     * and three TextViews: a base, a Time and a Unit view. The top-left base view is named
     * textTopLeft, while the others use the txt prefix.
     */
    @NonNull
    public final LinearLayout layoutTopLeft;

    @NonNull
    public final LinearLayout layoutTopRight;

    @NonNull
    public final LinearLayout listActionSteps;

    @NonNull
    public final ExpandableListView listViewConfirmImproveFitnessGoal;

    /**
     * This field holds a binding object over an included sub-layout, not a View. Its children are
     * reached through the nested binding's own fields.
     */
    @NonNull
    public final ItemGoalConfirmImproveBloodPressureBinding lytBloodPressureConfirm;

    /**
     * This is a nested binding, like lytBloodPressureConfirm, built from the view with id
     * lyt_decrease_weight_target_date.
     */
    @NonNull
    public final LytDecreaseWeightConfirmBinding lytDecreaseWeightTargetDate;

    @NonNull
    public final TextView textMyPlan;

    @NonNull
    public final TextView textTopLeft;

    @NonNull
    public final TextView txtBottomLeft;

    @NonNull
    public final TextView txtBottomLeftTime;

    @NonNull
    public final TextView txtBottomLeftUnit;

    @NonNull
    public final TextView txtBottomRight;

    @NonNull
    public final TextView txtBottomRightTime;

    @NonNull
    public final TextView txtBottomRightUnit;

    @NonNull
    public final TextView txtCenterLeft;

    @NonNull
    public final TextView txtCenterLeftTime;

    @NonNull
    public final TextView txtCenterLeftUnit;

    @NonNull
    public final TextView txtCenterRight;

    @NonNull
    public final TextView txtCenterRightTime;

    @NonNull
    public final TextView txtCenterRightUnit;

    @NonNull
    public final TextView txtConfirm;

    @NonNull
    public final TextView txtConfirmTargetDate;

    @NonNull
    public final TextView txtGoalComplete;

    @NonNull
    public final TextView txtPageNConfirmGoal;

    @NonNull
    public final TextView txtTopLeftTime;

    @NonNull
    public final TextView txtTopLeftUnit;

    @NonNull
    public final TextView txtTopRight;

    @NonNull
    public final TextView txtTopRightTime;

    @NonNull
    public final TextView txtTopRightUnit;

    /**
     * The parameter order must match the argument list in bind exactly. Most parameters share the
     * TextView or LinearLayout type, so swapping two of them would still compile but would wire
     * fields to the wrong views.
     */
    private ActivityImproveFitnessConfirmGoalBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout layoutBottomCordio,
            @NonNull LinearLayout layoutBottomLeft, @NonNull LinearLayout layoutBottomRight,
            @NonNull LinearLayout layoutCenterCardio, @NonNull LinearLayout layoutCenterLeft,
            @NonNull LinearLayout layoutCenterRight, @NonNull LinearLayout layoutCholesterol,
            @NonNull LinearLayout layoutConfirmData, @NonNull RelativeLayout layoutImproveFitnessFinishGoal,
            @NonNull RelativeLayout layoutListview, @NonNull RelativeLayout layoutPageNumber,
            @NonNull LinearLayout layoutTopCordio, @NonNull LinearLayout layoutTopLeft,
            @NonNull LinearLayout layoutTopRight, @NonNull LinearLayout listActionSteps,
            @NonNull ExpandableListView listViewConfirmImproveFitnessGoal,
            @NonNull ItemGoalConfirmImproveBloodPressureBinding lytBloodPressureConfirm,
            @NonNull LytDecreaseWeightConfirmBinding lytDecreaseWeightTargetDate, @NonNull TextView textMyPlan,
            @NonNull TextView textTopLeft, @NonNull TextView txtBottomLeft, @NonNull TextView txtBottomLeftTime,
            @NonNull TextView txtBottomLeftUnit, @NonNull TextView txtBottomRight,
            @NonNull TextView txtBottomRightTime, @NonNull TextView txtBottomRightUnit,
            @NonNull TextView txtCenterLeft, @NonNull TextView txtCenterLeftTime,
            @NonNull TextView txtCenterLeftUnit, @NonNull TextView txtCenterRight,
            @NonNull TextView txtCenterRightTime, @NonNull TextView txtCenterRightUnit,
            @NonNull TextView txtConfirm, @NonNull TextView txtConfirmTargetDate,
            @NonNull TextView txtGoalComplete, @NonNull TextView txtPageNConfirmGoal,
            @NonNull TextView txtTopLeftTime, @NonNull TextView txtTopLeftUnit,
            @NonNull TextView txtTopRight, @NonNull TextView txtTopRightTime,
            @NonNull TextView txtTopRightUnit) {
        // Each argument is stored unchanged, with no copying or checks. Non-null values are
        // guaranteed by bind, the only caller.
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.layoutBottomCordio = layoutBottomCordio;
        this.layoutBottomLeft = layoutBottomLeft;
        this.layoutBottomRight = layoutBottomRight;
        this.layoutCenterCardio = layoutCenterCardio;
        this.layoutCenterLeft = layoutCenterLeft;
        this.layoutCenterRight = layoutCenterRight;
        this.layoutCholesterol = layoutCholesterol;
        this.layoutConfirmData = layoutConfirmData;
        this.layoutImproveFitnessFinishGoal = layoutImproveFitnessFinishGoal;
        this.layoutListview = layoutListview;
        this.layoutPageNumber = layoutPageNumber;
        this.layoutTopCordio = layoutTopCordio;
        this.layoutTopLeft = layoutTopLeft;
        this.layoutTopRight = layoutTopRight;
        this.listActionSteps = listActionSteps;
        this.listViewConfirmImproveFitnessGoal = listViewConfirmImproveFitnessGoal;
        this.lytBloodPressureConfirm = lytBloodPressureConfirm;
        this.lytDecreaseWeightTargetDate = lytDecreaseWeightTargetDate;
        this.textMyPlan = textMyPlan;
        this.textTopLeft = textTopLeft;
        this.txtBottomLeft = txtBottomLeft;
        this.txtBottomLeftTime = txtBottomLeftTime;
        this.txtBottomLeftUnit = txtBottomLeftUnit;
        this.txtBottomRight = txtBottomRight;
        this.txtBottomRightTime = txtBottomRightTime;
        this.txtBottomRightUnit = txtBottomRightUnit;
        this.txtCenterLeft = txtCenterLeft;
        this.txtCenterLeftTime = txtCenterLeftTime;
        this.txtCenterLeftUnit = txtCenterLeftUnit;
        this.txtCenterRight = txtCenterRight;
        this.txtCenterRightTime = txtCenterRightTime;
        this.txtCenterRightUnit = txtCenterRightUnit;
        this.txtConfirm = txtConfirm;
        this.txtConfirmTargetDate = txtConfirmTargetDate;
        this.txtGoalComplete = txtGoalComplete;
        this.txtPageNConfirmGoal = txtPageNConfirmGoal;
        this.txtTopLeftTime = txtTopLeftTime;
        this.txtTopLeftUnit = txtTopLeftUnit;
        this.txtTopRight = txtTopRight;
        this.txtTopRightTime = txtTopRightTime;
        this.txtTopRightUnit = txtTopRightUnit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImproveFitnessConfirmGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImproveFitnessConfirmGoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams that suit that parent type. Passing
        // false makes inflate return the layout's own root rather than parent, which is the view
        // bind needs.
        View root = inflater.inflate(R.layout.activity_improve_fitness_confirm_goal, parent, false);
        if (attachToParent) {
            // The root is attached only after inflation, which gives the same result as inflating
            // with attachToRoot true while keeping root as the returned view.
            parent.addView(root);
        }
        // bind throws if the layout file lacks any required id, so a mismatch between the XML and
        // this class surfaces here at inflate time.
        return bind(root);
    }

    @NonNull
    public static ActivityImproveFitnessConfirmGoalBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every local lives inside this block, and the block ends in a return. Falling out of it
        // is therefore possible only through a break, which keeps the error path separate from the
        // success path.
        missingId: {
            // id is set before each lookup so that, at any break, it still holds the id of the
            // view just tried.
            id = R.id.bottom_layout;
            @Nullable
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has that id. The null check turns a missing view into a break rather than a null
            // field.
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.layout_bottom_cordio;
            @Nullable
            LinearLayout layoutBottomCordio = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomCordio == null) {
                break missingId;
            }

            id = R.id.layout_bottom_left;
            @Nullable
            LinearLayout layoutBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomLeft == null) {
                break missingId;
            }

            id = R.id.layout_bottom_right;
            @Nullable
            LinearLayout layoutBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomRight == null) {
                break missingId;
            }

            id = R.id.layout_center_cardio;
            @Nullable
            LinearLayout layoutCenterCardio = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenterCardio == null) {
                break missingId;
            }

            id = R.id.layout_center_left;
            @Nullable
            LinearLayout layoutCenterLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenterLeft == null) {
                break missingId;
            }

            id = R.id.layout_center_right;
            @Nullable
            LinearLayout layoutCenterRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenterRight == null) {
                break missingId;
            }

            id = R.id.layout_cholesterol;
            @Nullable
            LinearLayout layoutCholesterol = ViewBindings.findChildViewById(rootView, id);
            if (layoutCholesterol == null) {
                break missingId;
            }

            id = R.id.layout_confirm_data;
            @Nullable
            LinearLayout layoutConfirmData = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmData == null) {
                break missingId;
            }

            id = R.id.layout_improve_fitness_finish_goal;
            @Nullable
            RelativeLayout layoutImproveFitnessFinishGoal = ViewBindings.findChildViewById(rootView, id);
            if (layoutImproveFitnessFinishGoal == null) {
                break missingId;
            }

            id = R.id.layout_listview;
            @Nullable
            RelativeLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
            if (layoutListview == null) {
                break missingId;
            }

            id = R.id.layout_page_number;
            @Nullable
            RelativeLayout layoutPageNumber = ViewBindings.findChildViewById(rootView, id);
            if (layoutPageNumber == null) {
                break missingId;
            }

            id = R.id.layout_top_cordio;
            @Nullable
            LinearLayout layoutTopCordio = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopCordio == null) {
                break missingId;
            }

            id = R.id.layout_top_left;
            @Nullable
            LinearLayout layoutTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopLeft == null) {
                break missingId;
            }

            id = R.id.layout_top_right;
            @Nullable
            LinearLayout layoutTopRight = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopRight == null) {
                break missingId;
            }

            id = R.id.listActionSteps;
            @Nullable
            LinearLayout listActionSteps = ViewBindings.findChildViewById(rootView, id);
            if (listActionSteps == null) {
                break missingId;
            }

            id = R.id.list_view_confirm_improve_fitness_goal;
            @Nullable
            ExpandableListView listViewConfirmImproveFitnessGoal = ViewBindings.findChildViewById(rootView, id);
            if (listViewConfirmImproveFitnessGoal == null) {
                break missingId;
            }

            // This is looked up as a plain View because it is the root of an included layout. Its
            // concrete class is left to the nested binding.
            id = R.id.lyt_blood_pressure_confirm;
            @Nullable
            View lytBloodPressureConfirm = ViewBindings.findChildViewById(rootView, id);
            if (lytBloodPressureConfirm == null) {
                break missingId;
            }
            // The found view is handed to the nested type's bind, and the result is stored instead
            // of the view. Any check on the included layout's own children happens inside that
            // call.
            ItemGoalConfirmImproveBloodPressureBinding binding_lytBloodPressureConfirm = ItemGoalConfirmImproveBloodPressureBinding.bind(lytBloodPressureConfirm);

            id = R.id.lyt_decrease_weight_target_date;
            @Nullable
            View lytDecreaseWeightTargetDate = ViewBindings.findChildViewById(rootView, id);
            if (lytDecreaseWeightTargetDate == null) {
                break missingId;
            }
            // The same include pattern applies here: the view is found, checked for null, then
            // wrapped by its nested binding.
            LytDecreaseWeightConfirmBinding binding_lytDecreaseWeightTargetDate = LytDecreaseWeightConfirmBinding.bind(lytDecreaseWeightTargetDate);

            id = R.id.text_my_plan;
            @Nullable
            TextView textMyPlan = ViewBindings.findChildViewById(rootView, id);
            if (textMyPlan == null) {
                break missingId;
            }

            id = R.id.text_top_left;
            @Nullable
            TextView textTopLeft = ViewBindings.findChildViewById(rootView, id);
            if (textTopLeft == null) {
                break missingId;
            }

            id = R.id.txt_bottom_left;
            @Nullable
            TextView txtBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomLeft == null) {
                break missingId;
            }

            id = R.id.txt_bottom_left_time;
            @Nullable
            TextView txtBottomLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomLeftTime == null) {
                break missingId;
            }

            id = R.id.txt_bottom_left_unit;
            @Nullable
            TextView txtBottomLeftUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomLeftUnit == null) {
                break missingId;
            }

            id = R.id.txt_bottom_right;
            @Nullable
            TextView txtBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomRight == null) {
                break missingId;
            }

            id = R.id.txt_bottom_right_time;
            @Nullable
            TextView txtBottomRightTime = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomRightTime == null) {
                break missingId;
            }

            id = R.id.txt_bottom_right_unit;
            @Nullable
            TextView txtBottomRightUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomRightUnit == null) {
                break missingId;
            }

            id = R.id.txt_center_left;
            @Nullable
            TextView txtCenterLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterLeft == null) {
                break missingId;
            }

            id = R.id.txt_center_left_time;
            @Nullable
            TextView txtCenterLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterLeftTime == null) {
                break missingId;
            }

            id = R.id.txt_center_left_unit;
            @Nullable
            TextView txtCenterLeftUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterLeftUnit == null) {
                break missingId;
            }

            id = R.id.txt_center_right;
            @Nullable
            TextView txtCenterRight = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterRight == null) {
                break missingId;
            }

            id = R.id.txt_center_right_time;
            @Nullable
            TextView txtCenterRightTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterRightTime == null) {
                break missingId;
            }

            id = R.id.txt_center_right_unit;
            @Nullable
            TextView txtCenterRightUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtCenterRightUnit == null) {
                break missingId;
            }

            id = R.id.txt_confirm;
            @Nullable
            TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirm == null) {
                break missingId;
            }

            id = R.id.txt_confirm_target_date;
            @Nullable
            TextView txtConfirmTargetDate = ViewBindings.findChildViewById(rootView, id);
            if (txtConfirmTargetDate == null) {
                break missingId;
            }

            id = R.id.txt_goal_complete;
            @Nullable
            TextView txtGoalComplete = ViewBindings.findChildViewById(rootView, id);
            if (txtGoalComplete == null) {
                break missingId;
            }

            id = R.id.txtPageNConfirmGoal;
            @Nullable
            TextView txtPageNConfirmGoal = ViewBindings.findChildViewById(rootView, id);
            if (txtPageNConfirmGoal == null) {
                break missingId;
            }

            id = R.id.txt_top_left_time;
            @Nullable
            TextView txtTopLeftTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTopLeftTime == null) {
                break missingId;
            }

            id = R.id.txt_top_left_unit;
            @Nullable
            TextView txtTopLeftUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtTopLeftUnit == null) {
                break missingId;
            }

            id = R.id.txt_top_right;
            @Nullable
            TextView txtTopRight = ViewBindings.findChildViewById(rootView, id);
            if (txtTopRight == null) {
                break missingId;
            }

            id = R.id.txt_top_right_time;
            @Nullable
            TextView txtTopRightTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTopRightTime == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all forty-two lookups
            // succeeded.
            id = R.id.txt_top_right_unit;
            @Nullable
            TextView txtTopRightUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtTopRightUnit == null) {
                break missingId;
            }

            // The cast is applied only after every child lookup has passed. A root that is not a
            // RelativeLayout but still contains all these ids fails here with a
            // ClassCastException, not with the missing-view message.
            return new ActivityImproveFitnessConfirmGoalBinding((RelativeLayout) rootView, bottomLayout,
                    layoutBottomCordio, layoutBottomLeft, layoutBottomRight, layoutCenterCardio,
                    layoutCenterLeft, layoutCenterRight, layoutCholesterol, layoutConfirmData,
                    layoutImproveFitnessFinishGoal, layoutListview, layoutPageNumber, layoutTopCordio,
                    layoutTopLeft, layoutTopRight, listActionSteps, listViewConfirmImproveFitnessGoal,
                    binding_lytBloodPressureConfirm, binding_lytDecreaseWeightTargetDate, textMyPlan, textTopLeft,
                    txtBottomLeft, txtBottomLeftTime, txtBottomLeftUnit, txtBottomRight, txtBottomRightTime,
                    txtBottomRightUnit, txtCenterLeft, txtCenterLeftTime, txtCenterLeftUnit, txtCenterRight,
                    txtCenterRightTime, txtCenterRightUnit, txtConfirm, txtConfirmTargetDate, txtGoalComplete,
                    txtPageNConfirmGoal, txtTopLeftTime, txtTopLeftUnit, txtTopRight, txtTopRightTime,
                    txtTopRightUnit);
        }
        // Reached only through a break, with id holding the view that was not found. The local
        // String can reuse the label's name because Java labels live in their own namespace.
        // getResourceName returns package:type/entry, e.g. com.drasatia.alwayson:id/txt_confirm. An
        // id unknown to these resources makes it throw Resources.NotFoundException instead of this
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used because the failure is a required view being absent. The
        // message has the fixed prefix followed by the full name, such as "Missing required view
        // with ID: com.drasatia.alwayson:id/bottom_layout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
