/*
 * Holds the views of the item_goal_confirm_improve_cholesterol layout, whose root is a
 * LinearLayout, in final fields set once. inflate creates the tree and delegates to bind. bind
 * looks up three descendants in order and throws a NullPointerException naming the first one
 * absent, so a partly bound object is never returned.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemGoalConfirmImproveCholesterolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTopLeft;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtTypeValue;

  private ItemGoalConfirmImproveCholesterolBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutTopLeft, @NonNull TextView txtType,
      @NonNull TextView txtTypeValue) {
    this.rootView = rootView;
    this.layoutTopLeft = layoutTopLeft;
    this.txtType = txtType;
    this.txtTypeValue = txtTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoalConfirmImproveCholesterolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters have no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoalConfirmImproveCholesterolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_goal_confirm_improve_cholesterol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoalConfirmImproveCholesterolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All three fields, layoutTopLeft included, are descendants found by ID; only the returned
      // root is taken from rootView, by cast.
      id = R.id.layout_top_left;
      RelativeLayout layoutTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopLeft == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txt_type_value;
      TextView txtTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeValue == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemGoalConfirmImproveCholesterolBinding((LinearLayout) rootView, layoutTopLeft,
          txtType, txtTypeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
