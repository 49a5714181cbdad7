/*
 * Keeps the two text views of an item_grid_nutrient layout, type and value, in final fields of a
 * binding rooted at a LinearLayout. inflate creates the tree and passes it to bind, which finds
 * both views by ID and fails fast if either is absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemGridNutrientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtNutrientType;

  @NonNull
  public final TextView txtNutrientValue;

  private ItemGridNutrientBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtNutrientType, @NonNull TextView txtNutrientValue) {
    this.rootView = rootView;
    this.txtNutrientType = txtNutrientType;
    this.txtNutrientValue = txtNutrientValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridNutrientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridNutrientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the LinearLayout root comes back; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_grid_nutrient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridNutrientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run type first, then value. If both are missing, only txt_nutrient_type is
      // reported, because the first break ends the search.
      id = R.id.txt_nutrient_type;
      TextView txtNutrientType = ViewBindings.findChildViewById(rootView, id);
      if (txtNutrientType == null) {
        break missingId;
      }

      id = R.id.txt_nutrient_value;
      TextView txtNutrientValue = ViewBindings.findChildViewById(rootView, id);
      if (txtNutrientValue == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemGridNutrientBinding((LinearLayout) rootView, txtNutrientType,
          txtNutrientValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
