/*
 * Gives typed access to twenty-seven views of the multi_year_rewards_history_view resource, whose
 * root must be a ConstraintLayout. Three parallel sets of five views share the first_, second_ and
 * third_ prefixes, alongside a summary RecyclerView with its texts, several plain View fields and
 * three guidelines. Both inflate overloads end in bind, which checks every id before the private
 * constructor stores them, so a returned instance has no null field. The fields are final, so
 * callers can read the views but cannot swap them.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class MultiYearRewardsHistoryViewBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed through getRoot typed as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like the other divider fields and summaryCardsInfoMessageGroup, so callers
   * get only the View API unless they cast.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * This starts the first of three parallel sets keyed by the first_, second_ and third_ prefixes.
   * Each set holds the same five view types (a total, an arrow, a load-more text, a RecyclerView
   * and a title), so per-year code can pick a set and handle all three alike.
   */
  @NonNull
  public final TextView firstPlanYearTotal;

  @NonNull
  public final ImageView firstYearArrow;

  @NonNull
  public final TextView firstYearLoadMore;

  /**
   * This class attaches no adapter to any of its four RecyclerViews; rows appear only after the
   * caller sets one.
   */
  @NonNull
  public final RecyclerView firstYearRewardsHistoryList;

  @NonNull
  public final TextView firstYearTitle;

  @NonNull
  public final View middleDivider;

  /**
   * Guidelines are non-drawing ConstraintLayout helpers, yet bind still requires all three, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline multiyearListEndGuideline;

  @NonNull
  public final Guideline multiyearListStartGuideline;

  @NonNull
  public final Guideline multiyearListTopGuideline;

  @NonNull
  public final RecyclerView rewardsHistorySummaryCardList;

  @NonNull
  public final TextView secondPlanYearTotal;

  @NonNull
  public final ImageView secondYearArrow;

  @NonNull
  public final TextView secondYearLoadMore;

  @NonNull
  public final RecyclerView secondYearRewardsHistoryList;

  @NonNull
  public final TextView secondYearTitle;

  @NonNull
  public final View summaryCardsInfoMessageGroup;

  @NonNull
  public final TextView summaryCardsLinkCta;

  @NonNull
  public final View summaryTopDivider;

  @NonNull
  public final TextView thirdPlanYearTotal;

  @NonNull
  public final ImageView thirdYearArrow;

  @NonNull
  public final TextView thirdYearLoadMore;

  @NonNull
  public final RecyclerView thirdYearRewardsHistoryList;

  @NonNull
  public final TextView thirdYearTitle;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView txtSummaryMessage;

  @NonNull
  public final TextView txtSummaryTitle;

  /**
   * Private; only bind calls it, after confirming that each argument was found.
   */
  private MultiYearRewardsHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView firstPlanYearTotal,
      @NonNull ImageView firstYearArrow, @NonNull TextView firstYearLoadMore,
      @NonNull RecyclerView firstYearRewardsHistoryList, @NonNull TextView firstYearTitle,
      @NonNull View middleDivider, @NonNull Guideline multiyearListEndGuideline,
      @NonNull Guideline multiyearListStartGuideline, @NonNull Guideline multiyearListTopGuideline,
      @NonNull RecyclerView rewardsHistorySummaryCardList, @NonNull TextView secondPlanYearTotal,
      @NonNull ImageView secondYearArrow, @NonNull TextView secondYearLoadMore,
      @NonNull RecyclerView secondYearRewardsHistoryList, @NonNull TextView secondYearTitle,
      @NonNull View summaryCardsInfoMessageGroup, @NonNull TextView summaryCardsLinkCta,
      @NonNull View summaryTopDivider, @NonNull TextView thirdPlanYearTotal,
      @NonNull ImageView thirdYearArrow, @NonNull TextView thirdYearLoadMore,
      @NonNull RecyclerView thirdYearRewardsHistoryList, @NonNull TextView thirdYearTitle,
      @NonNull View topDivider, @NonNull TextView txtSummaryMessage,
      @NonNull TextView txtSummaryTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.firstPlanYearTotal = firstPlanYearTotal;
    this.firstYearArrow = firstYearArrow;
    this.firstYearLoadMore = firstYearLoadMore;
    this.firstYearRewardsHistoryList = firstYearRewardsHistoryList;
    this.firstYearTitle = firstYearTitle;
    this.middleDivider = middleDivider;
    this.multiyearListEndGuideline = multiyearListEndGuideline;
    this.multiyearListStartGuideline = multiyearListStartGuideline;
    this.multiyearListTopGuideline = multiyearListTopGuideline;
    this.rewardsHistorySummaryCardList = rewardsHistorySummaryCardList;
    this.secondPlanYearTotal = secondPlanYearTotal;
    this.secondYearArrow = secondYearArrow;
    this.secondYearLoadMore = secondYearLoadMore;
    this.secondYearRewardsHistoryList = secondYearRewardsHistoryList;
    this.secondYearTitle = secondYearTitle;
    this.summaryCardsInfoMessageGroup = summaryCardsInfoMessageGroup;
    this.summaryCardsLinkCta = summaryCardsLinkCta;
    this.summaryTopDivider = summaryTopDivider;
    this.thirdPlanYearTotal = thirdPlanYearTotal;
    this.thirdYearArrow = thirdYearArrow;
    this.thirdYearLoadMore = thirdYearLoadMore;
    this.thirdYearRewardsHistoryList = thirdYearRewardsHistoryList;
    this.thirdYearTitle = thirdYearTitle;
    this.topDivider = topDivider;
    this.txtSummaryMessage = txtSummaryMessage;
    this.txtSummaryTitle = txtSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiYearRewardsHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes get no parent LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiYearRewardsHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs for its cast. With true, inflate would return parent instead. parent still supplies
    // LayoutParams when given.
    View root = inflater.inflate(R.layout.multi_year_rewards_history_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiYearRewardsHistoryViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after an early break it still names the
    // missing view.
    int id;
    // Lookups run in the alphabetical order of the field names. The first one returning null
    // breaks out of this labelled block, and the return below is reached only when all
    // twenty-seven succeed.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.first_plan_year_total;
      // The generic result is cast to TextView at this assignment, so a view with this id but a
      // different type fails with ClassCastException rather than the missing-view message.
      TextView firstPlanYearTotal = ViewBindings.findChildViewById(rootView, id);
      if (firstPlanYearTotal == null) {
        break missingId;
      }

      id = R.id.first_year_arrow;
      ImageView firstYearArrow = ViewBindings.findChildViewById(rootView, id);
      if (firstYearArrow == null) {
        break missingId;
      }

      id = R.id.first_year_load_more;
      TextView firstYearLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (firstYearLoadMore == null) {
        break missingId;
      }

      id = R.id.first_year_rewards_history_list;
      RecyclerView firstYearRewardsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (firstYearRewardsHistoryList == null) {
        break missingId;
      }

      id = R.id.first_year_title;
      TextView firstYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstYearTitle == null) {
        break missingId;
      }

      id = R.id.middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.multiyear_list_end_guideline;
      Guideline multiyearListEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (multiyearListEndGuideline == null) {
        break missingId;
      }

      id = R.id.multiyear_list_start_guideline;
      Guideline multiyearListStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (multiyearListStartGuideline == null) {
        break missingId;
      }

      id = R.id.multiyear_list_top_guideline;
      Guideline multiyearListTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (multiyearListTopGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_summary_card_list;
      RecyclerView rewardsHistorySummaryCardList = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistorySummaryCardList == null) {
        break missingId;
      }

      id = R.id.second_plan_year_total;
      TextView secondPlanYearTotal = ViewBindings.findChildViewById(rootView, id);
      if (secondPlanYearTotal == null) {
        break missingId;
      }

      id = R.id.second_year_arrow;
      ImageView secondYearArrow = ViewBindings.findChildViewById(rootView, id);
      if (secondYearArrow == null) {
        break missingId;
      }

      id = R.id.second_year_load_more;
      TextView secondYearLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (secondYearLoadMore == null) {
        break missingId;
      }

      id = R.id.second_year_rewards_history_list;
      RecyclerView secondYearRewardsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (secondYearRewardsHistoryList == null) {
        break missingId;
      }

      id = R.id.second_year_title;
      TextView secondYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondYearTitle == null) {
        break missingId;
      }

      id = R.id.summary_cards_info_message_group;
      // Fetched as plain View, so any view type carrying this id satisfies the lookup without a
      // cast failure.
      View summaryCardsInfoMessageGroup = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardsInfoMessageGroup == null) {
        break missingId;
      }

      id = R.id.summary_cards_link_cta;
      TextView summaryCardsLinkCta = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardsLinkCta == null) {
        break missingId;
      }

      id = R.id.summary_top_divider;
      View summaryTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopDivider == null) {
        break missingId;
      }

      id = R.id.third_plan_year_total;
      TextView thirdPlanYearTotal = ViewBindings.findChildViewById(rootView, id);
      if (thirdPlanYearTotal == null) {
        break missingId;
      }

      id = R.id.third_year_arrow;
      ImageView thirdYearArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdYearArrow == null) {
        break missingId;
      }

      id = R.id.third_year_load_more;
      TextView thirdYearLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (thirdYearLoadMore == null) {
        break missingId;
      }

      id = R.id.third_year_rewards_history_list;
      RecyclerView thirdYearRewardsHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (thirdYearRewardsHistoryList == null) {
        break missingId;
      }

      id = R.id.third_year_title;
      TextView thirdYearTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdYearTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txt_summary_message;
      TextView txtSummaryMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryMessage == null) {
        break missingId;
      }

      id = R.id.txt_summary_title;
      TextView txtSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new MultiYearRewardsHistoryViewBinding((ConstraintLayout) rootView, bottomDivider,
          firstPlanYearTotal, firstYearArrow, firstYearLoadMore, firstYearRewardsHistoryList,
          firstYearTitle, middleDivider, multiyearListEndGuideline, multiyearListStartGuideline,
          multiyearListTopGuideline, rewardsHistorySummaryCardList, secondPlanYearTotal,
          secondYearArrow, secondYearLoadMore, secondYearRewardsHistoryList, secondYearTitle,
          summaryCardsInfoMessageGroup, summaryCardsLinkCta, summaryTopDivider, thirdPlanYearTotal,
          thirdYearArrow, thirdYearLoadMore, thirdYearRewardsHistoryList, thirdYearTitle, topDivider,
          txtSummaryMessage, txtSummaryTitle);
    }
    // Example: if bottom_divider is present but first_plan_year_total is missing, the second
    // lookup breaks out with id equal to R.id.first_plan_year_total. The exception names that
    // resource in package:id/name form, and the remaining twenty-five views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
