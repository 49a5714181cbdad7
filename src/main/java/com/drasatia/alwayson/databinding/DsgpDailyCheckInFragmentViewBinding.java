/*
 * Binds the daily check-in screen layout to typed, non-null fields under a RelativeLayout root.
 * inflate builds the tree from R.layout.dsgp_daily_check_in_fragment_view and passes it to bind.
 * bind looks up seventeen ids in a fixed order and, for the included incentive layout, builds a
 * nested IncentiveLayoutBinding from the view it finds. It then returns one object holding all of
 * them. The first id that is not found stops the lookups and is reported in a
 * NullPointerException. Fields are assigned once in the private constructor and never change
 * afterwards.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;

public final class DsgpDailyCheckInFragmentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activeProgramAddHabitCta;

  @NonNull
  public final TextView activeProgramAddHabitCtaText;

  @NonNull
  public final TextView assessmentCta;

  @NonNull
  public final LinearLayout dailyResourceContainer;

  /**
   * Only the view is held here; nothing in this binding sets its composable content.
   */
  @NonNull
  public final ComposeView dsgpDailyHabitDotIndicator;

  /**
   * The pager is bound as found; no adapter or listener is attached here.
   */
  @NonNull
  public final ViewPager dsgpDailyHabitsViewPager;

  @NonNull
  public final TextView dsgpDayNumberText;

  @NonNull
  public final TextView dsgpPagerHeaderText;

  @NonNull
  public final LinearLayout dsgpRangeLayout;

  @NonNull
  public final ImageView dsgpSelectLeftArrow;

  @NonNull
  public final ImageView dsgpSelectRightArrow;

  @NonNull
  public final TextView dsgpTrackerHeaderText;

  @NonNull
  public final TextView dsgpViewDailyResourceHeaderText;

  @NonNull
  public final TextView dsgpWeekNumberText;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. The included layout's
   * own views are reached through it, for example incentive.getRoot().
   */
  @NonNull
  public final IncentiveLayoutBinding incentive;

  @NonNull
  public final TextView txtProgramDisclaimerDailyView;

  @NonNull
  public final TextView viewedDateText;

  /**
   * Takes the root plus seventeen views in the same order as the fields. Nine of them are
   * TextView, so swapping two TextView arguments still compiles but would bind the wrong views to
   * those fields.
   */
  private DsgpDailyCheckInFragmentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activeProgramAddHabitCta,
      @NonNull TextView activeProgramAddHabitCtaText, @NonNull TextView assessmentCta,
      @NonNull LinearLayout dailyResourceContainer,
      @NonNull ComposeView dsgpDailyHabitDotIndicator,
      @NonNull ViewPager dsgpDailyHabitsViewPager, @NonNull TextView dsgpDayNumberText,
      @NonNull TextView dsgpPagerHeaderText, @NonNull LinearLayout dsgpRangeLayout,
      @NonNull ImageView dsgpSelectLeftArrow, @NonNull ImageView dsgpSelectRightArrow,
      @NonNull TextView dsgpTrackerHeaderText, @NonNull TextView dsgpViewDailyResourceHeaderText,
      @NonNull TextView dsgpWeekNumberText, @NonNull IncentiveLayoutBinding incentive,
      @NonNull TextView txtProgramDisclaimerDailyView, @NonNull TextView viewedDateText) {
    this.rootView = rootView;
    this.activeProgramAddHabitCta = activeProgramAddHabitCta;
    this.activeProgramAddHabitCtaText = activeProgramAddHabitCtaText;
    this.assessmentCta = assessmentCta;
    this.dailyResourceContainer = dailyResourceContainer;
    this.dsgpDailyHabitDotIndicator = dsgpDailyHabitDotIndicator;
    this.dsgpDailyHabitsViewPager = dsgpDailyHabitsViewPager;
    this.dsgpDayNumberText = dsgpDayNumberText;
    this.dsgpPagerHeaderText = dsgpPagerHeaderText;
    this.dsgpRangeLayout = dsgpRangeLayout;
    this.dsgpSelectLeftArrow = dsgpSelectLeftArrow;
    this.dsgpSelectRightArrow = dsgpSelectRightArrow;
    this.dsgpTrackerHeaderText = dsgpTrackerHeaderText;
    this.dsgpViewDailyResourceHeaderText = dsgpViewDailyResourceHeaderText;
    this.dsgpWeekNumberText = dsgpWeekNumberText;
    this.incentive = incentive;
    this.txtProgramDisclaimerDailyView = txtProgramDisclaimerDailyView;
    this.viewedDateText = viewedDateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpDailyCheckInFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpDailyCheckInFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns this layout's root rather than the parent.
    // parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.dsgp_daily_check_in_fragment_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpDailyCheckInFragmentViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The ids are checked in alphabetical order, from active_program_add_habit_cta to
      // viewed_date_text. That order decides which id is reported when several are missing.
      id = R.id.active_program_add_habit_cta;
      LinearLayout activeProgramAddHabitCta = ViewBindings.findChildViewById(rootView, id);
      if (activeProgramAddHabitCta == null) {
        break missingId;
      }

      id = R.id.active_program_add_habit_cta_text;
      TextView activeProgramAddHabitCtaText = ViewBindings.findChildViewById(rootView, id);
      if (activeProgramAddHabitCtaText == null) {
        break missingId;
      }

      id = R.id.assessment_cta;
      TextView assessmentCta = ViewBindings.findChildViewById(rootView, id);
      if (assessmentCta == null) {
        break missingId;
      }

      id = R.id.daily_resource_container;
      LinearLayout dailyResourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceContainer == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_habit_dot_indicator;
      ComposeView dsgpDailyHabitDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyHabitDotIndicator == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_habits_view_pager;
      ViewPager dsgpDailyHabitsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyHabitsViewPager == null) {
        break missingId;
      }

      id = R.id.dsgp_day_number_text;
      TextView dsgpDayNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDayNumberText == null) {
        break missingId;
      }

      id = R.id.dsgp_pager_header_text;
      TextView dsgpPagerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpPagerHeaderText == null) {
        break missingId;
      }

      id = R.id.dsgp_range_layout;
      LinearLayout dsgpRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dsgpRangeLayout == null) {
        break missingId;
      }

      id = R.id.dsgp_select_left_arrow;
      ImageView dsgpSelectLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (dsgpSelectLeftArrow == null) {
        break missingId;
      }

      id = R.id.dsgp_select_right_arrow;
      ImageView dsgpSelectRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (dsgpSelectRightArrow == null) {
        break missingId;
      }

      id = R.id.dsgp_tracker_header_text;
      TextView dsgpTrackerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpTrackerHeaderText == null) {
        break missingId;
      }

      id = R.id.dsgp_view_daily_resource_header_text;
      TextView dsgpViewDailyResourceHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpViewDailyResourceHeaderText == null) {
        break missingId;
      }

      id = R.id.dsgp_week_number_text;
      TextView dsgpWeekNumberText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpWeekNumberText == null) {
        break missingId;
      }

      id = R.id.incentive;
      // Fetched as a plain View because its concrete type is whatever root the included layout
      // has. A null here breaks out like any other missing id.
      View incentive = ViewBindings.findChildViewById(rootView, id);
      if (incentive == null) {
        break missingId;
      }
      // The nested bind runs between lookups. Anything it throws therefore comes before
      // txt_program_disclaimer_daily_view and viewed_date_text are checked.
      IncentiveLayoutBinding binding_incentive = IncentiveLayoutBinding.bind(incentive);

      id = R.id.txt_program_disclaimer_daily_view;
      TextView txtProgramDisclaimerDailyView = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramDisclaimerDailyView == null) {
        break missingId;
      }

      id = R.id.viewed_date_text;
      TextView viewedDateText = ViewBindings.findChildViewById(rootView, id);
      if (viewedDateText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Another root type fails at this cast with a
      // ClassCastException after every lookup has succeeded.
      return new DsgpDailyCheckInFragmentViewBinding((RelativeLayout) rootView,
          activeProgramAddHabitCta, activeProgramAddHabitCtaText, assessmentCta,
          dailyResourceContainer, dsgpDailyHabitDotIndicator, dsgpDailyHabitsViewPager,
          dsgpDayNumberText, dsgpPagerHeaderText, dsgpRangeLayout, dsgpSelectLeftArrow,
          dsgpSelectRightArrow, dsgpTrackerHeaderText, dsgpViewDailyResourceHeaderText,
          dsgpWeekNumberText, binding_incentive, txtProgramDisclaimerDailyView, viewedDateText);
    }
    // id holds the first id whose lookup returned null. For example, if everything up to
    // dsgp_range_layout is found but dsgp_select_left_arrow is not, the message names
    // dsgp_select_left_arrow. The remaining seven ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
