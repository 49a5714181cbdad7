/*
 * Wraps one inflated eligible_activities_alternative_grid_tile view tree and holds typed
 * references to its RelativeLayout root and nineteen required descendant views. A caller either
 * inflates the layout through one of the two inflate overloads, which both end in bind, or calls
 * bind on a view tree it already has. bind looks up every required id in a fixed order. It then
 * either builds the holder or throws, naming the first id it could not find. The references are
 * final, so each holder stays tied to the single view tree it was bound to.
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

public final class EligibleActivitiesAlternativeGridTileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and non-null once an instance exists, because bind refuses to
   * construct the holder if any lookup returns null.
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
  public final ImageView imageViewExpandCollapseArrow;

  @NonNull
  public final ImageView imageViewIfCompleted;

  @NonNull
  public final LinearLayout layoutActivityDetail;

  @NonNull
  public final LinearLayout layoutContainerForFrequencyDuration;

  @NonNull
  public final LinearLayout layoutContainerForPointsAndBadge;

  @NonNull
  public final RelativeLayout layoutEligibleActivitiesHeader;

  @NonNull
  public final LinearLayout layoutForRuntimeInflation;

  @NonNull
  public final LinearLayout layoutIconContainer;

  @NonNull
  public final ImageView lockForGatekeeperImg;

  @NonNull
  public final TextView textPointsFrequency;

  @NonNull
  public final TextView txtForNotMobileFeature;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDividerHeaderAndDetail;

  /**
   * Private, so bind is the only route to an instance and every argument has already been checked
   * for null. The argument order must match the list passed in bind's return statement, since many
   * parameters share a type and a swap would still compile.
   */
  private EligibleActivitiesAlternativeGridTileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityDescriptionText, @NonNull TextView activityNameTitleText,
      @NonNull ImageView badgeIconForEachActivity, @NonNull Button buttonEligibleActivityRowAction,
      @NonNull ImageView eligibleActivitiesIcon, @NonNull TextView eligiblePointsForActivity,
      @NonNull TextView headerTextForActivity, @NonNull ImageView imageViewExpandCollapseArrow,
      @NonNull ImageView imageViewIfCompleted, @NonNull LinearLayout layoutActivityDetail,
      @NonNull LinearLayout layoutContainerForFrequencyDuration,
      @NonNull LinearLayout layoutContainerForPointsAndBadge,
      @NonNull RelativeLayout layoutEligibleActivitiesHeader,
      @NonNull LinearLayout layoutForRuntimeInflation, @NonNull LinearLayout layoutIconContainer,
      @NonNull ImageView lockForGatekeeperImg, @NonNull TextView textPointsFrequency,
      @NonNull TextView txtForNotMobileFeature, @NonNull View viewDividerHeaderAndDetail) {
    this.rootView = rootView;
    this.activityDescriptionText = activityDescriptionText;
    this.activityNameTitleText = activityNameTitleText;
    this.badgeIconForEachActivity = badgeIconForEachActivity;
    this.buttonEligibleActivityRowAction = buttonEligibleActivityRowAction;
    this.eligibleActivitiesIcon = eligibleActivitiesIcon;
    this.eligiblePointsForActivity = eligiblePointsForActivity;
    this.headerTextForActivity = headerTextForActivity;
    this.imageViewExpandCollapseArrow = imageViewExpandCollapseArrow;
    this.imageViewIfCompleted = imageViewIfCompleted;
    this.layoutActivityDetail = layoutActivityDetail;
    this.layoutContainerForFrequencyDuration = layoutContainerForFrequencyDuration;
    this.layoutContainerForPointsAndBadge = layoutContainerForPointsAndBadge;
    this.layoutEligibleActivitiesHeader = layoutEligibleActivitiesHeader;
    this.layoutForRuntimeInflation = layoutForRuntimeInflation;
    this.layoutIconContainer = layoutIconContainer;
    this.lockForGatekeeperImg = lockForGatekeeperImg;
    this.textPointsFrequency = textPointsFrequency;
    this.txtForNotMobileFeature = txtForNotMobileFeature;
    this.viewDividerHeaderAndDetail = viewDividerHeaderAndDetail;
  }

  /**
   * Returns the exact view that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater resolves no layout params against a container and
   * the returned root is detached; the caller must place it.
   */
  @NonNull
  public static EligibleActivitiesAlternativeGridTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EligibleActivitiesAlternativeGridTileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is only used to build the root's layout params.
    // Attaching separately below keeps root as the layout's own root view, where inflate with
    // attachToRoot true would return the parent instead and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.eligible_activities_alternative_grid_tile, parent, false);
    // When attachToParent is true, parent must be non-null or this call throws
    // NullPointerException; the one-argument overload passes false, so parent is never touched
    // there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Succeeds only when rootView is a RelativeLayout whose descendants hold all nineteen ids.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
   * returns null for a view that is not a ViewGroup, so such a view fails at the first id.
   */
  @NonNull
  public static EligibleActivitiesAlternativeGridTileBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup jumps straight to the error path with id still holding the failing
    // resource; a full pass returns from inside the block and never reaches the throw.
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one: if the
      // description text exists but activity_name_title_text does not, id holds
      // R.id.activity_name_title_text when the block is left, and later views are never searched.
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

      id = R.id.image_view_expand_collapse_arrow;
      ImageView imageViewExpandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.image_view_if_completed;
      ImageView imageViewIfCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIfCompleted == null) {
        break missingId;
      }

      id = R.id.layout_activity_detail;
      LinearLayout layoutActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityDetail == null) {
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

      id = R.id.layout_eligible_activities_header;
      RelativeLayout layoutEligibleActivitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibleActivitiesHeader == null) {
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

      id = R.id.view_divider_header_and_detail;
      View viewDividerHeaderAndDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerHeaderAndDetail == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the cast throws
      // ClassCastException when bind is called directly on a root of another view type.
      return new EligibleActivitiesAlternativeGridTileBinding((RelativeLayout) rootView,
          activityDescriptionText, activityNameTitleText, badgeIconForEachActivity,
          buttonEligibleActivityRowAction, eligibleActivitiesIcon, eligiblePointsForActivity,
          headerTextForActivity, imageViewExpandCollapseArrow, imageViewIfCompleted,
          layoutActivityDetail, layoutContainerForFrequencyDuration,
          layoutContainerForPointsAndBadge, layoutEligibleActivitiesHeader,
          layoutForRuntimeInflation, layoutIconContainer, lockForGatekeeperImg, textPointsFrequency,
          txtForNotMobileFeature, viewDividerHeaderAndDetail);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
