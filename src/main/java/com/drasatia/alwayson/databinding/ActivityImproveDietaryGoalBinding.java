/*
 * Gives typed final fields for the views of the activity_improve_dietary_goal layout: five
 * EditTexts for dairy, fruit, grains, proteins and vegetables, and the TextViews, LinearLayouts
 * and RelativeLayouts around them. Either inflate overload inflates the layout, may add it to a
 * parent, and hands the root to bind. bind resolves each required id under that root and builds
 * the binding through the private constructor only when none is missing. A missing id ends in a
 * NullPointerException naming it, never a partially filled binding. The object keeps nothing but
 * references into the one view tree it was bound to.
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

/**
 * bind is the only way to get an instance, as the constructor is private; all fields are final and
 * assigned once, so one binding always refers to one view tree.
 */
public final class ActivityImproveDietaryGoalBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as relativeLayoutMain, because bind supplies the root
   * for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final EditText etGoalDairy;

  @NonNull
  public final EditText etGoalFruit;

  @NonNull
  public final EditText etGoalGrains;

  @NonNull
  public final EditText etGoalProteins;

  @NonNull
  public final EditText etGoalVegetables;

  @NonNull
  public final TextView improveDietaryGoalDescription;

  @NonNull
  public final LinearLayout lytGoalDairy;

  @NonNull
  public final LinearLayout lytGoalFruit;

  @NonNull
  public final LinearLayout lytGoalGrains;

  @NonNull
  public final LinearLayout lytGoalProteins;

  @NonNull
  public final LinearLayout lytGoalVegetables;

  /**
   * Typed RelativeLayout rather than LinearLayout like the other lyt fields; if the view under
   * lyt_set_your_target_date were another type, the typed assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout lytSetYourTargetDate;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Never looked up by id; it is the bound root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textMyGoalDietary;

  @NonNull
  public final TextView textViewPageIndicator;

  @NonNull
  public final TextView txtGoalDairy;

  @NonNull
  public final TextView txtGoalFruit;

  @NonNull
  public final TextView txtGoalGrains;

  @NonNull
  public final TextView txtGoalProteins;

  @NonNull
  public final TextView txtGoalVegetables;

  @NonNull
  public final TextView txtSetYourTargetDate;

  /**
   * Copies the references as given; it checks nothing because bind has already rejected every null
   * before calling it.
   */
  private ActivityImproveDietaryGoalBinding(@NonNull RelativeLayout rootView, @NonNull View blank,
      @NonNull EditText etGoalDairy, @NonNull EditText etGoalFruit, @NonNull EditText etGoalGrains,
      @NonNull EditText etGoalProteins, @NonNull EditText etGoalVegetables,
      @NonNull TextView improveDietaryGoalDescription, @NonNull LinearLayout lytGoalDairy,
      @NonNull LinearLayout lytGoalFruit, @NonNull LinearLayout lytGoalGrains,
      @NonNull LinearLayout lytGoalProteins, @NonNull LinearLayout lytGoalVegetables,
      @NonNull RelativeLayout lytSetYourTargetDate, @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView textMyGoalDietary,
      @NonNull TextView textViewPageIndicator, @NonNull TextView txtGoalDairy,
      @NonNull TextView txtGoalFruit, @NonNull TextView txtGoalGrains,
      @NonNull TextView txtGoalProteins, @NonNull TextView txtGoalVegetables,
      @NonNull TextView txtSetYourTargetDate) {
    this.rootView = rootView;
    this.blank = blank;
    this.etGoalDairy = etGoalDairy;
    this.etGoalFruit = etGoalFruit;
    this.etGoalGrains = etGoalGrains;
    this.etGoalProteins = etGoalProteins;
    this.etGoalVegetables = etGoalVegetables;
    this.improveDietaryGoalDescription = improveDietaryGoalDescription;
    this.lytGoalDairy = lytGoalDairy;
    this.lytGoalFruit = lytGoalFruit;
    this.lytGoalGrains = lytGoalGrains;
    this.lytGoalProteins = lytGoalProteins;
    this.lytGoalVegetables = lytGoalVegetables;
    this.lytSetYourTargetDate = lytSetYourTargetDate;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textMyGoalDietary = textMyGoalDietary;
    this.textViewPageIndicator = textViewPageIndicator;
    this.txtGoalDairy = txtGoalDairy;
    this.txtGoalFruit = txtGoalFruit;
    this.txtGoalGrains = txtGoalGrains;
    this.txtGoalProteins = txtGoalProteins;
    this.txtGoalVegetables = txtGoalVegetables;
    this.txtSetYourTargetDate = txtSetYourTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The declared return type narrows ViewBinding's View to RelativeLayout, which holds because
    // bind casts the root.
    return rootView;
  }

  @NonNull
  public static ActivityImproveDietaryGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveDietaryGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true: attaching inside
    // inflate would make it return parent, and bind must receive the layout's own root. parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.activity_improve_dietary_goal, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root containing every id checked below; it works on trees from inflate
   * or from anywhere else.
   */
  @NonNull
  public static ActivityImproveDietaryGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Each step records id before searching, so breaking out on a null leaves id on the view that
    // was not found. Only the first miss in this order is reported: with et_goal_grains and
    // txt_goal_fruit both absent, the message names et_goal_grains.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.et_goal_dairy;
      EditText etGoalDairy = ViewBindings.findChildViewById(rootView, id);
      if (etGoalDairy == null) {
        break missingId;
      }

      id = R.id.et_goal_fruit;
      EditText etGoalFruit = ViewBindings.findChildViewById(rootView, id);
      if (etGoalFruit == null) {
        break missingId;
      }

      id = R.id.et_goal_grains;
      EditText etGoalGrains = ViewBindings.findChildViewById(rootView, id);
      if (etGoalGrains == null) {
        break missingId;
      }

      id = R.id.et_goal_proteins;
      EditText etGoalProteins = ViewBindings.findChildViewById(rootView, id);
      if (etGoalProteins == null) {
        break missingId;
      }

      id = R.id.et_goal_vegetables;
      EditText etGoalVegetables = ViewBindings.findChildViewById(rootView, id);
      if (etGoalVegetables == null) {
        break missingId;
      }

      id = R.id.improve_dietary_goal_description;
      TextView improveDietaryGoalDescription = ViewBindings.findChildViewById(rootView, id);
      if (improveDietaryGoalDescription == null) {
        break missingId;
      }

      id = R.id.lyt_goal_dairy;
      LinearLayout lytGoalDairy = ViewBindings.findChildViewById(rootView, id);
      if (lytGoalDairy == null) {
        break missingId;
      }

      id = R.id.lyt_goal_fruit;
      LinearLayout lytGoalFruit = ViewBindings.findChildViewById(rootView, id);
      if (lytGoalFruit == null) {
        break missingId;
      }

      id = R.id.lyt_goal_grains;
      LinearLayout lytGoalGrains = ViewBindings.findChildViewById(rootView, id);
      if (lytGoalGrains == null) {
        break missingId;
      }

      id = R.id.lyt_goal_proteins;
      LinearLayout lytGoalProteins = ViewBindings.findChildViewById(rootView, id);
      if (lytGoalProteins == null) {
        break missingId;
      }

      id = R.id.lyt_goal_vegetables;
      LinearLayout lytGoalVegetables = ViewBindings.findChildViewById(rootView, id);
      if (lytGoalVegetables == null) {
        break missingId;
      }

      id = R.id.lyt_set_your_target_date;
      RelativeLayout lytSetYourTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (lytSetYourTargetDate == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // Cast from the root rather than searched for. It sits mid-sequence, so a root that is not a
      // RelativeLayout throws ClassCastException after the earlier lookups but before
      // text_my_goal_dietary is searched.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.text_my_goal_dietary;
      TextView textMyGoalDietary = ViewBindings.findChildViewById(rootView, id);
      if (textMyGoalDietary == null) {
        break missingId;
      }

      id = R.id.text_view_page_indicator;
      TextView textViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.txt_goal_dairy;
      TextView txtGoalDairy = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalDairy == null) {
        break missingId;
      }

      id = R.id.txt_goal_fruit;
      TextView txtGoalFruit = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalFruit == null) {
        break missingId;
      }

      id = R.id.txt_goal_grains;
      TextView txtGoalGrains = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalGrains == null) {
        break missingId;
      }

      id = R.id.txt_goal_proteins;
      TextView txtGoalProteins = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalProteins == null) {
        break missingId;
      }

      id = R.id.txt_goal_vegetables;
      TextView txtGoalVegetables = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalVegetables == null) {
        break missingId;
      }

      id = R.id.txt_set_your_target_date;
      TextView txtSetYourTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourTargetDate == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root is passed as both rootView and
      // relativeLayoutMain.
      return new ActivityImproveDietaryGoalBinding((RelativeLayout) rootView, blank, etGoalDairy,
          etGoalFruit, etGoalGrains, etGoalProteins, etGoalVegetables, improveDietaryGoalDescription,
          lytGoalDairy, lytGoalFruit, lytGoalGrains, lytGoalProteins, lytGoalVegetables,
          lytSetYourTargetDate, relativeBlueGoalLayout, relativeLayoutMain, textMyGoalDietary,
          textViewPageIndicator, txtGoalDairy, txtGoalFruit, txtGoalGrains, txtGoalProteins,
          txtGoalVegetables, txtSetYourTargetDate);
    }
    // Reached through a break only; getResourceName turns the numeric id into its full resource
    // name, such as package:id/txt_set_your_target_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so callers can rely on every field
    // being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
