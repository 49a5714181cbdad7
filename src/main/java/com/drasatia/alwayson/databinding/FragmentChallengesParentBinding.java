/*
 * Binds the fragment_challenges_parent layout, whose root is a RelativeLayout, to typed fields for
 * its TabLayout, its ViewPager and the root itself. bind looks up the two children by id and
 * throws at the first one missing. The root needs no lookup and is stored twice, as rootView and
 * as tabRelativeLayout.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

/**
 * A view binding class for the 'fragment_challenges_parent' layout file.
 */
public final class FragmentChallengesParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout tabRelativeLayout;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so bind throws ClassCastException if
   * the layout holds a ViewPager2 under this id.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentChallengesParentBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull RelativeLayout tabRelativeLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabRelativeLayout = tabRelativeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengesParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengesParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the RelativeLayout root is returned for bind. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_challenges_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengesParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root view itself is the tab_relative_layout view.
      RelativeLayout tabRelativeLayout = (RelativeLayout) rootView;

      // id is reassigned here, after the root step, so a missing ViewPager is reported by its own
      // id and not the tab layout's.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentChallengesParentBinding((RelativeLayout) rootView, tabLayout,
          tabRelativeLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
