/*
 * Holds the TabLayout and ViewPager of the always_on_tabs_view_layout layout, found beneath a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds tabs and then
 * view_pager_for_tab_layout by id. bind throws a NullPointerException naming the first of the two
 * that is missing. The binding only locates the two views and does not link the tabs to the pager.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;

public final class AlwaysOnTabsViewLayoutBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPagerForTabLayout;

  private AlwaysOnTabsViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPagerForTabLayout) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewPagerForTabLayout = viewPagerForTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlwaysOnTabsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlwaysOnTabsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is the separate addView step, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.always_on_tabs_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlwaysOnTabsViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // tabs is checked before the pager, so a layout missing both reports tabs.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager_for_tab_layout;
      ViewPager viewPagerForTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForTabLayout == null) {
        break missingId;
      }

      // Both views exist; the cast requires a LinearLayout root.
      return new AlwaysOnTabsViewLayoutBinding((LinearLayout) rootView, tabs,
          viewPagerForTabLayout);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
