/*
 * Binds the fragment_dashboard layout, whose root is a ConstraintLayout, to four non-null views: a
 * TabLayout, a MaterialCardView, a banner TextView and a ViewPager2. inflate delegates to bind,
 * which looks the IDs up in order and throws naming the first missing one. The binding does not
 * link the tabs to the pager, so the caller must connect them.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutbackground;

  @NonNull
  public final TextView txtDashboardBanner;

  /**
   * A ViewPager2, not the classic ViewPager used elsewhere. It has no pages until a caller sets an
   * adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull MaterialCardView tabLayoutbackground,
      @NonNull TextView txtDashboardBanner, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutbackground = tabLayoutbackground;
    this.txtDashboardBanner = txtDashboardBanner;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind always receives the dashboard's own root.
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which after a break is the missing one.
    int id;
    missingId: {
      // This ID and viewPager are camelCase resource names. The R.id constants must match the
      // layout spelling exactly, or the lookup returns null and bind throws.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutbackground;
      MaterialCardView tabLayoutbackground = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutbackground == null) {
        break missingId;
      }

      id = R.id.txt_dashboard_banner;
      TextView txtDashboardBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtDashboardBanner == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when all four lookups succeed. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, tabLayout,
          tabLayoutbackground, txtDashboardBanner, viewPager);
    }
    // For example, a missing pager yields com.drasatia.alwayson:id/viewPager in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
