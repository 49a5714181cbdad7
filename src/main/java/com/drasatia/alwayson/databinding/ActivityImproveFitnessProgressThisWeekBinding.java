/*
 * Holds typed references to the views of the activity_improve_fitness_progress_this_week layout,
 * whose root is a RelativeLayout. The inflate methods inflate that layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up twenty-one
 * children by id in a fixed order, obtains the root itself by cast, and hands all twenty-two views
 * to the private constructor. The first lookup that returns null ends the search with a
 * NullPointerException naming that id, so no partly filled binding is ever returned. Each field is
 * final and set once.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityImproveFitnessProgressThisWeekBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the supplied view to RelativeLayout, so any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * First of four EditText fields, checked in bind in the order m cardio, strength training,
     * stretching, v cardio; a missing one aborts the bind with its own id in the message.
     */
    @NonNull
    public final EditText edittextMCardio;

    @NonNull
    public final EditText edittextStrengthTrainingFitness;

    @NonNull
    public final EditText edittextStretchingFitness;

    @NonNull
    public final EditText edittextVCardio;

    /**
     * Looked up and null-checked in bind like the other views, so it is non-null in any binding
     * returned.
     */
    @NonNull
    public final ExpandableListView finishGoalExpandableListview;

    /**
     * Filled from the finish_goal_progress_bar id; the binding only stores the reference, and
     * reading or setting progress is left to callers.
     */
    @NonNull
    public final ProgressBar finishGoalProgressBar;

    @NonNull
    public final LinearLayout linearLayoutForHoldingStrengthStretching;

    @NonNull
    public final LinearLayout linearLayoutForHoldingVigorousModerate;

    @NonNull
    public final LinearLayout mCardioLayout;

    @NonNull
    public final TextView myTextProgress;

    @NonNull
    public final RelativeLayout progressbarRelativeLayout;

    /**
     * Uses the same relative_blue_goal_layout id as the my-goal binding; the int value is
     * app-wide, but this lookup only searches this binding's root.
     */
    @NonNull
    public final RelativeLayout relativeBlueGoalLayout;

    /**
     * Same object as rootView, exposed under the root's own id and obtained by cast, not by
     * lookup.
     */
    @NonNull
    public final RelativeLayout relativeFinishGoal;

    @NonNull
    public final LinearLayout strengthTrainingLayout;

    @NonNull
    public final LinearLayout stretchingFitnessLayout;

    @NonNull
    public final TextView textMyPlan;

    @NonNull
    public final TextView textProgressThisWeek;

    /**
     * Same textView_strength_training id as the my-goal binding, resolved here only within this
     * layout's root.
     */
    @NonNull
    public final TextView textViewStrengthTraining;

    @NonNull
    public final TextView textViewStretchingFitness;

    @NonNull
    public final TextView textviewMCardio;

    @NonNull
    public final TextView textviewVCardio;

    @NonNull
    public final LinearLayout vCardioLayout;

    /**
     * Private, so instances come only from bind after its null checks. The arguments are
     * positional and long runs share a type (four EditTexts, then several LinearLayouts and
     * TextViews), so bind must pass them in exactly this order or fields would silently reference
     * the wrong views.
     */
    private ActivityImproveFitnessProgressThisWeekBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edittextMCardio, @NonNull EditText edittextStrengthTrainingFitness,
            @NonNull EditText edittextStretchingFitness, @NonNull EditText edittextVCardio,
             ExpandableListView finishGoalExpandableListview,
            @NonNull ProgressBar finishGoalProgressBar,
            @NonNull LinearLayout linearLayoutForHoldingStrengthStretching,
            @NonNull LinearLayout linearLayoutForHoldingVigorousModerate,
            @NonNull LinearLayout mCardioLayout, @NonNull TextView myTextProgress,
            @NonNull RelativeLayout progressbarRelativeLayout,
            @NonNull RelativeLayout relativeBlueGoalLayout, @NonNull RelativeLayout relativeFinishGoal,
            @NonNull LinearLayout strengthTrainingLayout,
            @NonNull LinearLayout stretchingFitnessLayout, @NonNull TextView textMyPlan,
            @NonNull TextView textProgressThisWeek,
            @NonNull TextView textViewStrengthTraining,
            @NonNull TextView textViewStretchingFitness,
            @NonNull TextView textviewMCardio, @NonNull TextView textviewVCardio,
            @NonNull LinearLayout vCardioLayout) {
        this.rootView = rootView;
        this.edittextMCardio = edittextMCardio;
        this.edittextStrengthTrainingFitness = edittextStrengthTrainingFitness;
        this.edittextStretchingFitness = edittextStretchingFitness;
        this.edittextVCardio = edittextVCardio;
        this.finishGoalExpandableListview = finishGoalExpandableListview;
        this.finishGoalProgressBar = finishGoalProgressBar;
        this.linearLayoutForHoldingStrengthStretching = linearLayoutForHoldingStrengthStretching;
        this.linearLayoutForHoldingVigorousModerate = linearLayoutForHoldingVigorousModerate;
        this.mCardioLayout = mCardioLayout;
        this.myTextProgress = myTextProgress;
        this.progressbarRelativeLayout = progressbarRelativeLayout;
        this.relativeBlueGoalLayout = relativeBlueGoalLayout;
        this.relativeFinishGoal = relativeFinishGoal;
        this.strengthTrainingLayout = strengthTrainingLayout;
        this.stretchingFitnessLayout = stretchingFitnessLayout;
        this.textMyPlan = textMyPlan;
        this.textProgressThisWeek = textProgressThisWeek;
        this.textViewStrengthTraining = textViewStrengthTraining;
        this.textViewStretchingFitness = textViewStretchingFitness;
        this.textviewMCardio = textviewMCardio;
        this.textviewVCardio = textviewVCardio;
        this.vCardioLayout = vCardioLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant return of the ViewBinding root, giving callers the RelativeLayout type without
        // casting.
        return rootView;
    }

    @NonNull
    public static ActivityImproveFitnessProgressThisWeekBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImproveFitnessProgressThisWeekBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so the inflater returns the layout root itself for bind; a given
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_improve_fitness_progress_this_week, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImproveFitnessProgressThisWeekBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its id.
        int id;
        // Each lookup sets id before searching, so after a break id names the view that was not
        // found, and the code after the block converts it to a readable name.
        missingId: {
            // findChildViewById searches beneath the root; a null result here breaks at once, so
            // later ids are never checked and only this first failure is reported.
            id = R.id.edittext_m_cardio;
            EditText edittextMCardio = ViewBindings.findChildViewById(rootView, id);
            if (edittextMCardio == null) {
                break missingId;
            }

            id = R.id.edittext_strength_training_fitness;
            EditText edittextStrengthTrainingFitness = ViewBindings.findChildViewById(rootView, id);
            if (edittextStrengthTrainingFitness == null) {
                break missingId;
            }

            id = R.id.edittext_stretching_fitness;
            EditText edittextStretchingFitness = ViewBindings.findChildViewById(rootView, id);
            if (edittextStretchingFitness == null) {
                break missingId;
            }

            id = R.id.edittext_v_cardio;
            EditText edittextVCardio = ViewBindings.findChildViewById(rootView, id);
            if (edittextVCardio == null) {
                break missingId;
            }

            id = R.id.finish_goal_expandable_listview;
            ExpandableListView finishGoalExpandableListview = ViewBindings.findChildViewById(rootView, id);
            if (finishGoalExpandableListview == null) {
                break missingId;
            }

            id = R.id.finish_goal_progress_bar;
            ProgressBar finishGoalProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (finishGoalProgressBar == null) {
                break missingId;
            }

            id = R.id.linear_layout_for_holding_strength_stretching;
            LinearLayout linearLayoutForHoldingStrengthStretching = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutForHoldingStrengthStretching == null) {
                break missingId;
            }

            id = R.id.linear_layout_for_holding_vigorous_moderate;
            LinearLayout linearLayoutForHoldingVigorousModerate = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutForHoldingVigorousModerate == null) {
                break missingId;
            }

            id = R.id.m_cardio_layout;
            LinearLayout mCardioLayout = ViewBindings.findChildViewById(rootView, id);
            if (mCardioLayout == null) {
                break missingId;
            }

            // This id is camel case unlike its neighbours; the R.id name must match the layout
            // exactly or this lookup returns null.
            id = R.id.myTextProgress;
            TextView myTextProgress = ViewBindings.findChildViewById(rootView, id);
            if (myTextProgress == null) {
                break missingId;
            }

            id = R.id.progressbar_relative_layout;
            RelativeLayout progressbarRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressbarRelativeLayout == null) {
                break missingId;
            }

            id = R.id.relative_blue_goal_layout;
            RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeBlueGoalLayout == null) {
                break missingId;
            }

            // The cast comes after eleven lookups, so a root that is not a RelativeLayout passes
            // those checks and then fails here with ClassCastException, before the remaining ten
            // ids are checked.
            RelativeLayout relativeFinishGoal = (RelativeLayout) rootView;

            id = R.id.strength_training_layout;
            LinearLayout strengthTrainingLayout = ViewBindings.findChildViewById(rootView, id);
            if (strengthTrainingLayout == null) {
                break missingId;
            }

            id = R.id.stretching_fitness_layout;
            LinearLayout stretchingFitnessLayout = ViewBindings.findChildViewById(rootView, id);
            if (stretchingFitnessLayout == null) {
                break missingId;
            }

            id = R.id.text_my_plan;
            TextView textMyPlan = ViewBindings.findChildViewById(rootView, id);
            if (textMyPlan == null) {
                break missingId;
            }

            id = R.id.text_progress_this_week;
            TextView textProgressThisWeek = ViewBindings.findChildViewById(rootView, id);
            if (textProgressThisWeek == null) {
                break missingId;
            }

            id = R.id.textView_strength_training;
            TextView textViewStrengthTraining = ViewBindings.findChildViewById(rootView, id);
            if (textViewStrengthTraining == null) {
                break missingId;
            }

            id = R.id.textView_stretching_fitness;
            TextView textViewStretchingFitness = ViewBindings.findChildViewById(rootView, id);
            if (textViewStretchingFitness == null) {
                break missingId;
            }

            id = R.id.textview_m_cardio;
            TextView textviewMCardio = ViewBindings.findChildViewById(rootView, id);
            if (textviewMCardio == null) {
                break missingId;
            }

            id = R.id.textview_v_cardio;
            TextView textviewVCardio = ViewBindings.findChildViewById(rootView, id);
            if (textviewVCardio == null) {
                break missingId;
            }

            id = R.id.v_cardio_layout;
            LinearLayout vCardioLayout = ViewBindings.findChildViewById(rootView, id);
            if (vCardioLayout == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, making rootView and
            // relativeFinishGoal the same object in the finished binding.
            return new ActivityImproveFitnessProgressThisWeekBinding((RelativeLayout) rootView, edittextMCardio,
                    edittextStrengthTrainingFitness, edittextStretchingFitness, edittextVCardio,
                    finishGoalExpandableListview, finishGoalProgressBar, linearLayoutForHoldingStrengthStretching,
                    linearLayoutForHoldingVigorousModerate, mCardioLayout, myTextProgress, progressbarRelativeLayout,
                    relativeBlueGoalLayout, relativeFinishGoal, strengthTrainingLayout, stretchingFitnessLayout,
                    textMyPlan, textProgressThisWeek, textViewStrengthTraining, textViewStretchingFitness,
                    textviewMCardio, textviewVCardio, vCardioLayout);
        }
        // Reached only through a break; for example, if finish_goal_progress_bar is absent,
        // getResourceName returns a package:id/finish_goal_progress_bar style name and the message
        // ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
