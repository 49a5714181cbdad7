/*
 * Binds the fragment_active_challenge_progress_tab layout, whose root is a ConstraintLayout, to 30
 * typed fields. These cover device tracking texts and calls to action, two bool graph navigators
 * with their pager, the graph and history section, and ConstraintLayout helpers (barriers,
 * guidelines, groups). Both inflate overloads funnel into bind. bind finds each child by id once,
 * in alphabetical order of id name, and builds the instance only when all 30 are present. The
 * first absent child aborts construction with an exception naming its id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CustomViewPager;

public final class FragmentActiveChallengeProgressTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the passed view to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeChallengeConnectDeviceCta;

  @NonNull
  public final ImageView activeChallengeDetailBoolGraphLeftNavigator;

  @NonNull
  public final ImageView activeChallengeDetailBoolGraphRightNavigator;

  /**
   * Typed as the app's CustomViewPager, so bind fails with ClassCastException if the view under
   * this id is any other class.
   */
  @NonNull
  public final CustomViewPager activeChallengeDetailBoolGraphViewPager;

  @NonNull
  public final TextView activeChallengeDeviceData;

  @NonNull
  public final TextView activeChallengeDeviceDataDateTime;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group activeChallengeDeviceDataGroup;

  @NonNull
  public final TextView activeChallengeDeviceDataSource;

  @NonNull
  public final TextView activeChallengeDeviceTrackingHeading;

  @NonNull
  public final LinearLayout activeChallengeGoalBasedCalendar;

  /**
   * Another Group. It is required by bind just like a visible child, so removing it from the
   * layout breaks binding for the whole tab.
   */
  @NonNull
  public final Group activeChallengeHybridTrackerDividerGroup;

  @NonNull
  public final TextView activeChallengeManageDeviceCta;

  @NonNull
  public final LinearLayout activeChallengeTrackerContainer;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View activeChallengeTrackerDivider;

  @NonNull
  public final TextView activeChallengeTrackingHistory;

  @NonNull
  public final TextView activeChallengeViewDayTrackerCta;

  /**
   * barrier5 and barrier9 are ConstraintLayout Barriers, which take their position from the edges
   * of the views they reference. They are bound and required like any other child.
   */
  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Barrier barrier9;

  @NonNull
  public final RelativeLayout boolGraphLayout;

  @NonNull
  public final CardView challengeGraphTable;

  @NonNull
  public final TextView hybridTrackerOrTxt;

  @NonNull
  public final LinearLayout layoutGraphAndHistory;

  @NonNull
  public final TextView layoutGraphAndHistoryHeader;

  @NonNull
  public final TextView layoutGraphAndHistoryValue;

  /**
   * A plain ViewPager, unlike the bool graph pager, which is the app's CustomViewPager; swapping
   * their types in the layout would fail the casts in bind.
   */
  @NonNull
  public final ViewPager layoutGraphAndHistoryViewPager;

  /**
   * leftView and rightView are bare Views found by id. A missing one fails bind just as a missing
   * text would.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  /**
   * Guidelines give constraints a fixed anchor line. Both are bound as fields, so their positions
   * can be read or changed from code.
   */
  @NonNull
  public final Guideline tabEndGuideline;

  @NonNull
  public final Guideline tabStartGuideline;

  @NonNull
  public final Group trackingHistoryGroup;

  /**
   * Private: only bind calls it, after all 30 lookups have succeeded, so every field is non-null
   * for the binding's life. Arguments follow the same order as the fields.
   */
  private FragmentActiveChallengeProgressTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeChallengeConnectDeviceCta,
      @NonNull ImageView activeChallengeDetailBoolGraphLeftNavigator,
      @NonNull ImageView activeChallengeDetailBoolGraphRightNavigator,
      @NonNull CustomViewPager activeChallengeDetailBoolGraphViewPager,
      @NonNull TextView activeChallengeDeviceData,
      @NonNull TextView activeChallengeDeviceDataDateTime,
      @NonNull Group activeChallengeDeviceDataGroup,
      @NonNull TextView activeChallengeDeviceDataSource,
      @NonNull TextView activeChallengeDeviceTrackingHeading,
      @NonNull LinearLayout activeChallengeGoalBasedCalendar,
      @NonNull Group activeChallengeHybridTrackerDividerGroup,
      @NonNull TextView activeChallengeManageDeviceCta,
      @NonNull LinearLayout activeChallengeTrackerContainer,
      @NonNull View activeChallengeTrackerDivider,
      @NonNull TextView activeChallengeTrackingHistory,
      @NonNull TextView activeChallengeViewDayTrackerCta, @NonNull Barrier barrier5,
      @NonNull Barrier barrier9, @NonNull RelativeLayout boolGraphLayout,
      @NonNull CardView challengeGraphTable, @NonNull TextView hybridTrackerOrTxt,
      @NonNull LinearLayout layoutGraphAndHistory,
      @NonNull TextView layoutGraphAndHistoryHeader,
      @NonNull TextView layoutGraphAndHistoryValue,
      @NonNull ViewPager layoutGraphAndHistoryViewPager, @NonNull View leftView,
      @NonNull View rightView, @NonNull Guideline tabEndGuideline,
      @NonNull Guideline tabStartGuideline, @NonNull Group trackingHistoryGroup) {
    this.rootView = rootView;
    this.activeChallengeConnectDeviceCta = activeChallengeConnectDeviceCta;
    this.activeChallengeDetailBoolGraphLeftNavigator = activeChallengeDetailBoolGraphLeftNavigator;
    this.activeChallengeDetailBoolGraphRightNavigator = activeChallengeDetailBoolGraphRightNavigator;
    this.activeChallengeDetailBoolGraphViewPager = activeChallengeDetailBoolGraphViewPager;
    this.activeChallengeDeviceData = activeChallengeDeviceData;
    this.activeChallengeDeviceDataDateTime = activeChallengeDeviceDataDateTime;
    this.activeChallengeDeviceDataGroup = activeChallengeDeviceDataGroup;
    this.activeChallengeDeviceDataSource = activeChallengeDeviceDataSource;
    this.activeChallengeDeviceTrackingHeading = activeChallengeDeviceTrackingHeading;
    this.activeChallengeGoalBasedCalendar = activeChallengeGoalBasedCalendar;
    this.activeChallengeHybridTrackerDividerGroup = activeChallengeHybridTrackerDividerGroup;
    this.activeChallengeManageDeviceCta = activeChallengeManageDeviceCta;
    this.activeChallengeTrackerContainer = activeChallengeTrackerContainer;
    this.activeChallengeTrackerDivider = activeChallengeTrackerDivider;
    this.activeChallengeTrackingHistory = activeChallengeTrackingHistory;
    this.activeChallengeViewDayTrackerCta = activeChallengeViewDayTrackerCta;
    this.barrier5 = barrier5;
    this.barrier9 = barrier9;
    this.boolGraphLayout = boolGraphLayout;
    this.challengeGraphTable = challengeGraphTable;
    this.hybridTrackerOrTxt = hybridTrackerOrTxt;
    this.layoutGraphAndHistory = layoutGraphAndHistory;
    this.layoutGraphAndHistoryHeader = layoutGraphAndHistoryHeader;
    this.layoutGraphAndHistoryValue = layoutGraphAndHistoryValue;
    this.layoutGraphAndHistoryViewPager = layoutGraphAndHistoryViewPager;
    this.leftView = leftView;
    this.rightView = rightView;
    this.tabEndGuideline = tabEndGuideline;
    this.tabStartGuideline = tabStartGuideline;
    this.trackingHistoryGroup = trackingHistoryGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveChallengeProgressTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. Layout attributes on the root therefore are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveChallengeProgressTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent only supplies LayoutParams for
    // the root. Attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_challenge_progress_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails right after
    // inflation, not later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentActiveChallengeProgressTabBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // and the code after the block reports it. Falling through to the return means every lookup
    // passed.
    missingId: {
      id = R.id.active_challenge_connect_device_cta;
      TextView activeChallengeConnectDeviceCta = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeConnectDeviceCta == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_bool_graph_left_navigator;
      ImageView activeChallengeDetailBoolGraphLeftNavigator = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailBoolGraphLeftNavigator == null) {
        break missingId;
      }

      id = R.id.active_challenge_detail_bool_graph_right_navigator;
      ImageView activeChallengeDetailBoolGraphRightNavigator = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailBoolGraphRightNavigator == null) {
        break missingId;
      }

      // Example: if the two navigators are found but this pager is absent, id stays at this value.
      // The remaining 26 lookups are skipped, and the message names
      // active_challenge_detail_bool_graph_view_pager.
      id = R.id.active_challenge_detail_bool_graph_view_pager;
      // The generic result is cast to the local's type. A view with this id that is not a
      // CustomViewPager throws ClassCastException instead of producing null.
      CustomViewPager activeChallengeDetailBoolGraphViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailBoolGraphViewPager == null) {
        break missingId;
      }

      id = R.id.active_challenge_device_data;
      TextView activeChallengeDeviceData = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDeviceData == null) {
        break missingId;
      }

      id = R.id.active_challenge_device_data_date_time;
      TextView activeChallengeDeviceDataDateTime = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDeviceDataDateTime == null) {
        break missingId;
      }

      id = R.id.active_challenge_device_data_group;
      // Groups, barriers and guidelines are child views of the ConstraintLayout, so they are found
      // by id exactly like visible widgets.
      Group activeChallengeDeviceDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDeviceDataGroup == null) {
        break missingId;
      }

      id = R.id.active_challenge_device_data_source;
      TextView activeChallengeDeviceDataSource = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDeviceDataSource == null) {
        break missingId;
      }

      id = R.id.active_challenge_device_tracking_heading;
      TextView activeChallengeDeviceTrackingHeading = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDeviceTrackingHeading == null) {
        break missingId;
      }

      id = R.id.active_challenge_goal_based_calendar;
      LinearLayout activeChallengeGoalBasedCalendar = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeGoalBasedCalendar == null) {
        break missingId;
      }

      id = R.id.active_challenge_hybrid_tracker_divider_group;
      Group activeChallengeHybridTrackerDividerGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeHybridTrackerDividerGroup == null) {
        break missingId;
      }

      id = R.id.active_challenge_manage_device_cta;
      TextView activeChallengeManageDeviceCta = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeManageDeviceCta == null) {
        break missingId;
      }

      id = R.id.active_challenge_tracker_container;
      LinearLayout activeChallengeTrackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTrackerContainer == null) {
        break missingId;
      }

      id = R.id.active_challenge_tracker_divider;
      View activeChallengeTrackerDivider = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTrackerDivider == null) {
        break missingId;
      }

      id = R.id.active_challenge_tracking_history;
      TextView activeChallengeTrackingHistory = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTrackingHistory == null) {
        break missingId;
      }

      id = R.id.active_challenge_view_day_tracker_cta;
      TextView activeChallengeViewDayTrackerCta = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeViewDayTrackerCta == null) {
        break missingId;
      }

      // From here the lookups continue with ids outside the active_challenge prefix, still in
      // alphabetical order, so barrier5 is checked before bool_graph_layout.
      id = R.id.barrier5;
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, id);
      if (barrier5 == null) {
        break missingId;
      }

      id = R.id.barrier9;
      Barrier barrier9 = ViewBindings.findChildViewById(rootView, id);
      if (barrier9 == null) {
        break missingId;
      }

      id = R.id.bool_graph_layout;
      RelativeLayout boolGraphLayout = ViewBindings.findChildViewById(rootView, id);
      if (boolGraphLayout == null) {
        break missingId;
      }

      id = R.id.challenge_graph_table;
      CardView challengeGraphTable = ViewBindings.findChildViewById(rootView, id);
      if (challengeGraphTable == null) {
        break missingId;
      }

      id = R.id.hybrid_tracker_or_txt;
      TextView hybridTrackerOrTxt = ViewBindings.findChildViewById(rootView, id);
      if (hybridTrackerOrTxt == null) {
        break missingId;
      }

      id = R.id.layout_graph_and_history;
      LinearLayout layoutGraphAndHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraphAndHistory == null) {
        break missingId;
      }

      id = R.id.layout_graph_and_history_header;
      TextView layoutGraphAndHistoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraphAndHistoryHeader == null) {
        break missingId;
      }

      id = R.id.layout_graph_and_history_value;
      TextView layoutGraphAndHistoryValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraphAndHistoryValue == null) {
        break missingId;
      }

      id = R.id.layout_graph_and_history_view_pager;
      ViewPager layoutGraphAndHistoryViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutGraphAndHistoryViewPager == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_view;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.tab_end_guideline;
      Guideline tabEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tabEndGuideline == null) {
        break missingId;
      }

      id = R.id.tab_start_guideline;
      Guideline tabStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tabStartGuideline == null) {
        break missingId;
      }

      id = R.id.tracking_history_group;
      Group trackingHistoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (trackingHistoryGroup == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentActiveChallengeProgressTabBinding((ConstraintLayout) rootView,
          activeChallengeConnectDeviceCta, activeChallengeDetailBoolGraphLeftNavigator,
          activeChallengeDetailBoolGraphRightNavigator, activeChallengeDetailBoolGraphViewPager,
          activeChallengeDeviceData, activeChallengeDeviceDataDateTime,
          activeChallengeDeviceDataGroup, activeChallengeDeviceDataSource,
          activeChallengeDeviceTrackingHeading, activeChallengeGoalBasedCalendar,
          activeChallengeHybridTrackerDividerGroup, activeChallengeManageDeviceCta,
          activeChallengeTrackerContainer, activeChallengeTrackerDivider,
          activeChallengeTrackingHistory, activeChallengeViewDayTrackerCta, barrier5, barrier9,
          boolGraphLayout, challengeGraphTable, hybridTrackerOrTxt, layoutGraphAndHistory,
          layoutGraphAndHistoryHeader, layoutGraphAndHistoryValue, layoutGraphAndHistoryViewPager,
          leftView, rightView, tabEndGuideline, tabStartGuideline, trackingHistoryGroup);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, so the
    // error raised then is that one, not the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message reads, for example, "Missing required view
    // with ID: com.drasatia.alwayson:id/barrier5".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
