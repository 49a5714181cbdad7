/*
 * Binds the achievement-incomplete tile layout, whose root is a RelativeLayout, to eight typed
 * child references: text views, a badge icon, an action Button and three LinearLayout containers.
 * Callers inflate a fresh tile, with or without a parent, or bind a tree they already have. Either
 * path reaches bind, which resolves the eight ids one after another and stops at the first id it
 * cannot find. The result is a fixed bundle of references; it never re-queries the tree after it
 * is built.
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

/**
 * Immutable set of references into one tile tree, created only by bind because the constructor is
 * private.
 */
public final class IncentiveAchievementIncompleteTileBinding implements ViewBinding {
  /**
   * Root of the tile, stored after the cast in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView achievementsBadgeIcon;

  @NonNull
  public final TextView badgeTitleText;

  @NonNull
  public final Button buttonBadgeMatrixAction;

  @NonNull
  public final TextView headerOrDescriptionTextForBadge;

  @NonNull
  public final TextView instructionTextForBadge;

  @NonNull
  public final LinearLayout layoutBadgeDetailsContainer;

  @NonNull
  public final LinearLayout layoutParentForRow;

  @NonNull
  public final LinearLayout layoutRuntimeInflationForBadge;

  private IncentiveAchievementIncompleteTileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView achievementsBadgeIcon, @NonNull TextView badgeTitleText,
      @NonNull Button buttonBadgeMatrixAction, @NonNull TextView headerOrDescriptionTextForBadge,
      @NonNull TextView instructionTextForBadge, @NonNull LinearLayout layoutBadgeDetailsContainer,
      @NonNull LinearLayout layoutParentForRow,
      @NonNull LinearLayout layoutRuntimeInflationForBadge) {
    this.rootView = rootView;
    this.achievementsBadgeIcon = achievementsBadgeIcon;
    this.badgeTitleText = badgeTitleText;
    this.buttonBadgeMatrixAction = buttonBadgeMatrixAction;
    this.headerOrDescriptionTextForBadge = headerOrDescriptionTextForBadge;
    this.instructionTextForBadge = instructionTextForBadge;
    this.layoutBadgeDetailsContainer = layoutBadgeDetailsContainer;
    this.layoutParentForRow = layoutParentForRow;
    this.layoutRuntimeInflationForBadge = layoutRuntimeInflationForBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveAchievementIncompleteTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root has no
    // parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveAchievementIncompleteTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here whatever the caller passes, so root is always the tile itself, never
    // the parent group that inflate would return on attach.
    View root = inflater.inflate(R.layout.incentive_achievement_incomplete_tile, parent, false);
    // When true, the parent must not be null, or addView throws; when false, the parent only
    // shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveAchievementIncompleteTileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The checks run in field order, so if several children are absent, the first in this order is
    // the one reported.
    missingId: {
      id = R.id.achievements_badge_icon;
      ImageView achievementsBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementsBadgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_title_text;
      TextView badgeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleText == null) {
        break missingId;
      }

      id = R.id.button_badge_matrix_action;
      // The generic lookup is assigned to a Button, so a non-Button view under this id throws a
      // ClassCastException instead of breaking out.
      Button buttonBadgeMatrixAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonBadgeMatrixAction == null) {
        break missingId;
      }

      id = R.id.header_or_description_text_for_badge;
      TextView headerOrDescriptionTextForBadge = ViewBindings.findChildViewById(rootView, id);
      if (headerOrDescriptionTextForBadge == null) {
        break missingId;
      }

      id = R.id.instruction_text_for_badge;
      TextView instructionTextForBadge = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextForBadge == null) {
        break missingId;
      }

      id = R.id.layout_badge_details_container;
      LinearLayout layoutBadgeDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeDetailsContainer == null) {
        break missingId;
      }

      id = R.id.layout_parent_for_row;
      LinearLayout layoutParentForRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentForRow == null) {
        break missingId;
      }

      id = R.id.layout_runtime_inflation_for_badge;
      LinearLayout layoutRuntimeInflationForBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRuntimeInflationForBadge == null) {
        break missingId;
      }

      // Reached only when all eight lookups return non-null; a root that is not a RelativeLayout
      // fails at this cast.
      return new IncentiveAchievementIncompleteTileBinding((RelativeLayout) rootView,
          achievementsBadgeIcon, badgeTitleText, buttonBadgeMatrixAction,
          headerOrDescriptionTextForBadge, instructionTextForBadge, layoutBadgeDetailsContainer,
          layoutParentForRow, layoutRuntimeInflationForBadge);
    }
    // The id left in place by the failing step is turned into its resource name, such as
    // com.drasatia.alwayson:id/badge_title_text, for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
