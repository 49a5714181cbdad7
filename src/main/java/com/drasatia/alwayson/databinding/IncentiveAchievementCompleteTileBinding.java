/*
 * Binds the achievement-complete tile layout, which has a RelativeLayout root, and keeps
 * references to seven of its child views so callers do not need repeated id lookups. Both inflate
 * overloads end in bind. bind finds every child by id in a fixed order and builds the instance
 * only when all seven are found. Otherwise it throws an exception that names the first id it could
 * not find. Every reference is final and set once, so a binding stays tied to the one view tree it
 * was created from.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds references only; each public field points to a view inside the tree that getRoot returns.
 */
public final class IncentiveAchievementCompleteTileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView achievementsBadgeIcon;

  @NonNull
  public final TextView badgeTitleCompleteText;

  @NonNull
  public final ImageView completedCheckMarkView;

  @NonNull
  public final LinearLayout iconAndTitleContainerLayout;

  @NonNull
  public final LinearLayout layoutParentForCompletedTile;

  @NonNull
  public final TextView textBadgeCompletedDate;

  @NonNull
  public final TextView textBadgeCompletedDescription;

  private IncentiveAchievementCompleteTileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView achievementsBadgeIcon, @NonNull TextView badgeTitleCompleteText,
      @NonNull ImageView completedCheckMarkView, @NonNull LinearLayout iconAndTitleContainerLayout,
      @NonNull LinearLayout layoutParentForCompletedTile, @NonNull TextView textBadgeCompletedDate,
      @NonNull TextView textBadgeCompletedDescription) {
    this.rootView = rootView;
    this.achievementsBadgeIcon = achievementsBadgeIcon;
    this.badgeTitleCompleteText = badgeTitleCompleteText;
    this.completedCheckMarkView = completedCheckMarkView;
    this.iconAndTitleContainerLayout = iconAndTitleContainerLayout;
    this.layoutParentForCompletedTile = layoutParentForCompletedTile;
    this.textBadgeCompletedDate = textBadgeCompletedDate;
    this.textBadgeCompletedDescription = textBadgeCompletedDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveAchievementCompleteTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root is
    // returned detached and without them; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveAchievementCompleteTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the inflater returns
    // the tile root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.incentive_achievement_complete_tile, parent, false);
    // addView needs a non-null parent, so passing attachToParent true with a null parent throws a
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveAchievementCompleteTileBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Each lookup stores its id before searching, so after a break, id still holds the one that
    // failed; the return inside the block is the only successful exit.
    missingId: {
      id = R.id.achievements_badge_icon;
      // findChildViewById searches below rootView, so a view whose id matches only on rootView
      // itself is not found.
      ImageView achievementsBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementsBadgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_title_complete_text;
      TextView badgeTitleCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleCompleteText == null) {
        break missingId;
      }

      id = R.id.completed_check_mark_view;
      ImageView completedCheckMarkView = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckMarkView == null) {
        break missingId;
      }

      id = R.id.icon_and_title_container_layout;
      LinearLayout iconAndTitleContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconAndTitleContainerLayout == null) {
        break missingId;
      }

      id = R.id.layout_parent_for_completed_tile;
      LinearLayout layoutParentForCompletedTile = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentForCompletedTile == null) {
        break missingId;
      }

      id = R.id.text_badge_completed_date;
      TextView textBadgeCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeCompletedDate == null) {
        break missingId;
      }

      id = R.id.text_badge_completed_description;
      TextView textBadgeCompletedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeCompletedDescription == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class fails
      // with a ClassCastException, even after all seven lookups succeed.
      return new IncentiveAchievementCompleteTileBinding((RelativeLayout) rootView,
          achievementsBadgeIcon, badgeTitleCompleteText, completedCheckMarkView,
          iconAndTitleContainerLayout, layoutParentForCompletedTile, textBadgeCompletedDate,
          textBadgeCompletedDescription);
    }
    // getResourceName returns the full name, for example
    // com.drasatia.alwayson:id/completed_check_mark_view when the check mark is absent, and that
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
