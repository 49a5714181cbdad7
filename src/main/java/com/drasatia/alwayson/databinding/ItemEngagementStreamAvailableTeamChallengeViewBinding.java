/*
 * Binds a layout rooted in a LinearLayout to five typed children: a RecyclerView, an ImageView, a
 * TextView, a RelativeLayout and an EditText. inflate creates the tree and passes it to bind,
 * which finds each child by id in a fixed order. The first id not found stops the search and is
 * reported by name in a NullPointerException, so a returned binding never holds a null field.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemEngagementStreamAvailableTeamChallengeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this view and configures nothing on it; any adapter must be set by the
   * binding's user.
   */
  @NonNull
  public final RecyclerView availableTeamChallengeRecyclerView;

  @NonNull
  public final ImageView availableTeamClearSearch;

  @NonNull
  public final TextView availableTeamNotFound;

  @NonNull
  public final RelativeLayout availableTeamSearchContainer;

  @NonNull
  public final EditText availableTeamSearchEditText;

  /**
   * Reached only from bind, after every lookup succeeded.
   */
  private ItemEngagementStreamAvailableTeamChallengeViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView availableTeamChallengeRecyclerView,
      @NonNull ImageView availableTeamClearSearch, @NonNull TextView availableTeamNotFound,
      @NonNull RelativeLayout availableTeamSearchContainer,
      @NonNull EditText availableTeamSearchEditText) {
    this.rootView = rootView;
    this.availableTeamChallengeRecyclerView = availableTeamChallengeRecyclerView;
    this.availableTeamClearSearch = availableTeamClearSearch;
    this.availableTeamNotFound = availableTeamNotFound;
    this.availableTeamSearchContainer = availableTeamSearchContainer;
    this.availableTeamSearchEditText = availableTeamSearchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamAvailableTeamChallengeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamAvailableTeamChallengeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attachment is left
    // to the step below.
    View root = inflater.inflate(R.layout.item_engagement_stream_available_team_challenge_view, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamAvailableTeamChallengeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out with id set to that lookup; if only
    // the search EditText is missing, all four earlier lookups succeed and its id is the one
    // reported.
    missingId: {
      id = R.id.available_team_challenge_recycler_view;
      RecyclerView availableTeamChallengeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamChallengeRecyclerView == null) {
        break missingId;
      }

      id = R.id.available_team_clear_search;
      ImageView availableTeamClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamClearSearch == null) {
        break missingId;
      }

      id = R.id.available_team_not_found;
      TextView availableTeamNotFound = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamNotFound == null) {
        break missingId;
      }

      id = R.id.available_team_search_container;
      RelativeLayout availableTeamSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamSearchContainer == null) {
        break missingId;
      }

      id = R.id.available_team_search_edit_text;
      EditText availableTeamSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (availableTeamSearchEditText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemEngagementStreamAvailableTeamChallengeViewBinding((LinearLayout) rootView,
          availableTeamChallengeRecyclerView, availableTeamClearSearch, availableTeamNotFound,
          availableTeamSearchContainer, availableTeamSearchEditText);
    }
    // Converts the stored id to its resource name, e.g. one ending in
    // id/available_team_search_edit_text, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
