/*
 * Binds item_improve_fitness_close_goal, a RelativeLayout root holding four goal rows, each with a
 * LinearLayout container, an EditText and a TextView. Callers inflate the layout or pass an
 * existing tree to bind. bind walks twelve child lookups in a fixed order and takes one more
 * field, relativeLayout, straight from the root. Only after all succeed does the private
 * constructor copy the thirteen views into final fields, so a half-bound instance never exists.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemImproveFitnessCloseGoalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four EditText fields, one for each of the moderate cardio, strength training, stretching
   * and vigorous cardio rows.
   */
  @NonNull
  public final EditText edittextModerateCardioGoalClose;

  @NonNull
  public final EditText edittextStrengthTrainingGoalClose;

  @NonNull
  public final EditText edittextStretchingGoalClose;

  @NonNull
  public final EditText edittextVigorousCardioGoalClose;

  /**
   * The four LinearLayout containers, found by the ids layoutVigorous, moderate_layout,
   * strech_layout and strength_layout, whose spellings must match the layout file exactly.
   */
  @NonNull
  public final LinearLayout layoutVigorous;

  @NonNull
  public final LinearLayout moderateLayout;

  /**
   * The same object as rootView, because bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout strechLayout;

  @NonNull
  public final LinearLayout strengthLayout;

  /**
   * The four TextView fields that pair with the EditTexts above, one for each row.
   */
  @NonNull
  public final TextView textViewModerateCardioGoalClose;

  @NonNull
  public final TextView textViewStrengthTrainingGoalClose;

  @NonNull
  public final TextView textViewStretchingGoalClose;

  @NonNull
  public final TextView textViewVigorousCardioGoalClose;

  /**
   * Parameters are positional and many share a type, so swapping two EditTexts or two TextViews
   * here or at the call in bind would still compile but bind the wrong rows.
   */
  private ItemImproveFitnessCloseGoalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edittextModerateCardioGoalClose,
      @NonNull EditText edittextStrengthTrainingGoalClose,
      @NonNull EditText edittextStretchingGoalClose,
      @NonNull EditText edittextVigorousCardioGoalClose, @NonNull LinearLayout layoutVigorous,
      @NonNull LinearLayout moderateLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout strechLayout, @NonNull LinearLayout strengthLayout,
      @NonNull TextView textViewModerateCardioGoalClose,
      @NonNull TextView textViewStrengthTrainingGoalClose,
      @NonNull TextView textViewStretchingGoalClose,
      @NonNull TextView textViewVigorousCardioGoalClose) {
    this.rootView = rootView;
    this.edittextModerateCardioGoalClose = edittextModerateCardioGoalClose;
    this.edittextStrengthTrainingGoalClose = edittextStrengthTrainingGoalClose;
    this.edittextStretchingGoalClose = edittextStretchingGoalClose;
    this.edittextVigorousCardioGoalClose = edittextVigorousCardioGoalClose;
    this.layoutVigorous = layoutVigorous;
    this.moderateLayout = moderateLayout;
    this.relativeLayout = relativeLayout;
    this.strechLayout = strechLayout;
    this.strengthLayout = strengthLayout;
    this.textViewModerateCardioGoalClose = textViewModerateCardioGoalClose;
    this.textViewStrengthTrainingGoalClose = textViewStrengthTrainingGoalClose;
    this.textViewStretchingGoalClose = textViewStretchingGoalClose;
    this.textViewVigorousCardioGoalClose = textViewVigorousCardioGoalClose;
  }

  /**
   * Returns the same RelativeLayout that the relativeLayout field holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImproveFitnessCloseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImproveFitnessCloseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; when attachToParent is true the root is added by
    // hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_improve_fitness_close_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImproveFitnessCloseGoalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The EditTexts are checked first, then the containers, then the TextViews. Example: with
      // strech_layout and textView_stretching_goal_close both absent, the message names
      // strech_layout, because it comes earlier in the walk.
      id = R.id.edittext_moderate_cardio_goal_close;
      EditText edittextModerateCardioGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (edittextModerateCardioGoalClose == null) {
        break missingId;
      }

      id = R.id.edittext_strength_training_goal_close;
      EditText edittextStrengthTrainingGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (edittextStrengthTrainingGoalClose == null) {
        break missingId;
      }

      id = R.id.edittext_stretching_goal_close;
      EditText edittextStretchingGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (edittextStretchingGoalClose == null) {
        break missingId;
      }

      id = R.id.edittext_vigorous_cardio_goal_close;
      EditText edittextVigorousCardioGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (edittextVigorousCardioGoalClose == null) {
        break missingId;
      }

      id = R.id.layoutVigorous;
      LinearLayout layoutVigorous = ViewBindings.findChildViewById(rootView, id);
      if (layoutVigorous == null) {
        break missingId;
      }

      id = R.id.moderate_layout;
      LinearLayout moderateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moderateLayout == null) {
        break missingId;
      }

      // This step sits between lookups but cannot fail as a missing view; it can only throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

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

      // The TextView lookups come last, so a missing label is reported only when every EditText
      // and container above was found.
      id = R.id.textView_moderate_cardio_goal_close;
      TextView textViewModerateCardioGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewModerateCardioGoalClose == null) {
        break missingId;
      }

      id = R.id.textView_strength_training_goal_close;
      TextView textViewStrengthTrainingGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewStrengthTrainingGoalClose == null) {
        break missingId;
      }

      id = R.id.textView_stretching_goal_close;
      TextView textViewStretchingGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewStretchingGoalClose == null) {
        break missingId;
      }

      id = R.id.textView_vigorous_cardio_goal_close;
      TextView textViewVigorousCardioGoalClose = ViewBindings.findChildViewById(rootView, id);
      if (textViewVigorousCardioGoalClose == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, with relativeLayout between the
      // containers; the root is passed once as rootView and again as relativeLayout.
      return new ItemImproveFitnessCloseGoalBinding((RelativeLayout) rootView,
          edittextModerateCardioGoalClose, edittextStrengthTrainingGoalClose,
          edittextStretchingGoalClose, edittextVigorousCardioGoalClose, layoutVigorous,
          moderateLayout, relativeLayout, strechLayout, strengthLayout, textViewModerateCardioGoalClose,
          textViewStrengthTrainingGoalClose, textViewStretchingGoalClose, textViewVigorousCardioGoalClose);
    }
    // Reached only by a break, with id set to whichever of the twelve lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
