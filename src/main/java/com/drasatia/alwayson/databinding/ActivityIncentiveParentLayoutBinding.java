/*
 * Binds R.layout.activity_incentive_parent_layout, whose root is a LinearLayout. Inflate builds
 * the tree and hands its root to bind, which finds five children by id (two TextViews, a
 * TabLayout, a LinearLayout and a ViewPager) and stores them in final fields. Bind either returns
 * a complete binding or throws, naming the first id it cannot find in lookup order.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

public final class ActivityIncentiveParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed, since bind passes only lookups that succeeded.
   */
  @NonNull
  public final TextView incentiveRedeemBtn;

  @NonNull
  public final TabLayout incentiveTabs;

  @NonNull
  public final TextView incentiveValue;

  @NonNull
  public final LinearLayout layoutForTabToDisplay;

  @NonNull
  public final ViewPager viewpager;

  private ActivityIncentiveParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView incentiveRedeemBtn, @NonNull TabLayout incentiveTabs,
      @NonNull TextView incentiveValue, @NonNull LinearLayout layoutForTabToDisplay,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.incentiveRedeemBtn = incentiveRedeemBtn;
    this.incentiveTabs = incentiveTabs;
    this.incentiveValue = incentiveValue;
    this.layoutForTabToDisplay = layoutForTabToDisplay;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncentiveParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncentiveParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so root is the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_incentive_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncentiveParentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out with id naming the missing view; for example, a tree that has
    // incentive_redeem_btn but lacks incentive_tabs fails at the second lookup and reports
    // incentive_tabs.
    missingId: {
      id = R.id.incentive_redeem_btn;
      TextView incentiveRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (incentiveRedeemBtn == null) {
        break missingId;
      }

      id = R.id.incentive_tabs;
      TabLayout incentiveTabs = ViewBindings.findChildViewById(rootView, id);
      if (incentiveTabs == null) {
        break missingId;
      }

      id = R.id.incentive_value;
      TextView incentiveValue = ViewBindings.findChildViewById(rootView, id);
      if (incentiveValue == null) {
        break missingId;
      }

      id = R.id.layout_for_tab_to_display;
      LinearLayout layoutForTabToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layoutForTabToDisplay == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new ActivityIncentiveParentLayoutBinding((LinearLayout) rootView, incentiveRedeemBtn,
          incentiveTabs, incentiveValue, layoutForTabToDisplay, viewpager);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
