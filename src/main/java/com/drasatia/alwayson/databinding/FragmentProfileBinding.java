/*
 * Gives typed, non-null access to the widgets of the fragment_profile layout, so callers reach
 * each one through a field instead of repeated id lookups. Callers either inflate the layout with
 * one of the two inflate methods, or pass an already inflated view to bind. Both paths end in
 * bind, which looks up thirty-one child ids in a fixed order and hands the results to the private
 * constructor. The top view must be a RelativeLayout because bind casts it. If any id is absent,
 * bind throws a NullPointerException naming that resource, so a partly filled binding can never be
 * returned.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;
import com.drasatia.alwayson.engagement_stream.utility.DotIndicator;

/**
 * A view binding for the fragment_profile.xml file.
 */
public final class FragmentProfileBinding implements ViewBinding {

  /**
   * Top view of the inflated layout, returned by getRoot; it is never searched by id itself, only
   * its descendants are.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is assigned once in the constructor and is guaranteed
   * non-null, because bind refuses to build an instance when any lookup returns null.
   */
  @NonNull
  public final RecyclerView acceptedTos;

  @NonNull
  public final View activeChallengeDivider;

  /**
   * The declared type, not the name, sets what bind accepts: the view under this id must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout activityPointsRelativeLayoutButtonContainer;

  @NonNull
  public final HorizontalScrollView activityProfileHorizontalScrollViewTrackers;

  @NonNull
  public final LinearLayout activityProfileLinearLayoutTrackers;

  @NonNull
  public final ImageView editIconView;

  /**
   * This is a custom view type, so the lookup in bind depends on the layout declaring that exact
   * class (or a subclass) under this id.
   */
  @NonNull
  public final RoundedImageView estrmMyProfileImageView;

  @NonNull
  public final TextView fragmentProfileChallengesHeaderText;

  @NonNull
  public final ImageView fragmentProfileImageViewConnectionStatus;

  @NonNull
  public final TextView fragmentProfileTosHeader;

  @NonNull
  public final TextView fragmentProfileTrackersHeader;

  @NonNull
  public final LinearLayout layoutMyChallengesContainer;

  @NonNull
  public final RelativeLayout layoutProfileContainer;

  @NonNull
  public final LinearLayout layoutStatusUpdate;

  @NonNull
  public final RelativeLayout myChallengeHeaderRelativeLayout;

  @NonNull
  public final TextView myChallengeViewAllText;

  @NonNull
  public final RelativeLayout myTrackersHeaderRelativeLayout;

  @NonNull
  public final TextView myTrackersViewAllText;

  @NonNull
  public final ViewPager pagerChallenges;

  @NonNull
  public final DotIndicator profileChallengesScrollDotIndicator;

  @NonNull
  public final TextView profileEditTextView;

  @NonNull
  public final LinearLayout profileFragmentContainerImageAndName;

  @NonNull
  public final TextView profileFragmentTextDisplayName;

  @NonNull
  public final TextView profileFragmentTextViewStatus;

  @NonNull
  public final ProgressBar profileLoadingIndicator;

  @NonNull
  public final NestedScrollView profilePageScroll;

  @NonNull
  public final LinearLayout profilelayoutProfileImage;

  @NonNull
  public final Button statusUpdateButton;

  @NonNull
  public final LinearLayout tosAcceptedLayout;

  /**
   * Bound like the other widgets; the binding only holds the reference and does not configure the
   * WebView.
   */
  @NonNull
  public final WebView tosAcceptedWebview;

  @NonNull
  public final View tosDivider;

  /**
   * Private so that bind is the only way to create an instance, which keeps the non-null guarantee
   * on every field; the parameter order must match the argument order in bind exactly.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView acceptedTos, @NonNull View activeChallengeDivider,
      @NonNull LinearLayout activityPointsRelativeLayoutButtonContainer,
      @NonNull HorizontalScrollView activityProfileHorizontalScrollViewTrackers,
      @NonNull LinearLayout activityProfileLinearLayoutTrackers, @NonNull ImageView editIconView,
      @NonNull RoundedImageView estrmMyProfileImageView,
      @NonNull TextView fragmentProfileChallengesHeaderText,
      @NonNull ImageView fragmentProfileImageViewConnectionStatus,
      @NonNull TextView fragmentProfileTosHeader, @NonNull TextView fragmentProfileTrackersHeader,
      @NonNull LinearLayout layoutMyChallengesContainer,
      @NonNull RelativeLayout layoutProfileContainer, @NonNull LinearLayout layoutStatusUpdate,
      @NonNull RelativeLayout myChallengeHeaderRelativeLayout,
      @NonNull TextView myChallengeViewAllText,
      @NonNull RelativeLayout myTrackersHeaderRelativeLayout,
      @NonNull TextView myTrackersViewAllText, @NonNull ViewPager pagerChallenges,
      @NonNull DotIndicator profileChallengesScrollDotIndicator,
      @NonNull TextView profileEditTextView,
      @NonNull LinearLayout profileFragmentContainerImageAndName,
      @NonNull TextView profileFragmentTextDisplayName,
      @NonNull TextView profileFragmentTextViewStatus,
      @NonNull ProgressBar profileLoadingIndicator, @NonNull NestedScrollView profilePageScroll,
      @NonNull LinearLayout profilelayoutProfileImage, @NonNull Button statusUpdateButton,
      @NonNull LinearLayout tosAcceptedLayout, @NonNull WebView tosAcceptedWebview,
      @NonNull View tosDivider) {
    // Plain assignments with no checks of their own; all validation has already happened in bind.
    this.rootView = rootView;
    this.acceptedTos = acceptedTos;
    this.activeChallengeDivider = activeChallengeDivider;
    this.activityPointsRelativeLayoutButtonContainer = activityPointsRelativeLayoutButtonContainer;
    this.activityProfileHorizontalScrollViewTrackers = activityProfileHorizontalScrollViewTrackers;
    this.activityProfileLinearLayoutTrackers = activityProfileLinearLayoutTrackers;
    this.editIconView = editIconView;
    this.estrmMyProfileImageView = estrmMyProfileImageView;
    this.fragmentProfileChallengesHeaderText = fragmentProfileChallengesHeaderText;
    this.fragmentProfileImageViewConnectionStatus = fragmentProfileImageViewConnectionStatus;
    this.fragmentProfileTosHeader = fragmentProfileTosHeader;
    this.fragmentProfileTrackersHeader = fragmentProfileTrackersHeader;
    this.layoutMyChallengesContainer = layoutMyChallengesContainer;
    this.layoutProfileContainer = layoutProfileContainer;
    this.layoutStatusUpdate = layoutStatusUpdate;
    this.myChallengeHeaderRelativeLayout = myChallengeHeaderRelativeLayout;
    this.myChallengeViewAllText = myChallengeViewAllText;
    this.myTrackersHeaderRelativeLayout = myTrackersHeaderRelativeLayout;
    this.myTrackersViewAllText = myTrackersViewAllText;
    this.pagerChallenges = pagerChallenges;
    this.profileChallengesScrollDotIndicator = profileChallengesScrollDotIndicator;
    this.profileEditTextView = profileEditTextView;
    this.profileFragmentContainerImageAndName = profileFragmentContainerImageAndName;
    this.profileFragmentTextDisplayName = profileFragmentTextDisplayName;
    this.profileFragmentTextViewStatus = profileFragmentTextViewStatus;
    this.profileLoadingIndicator = profileLoadingIndicator;
    this.profilePageScroll = profilePageScroll;
    this.profilelayoutProfileImage = profilelayoutProfileImage;
    this.statusUpdateButton = statusUpdateButton;
    this.tosAcceptedLayout = tosAcceptedLayout;
    this.tosAcceptedWebview = tosAcceptedWebview;
    this.tosDivider = tosDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast, so callers can pass it directly as a
    // fragment's content view.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root element, so the
    // caller must attach the returned root and give it params itself.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; passing true with a null parent fails at
   * the addView call with a NullPointerException.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs; parent is still passed so the root receives layout
    // params that suit it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Attachment is done by hand after inflating, to keep the result of inflate pointing at the
    // layout root whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths validate through bind, so an inflated layout missing an id fails here
    // just like a hand-passed view would.
    return bind(root);
  }

  /**
   * Works on any view, including one inflated elsewhere; it searches only the descendants of
   * rootView, so an id on rootView itself would not be found.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so after a break the error path knows
    // exactly which one was missing.
    int id;
    // Labeled block: every break jumps past the return straight to the error lines below,
    // replacing thirty-one separate throw statements with one.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. For example, if
      // tos_accepted_webview is missing, thirty lookups run, id is left at that resource, and
      // tos_divider is never searched.
      id = R.id.accepted_tos;
      RecyclerView acceptedTos = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTos == null) {
        break missingId;
      }

      // Declared as plain View, so any widget class is accepted under this id and the lookup can
      // fail only by absence.
      id = R.id.active_challenge_divider;
      View activeChallengeDivider = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDivider == null) {
        break missingId;
      }

      id = R.id.activity_points_relative_layout_button_container;
      // The lookup is generic, so the cast to LinearLayout happens at this assignment; a different
      // view class under this id throws ClassCastException here instead of the missing-view error.
      LinearLayout activityPointsRelativeLayoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityPointsRelativeLayoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.activity_profile_horizontal_scroll_view_trackers;
      HorizontalScrollView activityProfileHorizontalScrollViewTrackers = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileHorizontalScrollViewTrackers == null) {
        break missingId;
      }

      id = R.id.activity_profile_linear_layout_trackers;
      LinearLayout activityProfileLinearLayoutTrackers = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileLinearLayoutTrackers == null) {
        break missingId;
      }

      id = R.id.edit_icon_view;
      ImageView editIconView = ViewBindings.findChildViewById(rootView, id);
      if (editIconView == null) {
        break missingId;
      }

      id = R.id.estrm_my_profile_image_view;
      // A view under this id that is not a RoundedImageView fails the implicit cast at this
      // assignment with ClassCastException, not through the missingId path.
      RoundedImageView estrmMyProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (estrmMyProfileImageView == null) {
        break missingId;
      }

      id = R.id.fragment_profile_challenges_header_text;
      TextView fragmentProfileChallengesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileChallengesHeaderText == null) {
        break missingId;
      }

      id = R.id.fragment_profile_image_view_connection_status;
      ImageView fragmentProfileImageViewConnectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileImageViewConnectionStatus == null) {
        break missingId;
      }

      id = R.id.fragment_profile_tos_header;
      TextView fragmentProfileTosHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTosHeader == null) {
        break missingId;
      }

      id = R.id.fragment_profile_trackers_header;
      TextView fragmentProfileTrackersHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfileTrackersHeader == null) {
        break missingId;
      }

      id = R.id.layout_my_challenges_container;
      LinearLayout layoutMyChallengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyChallengesContainer == null) {
        break missingId;
      }

      id = R.id.layout_profile_container;
      RelativeLayout layoutProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileContainer == null) {
        break missingId;
      }

      id = R.id.layout_status_update;
      LinearLayout layoutStatusUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusUpdate == null) {
        break missingId;
      }

      id = R.id.my_challenge_header_relative_layout;
      RelativeLayout myChallengeHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.my_challenge_view_all_text;
      TextView myChallengeViewAllText = ViewBindings.findChildViewById(rootView, id);
      if (myChallengeViewAllText == null) {
        break missingId;
      }

      id = R.id.my_trackers_header_relative_layout;
      RelativeLayout myTrackersHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTrackersHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.my_trackers_view_all_text;
      TextView myTrackersViewAllText = ViewBindings.findChildViewById(rootView, id);
      if (myTrackersViewAllText == null) {
        break missingId;
      }

      id = R.id.pager_challenges;
      // Same pattern for the pager: an absent view breaks out, while a view of another class fails
      // the assignment cast.
      ViewPager pagerChallenges = ViewBindings.findChildViewById(rootView, id);
      if (pagerChallenges == null) {
        break missingId;
      }

      id = R.id.profile_challenges_scroll_dot_indicator;
      DotIndicator profileChallengesScrollDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileChallengesScrollDotIndicator == null) {
        break missingId;
      }

      id = R.id.profile_edit_text_view;
      TextView profileEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileEditTextView == null) {
        break missingId;
      }

      id = R.id.profile_fragment_container_image_and_name;
      LinearLayout profileFragmentContainerImageAndName = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentContainerImageAndName == null) {
        break missingId;
      }

      id = R.id.profile_fragment_text_display_name;
      TextView profileFragmentTextDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentTextDisplayName == null) {
        break missingId;
      }

      id = R.id.profile_fragment_text_view_status;
      TextView profileFragmentTextViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (profileFragmentTextViewStatus == null) {
        break missingId;
      }

      id = R.id.profile_loading_indicator;
      ProgressBar profileLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (profileLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.profile_page_scroll;
      // The scroll container is resolved like any other child; nothing here checks how the views
      // are nested, only that each id exists with a usable type.
      NestedScrollView profilePageScroll = ViewBindings.findChildViewById(rootView, id);
      if (profilePageScroll == null) {
        break missingId;
      }

      id = R.id.profilelayout_profile_image;
      LinearLayout profilelayoutProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (profilelayoutProfileImage == null) {
        break missingId;
      }

      id = R.id.status_update_button;
      Button statusUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (statusUpdateButton == null) {
        break missingId;
      }

      id = R.id.tos_accepted_layout;
      LinearLayout tosAcceptedLayout = ViewBindings.findChildViewById(rootView, id);
      if (tosAcceptedLayout == null) {
        break missingId;
      }

      id = R.id.tos_accepted_webview;
      WebView tosAcceptedWebview = ViewBindings.findChildViewById(rootView, id);
      if (tosAcceptedWebview == null) {
        break missingId;
      }

      // Last lookup; like the other plain View field it tolerates any widget class, so reaching
      // the return means all thirty-one views were found.
      id = R.id.tos_divider;
      View tosDivider = ViewBindings.findChildViewById(rootView, id);
      if (tosDivider == null) {
        break missingId;
      }

      // The cast makes a non-RelativeLayout root throw ClassCastException only after every child
      // lookup has succeeded.
      return new FragmentProfileBinding((RelativeLayout) rootView, acceptedTos,
          activeChallengeDivider, activityPointsRelativeLayoutButtonContainer,
          activityProfileHorizontalScrollViewTrackers, activityProfileLinearLayoutTrackers,
          editIconView, estrmMyProfileImageView, fragmentProfileChallengesHeaderText,
          fragmentProfileImageViewConnectionStatus, fragmentProfileTosHeader,
          fragmentProfileTrackersHeader, layoutMyChallengesContainer, layoutProfileContainer,
          layoutStatusUpdate, myChallengeHeaderRelativeLayout, myChallengeViewAllText,
          myTrackersHeaderRelativeLayout, myTrackersViewAllText, pagerChallenges,
          profileChallengesScrollDotIndicator, profileEditTextView,
          profileFragmentContainerImageAndName, profileFragmentTextDisplayName,
          profileFragmentTextViewStatus, profileLoadingIndicator, profilePageScroll,
          profilelayoutProfileImage, statusUpdateButton, tosAcceptedLayout, tosAcceptedWebview,
          tosDivider);
    }
    // Reached only via a break. getResourceName turns the integer id into a readable
    // package:type/name string, for example ending in id/tos_divider when that view was the one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type for any absent view
    // and must read the message to learn which id failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
