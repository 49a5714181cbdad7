/*
 * Binds the activity_view_team_details layout. Its ConstraintLayout root holds a toolbar, a
 * team-name TextView, two rank TextViews, a list, a divider and three layout helpers: one Barrier
 * and two Guidelines. The helpers are views too, so bind requires them like any other child and
 * fails if the layout drops one. Objects are made only through inflate or bind. bind looks up all
 * nine children in order and either returns a complete binding or throws, naming the first missing
 * id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityViewTeamDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views that place their siblings and draw
   * nothing of their own; they are still held here like the visible children.
   */
  @NonNull
  public final Barrier barrier20;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView selectedTeamName;

  @NonNull
  public final RecyclerView selectedTeamRecyclerView;

  @NonNull
  public final TextView userRankInfo;

  @NonNull
  public final TextView userRankText;

  @NonNull
  public final Guideline viewTeamDetailsEndGuideline;

  @NonNull
  public final Guideline viewTeamDetailsStartGuideline;

  @NonNull
  public final AppBarLayout viewTeamDetailsToolbar;

  /**
   * The argument order matches the order in which bind resolves the views. Several parameters
   * share a type (three TextViews, two Guidelines), so swapping arguments in the call would still
   * compile but would bind the wrong views.
   */
  private ActivityViewTeamDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier20, @NonNull View divider, @NonNull TextView selectedTeamName,
      @NonNull RecyclerView selectedTeamRecyclerView, @NonNull TextView userRankInfo,
      @NonNull TextView userRankText, @NonNull Guideline viewTeamDetailsEndGuideline,
      @NonNull Guideline viewTeamDetailsStartGuideline, @NonNull AppBarLayout viewTeamDetailsToolbar) {
    this.rootView = rootView;
    this.barrier20 = barrier20;
    this.divider = divider;
    this.selectedTeamName = selectedTeamName;
    this.selectedTeamRecyclerView = selectedTeamRecyclerView;
    this.userRankInfo = userRankInfo;
    this.userRankText = userRankText;
    this.viewTeamDetailsEndGuideline = viewTeamDetailsEndGuideline;
    this.viewTeamDetailsStartGuideline = viewTeamDetailsStartGuideline;
    this.viewTeamDetailsToolbar = viewTeamDetailsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewTeamDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewTeamDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. bind needs the inflated ConstraintLayout, which a
    // true attach flag would replace with the parent.
    View root = inflater.inflate(R.layout.activity_view_team_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewTeamDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // Nine lookups run in field order. If user_rank_info and the toolbar are both missing, the
    // first four lookups succeed, the fifth breaks out, and the error names user_rank_info.
    missingId: {
      id = R.id.barrier20;
      Barrier barrier20 = ViewBindings.findChildViewById(rootView, id);
      if (barrier20 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.selected_team_name;
      TextView selectedTeamName = ViewBindings.findChildViewById(rootView, id);
      if (selectedTeamName == null) {
        break missingId;
      }

      id = R.id.selected_team_recycler_view;
      RecyclerView selectedTeamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTeamRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_rank_info;
      TextView userRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (userRankInfo == null) {
        break missingId;
      }

      id = R.id.user_rank_text;
      TextView userRankText = ViewBindings.findChildViewById(rootView, id);
      if (userRankText == null) {
        break missingId;
      }

      id = R.id.view_team_details_end_guideline;
      Guideline viewTeamDetailsEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamDetailsEndGuideline == null) {
        break missingId;
      }

      id = R.id.view_team_details_start_guideline;
      Guideline viewTeamDetailsStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamDetailsStartGuideline == null) {
        break missingId;
      }

      id = R.id.view_team_details_toolbar;
      AppBarLayout viewTeamDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamDetailsToolbar == null) {
        break missingId;
      }

      // The end guideline comes before the start guideline in both this call and the constructor;
      // keep the two aligned when editing either one.
      return new ActivityViewTeamDetailsBinding((ConstraintLayout) rootView, barrier20, divider,
          selectedTeamName, selectedTeamRecyclerView, userRankInfo, userRankText,
          viewTeamDetailsEndGuideline, viewTeamDetailsStartGuideline, viewTeamDetailsToolbar);
    }
    // The resource name is looked up only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
