/*
 * Binds the daily resource item layout, a LinearLayout holding an arrow image and a title, to two
 * typed fields. inflate builds the item from R.layout.dsgp_progress_daily_resource_item and passes
 * it to bind. bind checks the arrow id and then the title id, and either returns a binding or
 * throws naming the first one missing.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DsgpProgressDailyResourceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dsgpItemArrowSymbol;

  @NonNull
  public final TextView dsgpItemTitle;

  private DsgpProgressDailyResourceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dsgpItemArrowSymbol, @NonNull TextView dsgpItemTitle) {
    this.rootView = rootView;
    this.dsgpItemArrowSymbol = dsgpItemArrowSymbol;
    this.dsgpItemTitle = dsgpItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpProgressDailyResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpProgressDailyResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is what gets returned. parent, when given, still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dsgp_progress_daily_resource_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpProgressDailyResourceItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The arrow is checked before the title. If both are missing, only the arrow's id is
      // reported.
      id = R.id.dsgp_item_arrow_symbol;
      ImageView dsgpItemArrowSymbol = ViewBindings.findChildViewById(rootView, id);
      if (dsgpItemArrowSymbol == null) {
        break missingId;
      }

      id = R.id.dsgp_item_title;
      TextView dsgpItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsgpItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DsgpProgressDailyResourceItemBinding((LinearLayout) rootView, dsgpItemArrowSymbol,
          dsgpItemTitle);
    }
    // id still holds whichever lookup returned null, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
