/*
 * Wraps the item_close_dietary layout, whose LinearLayout root holds five goal categories (dairy,
 * fruit, grains, proteins, vegetables), each with one LinearLayout, one EditText and one TextView.
 * Callers either use one of the two inflate overloads or pass an existing root to bind, and both
 * paths end in bind. bind resolves all fifteen child views by id and passes them to the private
 * constructor. The resulting object holds final references only, so it keeps the views found at
 * bind time and never searches the hierarchy again. If any required child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Instances can only come from bind, since the constructor is private, and bind never builds one
 * while a view is missing, so every field is non-null after construction.
 */
public final class ItemCloseDietaryBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five categories has one EditText, one LinearLayout and one TextView field below,
   * and each is assigned exactly once by the constructor.
   */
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
  public final LinearLayout lytGoalDairy;

  @NonNull
  public final LinearLayout lytGoalFruit;

  @NonNull
  public final LinearLayout lytGoalGrains;

  @NonNull
  public final LinearLayout lytGoalProteins;

  @NonNull
  public final LinearLayout lytGoalVegetables;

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

  /**
   * Takes the views in the same order that bind looks them up and only stores them; it does no
   * null checks of its own and relies on bind to pass only views that were found.
   */
  private ItemCloseDietaryBinding(@NonNull LinearLayout rootView, @NonNull EditText etGoalDairy,
      @NonNull EditText etGoalFruit, @NonNull EditText etGoalGrains,
      @NonNull EditText etGoalProteins, @NonNull EditText etGoalVegetables,
      @NonNull LinearLayout lytGoalDairy, @NonNull LinearLayout lytGoalFruit,
      @NonNull LinearLayout lytGoalGrains, @NonNull LinearLayout lytGoalProteins,
      @NonNull LinearLayout lytGoalVegetables, @NonNull TextView txtGoalDairy,
      @NonNull TextView txtGoalFruit, @NonNull TextView txtGoalGrains,
      @NonNull TextView txtGoalProteins, @NonNull TextView txtGoalVegetables) {
    this.rootView = rootView;
    this.etGoalDairy = etGoalDairy;
    this.etGoalFruit = etGoalFruit;
    this.etGoalGrains = etGoalGrains;
    this.etGoalProteins = etGoalProteins;
    this.etGoalVegetables = etGoalVegetables;
    this.lytGoalDairy = lytGoalDairy;
    this.lytGoalFruit = lytGoalFruit;
    this.lytGoalGrains = lytGoalGrains;
    this.lytGoalProteins = lytGoalProteins;
    this.lytGoalVegetables = lytGoalVegetables;
    this.txtGoalDairy = txtGoalDairy;
    this.txtGoalFruit = txtGoalFruit;
    this.txtGoalGrains = txtGoalGrains;
    this.txtGoalProteins = txtGoalProteins;
    this.txtGoalVegetables = txtGoalVegetables;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the field itself, which is the object bind received as rootView, so changes made
    // through it act on the live view hierarchy.
    return rootView;
  }

  @NonNull
  public static ItemCloseDietaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseDietaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attachToRoot
    // is always false, so inflate returns the inflated root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_close_dietary, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ItemCloseDietaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return, so control falls through to the throw
    // below while id still holds the id whose lookup failed.
    missingId: {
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

      id = R.id.lyt_goal_dairy;
      LinearLayout lytGoalDairy = ViewBindings.findChildViewById(rootView, id);
      if (lytGoalDairy == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, if both lyt_goal_fruit and txt_goal_dairy are
      // missing, only lyt_goal_fruit is reported, since the search stops at the first failure.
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

      // Reached only when all fifteen lookups have succeeded; the root is cast here, after the
      // lookups, so a missing child is reported before a wrong root type would be.
      return new ItemCloseDietaryBinding((LinearLayout) rootView, etGoalDairy, etGoalFruit,
          etGoalGrains, etGoalProteins, etGoalVegetables, lytGoalDairy, lytGoalFruit, lytGoalGrains,
          lytGoalProteins, lytGoalVegetables, txtGoalDairy, txtGoalFruit, txtGoalGrains,
          txtGoalProteins, txtGoalVegetables);
    }
    // getResourceName turns the numeric id into its full name in the form package:type/entry, so
    // the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever receives a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
