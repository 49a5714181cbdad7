/*
 * Holds the views of the item_ha_answer_grid_two_option layout: a LinearLayout container and a
 * prompt TextView under a LinearLayout root. inflate builds the tree and bind resolves both by ID.
 * bind throws a NullPointerException naming the first one missing, so callers never receive a
 * binding with a null field.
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

public final class ItemHaAnswerGridTwoOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout twooptionscontainer;

  @NonNull
  public final TextView txtHaPromptGrid;

  private ItemHaAnswerGridTwoOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout twooptionscontainer, @NonNull TextView txtHaPromptGrid) {
    this.rootView = rootView;
    this.twooptionscontainer = twooptionscontainer;
    this.txtHaPromptGrid = txtHaPromptGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaAnswerGridTwoOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaAnswerGridTwoOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the layout root reaches bind; when attachToParent is true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.item_ha_answer_grid_two_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaAnswerGridTwoOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // twooptionscontainer must be a descendant of the root. ViewBindings.findChildViewById does
      // not match rootView itself, so giving the root this ID would still fail.
      id = R.id.twooptionscontainer;
      LinearLayout twooptionscontainer = ViewBindings.findChildViewById(rootView, id);
      if (twooptionscontainer == null) {
        break missingId;
      }

      id = R.id.txt_ha_prompt_grid;
      TextView txtHaPromptGrid = ViewBindings.findChildViewById(rootView, id);
      if (txtHaPromptGrid == null) {
        break missingId;
      }

      return new ItemHaAnswerGridTwoOptionBinding((LinearLayout) rootView, twooptionscontainer,
          txtHaPromptGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
