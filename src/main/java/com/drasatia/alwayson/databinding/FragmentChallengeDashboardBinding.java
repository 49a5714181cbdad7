/*
 * Binds the views of the fragment_challenge_dashboard layout to typed fields. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up nine child views by id
 * in field order and throws at the first one it cannot find; otherwise it hands all of them, with
 * the root, to the private constructor. The result holds only final references set once, so it is
 * ready to use as soon as inflate or bind returns.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

/**
 * A view binding class for the 'fragment_challenge_dashboard' layout file.
 */
public final class FragmentChallengeDashboardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * root of any other type fails with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind throws before reaching the
   * private constructor if any of their lookups returns null.
   */
  @NonNull
  public final TextView allChallengesTitle;

  @NonNull
  public final SkeletonLayout challengeBaseSkeleton;

  @NonNull
  public final MaterialCardView challengeTabBackground;

  @NonNull
  public final TabLayout challengeTabLayout;

  @NonNull
  public final NestedScrollView challengesBaseLayout;

  @NonNull
  public final TextView featuredChallengeTitle;

  @NonNull
  public final View featuredChallengesBorder;

  @NonNull
  public final RecyclerView featuredChallengesRecyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentChallengeDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allChallengesTitle, @NonNull SkeletonLayout challengeBaseSkeleton,
      @NonNull MaterialCardView challengeTabBackground, @NonNull TabLayout challengeTabLayout,
      @NonNull NestedScrollView challengesBaseLayout, @NonNull TextView featuredChallengeTitle,
      @NonNull View featuredChallengesBorder, @NonNull RecyclerView featuredChallengesRecyclerView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allChallengesTitle = allChallengesTitle;
    this.challengeBaseSkeleton = challengeBaseSkeleton;
    this.challengeTabBackground = challengeTabBackground;
    this.challengeTabLayout = challengeTabLayout;
    this.challengesBaseLayout = challengesBaseLayout;
    this.featuredChallengeTitle = featuredChallengeTitle;
    this.featuredChallengesBorder = featuredChallengesBorder;
    this.featuredChallengesRecyclerView = featuredChallengesRecyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters. attachToRoot stays
    // false so the call returns the layout's own root rather than the parent, and bind then sees
    // the LinearLayout it expects.
    View root = inflater.inflate(R.layout.fragment_challenge_dashboard, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still holds the
    // resource id of the view that was missing.
    int id;
    // A labeled block used as an early exit: a null lookup breaks to the code after the block, and
    // only the return inside it avoids the throw.
    missingId: {
      id = R.id.all_challenges_title;
      TextView allChallengesTitle = ViewBindings.findChildViewById(rootView, id);
      if (allChallengesTitle == null) {
        break missingId;
      }

      id = R.id.challenge_base_skeleton;
      SkeletonLayout challengeBaseSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (challengeBaseSkeleton == null) {
        break missingId;
      }

      id = R.id.challenge_tab_background;
      MaterialCardView challengeTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (challengeTabBackground == null) {
        break missingId;
      }

      id = R.id.challenge_tab_layout;
      TabLayout challengeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeTabLayout == null) {
        break missingId;
      }

      id = R.id.challenges_base_layout;
      NestedScrollView challengesBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengesBaseLayout == null) {
        break missingId;
      }

      id = R.id.featured_challenge_title;
      TextView featuredChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredChallengeTitle == null) {
        break missingId;
      }

      id = R.id.featured_challenges_border;
      View featuredChallengesBorder = ViewBindings.findChildViewById(rootView, id);
      if (featuredChallengesBorder == null) {
        break missingId;
      }

      id = R.id.featured_challenges_recyclerView;
      RecyclerView featuredChallengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuredChallengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChallengeDashboardBinding((LinearLayout) rootView, allChallengesTitle,
          challengeBaseSkeleton, challengeTabBackground, challengeTabLayout,
          challengesBaseLayout, featuredChallengeTitle, featuredChallengesBorder,
          featuredChallengesRecyclerView, viewPager);
    }
    // Example: if the layout lacks challenge_tab_layout, id equals R.id.challenge_tab_layout here.
    // getResourceName turns it into a name of the form package:id/challenge_tab_layout, and the
    // message ends with that name. Checks run in field order, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
