/*
 * Binds the activity_view_all_active_challenges layout: a LinearLayout root holding a RecyclerView
 * and an AppBarLayout. The caller inflates through inflate, or passes an existing root to bind,
 * and then uses the two public fields directly. bind either supplies both views or throws.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityViewAllActiveChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView viewAllActiveChallengesRecyclerView;

  /**
   * Resolved from the id view_all_teams_tool_bar, the same id that ActivityViewAllTeamsBinding
   * uses, so the field name follows that id.
   */
  @NonNull
  public final AppBarLayout viewAllTeamsToolBar;

  private ActivityViewAllActiveChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView viewAllActiveChallengesRecyclerView,
      @NonNull AppBarLayout viewAllTeamsToolBar) {
    this.rootView = rootView;
    this.viewAllActiveChallengesRecyclerView = viewAllActiveChallengesRecyclerView;
    this.viewAllTeamsToolBar = viewAllTeamsToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewAllActiveChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to turn them into
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewAllActiveChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_all_active_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewAllActiveChallengesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The recycler view is resolved first. If it is missing, the toolbar is never looked up and
    // the error names the recycler view.
    missingId: {
      id = R.id.view_all_active_challenges_recycler_view;
      RecyclerView viewAllActiveChallengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewAllActiveChallengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_all_teams_tool_bar;
      AppBarLayout viewAllTeamsToolBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAllTeamsToolBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // is of another type.
      return new ActivityViewAllActiveChallengesBinding((LinearLayout) rootView,
          viewAllActiveChallengesRecyclerView, viewAllTeamsToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
