/*
 * Wraps one inflated challenge-detail layout, whose root is a CoordinatorLayout, and exposes every
 * required child view as a final field so callers avoid repeated findViewById lookups. Callers get
 * an instance either from inflate, which builds the view tree from the layout resource and then
 * hands it on, or from bind, which works on a tree that already exists. bind finds each child by
 * id, turns three included sections into their own binding objects, and calls the private
 * constructor only after every lookup has succeeded. If any id is absent, no binding is returned;
 * bind throws, naming the first missing resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CustomViewPager;

/**
 * Instances are immutable once built: each field is final and holds references into one view tree,
 * so a binding is only valid for the tree it was bound from. Reusing it after the views are
 * replaced or re-inflated would let callers write to stale views.
 */
public final class ItemEngagementStreamActiveChallengeDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as
   * engagementStreamChallengeDetail, because bind casts the root into both places.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activeChallengeDetailGracePeriodInfo;

  @NonNull
  public final TextView activeChallengeDetailLeaveChallengeTextView;

  @NonNull
  public final TextView activeChallengeDetailLongDescriptionTextView;

  @NonNull
  public final TextView activeChallengeDetailShorterDescriptionTextView;

  @NonNull
  public final SwipeRefreshLayout activeChallengeDetailSwipeToRefreshLayout;

  @NonNull
  public final TextView activeChallengeDetailTitleTextView;

  @NonNull
  public final TextView activeChallengeDistributionDateTextView;

  @NonNull
  public final TextView activeChallengeDurationValue;

  /**
   * A nested binding rather than a raw view. bind wraps the view found under
   * active_challenge_tracker_section with ActiveChallengeTrackerViewBinding, so that section's
   * children are reached through this object.
   */
  @NonNull
  public final ActiveChallengeTrackerViewBinding activeChallengeTrackerSection;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final AppBarLayout engagementStreamActiveChallengeDetailAppBar;

  /**
   * Not looked up by id. bind takes it from the root view itself, so it always equals rootView and
   * is typed as a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout engagementStreamChallengeDetail;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandViewTitle;

  @NonNull
  public final TabLayout historyTabs;

  @NonNull
  public final ImageView imageViewExpandIcon;

  /**
   * Nested binding built by LayoutBooleanTrackerGraphBinding.bind from the view with id
   * layout_active_challenge_boolean_tracker. That view is distinct from
   * layoutActiveChallengeBooleanTrackerContainer, which is held as a plain LinearLayout.
   */
  @NonNull
  public final LayoutBooleanTrackerGraphBinding layoutActiveChallengeBooleanTracker;

  @NonNull
  public final LinearLayout layoutActiveChallengeBooleanTrackerContainer;

  @NonNull
  public final LinearLayout layoutActiveChallengeCategory;

  @NonNull
  public final LinearLayout layoutInactiveChallengeDuration;

  /**
   * Nested binding for the view found under layout_incentive_indicator_active_challenge, produced
   * by IncentiveLayoutForTilesBinding.bind.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding layoutIncentiveIndicatorActiveChallenge;

  @NonNull
  public final LinearLayout linearHistoryContainer;

  @NonNull
  public final LinearLayout linearHistoryGraphContainer;

  /**
   * The three divider fields are typed only as View, so callers can change visibility or layout on
   * them but get no subtype-specific methods.
   */
  @NonNull
  public final View progressTrackerDivider;

  @NonNull
  public final View teamChallengeSummaryDivider;

  @NonNull
  public final View teamLeaderBoardDivider;

  @NonNull
  public final TextView txtActiveChallengeCategory;

  @NonNull
  public final TextView txtActiveChallengeCategoryValue;

  @NonNull
  public final TextView txtActiveChallengeDuration;

  @NonNull
  public final TextView txtCompletedChallengeHeader;

  @NonNull
  public final TextView txtJoinAgain;

  @NonNull
  public final TextView txtNoHistory;

  @NonNull
  public final TextView txtViewTos;

  /**
   * Typed as the app's CustomViewPager, so the view found under view_pager_for_history must be
   * that class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final CustomViewPager viewPagerForHistory;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found
   * in the same tree and is non-null. The argument order must match the call at the end of bind
   * position by position; many parameters share the TextView type, so swapping two of them would
   * still compile but would wire fields to the wrong views.
   */
  private ItemEngagementStreamActiveChallengeDetailLayoutBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull TextView activeChallengeDetailGracePeriodInfo,
      @NonNull TextView activeChallengeDetailLeaveChallengeTextView,
      @NonNull TextView activeChallengeDetailLongDescriptionTextView,
      @NonNull TextView activeChallengeDetailShorterDescriptionTextView,
      @NonNull SwipeRefreshLayout activeChallengeDetailSwipeToRefreshLayout,
      @NonNull TextView activeChallengeDetailTitleTextView,
      @NonNull TextView activeChallengeDistributionDateTextView,
      @NonNull TextView activeChallengeDurationValue,
      @NonNull ActiveChallengeTrackerViewBinding activeChallengeTrackerSection,
      @NonNull LinearLayout arrowContainer,
      @NonNull AppBarLayout engagementStreamActiveChallengeDetailAppBar,
      @NonNull CoordinatorLayout engagementStreamChallengeDetail,
      @NonNull LinearLayout expandLayout, @NonNull TextView expandViewTitle,
      @NonNull TabLayout historyTabs, @NonNull ImageView imageViewExpandIcon,
      @NonNull LayoutBooleanTrackerGraphBinding layoutActiveChallengeBooleanTracker,
      @NonNull LinearLayout layoutActiveChallengeBooleanTrackerContainer,
      @NonNull LinearLayout layoutActiveChallengeCategory,
      @NonNull LinearLayout layoutInactiveChallengeDuration,
      @NonNull IncentiveLayoutForTilesBinding layoutIncentiveIndicatorActiveChallenge,
      @NonNull LinearLayout linearHistoryContainer,
      @NonNull LinearLayout linearHistoryGraphContainer, @NonNull View progressTrackerDivider,
      @NonNull View teamChallengeSummaryDivider, @NonNull View teamLeaderBoardDivider,
      @NonNull TextView txtActiveChallengeCategory,
      @NonNull TextView txtActiveChallengeCategoryValue,
      @NonNull TextView txtActiveChallengeDuration,
      @NonNull TextView txtCompletedChallengeHeader, @NonNull TextView txtJoinAgain,
      @NonNull TextView txtNoHistory, @NonNull TextView txtViewTos,
      @NonNull CustomViewPager viewPagerForHistory) {
    // Plain field assignments with no checks; the null checks have already happened in bind before
    // this constructor is reached.
    this.rootView = rootView;
    this.activeChallengeDetailGracePeriodInfo = activeChallengeDetailGracePeriodInfo;
    this.activeChallengeDetailLeaveChallengeTextView = activeChallengeDetailLeaveChallengeTextView;
    this.activeChallengeDetailLongDescriptionTextView = activeChallengeDetailLongDescriptionTextView;
    this.activeChallengeDetailShorterDescriptionTextView = activeChallengeDetailShorterDescriptionTextView;
    this.activeChallengeDetailSwipeToRefreshLayout = activeChallengeDetailSwipeToRefreshLayout;
    this.activeChallengeDetailTitleTextView = activeChallengeDetailTitleTextView;
    this.activeChallengeDistributionDateTextView = activeChallengeDistributionDateTextView;
    this.activeChallengeDurationValue = activeChallengeDurationValue;
    this.activeChallengeTrackerSection = activeChallengeTrackerSection;
    this.arrowContainer = arrowContainer;
    this.engagementStreamActiveChallengeDetailAppBar = engagementStreamActiveChallengeDetailAppBar;
    this.engagementStreamChallengeDetail = engagementStreamChallengeDetail;
    this.expandLayout = expandLayout;
    this.expandViewTitle = expandViewTitle;
    this.historyTabs = historyTabs;
    this.imageViewExpandIcon = imageViewExpandIcon;
    this.layoutActiveChallengeBooleanTracker = layoutActiveChallengeBooleanTracker;
    this.layoutActiveChallengeBooleanTrackerContainer = layoutActiveChallengeBooleanTrackerContainer;
    this.layoutActiveChallengeCategory = layoutActiveChallengeCategory;
    this.layoutInactiveChallengeDuration = layoutInactiveChallengeDuration;
    this.layoutIncentiveIndicatorActiveChallenge = layoutIncentiveIndicatorActiveChallenge;
    this.linearHistoryContainer = linearHistoryContainer;
    this.linearHistoryGraphContainer = linearHistoryGraphContainer;
    this.progressTrackerDivider = progressTrackerDivider;
    this.teamChallengeSummaryDivider = teamChallengeSummaryDivider;
    this.teamLeaderBoardDivider = teamLeaderBoardDivider;
    this.txtActiveChallengeCategory = txtActiveChallengeCategory;
    this.txtActiveChallengeCategoryValue = txtActiveChallengeCategoryValue;
    this.txtActiveChallengeDuration = txtActiveChallengeDuration;
    this.txtCompletedChallengeHeader = txtCompletedChallengeHeader;
    this.txtJoinAgain = txtJoinAgain;
    this.txtNoHistory = txtNoHistory;
    this.txtViewTos = txtViewTos;
    this.viewPagerForHistory = viewPagerForHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Satisfies ViewBinding. The return type is narrowed to CoordinatorLayout, so callers can use
    // coordinator-specific methods without a cast.
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container, and
    // nothing is attached. This suits a caller that adds the root itself later, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. LayoutInflater.inflate
    // returns the parent rather than the new view when it attaches, but bind needs the layout's
    // own root. A non-null parent is still passed so the root receives layout params generated by
    // that parent.
    View root = inflater.inflate(R.layout.item_engagement_stream_active_challenge_detail_layout, parent, false);
    // When attachToParent is true, the parent argument must be non-null, because the call below
    // dereferences it directly.
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws on a missing view, the root stays
      // added to the parent.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout inflated from a resource goes through the same
    // id checks as one passed to bind by a caller.
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamActiveChallengeDetailLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it. Reaching
    // the end of the block normally means every lookup succeeded, because the block ends with a
    // return. Lookups run in a fixed order, and only the first missing id is reported. For
    // example, if both txt_join_again and txt_no_history were absent, the message would name
    // txt_join_again, since it is checked first.
    missingId: {
      id = R.id.active_challenge_detail_grace_period_info;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // carries the id. The result is assigned to the declared type without a check, so a view of
      // another class under this id fails with a ClassCastException rather than through the
      // missing-id path.
      TextView activeChallengeDetailGracePeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailGracePeriodInfo == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_leave_challenge_text_view;
      TextView activeChallengeDetailLeaveChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailLeaveChallengeTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_long_description_text_view;
      TextView activeChallengeDetailLongDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailLongDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_shorter_description_text_view;
      TextView activeChallengeDetailShorterDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailShorterDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_swipe_to_refresh_layout;
      SwipeRefreshLayout activeChallengeDetailSwipeToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailSwipeToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_title_text_view;
      TextView activeChallengeDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_distribution_date_text_view;
      TextView activeChallengeDistributionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDistributionDateTextView == null) {
        break missingId;
      }

      id = R.id.active_challenge_duration_value;
      TextView activeChallengeDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDurationValue == null) {
        break missingId;
      }

      // Looked up as a plain View, because the included section's root type is handled by its own
      // binding class. The null check must come before the nested bind call, so that a missing
      // include is reported with this outer id.
      id = R.id.active_challenge_tracker_section;
      View activeChallengeTrackerSection = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTrackerSection == null) {
        break missingId;
      }
      // The wrapper is built right away, so any problem inside the included section shows up
      // during this bind, before the later ids are checked.
      ActiveChallengeTrackerViewBinding binding_activeChallengeTrackerSection = ActiveChallengeTrackerViewBinding.bind(activeChallengeTrackerSection);

      id = R.id.arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_active_challenge_detail_app_bar;
      AppBarLayout engagementStreamActiveChallengeDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamActiveChallengeDetailAppBar == null) {
        break missingId;
      }

      // The root itself is used here, with no lookup, so there is no id to record for the error
      // path. The cast requires the layout's root element to be a CoordinatorLayout; any other
      // root type fails with a ClassCastException instead of the missing-view message.
      CoordinatorLayout engagementStreamChallengeDetail = (CoordinatorLayout) rootView;

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expandView_title;
      TextView expandViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandViewTitle == null) {
        break missingId;
      }

      id = R.id.history_tabs;
      TabLayout historyTabs = ViewBindings.findChildViewById(rootView, id);
      if (historyTabs == null) {
        break missingId;
      }

      id = R.id.imageView_expand_icon;
      ImageView imageViewExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandIcon == null) {
        break missingId;
      }

      // As with the tracker section, the container view is null-checked under this id first and
      // only then passed to the nested binding's bind.
      id = R.id.layout_active_challenge_boolean_tracker;
      View layoutActiveChallengeBooleanTracker = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveChallengeBooleanTracker == null) {
        break missingId;
      }
      LayoutBooleanTrackerGraphBinding binding_layoutActiveChallengeBooleanTracker = LayoutBooleanTrackerGraphBinding.bind(layoutActiveChallengeBooleanTracker);

      id = R.id.layout_active_challenge_boolean_tracker_container;
      LinearLayout layoutActiveChallengeBooleanTrackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveChallengeBooleanTrackerContainer == null) {
        break missingId;
      }

      id = R.id.layout_active_challenge_category;
      LinearLayout layoutActiveChallengeCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveChallengeCategory == null) {
        break missingId;
      }

      id = R.id.layout_inactive_challenge_duration;
      LinearLayout layoutInactiveChallengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutInactiveChallengeDuration == null) {
        break missingId;
      }

      // The third and last nested binding. Like the other two, it is resolved before the
      // constructor call, so the constructor receives binding objects rather than raw views.
      id = R.id.layout_incentive_indicator_active_challenge;
      View layoutIncentiveIndicatorActiveChallenge = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncentiveIndicatorActiveChallenge == null) {
        break missingId;
      }
      IncentiveLayoutForTilesBinding binding_layoutIncentiveIndicatorActiveChallenge = IncentiveLayoutForTilesBinding.bind(layoutIncentiveIndicatorActiveChallenge);

      id = R.id.linear_history_container;
      LinearLayout linearHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryContainer == null) {
        break missingId;
      }

      id = R.id.linear_history_graph_container;
      LinearLayout linearHistoryGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearHistoryGraphContainer == null) {
        break missingId;
      }

      id = R.id.progress_tracker_divider;
      View progressTrackerDivider = ViewBindings.findChildViewById(rootView, id);
      if (progressTrackerDivider == null) {
        break missingId;
      }

      id = R.id.team_challenge_summary_divider;
      View teamChallengeSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeSummaryDivider == null) {
        break missingId;
      }

      id = R.id.team_leader_board_divider;
      View teamLeaderBoardDivider = ViewBindings.findChildViewById(rootView, id);
      if (teamLeaderBoardDivider == null) {
        break missingId;
      }

      id = R.id.txt_active_challenge_category;
      TextView txtActiveChallengeCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveChallengeCategory == null) {
        break missingId;
      }

      id = R.id.txt_active_challenge_category_value;
      TextView txtActiveChallengeCategoryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveChallengeCategoryValue == null) {
        break missingId;
      }

      id = R.id.txt_active_challenge_duration;
      TextView txtActiveChallengeDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveChallengeDuration == null) {
        break missingId;
      }

      id = R.id.txt_completed_challenge_header;
      TextView txtCompletedChallengeHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCompletedChallengeHeader == null) {
        break missingId;
      }

      id = R.id.txt_join_again;
      TextView txtJoinAgain = ViewBindings.findChildViewById(rootView, id);
      if (txtJoinAgain == null) {
        break missingId;
      }

      id = R.id.txt_no_history;
      TextView txtNoHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtNoHistory == null) {
        break missingId;
      }

      id = R.id.txt_view_tos;
      TextView txtViewTos = ViewBindings.findChildViewById(rootView, id);
      if (txtViewTos == null) {
        break missingId;
      }

      id = R.id.view_pager_for_history;
      // Last lookup. After this check passes, every local passed to the constructor is known to be
      // non-null.
      CustomViewPager viewPagerForHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForHistory == null) {
        break missingId;
      }

      // Casts the root a second time for the rootView parameter; this is the same object already
      // stored as engagementStreamChallengeDetail, so both fields refer to one view.
      return new ItemEngagementStreamActiveChallengeDetailLayoutBinding((CoordinatorLayout) rootView,
          activeChallengeDetailGracePeriodInfo, activeChallengeDetailLeaveChallengeTextView,
          activeChallengeDetailLongDescriptionTextView,
          activeChallengeDetailShorterDescriptionTextView,
          activeChallengeDetailSwipeToRefreshLayout, activeChallengeDetailTitleTextView,
          activeChallengeDistributionDateTextView, activeChallengeDurationValue,
          binding_activeChallengeTrackerSection, arrowContainer,
          engagementStreamActiveChallengeDetailAppBar, engagementStreamChallengeDetail, expandLayout,
          expandViewTitle, historyTabs, imageViewExpandIcon,
          binding_layoutActiveChallengeBooleanTracker, layoutActiveChallengeBooleanTrackerContainer,
          layoutActiveChallengeCategory, layoutInactiveChallengeDuration,
          binding_layoutIncentiveIndicatorActiveChallenge, linearHistoryContainer,
          linearHistoryGraphContainer, progressTrackerDivider, teamChallengeSummaryDivider,
          teamLeaderBoardDivider, txtActiveChallengeCategory, txtActiveChallengeCategoryValue,
          txtActiveChallengeDuration, txtCompletedChallengeHeader, txtJoinAgain, txtNoHistory,
          txtViewTos, viewPagerForHistory);
    }
    // Reached only through a break, and id still holds the value that failed. getResourceName
    // turns it into a readable name of the form package:type/entry, for example
    // com.drasatia.alwayson:id/txt_no_history, which is more useful in a crash log than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partially bound object. Any code that inflates this layout must therefore keep all the
    // listed ids present in the layout, or it will crash here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
