/*
 * Holds typed references to the views of the fragment_dashboard_completed_activities layout, whose
 * root is a LinearLayout, so callers read fields instead of searching by id. Both inflate methods
 * end in bind, and bind is the only caller of the private constructor, so all six children are
 * resolved before an instance exists. A child that cannot be found stops binding with an exception
 * that names its resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class FragmentDashboardCompletedActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView completedActivitiesRecycler;

  @NonNull
  public final TextView completedActivitiesTitleTextView;

  @NonNull
  public final SkeletonLayout completedActivitySkeleton;

  @NonNull
  public final LinearLayout noActivitiesLayout;

  @NonNull
  public final TextView txtGoBack;

  @NonNull
  public final TextView txtNoActivitiesYet;

  /**
   * Reached only from bind after every argument has passed its null check, so each field is set
   * once and is never null.
   */
  private FragmentDashboardCompletedActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView completedActivitiesRecycler,
      @NonNull TextView completedActivitiesTitleTextView,
      @NonNull SkeletonLayout completedActivitySkeleton,
      @NonNull LinearLayout noActivitiesLayout, @NonNull TextView txtGoBack,
      @NonNull TextView txtNoActivitiesYet) {
    this.rootView = rootView;
    this.completedActivitiesRecycler = completedActivitiesRecycler;
    this.completedActivitiesTitleTextView = completedActivitiesTitleTextView;
    this.completedActivitySkeleton = completedActivitySkeleton;
    this.noActivitiesLayout = noActivitiesLayout;
    this.txtGoBack = txtGoBack;
    this.txtNoActivitiesYet = txtNoActivitiesYet;
  }

  /**
   * Returns the root as LinearLayout rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardCompletedActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes get no matching params, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardCompletedActivitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root params that fit parent while returning the inflated
    // root itself; with true the inflater would return parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_dashboard_completed_activities, parent, false);
    // Attaching is done here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardCompletedActivitiesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the lookup that
    // failed; for example, recycler found but title missing leaves id at
    // completed_activities_title_text_view.
    missingId: {
      id = R.id.completed_activities_recycler;
      RecyclerView completedActivitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (completedActivitiesRecycler == null) {
        break missingId;
      }

      id = R.id.completed_activities_title_text_view;
      TextView completedActivitiesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedActivitiesTitleTextView == null) {
        break missingId;
      }

      id = R.id.completed_activity_skeleton;
      SkeletonLayout completedActivitySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (completedActivitySkeleton == null) {
        break missingId;
      }

      id = R.id.no_activities_layout;
      LinearLayout noActivitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesLayout == null) {
        break missingId;
      }

      id = R.id.txt_go_back;
      TextView txtGoBack = ViewBindings.findChildViewById(rootView, id);
      if (txtGoBack == null) {
        break missingId;
      }

      id = R.id.txt_no_activities_yet;
      TextView txtNoActivitiesYet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoActivitiesYet == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDashboardCompletedActivitiesBinding((LinearLayout) rootView,
          completedActivitiesRecycler, completedActivitiesTitleTextView, completedActivitySkeleton,
          noActivitiesLayout, txtGoBack, txtNoActivitiesYet);
    }
    // Converts the failing int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
