/*
 * Binds the average and units TextViews and the value EditText of the
 * item_program_set_value_layout layout beside a LinearLayout root. inflate builds the layout, and
 * bind resolves the three children in that order. The binding is built only when all three exist;
 * otherwise a NullPointerException names the first missing id.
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

public final class ItemProgramSetValueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCurrentlyAverage;

  @NonNull
  public final TextView unitsFrequencyText;

  /**
   * The only editable view here. The binding holds a reference to it but never reads or stores its
   * text.
   */
  @NonNull
  public final EditText valueEditText;

  private ItemProgramSetValueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCurrentlyAverage, @NonNull TextView unitsFrequencyText,
      @NonNull EditText valueEditText) {
    this.rootView = rootView;
    this.txtCurrentlyAverage = txtCurrentlyAverage;
    this.unitsFrequencyText = unitsFrequencyText;
    this.valueEditText = valueEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramSetValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramSetValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_program_set_value_layout, parent, false);
    if (attachToParent) {
      // Done after inflation, so the inflater itself never attaches. Calling this with a null
      // parent and attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramSetValueLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.txt_currently_average;
      TextView txtCurrentlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentlyAverage == null) {
        break missingId;
      }

      id = R.id.units_frequency_text;
      TextView unitsFrequencyText = ViewBindings.findChildViewById(rootView, id);
      if (unitsFrequencyText == null) {
        break missingId;
      }

      id = R.id.value_edit_text;
      // Example: with both text views present and value_edit_text absent, this lookup returns
      // null, the block breaks with id at R.id.value_edit_text, and the throw names that view.
      EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
      if (valueEditText == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout for the cast.
      return new ItemProgramSetValueLayoutBinding((LinearLayout) rootView, txtCurrentlyAverage,
          unitsFrequencyText, valueEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
