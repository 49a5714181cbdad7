/*
 * Holds direct references to the four TextViews of the team challenge leave popup, a LinearLayout
 * with a title, a message, and text views for the no and yes choices. Both inflate overloads end
 * in bind, which either returns an instance with every field set or throws NullPointerException
 * naming the first missing id.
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

public final class TeamChallengeLeavePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView teamChallengeLeaveMessage;

  @NonNull
  public final TextView teamChallengeLeaveNoTextView;

  @NonNull
  public final TextView teamChallengeLeaveTitle;

  @NonNull
  public final TextView teamChallengeLeaveYesTextView;

  private TeamChallengeLeavePopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView teamChallengeLeaveMessage, @NonNull TextView teamChallengeLeaveNoTextView,
      @NonNull TextView teamChallengeLeaveTitle,
      @NonNull TextView teamChallengeLeaveYesTextView) {
    this.rootView = rootView;
    this.teamChallengeLeaveMessage = teamChallengeLeaveMessage;
    this.teamChallengeLeaveNoTextView = teamChallengeLeaveNoTextView;
    this.teamChallengeLeaveTitle = teamChallengeLeaveTitle;
    this.teamChallengeLeaveYesTextView = teamChallengeLeaveYesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChallengeLeavePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView runs unguarded.
   */
  @NonNull
  public static TeamChallengeLeavePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the popup's own LinearLayout root even when parent
    // is given; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.team_challenge_leave_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChallengeLeavePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run message, no, title, yes; the first null among them leaves its id in id and jumps
    // past the return to the throw.
    missingId: {
      id = R.id.team_challenge_leave_message;
      TextView teamChallengeLeaveMessage = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeLeaveMessage == null) {
        break missingId;
      }

      id = R.id.team_challenge_leave_no_text_view;
      TextView teamChallengeLeaveNoTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeLeaveNoTextView == null) {
        break missingId;
      }

      id = R.id.team_challenge_leave_title;
      TextView teamChallengeLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeLeaveTitle == null) {
        break missingId;
      }

      id = R.id.team_challenge_leave_yes_text_view;
      TextView teamChallengeLeaveYesTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeLeaveYesTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after the
      // four lookups pass.
      return new TeamChallengeLeavePopupBinding((LinearLayout) rootView, teamChallengeLeaveMessage,
          teamChallengeLeaveNoTextView, teamChallengeLeaveTitle, teamChallengeLeaveYesTextView);
    }
    // getResourceName turns the failed int id into a "package:type/entry" name so the message
    // identifies the view, for example ending in "id/team_challenge_leave_title" when the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
