/*
 * Binds the fragment_connections_profile layout to nineteen typed, non-null fields so callers can
 * reach its child views without repeated ID lookups. Both inflate overloads inflate the layout and
 * pass the resulting root to bind, and bind is the only place that resolves views. Callers can
 * also call bind directly on a view that is already inflated. bind looks up each ID in a fixed
 * order and either returns a fully populated instance or throws, so no instance ever holds a null
 * field. The root and every child reference are final and are set once by the private constructor.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class FragmentConnectionsProfileBinding implements ViewBinding {
  /**
   * Outermost view of the bound hierarchy. It is private and reached only through getRoot, which
   * returns it as a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed only as View, so a caller needs a cast to use any widget-specific API on this divider.
   * The same holds for connectionTrackerDivider below.
   */
  @NonNull
  public final View connectionChallengeDivider;

  @NonNull
  public final View connectionTrackerDivider;

  @NonNull
  public final LinearLayout connectionsProfileActiveChallengesContainer;

  @NonNull
  public final TextView connectionsProfileActiveChallengesHeaderText;

  /**
   * A Compose host inside this view-based layout. The binding never sets its content, so it
   * renders nothing until a caller supplies a composition.
   */
  @NonNull
  public final ComposeView connectionsProfileActiveChallengesViewPageIndicator;

  /**
   * A classic androidx ViewPager, not a ViewPager2. The binding gives it no adapter, so it has no
   * pages until a caller sets one.
   */
  @NonNull
  public final ViewPager connectionsProfileActiveChallengesViewPager;

  /**
   * Declared as the app's RoundedImageView. The view registered under this ID in the layout must
   * be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedImageView connectionsProfileAvatar;

  @NonNull
  public final TextView connectionsProfileChallengesViewAll;

  @NonNull
  public final LinearLayout connectionsProfileCompletedChallengesContainer;

  @NonNull
  public final TextView connectionsProfileCompletedChallengesHeaderText;

  @NonNull
  public final ComposeView connectionsProfileCompletedChallengesViewPageIndicator;

  @NonNull
  public final ViewPager connectionsProfileCompletedChallengesViewPager;

  @NonNull
  public final TextView connectionsProfileName;

  @NonNull
  public final TextView connectionsProfileNothingShared;

  @NonNull
  public final TextView connectionsProfileStatusMessage;

  @NonNull
  public final LinearLayout connectionsProfileTrackersContainer;

  @NonNull
  public final TextView connectionsProfileTrackersHeaderText;

  /**
   * The binding assigns neither a layout manager nor an adapter, so this list stays empty until a
   * caller provides both.
   */
  @NonNull
  public final RecyclerView connectionsProfileTrackersRecycler;

  @NonNull
  public final TextView connectionsProfileTrackersViewAll;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor itself performs no checks and only stores the references.
   */
  private FragmentConnectionsProfileBinding(@NonNull ScrollView rootView,
      @NonNull View connectionChallengeDivider, @NonNull View connectionTrackerDivider,
      @NonNull LinearLayout connectionsProfileActiveChallengesContainer,
      @NonNull TextView connectionsProfileActiveChallengesHeaderText,
      @NonNull ComposeView connectionsProfileActiveChallengesViewPageIndicator,
      @NonNull ViewPager connectionsProfileActiveChallengesViewPager,
      @NonNull RoundedImageView connectionsProfileAvatar,
      @NonNull TextView connectionsProfileChallengesViewAll,
      @NonNull LinearLayout connectionsProfileCompletedChallengesContainer,
      @NonNull TextView connectionsProfileCompletedChallengesHeaderText,
      @NonNull ComposeView connectionsProfileCompletedChallengesViewPageIndicator,
      @NonNull ViewPager connectionsProfileCompletedChallengesViewPager,
      @NonNull TextView connectionsProfileName, @NonNull TextView connectionsProfileNothingShared,
      @NonNull TextView connectionsProfileStatusMessage,
      @NonNull LinearLayout connectionsProfileTrackersContainer,
      @NonNull TextView connectionsProfileTrackersHeaderText,
      @NonNull RecyclerView connectionsProfileTrackersRecycler,
      @NonNull TextView connectionsProfileTrackersViewAll) {
    this.rootView = rootView;
    this.connectionChallengeDivider = connectionChallengeDivider;
    this.connectionTrackerDivider = connectionTrackerDivider;
    this.connectionsProfileActiveChallengesContainer = connectionsProfileActiveChallengesContainer;
    this.connectionsProfileActiveChallengesHeaderText = connectionsProfileActiveChallengesHeaderText;
    this.connectionsProfileActiveChallengesViewPageIndicator = connectionsProfileActiveChallengesViewPageIndicator;
    this.connectionsProfileActiveChallengesViewPager = connectionsProfileActiveChallengesViewPager;
    this.connectionsProfileAvatar = connectionsProfileAvatar;
    this.connectionsProfileChallengesViewAll = connectionsProfileChallengesViewAll;
    this.connectionsProfileCompletedChallengesContainer = connectionsProfileCompletedChallengesContainer;
    this.connectionsProfileCompletedChallengesHeaderText = connectionsProfileCompletedChallengesHeaderText;
    this.connectionsProfileCompletedChallengesViewPageIndicator = connectionsProfileCompletedChallengesViewPageIndicator;
    this.connectionsProfileCompletedChallengesViewPager = connectionsProfileCompletedChallengesViewPager;
    this.connectionsProfileName = connectionsProfileName;
    this.connectionsProfileNothingShared = connectionsProfileNothingShared;
    this.connectionsProfileStatusMessage = connectionsProfileStatusMessage;
    this.connectionsProfileTrackersContainer = connectionsProfileTrackersContainer;
    this.connectionsProfileTrackersHeaderText = connectionsProfileTrackersHeaderText;
    this.connectionsProfileTrackersRecycler = connectionsProfileTrackersRecycler;
    this.connectionsProfileTrackersViewAll = connectionsProfileTrackersViewAll;
  }

  /**
   * Returns the same instance on every call: the view bind received, cast to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * the caller adds it to one.
   */
  @NonNull
  public static FragmentConnectionsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a non-null parent is required when attachToParent is true, because
   * parent.addView is called directly.
   */
  @NonNull
  public static FragmentConnectionsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params for the root. With
    // attach true, LayoutInflater would return the parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_connections_profile, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If a required child is missing, the root is already in
      // the parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is resolved with ViewBindings.findChildViewById, which searches rootView's
   * descendants and yields null when the ID is absent. The binding is built only if all nineteen
   * lookups succeed.
   */
  @NonNull
  public static FragmentConnectionsProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and assigned before each search. After a break, it
    // therefore still holds the ID whose lookup failed, which is what the error message reports.
    int id;
    // The labeled block is a shared failure exit. Any null result breaks out past the constructor
    // call to the exception code after the block.
    missingId: {
      id = R.id.connection_challenge_divider;
      // The order of lookups decides which ID is reported when several are missing. For example,
      // if both dividers are absent, only connection_challenge_divider is named.
      View connectionChallengeDivider = ViewBindings.findChildViewById(rootView, id);
      if (connectionChallengeDivider == null) {
        break missingId;
      }

      id = R.id.connection_tracker_divider;
      View connectionTrackerDivider = ViewBindings.findChildViewById(rootView, id);
      if (connectionTrackerDivider == null) {
        break missingId;
      }

      id = R.id.connections_profile_active_challenges_container;
      LinearLayout connectionsProfileActiveChallengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileActiveChallengesContainer == null) {
        break missingId;
      }

      id = R.id.connections_profile_active_challenges_header_text;
      TextView connectionsProfileActiveChallengesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileActiveChallengesHeaderText == null) {
        break missingId;
      }

      id = R.id.connections_profile_active_challenges_view_page_indicator;
      ComposeView connectionsProfileActiveChallengesViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileActiveChallengesViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.connections_profile_active_challenges_view_pager;
      ViewPager connectionsProfileActiveChallengesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileActiveChallengesViewPager == null) {
        break missingId;
      }

      id = R.id.connections_profile_avatar;
      // The generic lookup returns whatever type this variable declares. If the layout puts a
      // different class under this ID, the implicit cast throws ClassCastException here instead of
      // yielding null.
      RoundedImageView connectionsProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileAvatar == null) {
        break missingId;
      }

      id = R.id.connections_profile_challenges_view_all;
      TextView connectionsProfileChallengesViewAll = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileChallengesViewAll == null) {
        break missingId;
      }

      id = R.id.connections_profile_completed_challenges_container;
      LinearLayout connectionsProfileCompletedChallengesContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileCompletedChallengesContainer == null) {
        break missingId;
      }

      id = R.id.connections_profile_completed_challenges_header_text;
      TextView connectionsProfileCompletedChallengesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileCompletedChallengesHeaderText == null) {
        break missingId;
      }

      id = R.id.connections_profile_completed_challenges_view_page_indicator;
      ComposeView connectionsProfileCompletedChallengesViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileCompletedChallengesViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.connections_profile_completed_challenges_view_pager;
      ViewPager connectionsProfileCompletedChallengesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileCompletedChallengesViewPager == null) {
        break missingId;
      }

      id = R.id.connections_profile_name;
      TextView connectionsProfileName = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileName == null) {
        break missingId;
      }

      id = R.id.connections_profile_nothing_shared;
      TextView connectionsProfileNothingShared = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileNothingShared == null) {
        break missingId;
      }

      id = R.id.connections_profile_status_message;
      TextView connectionsProfileStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileStatusMessage == null) {
        break missingId;
      }

      id = R.id.connections_profile_trackers_container;
      LinearLayout connectionsProfileTrackersContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileTrackersContainer == null) {
        break missingId;
      }

      id = R.id.connections_profile_trackers_header_text;
      TextView connectionsProfileTrackersHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileTrackersHeaderText == null) {
        break missingId;
      }

      id = R.id.connections_profile_trackers_recycler;
      RecyclerView connectionsProfileTrackersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileTrackersRecycler == null) {
        break missingId;
      }

      id = R.id.connections_profile_trackers_view_all;
      TextView connectionsProfileTrackersViewAll = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfileTrackersViewAll == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast assumes the layout's root element
      // is a ScrollView and throws ClassCastException when bind is handed any other kind of root.
      return new FragmentConnectionsProfileBinding((ScrollView) rootView, connectionChallengeDivider,
          connectionTrackerDivider, connectionsProfileActiveChallengesContainer,
          connectionsProfileActiveChallengesHeaderText,
          connectionsProfileActiveChallengesViewPageIndicator,
          connectionsProfileActiveChallengesViewPager, connectionsProfileAvatar,
          connectionsProfileChallengesViewAll, connectionsProfileCompletedChallengesContainer,
          connectionsProfileCompletedChallengesHeaderText,
          connectionsProfileCompletedChallengesViewPageIndicator,
          connectionsProfileCompletedChallengesViewPager, connectionsProfileName,
          connectionsProfileNothingShared, connectionsProfileStatusMessage,
          connectionsProfileTrackersContainer, connectionsProfileTrackersHeaderText,
          connectionsProfileTrackersRecycler, connectionsProfileTrackersViewAll);
    }
    // Converts the failed numeric ID back to its full resource name, in the form
    // package:type/entry. For example, a missing avatar gives
    // com.drasatia.alwayson:id/connections_profile_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps @NonNull fields from ever holding null. The message reads, for example,
    // "Missing required view with ID: com.drasatia.alwayson:id/connections_profile_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
