/*
 * Wraps a LinearLayout root inflated from the coaching dashboard layout and exposes its card, tab
 * bar and ViewPager2 as typed fields. Both inflate overloads end in bind. bind looks up each child
 * by resource id and throws with the id's name if one is absent. Only after all three lookups
 * succeed does it call the private constructor, so every instance holds all three views.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

public final class FragmentCoachingDashboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView coachingTabBackground;

  @NonNull
  public final TabLayout coachingTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private FragmentCoachingDashboardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView coachingTabBackground, @NonNull TabLayout coachingTabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coachingTabBackground = coachingTabBackground;
    this.coachingTabLayout = coachingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done afterward with addView.
   * Passing parent still lets the inflater build layout params from the root element's layout
   * attributes. attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentCoachingDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coaching_dashboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingDashboardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the view that was not found. Ids are tried in this fixed order.
    missingId: {
      id = R.id.coaching_tab_background;
      MaterialCardView coachingTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (coachingTabBackground == null) {
        break missingId;
      }

      id = R.id.coaching_tab_layout;
      TabLayout coachingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (coachingTabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCoachingDashboardLayoutBinding((LinearLayout) rootView,
          coachingTabBackground, coachingTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
