/*
 * Binds the team-challenge join popup, which has three text views under a LinearLayout root
 * exposed as final fields. bind looks them up by id in the order no_text_view,
 * want_to_join_team_text_view, yes_text_view. It throws a NullPointerException naming the first
 * absent one. Otherwise it casts the root and calls the private constructor, so every instance
 * holds three non-null views.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class TeamChallengeJoinPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noTextView;

  @NonNull
  public final TextView wantToJoinTeamTextView;

  @NonNull
  public final TextView yesTextView;

  private TeamChallengeJoinPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noTextView, @NonNull TextView wantToJoinTeamTextView,
      @NonNull TextView yesTextView) {
    this.rootView = rootView;
    this.noTextView = noTextView;
    this.wantToJoinTeamTextView = wantToJoinTeamTextView;
    this.yesTextView = yesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChallengeJoinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamChallengeJoinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the popup's own top view and bind receives
    // it, not the parent.
    View root = inflater.inflate(R.layout.team_challenge_join_popup, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChallengeJoinPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves the failed id in place. For example,
    // if want_to_join_team_text_view and yes_text_view are both missing, the message names
    // want_to_join_team_text_view.
    missingId: {
      id = R.id.no_text_view;
      TextView noTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTextView == null) {
        break missingId;
      }

      id = R.id.want_to_join_team_text_view;
      TextView wantToJoinTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (wantToJoinTeamTextView == null) {
        break missingId;
      }

      id = R.id.yes_text_view;
      TextView yesTextView = ViewBindings.findChildViewById(rootView, id);
      if (yesTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new TeamChallengeJoinPopupBinding((LinearLayout) rootView, noTextView,
          wantToJoinTeamTextView, yesTextView);
    }
    // Turns the int id into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
