/*
 * Binds the base screen layout. Its CoordinatorLayout root holds an app bar, a skeleton
 * placeholder, a scrolling dashboard, two fragment containers, a bottom navigation bar, a floating
 * menu list with its background, and an audio player with a close button. Each inflate overload
 * reaches bind, which checks every required child in field order and builds the binding through
 * the private constructor only if all are present. The root is exposed twice, through getRoot and
 * as coordinatorId, and both refer to the same view object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.audio.AlwaysOnJcPlayerView;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SkeletonLayout baseSkeleton;

  @NonNull
  public final FrameLayout bottomDockFragmentContainer;

  /**
   * Same object as rootView. The layout's root carries this id, and bind assigns it straight from
   * the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorId;

  @NonNull
  public final NestedScrollView dashboardScrollLayout;

  @NonNull
  public final FrameLayout engagementStreamFragmentContainer;

  @NonNull
  public final RecyclerView fabItemLayoutRecycler;

  @NonNull
  public final BottomNavigationView footerNavigation;

  @NonNull
  public final ImageView jcPlayerClose;

  @NonNull
  public final FrameLayout jcPlayerContainer;

  /**
   * Typed as the app's own player view class. The generic lookup in bind returns whatever view has
   * this id, so a layout declaring another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final AlwaysOnJcPlayerView jcPlayerView;

  @NonNull
  public final RelativeLayout layoutForBackgroundOfFabmenu;

  private ActivityBaseLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SkeletonLayout baseSkeleton,
      @NonNull FrameLayout bottomDockFragmentContainer, @NonNull CoordinatorLayout coordinatorId,
      @NonNull NestedScrollView dashboardScrollLayout,
      @NonNull FrameLayout engagementStreamFragmentContainer,
      @NonNull RecyclerView fabItemLayoutRecycler, @NonNull BottomNavigationView footerNavigation,
      @NonNull ImageView jcPlayerClose, @NonNull FrameLayout jcPlayerContainer,
      @NonNull AlwaysOnJcPlayerView jcPlayerView,
      @NonNull RelativeLayout layoutForBackgroundOfFabmenu) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.baseSkeleton = baseSkeleton;
    this.bottomDockFragmentContainer = bottomDockFragmentContainer;
    this.coordinatorId = coordinatorId;
    this.dashboardScrollLayout = dashboardScrollLayout;
    this.engagementStreamFragmentContainer = engagementStreamFragmentContainer;
    this.fabItemLayoutRecycler = fabItemLayoutRecycler;
    this.footerNavigation = footerNavigation;
    this.jcPlayerClose = jcPlayerClose;
    this.jcPlayerContainer = jcPlayerContainer;
    this.jcPlayerView = jcPlayerView;
    this.layoutForBackgroundOfFabmenu = layoutForBackgroundOfFabmenu;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, and the addView below is the sole attach path. Keeping
    // attachToRoot false makes the inflater return the new root rather than the parent, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Checks run top to bottom and the first null decides the reported id: if appbar and
      // footer_navigation were both absent, the message names appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.base_skeleton;
      SkeletonLayout baseSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (baseSkeleton == null) {
        break missingId;
      }

      id = R.id.bottom_dock_fragment_container;
      FrameLayout bottomDockFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDockFragmentContainer == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches the root's descendants, not the root,
      // and the root is the coordinator itself. A root of any other type throws ClassCastException
      // at this point, before the remaining checks run.
      CoordinatorLayout coordinatorId = (CoordinatorLayout) rootView;

      id = R.id.dashboardScrollLayout;
      NestedScrollView dashboardScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardScrollLayout == null) {
        break missingId;
      }

      id = R.id.engagement_stream_fragment_container;
      FrameLayout engagementStreamFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fab_item_layout_recycler;
      RecyclerView fabItemLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fabItemLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.footer_navigation;
      BottomNavigationView footerNavigation = ViewBindings.findChildViewById(rootView, id);
      if (footerNavigation == null) {
        break missingId;
      }

      id = R.id.jc_player_close;
      ImageView jcPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (jcPlayerClose == null) {
        break missingId;
      }

      id = R.id.jc_player_container;
      FrameLayout jcPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (jcPlayerContainer == null) {
        break missingId;
      }

      id = R.id.jc_player_view;
      AlwaysOnJcPlayerView jcPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (jcPlayerView == null) {
        break missingId;
      }

      id = R.id.layout_for_background_of_fabmenu;
      RelativeLayout layoutForBackgroundOfFabmenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutForBackgroundOfFabmenu == null) {
        break missingId;
      }

      // All eleven looked-up views are known non-null here, so every public field of the returned
      // binding is set.
      return new ActivityBaseLayoutBinding((CoordinatorLayout) rootView, appbar, baseSkeleton,
          bottomDockFragmentContainer, coordinatorId, dashboardScrollLayout,
          engagementStreamFragmentContainer, fabItemLayoutRecycler, footerNavigation, jcPlayerClose,
          jcPlayerContainer, jcPlayerView, layoutForBackgroundOfFabmenu);
    }
    // id holds the resource whose lookup failed, and getResourceName expands it to
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
