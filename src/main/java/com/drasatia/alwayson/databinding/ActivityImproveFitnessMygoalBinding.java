/*
 * Holds typed references to the views of the activity_improve_fitness_mygoal layout, whose root is
 * a RelativeLayout. The inflate methods inflate that layout and hand the root to bind, which
 * callers can also use on a root inflated elsewhere. bind looks up twenty children by id in a
 * fixed order and takes the root itself by cast. If any lookup fails, it throws a
 * NullPointerException naming that id, so a binding only exists when every looked-up view was
 * present. The private constructor stores the twenty-one public view fields plus the root, and
 * none of them change afterwards.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityImproveFitnessMygoalBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the supplied view to RelativeLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind accepts whatever view class carries the blank id, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View blank;

    /**
     * First of four EditText fields; bind requires all four and checks them in the order moderate
     * cardio, strength training, stretching, vigorous cardio, so the error names the first absent
     * one in that order.
     */
    @NonNull
    public final EditText editTextMyGoalModerateCardio;

    @NonNull
    public final EditText editTextMyGoalStrengthTraining;

    @NonNull
    public final EditText editTextMyGoalStretching;

    @NonNull
    public final EditText editTextMyGoalVigorousCardio;

    @NonNull
    public final ImageView imgArrowRight;

    @NonNull
    public final TextView improveFitnessCurrentStatusDescription;

    @NonNull
    public final LinearLayout layoutVigorous;

    @NonNull
    public final RelativeLayout lytSetTargetDate;

    @NonNull
    public final LinearLayout moderateLayout;

    @NonNull
    public final TextView page1Indicator;

    @NonNull
    public final RelativeLayout relativeBlueGoalLayout;

    /**
     * Same object as rootView, exposed under the root's own id; bind obtains it by cast, not by
     * lookup.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final LinearLayout strechLayout;

    @NonNull
    public final LinearLayout strengthLayout;

    @NonNull
    public final TextView textCurrentStatusImproveFitness;

    @NonNull
    public final TextView textViewModerateCardio;

    @NonNull
    public final TextView textViewStrengthTraining;

    @NonNull
    public final TextView textViewStretching;

    @NonNull
    public final TextView textViewVigorousCardio;

    @NonNull
    public final TextView txtSetTargetDate;

    /**
     * Private, so instances come only from bind, which has null-checked every looked-up view
     * first. Arguments are positional and many neighbours share a type (five TextViews in a row
     * near the end), so the call in bind must list them in exactly this order or fields would
     * silently point at the wrong views.
     */
    private ActivityImproveFitnessMygoalBinding(@NonNull RelativeLayout rootView,
            @NonNull View blank, @NonNull EditText editTextMyGoalModerateCardio,
            @NonNull EditText editTextMyGoalStrengthTraining,
            @NonNull EditText editTextMyGoalStretching,
            @NonNull EditText editTextMyGoalVigorousCardio, @NonNull ImageView imgArrowRight,
            @NonNull TextView improveFitnessCurrentStatusDescription,
            @NonNull LinearLayout layoutVigorous, @NonNull RelativeLayout lytSetTargetDate,
            @NonNull LinearLayout moderateLayout, @NonNull TextView page1Indicator,
            @NonNull RelativeLayout relativeBlueGoalLayout, @NonNull RelativeLayout relativeLayout1,
            @NonNull LinearLayout strechLayout, @NonNull LinearLayout strengthLayout,
            @NonNull TextView textCurrentStatusImproveFitness,
            @NonNull TextView textViewModerateCardio,
            @NonNull TextView textViewStrengthTraining, @NonNull TextView textViewStretching,
            @NonNull TextView textViewVigorousCardio, @NonNull TextView txtSetTargetDate) {
        this.rootView = rootView;
        this.blank = blank;
        this.editTextMyGoalModerateCardio = editTextMyGoalModerateCardio;
        this.editTextMyGoalStrengthTraining = editTextMyGoalStrengthTraining;
        this.editTextMyGoalStretching = editTextMyGoalStretching;
        this.editTextMyGoalVigorousCardio = editTextMyGoalVigorousCardio;
        this.imgArrowRight = imgArrowRight;
        this.improveFitnessCurrentStatusDescription = improveFitnessCurrentStatusDescription;
        this.layoutVigorous = layoutVigorous;
        this.lytSetTargetDate = lytSetTargetDate;
        this.moderateLayout = moderateLayout;
        this.page1Indicator = page1Indicator;
        this.relativeBlueGoalLayout = relativeBlueGoalLayout;
        this.relativeLayout1 = relativeLayout1;
        this.strechLayout = strechLayout;
        this.strengthLayout = strengthLayout;
        this.textCurrentStatusImproveFitness = textCurrentStatusImproveFitness;
        this.textViewModerateCardio = textViewModerateCardio;
        this.textViewStrengthTraining = textViewStrengthTraining;
        this.textViewStretching = textViewStretching;
        this.textViewVigorousCardio = textViewVigorousCardio;
        this.txtSetTargetDate = txtSetTargetDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Covariant return of the ViewBinding root, so callers get the RelativeLayout type without
        // casting.
        return rootView;
    }

    @NonNull
    public static ActivityImproveFitnessMygoalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImproveFitnessMygoalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the returned view is the layout root itself, which bind
        // expects; the parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.activity_improve_fitness_mygoal, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImproveFitnessMygoalBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its id.
        int id;
        // Each lookup assigns id before searching, so a break leaves id equal to the view that
        // could not be found and the code after the block reports it.
        missingId: {
            // findChildViewById searches the root's descendants; returning null here ends the
            // block at once and skips all later lookups.
            id = R.id.blank;
            View blank = ViewBindings.findChildViewById(rootView, id);
            if (blank == null) {
                break missingId;
            }

            id = R.id.editText_My_Goal_Moderate_Cardio;
            EditText editTextMyGoalModerateCardio = ViewBindings.findChildViewById(rootView, id);
            if (editTextMyGoalModerateCardio == null) {
                break missingId;
            }

            id = R.id.editText_My_Goal_Strength_Training;
            EditText editTextMyGoalStrengthTraining = ViewBindings.findChildViewById(rootView, id);
            if (editTextMyGoalStrengthTraining == null) {
                break missingId;
            }

            id = R.id.editText_My_Goal_Stretching;
            EditText editTextMyGoalStretching = ViewBindings.findChildViewById(rootView, id);
            if (editTextMyGoalStretching == null) {
                break missingId;
            }

            id = R.id.editText_My_Goal_Vigorous_Cardio;
            EditText editTextMyGoalVigorousCardio = ViewBindings.findChildViewById(rootView, id);
            if (editTextMyGoalVigorousCardio == null) {
                break missingId;
            }

            id = R.id.img_arrow_right;
            ImageView imgArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowRight == null) {
                break missingId;
            }

            id = R.id.improve_fitness_current_status_description;
            TextView improveFitnessCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
            if (improveFitnessCurrentStatusDescription == null) {
                break missingId;
            }

            // This id is camel case unlike most others in the layout; the string used in R.id must
            // match the layout exactly or this lookup returns null.
            id = R.id.layoutVigorous;
            LinearLayout layoutVigorous = ViewBindings.findChildViewById(rootView, id);
            if (layoutVigorous == null) {
                break missingId;
            }

            id = R.id.lyt_set_target_date;
            RelativeLayout lytSetTargetDate = ViewBindings.findChildViewById(rootView, id);
            if (lytSetTargetDate == null) {
                break missingId;
            }

            id = R.id.moderate_layout;
            LinearLayout moderateLayout = ViewBindings.findChildViewById(rootView, id);
            if (moderateLayout == null) {
                break missingId;
            }

            id = R.id.page1_indicator;
            TextView page1Indicator = ViewBindings.findChildViewById(rootView, id);
            if (page1Indicator == null) {
                break missingId;
            }

            // The relative_blue_goal_layout and textView_strength_training ids also appear in the
            // progress-this-week binding; R.id values are shared across the app, but each lookup
            // only searches the root passed in here.
            id = R.id.relative_blue_goal_layout;
            RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeBlueGoalLayout == null) {
                break missingId;
            }

            // The cast sits between lookups: a non-RelativeLayout root gets past the twelve checks
            // above and then throws ClassCastException here, before any of the remaining eight ids
            // are checked.
            RelativeLayout relativeLayout1 = (RelativeLayout) rootView;

            id = R.id.strech_layout;
            LinearLayout strechLayout = ViewBindings.findChildViewById(rootView, id);
            if (strechLayout == null) {
                break missingId;
            }

            id = R.id.strength_layout;
            LinearLayout strengthLayout = ViewBindings.findChildViewById(rootView, id);
            if (strengthLayout == null) {
                break missingId;
            }

            id = R.id.text_current_status_improve_fitness;
            TextView textCurrentStatusImproveFitness = ViewBindings.findChildViewById(rootView, id);
            if (textCurrentStatusImproveFitness == null) {
                break missingId;
            }

            id = R.id.textView_moderate_cardio;
            TextView textViewModerateCardio = ViewBindings.findChildViewById(rootView, id);
            if (textViewModerateCardio == null) {
                break missingId;
            }

            id = R.id.textView_strength_training;
            TextView textViewStrengthTraining = ViewBindings.findChildViewById(rootView, id);
            if (textViewStrengthTraining == null) {
                break missingId;
            }

            id = R.id.textView_stretching;
            TextView textViewStretching = ViewBindings.findChildViewById(rootView, id);
            if (textViewStretching == null) {
                break missingId;
            }

            id = R.id.textView_vigorous_cardio;
            TextView textViewVigorousCardio = ViewBindings.findChildViewById(rootView, id);
            if (textViewVigorousCardio == null) {
                break missingId;
            }

            id = R.id.txt_set_target_date;
            TextView txtSetTargetDate = ViewBindings.findChildViewById(rootView, id);
            if (txtSetTargetDate == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so rootView and relativeLayout1
            // end up as the same object.
            return new ActivityImproveFitnessMygoalBinding((RelativeLayout) rootView, blank,
                    editTextMyGoalModerateCardio, editTextMyGoalStrengthTraining,
                    editTextMyGoalStretching, editTextMyGoalVigorousCardio, imgArrowRight,
                    improveFitnessCurrentStatusDescription, layoutVigorous, lytSetTargetDate,
                    moderateLayout, page1Indicator, relativeBlueGoalLayout, relativeLayout1,
                    strechLayout, strengthLayout, textCurrentStatusImproveFitness,
                    textViewModerateCardio, textViewStrengthTraining, textViewStretching,
                    textViewVigorousCardio, txtSetTargetDate);
        }
        // Reached only by a break; for example, if blank is absent the message ends in id/blank,
        // because getResourceName returns the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
