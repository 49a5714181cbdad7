/*
 * Connects the current-status screen's layout, R.layout.activity_improve_fitness_current_status,
 * to typed view references. inflate creates the tree and passes it to bind, which resolves every
 * required child by id in a fixed sequence and throws as soon as one cannot be found, naming it.
 * The moderate cardio, vigorous cardio, strength training and stretching entries each appear as an
 * EditText, a TextView and a LinearLayout, alongside goal and page-indicator views. Once built, a
 * binding does not change: all fields are final and set once in the private constructor.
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

public final class ActivityImproveFitnessCurrentStatusBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; relativeLayoutMain points at the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Input fields for the activity entries; the binding only exposes them, so reading or checking
   * their text is up to the caller.
   */
  @NonNull
  public final EditText editTextModerateCardio;

  @NonNull
  public final EditText editTextStrengthTraining;

  @NonNull
  public final EditText editTextStretching;

  @NonNull
  public final EditText editTextVigorousCardio;

  @NonNull
  public final TextView improveFitnessCurrentStatusDescription;

  @NonNull
  public final LinearLayout layoutVigorous;

  @NonNull
  public final RelativeLayout lytSetYourGoal;

  @NonNull
  public final LinearLayout moderateLayout;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Alias of the root, not a separate child; bind assigns it from rootView without an id lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final LinearLayout strechLayout;

  @NonNull
  public final LinearLayout strengthLayout;

  @NonNull
  public final TextView textCurrentStatusImproveFitness;

  @NonNull
  public final TextView textViewModerateCardio;

  @NonNull
  public final TextView textViewPageIndicator;

  @NonNull
  public final TextView textViewStrengthTraining;

  @NonNull
  public final TextView textViewStretching;

  @NonNull
  public final TextView textViewVigorousCardio;

  @NonNull
  public final TextView txtSetYourGoal;

  /**
   * Reachable only through bind, which has checked each argument for null first. Parameters are
   * positional and many share a type, so swapping two TextView arguments in bind would still
   * compile but wire the wrong views.
   */
  private ActivityImproveFitnessCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextModerateCardio, @NonNull EditText editTextStrengthTraining,
      @NonNull EditText editTextStretching, @NonNull EditText editTextVigorousCardio,
      @NonNull TextView improveFitnessCurrentStatusDescription,
      @NonNull LinearLayout layoutVigorous, @NonNull RelativeLayout lytSetYourGoal,
      @NonNull LinearLayout moderateLayout, @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull LinearLayout strechLayout,
      @NonNull LinearLayout strengthLayout, @NonNull TextView textCurrentStatusImproveFitness,
      @NonNull TextView textViewModerateCardio, @NonNull TextView textViewPageIndicator,
      @NonNull TextView textViewStrengthTraining, @NonNull TextView textViewStretching,
      @NonNull TextView textViewVigorousCardio, @NonNull TextView txtSetYourGoal) {
    this.rootView = rootView;
    this.editTextModerateCardio = editTextModerateCardio;
    this.editTextStrengthTraining = editTextStrengthTraining;
    this.editTextStretching = editTextStretching;
    this.editTextVigorousCardio = editTextVigorousCardio;
    this.improveFitnessCurrentStatusDescription = improveFitnessCurrentStatusDescription;
    this.layoutVigorous = layoutVigorous;
    this.lytSetYourGoal = lytSetYourGoal;
    this.moderateLayout = moderateLayout;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.strechLayout = strechLayout;
    this.strengthLayout = strengthLayout;
    this.textCurrentStatusImproveFitness = textCurrentStatusImproveFitness;
    this.textViewModerateCardio = textViewModerateCardio;
    this.textViewPageIndicator = textViewPageIndicator;
    this.textViewStrengthTraining = textViewStrengthTraining;
    this.textViewStretching = textViewStretching;
    this.textViewVigorousCardio = textViewVigorousCardio;
    this.txtSetYourGoal = txtSetYourGoal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveFitnessCurrentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot() where
    // it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveFitnessCurrentStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind expects;
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_improve_fitness_current_status, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation; calling with attachToParent true and a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImproveFitnessCurrentStatusBinding bind(@NonNull View rootView) {
    // Updated before each lookup; whatever it holds when the block is left by break is the id
    // reported as missing.
    int id;
    // Labeled block used as a single exit: a null from any lookup jumps past the return to the
    // error path, and later views are not looked up. For example, if strech_layout is absent, the
    // nine lookups before it succeed, the break fires with id equal to R.id.strech_layout, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.editText_moderate_cardio;
      EditText editTextModerateCardio = ViewBindings.findChildViewById(rootView, id);
      if (editTextModerateCardio == null) {
        break missingId;
      }

      id = R.id.editText_strength_training;
      EditText editTextStrengthTraining = ViewBindings.findChildViewById(rootView, id);
      if (editTextStrengthTraining == null) {
        break missingId;
      }

      id = R.id.editText_stretching;
      EditText editTextStretching = ViewBindings.findChildViewById(rootView, id);
      if (editTextStretching == null) {
        break missingId;
      }

      id = R.id.editText_vigorous_Cardio;
      EditText editTextVigorousCardio = ViewBindings.findChildViewById(rootView, id);
      if (editTextVigorousCardio == null) {
        break missingId;
      }

      id = R.id.improve_fitness_current_status_description;
      TextView improveFitnessCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (improveFitnessCurrentStatusDescription == null) {
        break missingId;
      }

      id = R.id.layoutVigorous;
      LinearLayout layoutVigorous = ViewBindings.findChildViewById(rootView, id);
      if (layoutVigorous == null) {
        break missingId;
      }

      id = R.id.lyt_set_your_goal;
      RelativeLayout lytSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytSetYourGoal == null) {
        break missingId;
      }

      id = R.id.moderate_layout;
      LinearLayout moderateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moderateLayout == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the layout's root element
      // is not a RelativeLayout, and this step leaves id unchanged.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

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

      id = R.id.text_view_page_indicator;
      TextView textViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageIndicator == null) {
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

      id = R.id.txt_set_your_goal;
      TextView txtSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourGoal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root is cast again for the
      // rootView parameter.
      return new ActivityImproveFitnessCurrentStatusBinding((RelativeLayout) rootView,
          editTextModerateCardio, editTextStrengthTraining, editTextStretching,
          editTextVigorousCardio, improveFitnessCurrentStatusDescription, layoutVigorous,
          lytSetYourGoal, moderateLayout, relativeBlueGoalLayout, relativeLayoutMain, strechLayout,
          strengthLayout, textCurrentStatusImproveFitness, textViewModerateCardio,
          textViewPageIndicator, textViewStrengthTraining, textViewStretching,
          textViewVigorousCardio, txtSetYourGoal);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name so the
    // message identifies the element, e.g. ending in ":id/txt_set_your_goal" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
