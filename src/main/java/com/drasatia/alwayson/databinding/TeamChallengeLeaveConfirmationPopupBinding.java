/*
 * Holds direct references to the views of the team challenge leave confirmation popup: a
 * RelativeLayout root with one ImageView and six TextViews. inflate builds the layout from
 * R.layout.team_challenge_leave_confirmation_popup and delegates to bind, which can also be called
 * on a view inflated elsewhere. bind checks each child in a fixed order and either returns an
 * instance with every field set or throws NullPointerException naming the first absent id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class TeamChallengeLeaveConfirmationPopupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the supplied view, so that view must be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView leaveChallengeConfirmCloseImageView;

  @NonNull
  public final TextView leaveChallengeConfirmDataRemovedTextView;

  @NonNull
  public final TextView leaveChallengeConfirmNoIncentiveTextView;

  @NonNull
  public final TextView leaveChallengeConfirmQuitTextView;

  @NonNull
  public final TextView leaveChallengeConfirmRejoinTextView;

  @NonNull
  public final TextView leaveChallengeConfirmRemoveTextView;

  @NonNull
  public final TextView leaveChallengeConfirmTextView;

  /**
   * Reachable only from bind, which has null-checked all seven child views before calling it.
   */
  private TeamChallengeLeaveConfirmationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView leaveChallengeConfirmCloseImageView,
      @NonNull TextView leaveChallengeConfirmDataRemovedTextView,
      @NonNull TextView leaveChallengeConfirmNoIncentiveTextView,
      @NonNull TextView leaveChallengeConfirmQuitTextView,
      @NonNull TextView leaveChallengeConfirmRejoinTextView,
      @NonNull TextView leaveChallengeConfirmRemoveTextView,
      @NonNull TextView leaveChallengeConfirmTextView) {
    this.rootView = rootView;
    this.leaveChallengeConfirmCloseImageView = leaveChallengeConfirmCloseImageView;
    this.leaveChallengeConfirmDataRemovedTextView = leaveChallengeConfirmDataRemovedTextView;
    this.leaveChallengeConfirmNoIncentiveTextView = leaveChallengeConfirmNoIncentiveTextView;
    this.leaveChallengeConfirmQuitTextView = leaveChallengeConfirmQuitTextView;
    this.leaveChallengeConfirmRejoinTextView = leaveChallengeConfirmRejoinTextView;
    this.leaveChallengeConfirmRemoveTextView = leaveChallengeConfirmRemoveTextView;
    this.leaveChallengeConfirmTextView = leaveChallengeConfirmTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to resolve
   * against; use the three-argument overload when the popup goes into an existing ViewGroup.
   */
  @NonNull
  public static TeamChallengeLeaveConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called without a
   * null check.
   */
  @NonNull
  public static TeamChallengeLeaveConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the popup's own root view; attaching, when
    // asked for, happens through addView below.
    View root = inflater.inflate(R.layout.team_challenge_leave_confirmation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamChallengeLeaveConfirmationPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the code after this block with id still set to the failed id, which
    // is then turned into a readable name.
    missingId: {
      id = R.id.leave_challenge_confirm_close_image_view;
      ImageView leaveChallengeConfirmCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmCloseImageView == null) {
        break missingId;
      }

      id = R.id.leave_challenge_confirm_data_removed_text_view;
      TextView leaveChallengeConfirmDataRemovedTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmDataRemovedTextView == null) {
        break missingId;
      }

      id = R.id.leave_challenge_confirm_no_incentive_text_view;
      TextView leaveChallengeConfirmNoIncentiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmNoIncentiveTextView == null) {
        break missingId;
      }

      id = R.id.leave_challenge_confirm_quit_text_view;
      TextView leaveChallengeConfirmQuitTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmQuitTextView == null) {
        break missingId;
      }

      id = R.id.leave_challenge_confirm_rejoin_text_view;
      TextView leaveChallengeConfirmRejoinTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmRejoinTextView == null) {
        break missingId;
      }

      id = R.id.leave_challenge_confirm_remove_text_view;
      TextView leaveChallengeConfirmRemoveTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmRemoveTextView == null) {
        break missingId;
      }

      id = R.id.leave_challenge_confirm_text_view;
      TextView leaveChallengeConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (leaveChallengeConfirmTextView == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has succeeded; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new TeamChallengeLeaveConfirmationPopupBinding((RelativeLayout) rootView,
          leaveChallengeConfirmCloseImageView, leaveChallengeConfirmDataRemovedTextView,
          leaveChallengeConfirmNoIncentiveTextView, leaveChallengeConfirmQuitTextView,
          leaveChallengeConfirmRejoinTextView, leaveChallengeConfirmRemoveTextView,
          leaveChallengeConfirmTextView);
    }
    // For example, if only the quit text view is absent, id holds
    // R.id.leave_challenge_confirm_quit_text_view, and the message ends with
    // "com.drasatia.alwayson:id/leave_challenge_confirm_quit_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
