/*
 * Binds the fragment_daily_resource_list layout, whose root is a RelativeLayout, to five views: a
 * LinearLayout container, a nested ScrollView and three TextViews. inflate delegates to bind,
 * which resolves the IDs in order and throws naming the first one absent. The ScrollView is a
 * child here, not the root, so getRoot returns the RelativeLayout.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentDailyResourceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding adds no children to this LinearLayout. Filling it is up to the caller.
   */
  @NonNull
  public final LinearLayout dailyResourceListContainer;

  /**
   * Found by ID like any other child. Because it is not the root, replacing the root element in
   * the layout does not change this field's type.
   */
  @NonNull
  public final ScrollView resourceScrollContainer;

  @NonNull
  public final TextView resourcesDurationText;

  @NonNull
  public final TextView resourcesTitleText;

  /**
   * The binding never changes this text's visibility or content. Showing or hiding it is the
   * caller's job.
   */
  @NonNull
  public final TextView txtNoResourcesAvailable;

  private FragmentDailyResourceListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dailyResourceListContainer, @NonNull ScrollView resourceScrollContainer,
      @NonNull TextView resourcesDurationText, @NonNull TextView resourcesTitleText,
      @NonNull TextView txtNoResourcesAvailable) {
    this.rootView = rootView;
    this.dailyResourceListContainer = dailyResourceListContainer;
    this.resourceScrollContainer = resourceScrollContainer;
    this.resourcesDurationText = resourcesDurationText;
    this.resourcesTitleText = resourcesTitleText;
    this.txtNoResourcesAvailable = txtNoResourcesAvailable;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's own root for bind. addView, which
    // needs a non-null parent, then attaches it when requested.
    View root = inflater.inflate(R.layout.fragment_daily_resource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyResourceListBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.daily_resource_list_container;
      LinearLayout dailyResourceListContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceListContainer == null) {
        break missingId;
      }

      // Checked after the container and before the texts. If both the container and this
      // ScrollView are missing, only daily_resource_list_container is reported.
      id = R.id.resource_scroll_container;
      ScrollView resourceScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (resourceScrollContainer == null) {
        break missingId;
      }

      id = R.id.resources_duration_text;
      TextView resourcesDurationText = ViewBindings.findChildViewById(rootView, id);
      if (resourcesDurationText == null) {
        break missingId;
      }

      id = R.id.resources_title_text;
      TextView resourcesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (resourcesTitleText == null) {
        break missingId;
      }

      id = R.id.txt_no_resources_available;
      TextView txtNoResourcesAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoResourcesAvailable == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given root is a RelativeLayout.
      return new FragmentDailyResourceListBinding((RelativeLayout) rootView,
          dailyResourceListContainer, resourceScrollContainer, resourcesDurationText,
          resourcesTitleText, txtNoResourcesAvailable);
    }
    // For example, if the placeholder text is absent, the message ends with
    // com.drasatia.alwayson:id/txt_no_resources_available.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
