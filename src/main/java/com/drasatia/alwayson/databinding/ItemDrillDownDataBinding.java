/*
 * Binds a RelativeLayout-rooted row holding two TextViews found by the ids data_drill_down and
 * date_drill_down. Either inflate overload builds the row and calls bind. bind returns a binding
 * only when both views exist, and otherwise throws a NullPointerException naming the missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDrillDownDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dataDrillDown;

  @NonNull
  public final TextView dateDrillDown;

  /**
   * Private; only bind calls it, after both lookups have returned non-null.
   */
  private ItemDrillDownDataBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dataDrillDown, @NonNull TextView dateDrillDown) {
    this.rootView = rootView;
    this.dataDrillDown = dataDrillDown;
    this.dateDrillDown = dateDrillDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillDownDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillDownDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root itself, with the parent used only for layout
    // parameters. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_drill_down_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillDownDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // data_drill_down is checked first. If both views are missing, only data_drill_down is
    // reported, because the break leaves with id set to it.
    missingId: {
      id = R.id.data_drill_down;
      TextView dataDrillDown = ViewBindings.findChildViewById(rootView, id);
      if (dataDrillDown == null) {
        break missingId;
      }

      id = R.id.date_drill_down;
      TextView dateDrillDown = ViewBindings.findChildViewById(rootView, id);
      if (dateDrillDown == null) {
        break missingId;
      }

      return new ItemDrillDownDataBinding((RelativeLayout) rootView, dataDrillDown, dateDrillDown);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
