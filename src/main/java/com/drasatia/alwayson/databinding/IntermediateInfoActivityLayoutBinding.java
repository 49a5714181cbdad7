/*
 * Binds the intermediate info screen layout, exposing its RelativeLayout root, an app bar and a
 * get-started text view. inflate builds the tree and bind confirms that both required children
 * exist before the private constructor stores them.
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

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class IntermediateInfoActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activityIntermediateScreenGetStarted;

  @NonNull
  public final AppBarLayout appbar;

  private IntermediateInfoActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityIntermediateScreenGetStarted, @NonNull AppBarLayout appbar) {
    this.rootView = rootView;
    this.activityIntermediateScreenGetStarted = activityIntermediateScreenGetStarted;
    this.appbar = appbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntermediateInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntermediateInfoActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent requires a non-null parent,
    // because the addView below calls it.
    View root = inflater.inflate(R.layout.intermediate_info_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntermediateInfoActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups run in order. If the get-started text is missing, id stays
    // R.id.activity_intermediate_screen_get_started, the app bar is never searched, and the
    // message names the text view.
    missingId: {
      id = R.id.activity_intermediate_screen_get_started;
      TextView activityIntermediateScreenGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (activityIntermediateScreenGetStarted == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      return new IntermediateInfoActivityLayoutBinding((RelativeLayout) rootView,
          activityIntermediateScreenGetStarted, appbar);
    }
    // Converts the id of the first missing view into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
