/*
 * Binds fragment_container_activity_layout: a LinearLayout root holding an AppBarLayout and a
 * FrameLayout. inflate hands the inflated root to bind. bind checks appbar first and then
 * layout_fragment_container, so when both are missing the appbar is the one reported.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class FragmentContainerActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The binding adds nothing to this FrameLayout. Any content placed in it comes from the caller.
   */
  @NonNull
  public final FrameLayout layoutFragmentContainer;

  private FragmentContainerActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout layoutFragmentContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutFragmentContainer = layoutFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerActivityLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.layout_fragment_container;
      FrameLayout layoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Otherwise it throws
      // ClassCastException after both lookups have already passed.
      return new FragmentContainerActivityLayoutBinding((LinearLayout) rootView, appbar,
          layoutFragmentContainer);
    }
    // For example, a missing app bar yields com.drasatia.alwayson:id/appbar in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
