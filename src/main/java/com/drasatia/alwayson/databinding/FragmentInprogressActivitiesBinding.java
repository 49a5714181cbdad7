/*
 * Wraps the in-progress activities screen: a ConstraintLayout root with a list, its title, a
 * loading skeleton, an empty-state group with its texts, and two vertical guidelines. inflate
 * inflates R.layout.fragment_inprogress_activities detached and passes the root to bind. bind
 * looks each child up by id in a fixed order and builds the binding only when all are found. The
 * first absent id ends the search and is reported by name in a NullPointerException.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class FragmentInprogressActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are reachable through this field without a
   * cast. bind still requires some view with id group to exist.
   */
  @NonNull
  public final View group;

  @NonNull
  public final RecyclerView inProgressActivitiesRecyclerView;

  @NonNull
  public final TextView inProgressActivitiesTitleTextView;

  /**
   * A SkeletonLayout from the app's engagement_stream views package. The binding only holds the
   * instance and calls nothing on it.
   */
  @NonNull
  public final SkeletonLayout inprogressActivitySkeleton;

  /**
   * Guidelines are looked up like any other view, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline inprogressActivityVerticalEndGuideline;

  @NonNull
  public final Guideline inprogressActivityVerticalStartGuideline;

  /**
   * A ConstraintLayout Group, which changes the visibility of the views it references together.
   */
  @NonNull
  public final Group noActivitiesGroup;

  @NonNull
  public final TextView txtGoBack;

  @NonNull
  public final TextView txtNoActivitiesYet;

  private FragmentInprogressActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull View group, @NonNull RecyclerView inProgressActivitiesRecyclerView,
      @NonNull TextView inProgressActivitiesTitleTextView,
      @NonNull SkeletonLayout inprogressActivitySkeleton,
      @NonNull Guideline inprogressActivityVerticalEndGuideline,
      @NonNull Guideline inprogressActivityVerticalStartGuideline, @NonNull Group noActivitiesGroup,
      @NonNull TextView txtGoBack, @NonNull TextView txtNoActivitiesYet) {
    this.rootView = rootView;
    this.group = group;
    this.inProgressActivitiesRecyclerView = inProgressActivitiesRecyclerView;
    this.inProgressActivitiesTitleTextView = inProgressActivitiesTitleTextView;
    this.inprogressActivitySkeleton = inprogressActivitySkeleton;
    this.inprogressActivityVerticalEndGuideline = inprogressActivityVerticalEndGuideline;
    this.inprogressActivityVerticalStartGuideline = inprogressActivityVerticalStartGuideline;
    this.noActivitiesGroup = noActivitiesGroup;
    this.txtGoBack = txtGoBack;
    this.txtNoActivitiesYet = txtNoActivitiesYet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInprogressActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent against which to resolve the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInprogressActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs. Attaching is
    // done below and only works with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inprogress_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInprogressActivitiesBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // id changes before each lookup, so the error path below names the view that failed.
      id = R.id.group;
      // Only View is required here, so any view carrying id group satisfies this lookup.
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.in_progress_activities_recycler_view;
      RecyclerView inProgressActivitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressActivitiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.in_progress_activities_title_text_view;
      TextView inProgressActivitiesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressActivitiesTitleTextView == null) {
        break missingId;
      }

      id = R.id.inprogress_activity_skeleton;
      SkeletonLayout inprogressActivitySkeleton = ViewBindings.findChildViewById(rootView, id);
      if (inprogressActivitySkeleton == null) {
        break missingId;
      }

      id = R.id.inprogress_activity_vertical_end_guideline;
      Guideline inprogressActivityVerticalEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inprogressActivityVerticalEndGuideline == null) {
        break missingId;
      }

      id = R.id.inprogress_activity_vertical_start_guideline;
      Guideline inprogressActivityVerticalStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (inprogressActivityVerticalStartGuideline == null) {
        break missingId;
      }

      id = R.id.no_activities_group;
      Group noActivitiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesGroup == null) {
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

      // Reached only when every lookup returned non-null. The ConstraintLayout cast throws
      // ClassCastException if the root is of another type.
      return new FragmentInprogressActivitiesBinding((ConstraintLayout) rootView, group,
          inProgressActivitiesRecyclerView, inProgressActivitiesTitleTextView,
          inprogressActivitySkeleton, inprogressActivityVerticalEndGuideline,
          inprogressActivityVerticalStartGuideline, noActivitiesGroup, txtGoBack,
          txtNoActivitiesYet);
    }
    // For example, with every view present except txt_go_back, id is R.id.txt_go_back. The message
    // reads "Missing required view with ID: " followed by its package:id/txt_go_back name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
