/*
 * Ties the views of the activity_improve_dietary_current_status layout to typed final fields, so
 * callers reach the dairy, fruit, grains, proteins and vegetables inputs and the views around them
 * without their own lookups. Control runs from either inflate overload into LayoutInflater, then
 * optionally into the parent's addView, then into bind. bind looks up every required id under the
 * root and calls the private constructor only when all of them are found. bind can also be called
 * directly on a tree that was inflated elsewhere. The binding holds only references into that one
 * view tree and keeps no other state.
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
 * The private constructor means instances come only from bind, and every field is final, so a
 * binding stays fixed to the tree it was built from even if views are later removed from that
 * tree.
 */
public final class ActivityImproveDietaryCurrentStatusBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it refers to the same object as relativeLayoutMain, since bind
   * passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final EditText etDairy;

  @NonNull
  public final EditText etFruit;

  @NonNull
  public final EditText etGrains;

  @NonNull
  public final EditText etProteins;

  @NonNull
  public final EditText etVegetables;

  @NonNull
  public final TextView improveDietaryCurrentStatusDescription;

  @NonNull
  public final LinearLayout lytDairy;

  @NonNull
  public final LinearLayout lytFruit;

  @NonNull
  public final LinearLayout lytGrains;

  @NonNull
  public final LinearLayout lytProteins;

  @NonNull
  public final RelativeLayout lytSetYourGoal;

  @NonNull
  public final LinearLayout lytVegetables;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Not found by id like the other fields; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final TextView textCurrentStatusDietary;

  @NonNull
  public final TextView textViewPageIndicator;

  @NonNull
  public final TextView txtDairy;

  @NonNull
  public final TextView txtFruit;

  @NonNull
  public final TextView txtGrains;

  @NonNull
  public final TextView txtProteins;

  @NonNull
  public final TextView txtSetYourGoal;

  @NonNull
  public final TextView txtVegetables;

  /**
   * Stores each argument unchanged with no null checks; bind calls it only after every lookup has
   * returned a view.
   */
  private ActivityImproveDietaryCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull EditText etDairy, @NonNull EditText etFruit,
      @NonNull EditText etGrains, @NonNull EditText etProteins, @NonNull EditText etVegetables,
      @NonNull TextView improveDietaryCurrentStatusDescription, @NonNull LinearLayout lytDairy,
      @NonNull LinearLayout lytFruit, @NonNull LinearLayout lytGrains,
      @NonNull LinearLayout lytProteins, @NonNull RelativeLayout lytSetYourGoal,
      @NonNull LinearLayout lytVegetables, @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull TextView textCurrentStatusDietary,
      @NonNull TextView textViewPageIndicator, @NonNull TextView txtDairy,
      @NonNull TextView txtFruit, @NonNull TextView txtGrains, @NonNull TextView txtProteins,
      @NonNull TextView txtSetYourGoal, @NonNull TextView txtVegetables) {
    this.rootView = rootView;
    this.blank = blank;
    this.etDairy = etDairy;
    this.etFruit = etFruit;
    this.etGrains = etGrains;
    this.etProteins = etProteins;
    this.etVegetables = etVegetables;
    this.improveDietaryCurrentStatusDescription = improveDietaryCurrentStatusDescription;
    this.lytDairy = lytDairy;
    this.lytFruit = lytFruit;
    this.lytGrains = lytGrains;
    this.lytProteins = lytProteins;
    this.lytSetYourGoal = lytSetYourGoal;
    this.lytVegetables = lytVegetables;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textCurrentStatusDietary = textCurrentStatusDietary;
    this.textViewPageIndicator = textViewPageIndicator;
    this.txtDairy = txtDairy;
    this.txtFruit = txtFruit;
    this.txtGrains = txtGrains;
    this.txtProteins = txtProteins;
    this.txtSetYourGoal = txtSetYourGoal;
    this.txtVegetables = txtVegetables;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImproveDietaryCurrentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no layout params from a parent, and the
    // caller must place getRoot() into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImproveDietaryCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Inflating with attach false and adding separately
    // keeps root as the inflated layout, which bind needs, instead of the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_improve_dietary_current_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree with these ids, not only one made by inflate; the root must be a
   * RelativeLayout or the cast below fails.
   */
  @NonNull
  public static ActivityImproveDietaryCurrentStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // id is set before each search, so a null result breaks out with id naming that view. Checks
    // run in field order and stop at the first miss: if et_fruit and txt_dairy were both absent,
    // only et_fruit would be reported.
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.et_dairy;
      EditText etDairy = ViewBindings.findChildViewById(rootView, id);
      if (etDairy == null) {
        break missingId;
      }

      id = R.id.et_fruit;
      EditText etFruit = ViewBindings.findChildViewById(rootView, id);
      if (etFruit == null) {
        break missingId;
      }

      id = R.id.et_grains;
      EditText etGrains = ViewBindings.findChildViewById(rootView, id);
      if (etGrains == null) {
        break missingId;
      }

      id = R.id.et_proteins;
      EditText etProteins = ViewBindings.findChildViewById(rootView, id);
      if (etProteins == null) {
        break missingId;
      }

      id = R.id.et_vegetables;
      EditText etVegetables = ViewBindings.findChildViewById(rootView, id);
      if (etVegetables == null) {
        break missingId;
      }

      id = R.id.improve_dietary_current_status_description;
      TextView improveDietaryCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (improveDietaryCurrentStatusDescription == null) {
        break missingId;
      }

      id = R.id.lyt_dairy;
      LinearLayout lytDairy = ViewBindings.findChildViewById(rootView, id);
      if (lytDairy == null) {
        break missingId;
      }

      id = R.id.lyt_fruit;
      LinearLayout lytFruit = ViewBindings.findChildViewById(rootView, id);
      if (lytFruit == null) {
        break missingId;
      }

      id = R.id.lyt_grains;
      LinearLayout lytGrains = ViewBindings.findChildViewById(rootView, id);
      if (lytGrains == null) {
        break missingId;
      }

      id = R.id.lyt_proteins;
      LinearLayout lytProteins = ViewBindings.findChildViewById(rootView, id);
      if (lytProteins == null) {
        break missingId;
      }

      id = R.id.lyt_set_your_goal;
      RelativeLayout lytSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytSetYourGoal == null) {
        break missingId;
      }

      id = R.id.lyt_vegetables;
      LinearLayout lytVegetables = ViewBindings.findChildViewById(rootView, id);
      if (lytVegetables == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // Cast, not looked up, so no id check is needed; a root of another type throws
      // ClassCastException here, before the lookups that follow.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.text_current_status_dietary;
      TextView textCurrentStatusDietary = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatusDietary == null) {
        break missingId;
      }

      id = R.id.text_view_page_indicator;
      TextView textViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.txt_dairy;
      TextView txtDairy = ViewBindings.findChildViewById(rootView, id);
      if (txtDairy == null) {
        break missingId;
      }

      id = R.id.txt_fruit;
      TextView txtFruit = ViewBindings.findChildViewById(rootView, id);
      if (txtFruit == null) {
        break missingId;
      }

      id = R.id.txt_grains;
      TextView txtGrains = ViewBindings.findChildViewById(rootView, id);
      if (txtGrains == null) {
        break missingId;
      }

      id = R.id.txt_proteins;
      TextView txtProteins = ViewBindings.findChildViewById(rootView, id);
      if (txtProteins == null) {
        break missingId;
      }

      id = R.id.txt_set_your_goal;
      TextView txtSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourGoal == null) {
        break missingId;
      }

      id = R.id.txt_vegetables;
      TextView txtVegetables = ViewBindings.findChildViewById(rootView, id);
      if (txtVegetables == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root goes in twice, once as rootView and once
      // as relativeLayoutMain.
      return new ActivityImproveDietaryCurrentStatusBinding((RelativeLayout) rootView, blank, etDairy,
          etFruit, etGrains, etProteins, etVegetables, improveDietaryCurrentStatusDescription,
          lytDairy, lytFruit, lytGrains, lytProteins, lytSetYourGoal, lytVegetables,
          relativeBlueGoalLayout, relativeLayoutMain, textCurrentStatusDietary, textViewPageIndicator,
          txtDairy, txtFruit, txtGrains, txtProteins, txtSetYourGoal, txtVegetables);
    }
    // Runs only after a break, with id holding the first missing view; getResourceName gives its
    // full name, of the form package:id/et_dairy.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException carrying its name, so bind never returns
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
