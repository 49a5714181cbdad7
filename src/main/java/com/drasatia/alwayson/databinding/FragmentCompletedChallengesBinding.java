/*
 * Binds a LinearLayout root that holds a title TextView, a RecyclerView, a SkeletonLayout, a
 * nested LinearLayout and two more TextViews. The static inflate methods inflate the layout and
 * delegate to bind. bind resolves all six children by id, and the private constructor stores them
 * in public final fields for the hosting code to read. A missing child makes bind throw before any
 * binding exists, so a partly filled instance is never returned.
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

public final class FragmentCompletedChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView completedChallengesRecycler;

  @NonNull
  public final SkeletonLayout completedChallengesSkeleton;

  @NonNull
  public final TextView completedChallengesTitleTextView;

  /**
   * A separate LinearLayout found beneath the root, distinct from rootView even though both share
   * a type.
   */
  @NonNull
  public final LinearLayout noCompletedChallengesLayout;

  @NonNull
  public final TextView txtCompletedChallengesGoBack;

  @NonNull
  public final TextView txtNoCompletedChallengesYet;

  private FragmentCompletedChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView completedChallengesRecycler,
      @NonNull SkeletonLayout completedChallengesSkeleton,
      @NonNull TextView completedChallengesTitleTextView,
      @NonNull LinearLayout noCompletedChallengesLayout,
      @NonNull TextView txtCompletedChallengesGoBack,
      @NonNull TextView txtNoCompletedChallengesYet) {
    this.rootView = rootView;
    this.completedChallengesRecycler = completedChallengesRecycler;
    this.completedChallengesSkeleton = completedChallengesSkeleton;
    this.completedChallengesTitleTextView = completedChallengesTitleTextView;
    this.noCompletedChallengesLayout = noCompletedChallengesLayout;
    this.txtCompletedChallengesGoBack = txtCompletedChallengesGoBack;
    this.txtNoCompletedChallengesYet = txtNoCompletedChallengesYet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: no parent, so layout attributes on the layout's root element are not
   * resolved against a container, and the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCompletedChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, the inflater would return the parent
    // instead of the inflated view, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_completed_challenges, parent, false);
    // attachToParent true requires a non-null parent; addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedChallengesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if the recycler and skeleton resolve but the title does not, id equals
    // R.id.completed_challenges_title_text_view when break runs. The exception then names that
    // view, and the three ids after it are never looked up.
    missingId: {
      id = R.id.completed_challenges_recycler;
      RecyclerView completedChallengesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengesRecycler == null) {
        break missingId;
      }

      id = R.id.completed_challenges_skeleton;
      SkeletonLayout completedChallengesSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengesSkeleton == null) {
        break missingId;
      }

      id = R.id.completed_challenges_title_text_view;
      TextView completedChallengesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengesTitleTextView == null) {
        break missingId;
      }

      id = R.id.no_completed_challenges_layout;
      LinearLayout noCompletedChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCompletedChallengesLayout == null) {
        break missingId;
      }

      id = R.id.txt_completed_challenges_go_back;
      TextView txtCompletedChallengesGoBack = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedChallengesGoBack == null) {
        break missingId;
      }

      id = R.id.txt_no_completed_challenges_yet;
      TextView txtNoCompletedChallengesYet = ViewBindings.findChildViewById(rootView, id);
      if (txtNoCompletedChallengesYet == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentCompletedChallengesBinding((LinearLayout) rootView,
          completedChallengesRecycler, completedChallengesSkeleton, completedChallengesTitleTextView,
          noCompletedChallengesLayout, txtCompletedChallengesGoBack, txtNoCompletedChallengesYet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a layout missing any of the six ids fails
    // at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
