/*
 * Binds an inflated eligible_activities_grid_tile tree by holding typed references to its
 * RelativeLayout root and sixteen required descendants. The two inflate overloads create the tree
 * and pass it to bind, while a caller with an existing tree calls bind directly. bind checks each
 * id in a fixed order and either constructs the holder or throws, naming the first missing id.
 * Unlike the alternative tile binding in this package, it requires layout_parent_for_row. It has
 * no expand arrow, detail layout, header RelativeLayout or divider.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EligibleActivitiesGridTileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and guaranteed non-null, because the constructor is reached only
   * after bind has found all sixteen views.
   */
  @NonNull
  public final TextView activityDescriptionText;

  @NonNull
  public final TextView activityNameTitleText;

  @NonNull
  public final ImageView badgeIconForEachActivity;

  @NonNull
  public final Button buttonEligibleActivityRowAction;

  @NonNull
  public final ImageView eligibleActivitiesIcon;

  @NonNull
  public final TextView eligiblePointsForActivity;

  @NonNull
  public final TextView headerTextForActivity;

  @NonNull
  public final ImageView imageViewIfCompleted;

  @NonNull
  public final LinearLayout layoutContainerForFrequencyDuration;

  @NonNull
  public final LinearLayout layoutContainerForPointsAndBadge;

  @NonNull
  public final LinearLayout layoutForRuntimeInflation;

  @NonNull
  public final LinearLayout layoutIconContainer;

  @NonNull
  public final LinearLayout layoutParentForRow;

  @NonNull
  public final ImageView lockForGatekeeperImg;

  @NonNull
  public final TextView textPointsFrequency;

  @NonNull
  public final TextView txtForNotMobileFeature;

  /**
   * Only bind calls this. The parameter order must line up with bind's argument list, because many
   * neighbours share a type and a swap would still compile.
   */
  private EligibleActivitiesGridTileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDescriptionText, @NonNull TextView activityNameTitleText,
      @NonNull ImageView badgeIconForEachActivity, @NonNull Button buttonEligibleActivityRowAction,
      @NonNull ImageView eligibleActivitiesIcon, @NonNull TextView eligiblePointsForActivity,
      @NonNull TextView headerTextForActivity, @NonNull ImageView imageViewIfCompleted,
      @NonNull LinearLayout layoutContainerForFrequencyDuration,
      @NonNull LinearLayout layoutContainerForPointsAndBadge,
      @NonNull LinearLayout layoutForRuntimeInflation, @NonNull LinearLayout layoutIconContainer,
      @NonNull LinearLayout layoutParentForRow, @NonNull ImageView lockForGatekeeperImg,
      @NonNull TextView textPointsFrequency, @NonNull TextView txtForNotMobileFeature) {
    this.rootView = rootView;
    this.activityDescriptionText = activityDescriptionText;
    this.activityNameTitleText = activityNameTitleText;
    this.badgeIconForEachActivity = badgeIconForEachActivity;
    this.buttonEligibleActivityRowAction = buttonEligibleActivityRowAction;
    this.eligibleActivitiesIcon = eligibleActivitiesIcon;
    this.eligiblePointsForActivity = eligiblePointsForActivity;
    this.headerTextForActivity = headerTextForActivity;
    this.imageViewIfCompleted = imageViewIfCompleted;
    this.layoutContainerForFrequencyDuration = layoutContainerForFrequencyDuration;
    this.layoutContainerForPointsAndBadge = layoutContainerForPointsAndBadge;
    this.layoutForRuntimeInflation = layoutForRuntimeInflation;
    this.layoutIconContainer = layoutIconContainer;
    this.layoutParentForRow = layoutParentForRow;
    this.lockForGatekeeperImg = lockForGatekeeperImg;
    this.textPointsFrequency = textPointsFrequency;
    this.txtForNotMobileFeature = txtForNotMobileFeature;
  }

  /**
   * Returns the view that bind was given, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the tree comes back detached with no parent-based layout params
   * applied.
   */
  @NonNull
  public static EligibleActivitiesGridTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligibleActivitiesGridTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root rather than parent. Parent still
    // supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.eligible_activities_grid_tile, parent, false);
    // Requires a non-null parent when true; a null parent with true fails here with
    // NullPointerException before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing view throws while root is already attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose children's subtrees contain all sixteen ids. A
   * rootView that is not a ViewGroup makes every ViewBindings lookup return null, so it fails on
   * activity_description_text.
   */
  @NonNull
  public static EligibleActivitiesGridTileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A break leaves id holding the first failing resource and skips the remaining lookups;
    // success returns from inside the block.
    missingId: {
      id = R.id.activity_description_text;
      TextView activityDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (activityDescriptionText == null) {
        break missingId;
      }

      id = R.id.activity_name_title_text;
      TextView activityNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (activityNameTitleText == null) {
        break missingId;
      }

      id = R.id.badge_icon_for_each_activity;
      ImageView badgeIconForEachActivity = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconForEachActivity == null) {
        break missingId;
      }

      id = R.id.button_eligible_activity_row_action;
      Button buttonEligibleActivityRowAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonEligibleActivityRowAction == null) {
        break missingId;
      }

      id = R.id.eligible_activities_icon;
      ImageView eligibleActivitiesIcon = ViewBindings.findChildViewById(rootView, id);
      if (eligibleActivitiesIcon == null) {
        break missingId;
      }

      id = R.id.eligible_points_for_activity;
      TextView eligiblePointsForActivity = ViewBindings.findChildViewById(rootView, id);
      if (eligiblePointsForActivity == null) {
        break missingId;
      }

      id = R.id.header_text_for_activity;
      TextView headerTextForActivity = ViewBindings.findChildViewById(rootView, id);
      if (headerTextForActivity == null) {
        break missingId;
      }

      id = R.id.image_view_if_completed;
      ImageView imageViewIfCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIfCompleted == null) {
        break missingId;
      }

      id = R.id.layout_container_for_frequency_duration;
      LinearLayout layoutContainerForFrequencyDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerForFrequencyDuration == null) {
        break missingId;
      }

      id = R.id.layout_container_for_points_and_badge;
      LinearLayout layoutContainerForPointsAndBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainerForPointsAndBadge == null) {
        break missingId;
      }

      id = R.id.layout_for_runtime_inflation;
      LinearLayout layoutForRuntimeInflation = ViewBindings.findChildViewById(rootView, id);
      if (layoutForRuntimeInflation == null) {
        break missingId;
      }

      id = R.id.layout_icon_container;
      LinearLayout layoutIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconContainer == null) {
        break missingId;
      }

      // Checked after layout_icon_container and before lock_for_gatekeeper_img. If this view and
      // the lock image are both missing, the error names layout_parent_for_row.
      id = R.id.layout_parent_for_row;
      LinearLayout layoutParentForRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentForRow == null) {
        break missingId;
      }

      id = R.id.lock_for_gatekeeper_img;
      ImageView lockForGatekeeperImg = ViewBindings.findChildViewById(rootView, id);
      if (lockForGatekeeperImg == null) {
        break missingId;
      }

      id = R.id.text_points_frequency;
      TextView textPointsFrequency = ViewBindings.findChildViewById(rootView, id);
      if (textPointsFrequency == null) {
        break missingId;
      }

      id = R.id.txt_for_not_mobile_feature;
      TextView txtForNotMobileFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtForNotMobileFeature == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind was called on a root that is not a
      // RelativeLayout, even when all sixteen views were found.
      return new EligibleActivitiesGridTileBinding((RelativeLayout) rootView,
          activityDescriptionText, activityNameTitleText, badgeIconForEachActivity,
          buttonEligibleActivityRowAction, eligibleActivitiesIcon, eligiblePointsForActivity,
          headerTextForActivity, imageViewIfCompleted, layoutContainerForFrequencyDuration,
          layoutContainerForPointsAndBadge, layoutForRuntimeInflation, layoutIconContainer,
          layoutParentForRow, lockForGatekeeperImg, textPointsFrequency, txtForNotMobileFeature);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
