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

/**
 * A view binding class for the layout {@code R.layout.item_tracker_tobacco}.
 *
 * This class implements {@link androidx.viewbinding.ViewBinding ViewBinding}, is used as a view binding
 * class, and is useful when you want to inflate views as well as access their UI elements.
 */
public final class ItemTrackerTobaccoBinding implements ViewBinding {
  /**
   * Both text views are non-null for any instance, since bind is the only path to the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTobacco;

  @NonNull
  public final TextView textTobacco;

  private ItemTrackerTobaccoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTobacco, @NonNull TextView textTobacco) {
    this.rootView = rootView;
    this.dateTobacco = dateTobacco;
    this.textTobacco = textTobacco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerTobaccoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerTobaccoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; adding happens below so bind receives this layout's root.
    View root = inflater.inflate(R.layout.item_tracker_tobacco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerTobaccoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // If either lookup misses, control leaves this block and id names that view.
    missingId: {
      id = R.id.date_tobacco;
      TextView dateTobacco = ViewBindings.findChildViewById(rootView, id);
      if (dateTobacco == null) {
        break missingId;
      }

      id = R.id.text_tobacco;
      TextView textTobacco = ViewBindings.findChildViewById(rootView, id);
      if (textTobacco == null) {
        break missingId;
      }

      // A root other than RelativeLayout makes this cast throw ClassCastException.
      return new ItemTrackerTobaccoBinding((RelativeLayout) rootView, dateTobacco, textTobacco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
