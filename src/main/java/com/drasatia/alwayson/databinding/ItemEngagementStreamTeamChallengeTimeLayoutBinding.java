/*
 * Gives typed, non-null references to the child views of the
 * item_engagement_stream_team_challenge_time_layout resource, whose root must be a LinearLayout.
 * Both inflate overloads build the view tree with a LayoutInflater, optionally attach it to a
 * parent, and pass the root to bind. bind looks up all 27 required child ids in a fixed order. It
 * either builds the binding from the results or throws on the first id it cannot find. The object
 * holds nothing but these final references, all set in the constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Final, with a private constructor, so instances come only from bind, either called directly or
 * through one of the inflate overloads.
 */
public final class ItemEngagementStreamTeamChallengeTimeLayoutBinding implements ViewBinding {
  /**
   * The only private field, exposed through getRoot; it is a LinearLayout because bind casts the
   * passed root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor and is never null once
   * bind returns, because bind constructs the object only after all 27 lookups have succeeded.
   */
  @NonNull
  public final TextView activeTeamChallengeHoursUnitTextView;

  @NonNull
  public final TextView activeTeamChallengeMinutesUnitTextView;

  @NonNull
  public final TextView activeTeamChallengePersonalHoursUnitTextView;

  @NonNull
  public final TextView activeTeamChallengePersonalMinutesUnitTextView;

  @NonNull
  public final TextView activeTeamChallengePersonalSecondsUnitTextView;

  @NonNull
  public final LinearLayout activeTeamChallengePersonalTotalDisplay;

  @NonNull
  public final LinearLayout activeTeamChallengePersonalTotalHoursDisplay;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be that class
   * or a subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView activeTeamChallengePersonalTotalHoursValueTextView;

  @NonNull
  public final LinearLayout activeTeamChallengePersonalTotalMinutesDisplay;

  @NonNull
  public final AppCompatTextView activeTeamChallengePersonalTotalMinutesValueTextView;

  @NonNull
  public final LinearLayout activeTeamChallengePersonalTotalSecondsDisplay;

  /**
   * The one RelativeLayout among the bound children; bind checks only that a view exists under
   * this id and that it is of this type, not where it sits in the tree.
   */
  @NonNull
  public final RelativeLayout activeTeamChallengeTeamRelativeView;

  @NonNull
  public final TextView activeTeamChallengeTeamSecondsUnitTextView;

  @NonNull
  public final LinearLayout activeTeamChallengeTeamTotalDisplayView;

  @NonNull
  public final LinearLayout activeTeamChallengeTeamTotalHoursDisplay;

  @NonNull
  public final LinearLayout activeTeamChallengeTeamTotalMinutesDisplay;

  @NonNull
  public final LinearLayout activeTeamChallengeTeamTotalSecondsDisplay;

  @NonNull
  public final TextView activeTeamChallengeTeamsTimeTotalTextView;

  @NonNull
  public final AppCompatTextView activeTeamChallengeTeamsTotalHoursValueTextView;

  @NonNull
  public final AppCompatTextView activeTeamChallengeTeamsTotalMinutesValueTextView;

  @NonNull
  public final LinearLayout activeTeamChallengeTimeLeaderboard;

  @NonNull
  public final LinearLayout activeTeamChallengeTimeTotalDisplayView;

  /**
   * The only ImageView in this binding, checked by bind like the others: it must be present and
   * assignable to ImageView.
   */
  @NonNull
  public final ImageView activeTeamTimeChallengeImageViewRankInfo;

  @NonNull
  public final LinearLayout activeTeamTimeChallengePersonalTotalDisplayView;

  @NonNull
  public final AppCompatTextView activeTimeChallengePersonalSecondsTextView;

  @NonNull
  public final AppCompatTextView activeTimeChallengeTeamsTotalValueTextView;

  /**
   * Declared as plain View, so any view class under team_challenge_summary_divide satisfies bind;
   * only its presence is checked.
   */
  @NonNull
  public final View teamChallengeSummaryDivide;

  private ItemEngagementStreamTeamChallengeTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activeTeamChallengeHoursUnitTextView,
      @NonNull TextView activeTeamChallengeMinutesUnitTextView,
      @NonNull TextView activeTeamChallengePersonalHoursUnitTextView,
      @NonNull TextView activeTeamChallengePersonalMinutesUnitTextView,
      @NonNull TextView activeTeamChallengePersonalSecondsUnitTextView,
      @NonNull LinearLayout activeTeamChallengePersonalTotalDisplay,
      @NonNull LinearLayout activeTeamChallengePersonalTotalHoursDisplay,
      @NonNull AppCompatTextView activeTeamChallengePersonalTotalHoursValueTextView,
      @NonNull LinearLayout activeTeamChallengePersonalTotalMinutesDisplay,
      @NonNull AppCompatTextView activeTeamChallengePersonalTotalMinutesValueTextView,
      @NonNull LinearLayout activeTeamChallengePersonalTotalSecondsDisplay,
      @NonNull RelativeLayout activeTeamChallengeTeamRelativeView,
      @NonNull TextView activeTeamChallengeTeamSecondsUnitTextView,
      @NonNull LinearLayout activeTeamChallengeTeamTotalDisplayView,
      @NonNull LinearLayout activeTeamChallengeTeamTotalHoursDisplay,
      @NonNull LinearLayout activeTeamChallengeTeamTotalMinutesDisplay,
      @NonNull LinearLayout activeTeamChallengeTeamTotalSecondsDisplay,
      @NonNull TextView activeTeamChallengeTeamsTimeTotalTextView,
      @NonNull AppCompatTextView activeTeamChallengeTeamsTotalHoursValueTextView,
      @NonNull AppCompatTextView activeTeamChallengeTeamsTotalMinutesValueTextView,
      @NonNull LinearLayout activeTeamChallengeTimeLeaderboard,
      @NonNull LinearLayout activeTeamChallengeTimeTotalDisplayView,
      @NonNull ImageView activeTeamTimeChallengeImageViewRankInfo,
      @NonNull LinearLayout activeTeamTimeChallengePersonalTotalDisplayView,
      @NonNull AppCompatTextView activeTimeChallengePersonalSecondsTextView,
      @NonNull AppCompatTextView activeTimeChallengeTeamsTotalValueTextView,
      @NonNull View teamChallengeSummaryDivide) {
    this.rootView = rootView;
    this.activeTeamChallengeHoursUnitTextView = activeTeamChallengeHoursUnitTextView;
    this.activeTeamChallengeMinutesUnitTextView = activeTeamChallengeMinutesUnitTextView;
    this.activeTeamChallengePersonalHoursUnitTextView = activeTeamChallengePersonalHoursUnitTextView;
    this.activeTeamChallengePersonalMinutesUnitTextView = activeTeamChallengePersonalMinutesUnitTextView;
    this.activeTeamChallengePersonalSecondsUnitTextView = activeTeamChallengePersonalSecondsUnitTextView;
    this.activeTeamChallengePersonalTotalDisplay = activeTeamChallengePersonalTotalDisplay;
    this.activeTeamChallengePersonalTotalHoursDisplay = activeTeamChallengePersonalTotalHoursDisplay;
    this.activeTeamChallengePersonalTotalHoursValueTextView = activeTeamChallengePersonalTotalHoursValueTextView;
    this.activeTeamChallengePersonalTotalMinutesDisplay = activeTeamChallengePersonalTotalMinutesDisplay;
    this.activeTeamChallengePersonalTotalMinutesValueTextView = activeTeamChallengePersonalTotalMinutesValueTextView;
    this.activeTeamChallengePersonalTotalSecondsDisplay = activeTeamChallengePersonalTotalSecondsDisplay;
    this.activeTeamChallengeTeamRelativeView = activeTeamChallengeTeamRelativeView;
    this.activeTeamChallengeTeamSecondsUnitTextView = activeTeamChallengeTeamSecondsUnitTextView;
    this.activeTeamChallengeTeamTotalDisplayView = activeTeamChallengeTeamTotalDisplayView;
    this.activeTeamChallengeTeamTotalHoursDisplay = activeTeamChallengeTeamTotalHoursDisplay;
    this.activeTeamChallengeTeamTotalMinutesDisplay = activeTeamChallengeTeamTotalMinutesDisplay;
    this.activeTeamChallengeTeamTotalSecondsDisplay = activeTeamChallengeTeamTotalSecondsDisplay;
    this.activeTeamChallengeTeamsTimeTotalTextView = activeTeamChallengeTeamsTimeTotalTextView;
    this.activeTeamChallengeTeamsTotalHoursValueTextView = activeTeamChallengeTeamsTotalHoursValueTextView;
    this.activeTeamChallengeTeamsTotalMinutesValueTextView = activeTeamChallengeTeamsTotalMinutesValueTextView;
    this.activeTeamChallengeTimeLeaderboard = activeTeamChallengeTimeLeaderboard;
    this.activeTeamChallengeTimeTotalDisplayView = activeTeamChallengeTimeTotalDisplayView;
    this.activeTeamTimeChallengeImageViewRankInfo = activeTeamTimeChallengeImageViewRankInfo;
    this.activeTeamTimeChallengePersonalTotalDisplayView = activeTeamTimeChallengePersonalTotalDisplayView;
    this.activeTimeChallengePersonalSecondsTextView = activeTimeChallengePersonalSecondsTextView;
    this.activeTimeChallengeTeamsTotalValueTextView = activeTimeChallengeTeamsTotalValueTextView;
    this.teamChallengeSummaryDivide = teamChallengeSummaryDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, whether it came from inflate or from
    // a caller-supplied view.
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamTeamChallengeTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamTeamChallengeTimeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params suited to it, but attachToRoot
    // is false, so attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_engagement_stream_team_challenge_time_layout, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child id throws only after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamTeamChallengeTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labelled block, not a loop: any break jumps past the return straight to the throw, and id
    // still holds the id that failed.
    missingId: {
      id = R.id.active_team_challenge_hours_unit_text_view;
      // findChildViewById is generic, so the cast to TextView happens at this assignment; a view
      // of an unrelated class under this id throws ClassCastException here rather than returning
      // null.
      TextView activeTeamChallengeHoursUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeHoursUnitTextView == null) {
        // Stops at the first failure, so later ids are never looked up. For example, if only the
        // third lookup fails, id equals R.id.active_team_challenge_personal_hours_unit_text_view
        // when the block exits.
        break missingId;
      }

      id = R.id.active_team_challenge_minutes_unit_text_view;
      TextView activeTeamChallengeMinutesUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeMinutesUnitTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_hours_unit_text_view;
      TextView activeTeamChallengePersonalHoursUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalHoursUnitTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_minutes_unit_text_view;
      TextView activeTeamChallengePersonalMinutesUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalMinutesUnitTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_seconds_unit_text_view;
      TextView activeTeamChallengePersonalSecondsUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalSecondsUnitTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_total_display;
      LinearLayout activeTeamChallengePersonalTotalDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalTotalDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_total_hours_display;
      LinearLayout activeTeamChallengePersonalTotalHoursDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalTotalHoursDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_total_hours_value_text_view;
      // Same pattern as the others, but the view must be an AppCompatTextView; a plain TextView
      // under this id fails the cast at this line.
      AppCompatTextView activeTeamChallengePersonalTotalHoursValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalTotalHoursValueTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_total_minutes_display;
      LinearLayout activeTeamChallengePersonalTotalMinutesDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalTotalMinutesDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_total_minutes_value_text_view;
      AppCompatTextView activeTeamChallengePersonalTotalMinutesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalTotalMinutesValueTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_personal_total_seconds_display;
      LinearLayout activeTeamChallengePersonalTotalSecondsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengePersonalTotalSecondsDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_team_relative_view;
      // A RelativeLayout is required here; a LinearLayout with this id would fail the cast instead
      // of reaching the null check.
      RelativeLayout activeTeamChallengeTeamRelativeView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamRelativeView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_team_seconds_unit_text_view;
      TextView activeTeamChallengeTeamSecondsUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamSecondsUnitTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_team_total_display_view;
      LinearLayout activeTeamChallengeTeamTotalDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamTotalDisplayView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_team_total_hours_display;
      LinearLayout activeTeamChallengeTeamTotalHoursDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamTotalHoursDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_team_total_minutes_display;
      LinearLayout activeTeamChallengeTeamTotalMinutesDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamTotalMinutesDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_team_total_seconds_display;
      LinearLayout activeTeamChallengeTeamTotalSecondsDisplay = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamTotalSecondsDisplay == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_teams_time_total_text_view;
      TextView activeTeamChallengeTeamsTimeTotalTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamsTimeTotalTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_teams_total_hours_value_text_view;
      AppCompatTextView activeTeamChallengeTeamsTotalHoursValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamsTotalHoursValueTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_teams_total_minutes_value_text_view;
      AppCompatTextView activeTeamChallengeTeamsTotalMinutesValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTeamsTotalMinutesValueTextView == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_time_leaderboard;
      LinearLayout activeTeamChallengeTimeLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTimeLeaderboard == null) {
        break missingId;
      }

      id = R.id.active_team_challenge_time_total_display_view;
      LinearLayout activeTeamChallengeTimeTotalDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamChallengeTimeTotalDisplayView == null) {
        break missingId;
      }

      id = R.id.active_team_time_challenge_image_view_rank_info;
      // Must be an ImageView or a subclass of it, otherwise the typed assignment throws before the
      // null check runs.
      ImageView activeTeamTimeChallengeImageViewRankInfo = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamTimeChallengeImageViewRankInfo == null) {
        break missingId;
      }

      id = R.id.active_team_time_challenge_personal_total_display_view;
      LinearLayout activeTeamTimeChallengePersonalTotalDisplayView = ViewBindings.findChildViewById(rootView, id);
      if (activeTeamTimeChallengePersonalTotalDisplayView == null) {
        break missingId;
      }

      id = R.id.active_time_challenge_personal_seconds_text_view;
      AppCompatTextView activeTimeChallengePersonalSecondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeChallengePersonalSecondsTextView == null) {
        break missingId;
      }

      id = R.id.active_time_challenge_teams_total_value_text_view;
      AppCompatTextView activeTimeChallengeTeamsTotalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeChallengeTeamsTotalValueTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_divide;
      // As the last lookup, it is reached only after all 26 earlier ids have been found.
      View teamChallengeSummaryDivide = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryDivide == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all 27 child references are non-null here;
      // the cast of rootView is the one place a wrong root type is caught.
      return new ItemEngagementStreamTeamChallengeTimeLayoutBinding((LinearLayout) rootView,
          activeTeamChallengeHoursUnitTextView, activeTeamChallengeMinutesUnitTextView,
          activeTeamChallengePersonalHoursUnitTextView, activeTeamChallengePersonalMinutesUnitTextView,
          activeTeamChallengePersonalSecondsUnitTextView, activeTeamChallengePersonalTotalDisplay,
          activeTeamChallengePersonalTotalHoursDisplay, activeTeamChallengePersonalTotalHoursValueTextView,
          activeTeamChallengePersonalTotalMinutesDisplay, activeTeamChallengePersonalTotalMinutesValueTextView,
          activeTeamChallengePersonalTotalSecondsDisplay, activeTeamChallengeTeamRelativeView,
          activeTeamChallengeTeamSecondsUnitTextView, activeTeamChallengeTeamTotalDisplayView,
          activeTeamChallengeTeamTotalHoursDisplay, activeTeamChallengeTeamTotalMinutesDisplay,
          activeTeamChallengeTeamTotalSecondsDisplay, activeTeamChallengeTeamsTimeTotalTextView,
          activeTeamChallengeTeamsTotalHoursValueTextView,
          activeTeamChallengeTeamsTotalMinutesValueTextView, activeTeamChallengeTimeLeaderboard,
          activeTeamChallengeTimeTotalDisplayView, activeTeamTimeChallengeImageViewRankInfo,
          activeTeamTimeChallengePersonalTotalDisplayView, activeTimeChallengePersonalSecondsTextView,
          activeTimeChallengeTeamsTotalValueTextView, teamChallengeSummaryDivide);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names the
    // exact missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that callers get the same failure type that a null field
    // would eventually produce, but with the id in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
