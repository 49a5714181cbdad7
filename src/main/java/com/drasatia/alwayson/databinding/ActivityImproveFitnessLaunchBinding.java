/*
 * Holds typed references to the views of the activity_improve_fitness_launch layout, so callers
 * can skip repeated id lookups. Both inflate methods inflate the layout and end in bind, and bind
 * can also take a root inflated elsewhere. bind looks up five children by id, casts the root for
 * the rest, and passes everything to the private constructor, which sets each final field once. If
 * a child is absent, construction stops with a NullPointerException that names the first missing
 * id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityImproveFitnessLaunchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button createAPlanButton;

    @NonNull
    public final RelativeLayout improveFitnessBackground;

    @NonNull
    public final TextView improveFitnessDescription;

    @NonNull
    public final ImageView improveFitnessIcon;

    @NonNull
    public final TextView improveFitnessTitle;

    @NonNull
    public final LinearLayout linearBackground;

    private ActivityImproveFitnessLaunchBinding(@NonNull LinearLayout rootView,
            @NonNull Button createAPlanButton, @NonNull RelativeLayout improveFitnessBackground,
            @NonNull TextView improveFitnessDescription, @NonNull ImageView improveFitnessIcon,
            @NonNull TextView improveFitnessTitle, @NonNull LinearLayout linearBackground) {
        this.rootView = rootView;
        this.createAPlanButton = createAPlanButton;
        this.improveFitnessBackground = improveFitnessBackground;
        this.improveFitnessDescription = improveFitnessDescription;
        this.improveFitnessIcon = improveFitnessIcon;
        this.improveFitnessTitle = improveFitnessTitle;
        this.linearBackground = linearBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImproveFitnessLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImproveFitnessLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the inflater returns the layout root and not the
        // parent; the parent still supplies layout params, and attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_improve_fitness_launch, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so a non-null parent is required whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImproveFitnessLaunchBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its id.
        int id;
        // The lookups run in a fixed order and each one sets id before its search, so after a
        // break id holds the first view that was not found.
        missingId: {
            id = R.id.create_a_plan_button;
            Button createAPlanButton = ViewBindings.findChildViewById(rootView, id);
            if (createAPlanButton == null) {
                break missingId;
            }

            id = R.id.improve_fitness_background;
            RelativeLayout improveFitnessBackground = ViewBindings.findChildViewById(rootView, id);
            if (improveFitnessBackground == null) {
                break missingId;
            }

            id = R.id.improve_fitness_description;
            TextView improveFitnessDescription = ViewBindings.findChildViewById(rootView, id);
            if (improveFitnessDescription == null) {
                break missingId;
            }

            id = R.id.improve_fitness_icon;
            ImageView improveFitnessIcon = ViewBindings.findChildViewById(rootView, id);
            if (improveFitnessIcon == null) {
                break missingId;
            }

            id = R.id.improve_fitness_title;
            TextView improveFitnessTitle = ViewBindings.findChildViewById(rootView, id);
            if (improveFitnessTitle == null) {
                break missingId;
            }

            // The root is cast here instead of searched for, because findChildViewById looks only
            // beneath the root view.
            LinearLayout linearBackground = (LinearLayout) rootView;

            return new ActivityImproveFitnessLaunchBinding((LinearLayout) rootView,
                    createAPlanButton, improveFitnessBackground, improveFitnessDescription,
                    improveFitnessIcon, improveFitnessTitle, linearBackground);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, for example
        // one ending in id/improve_fitness_icon when that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
