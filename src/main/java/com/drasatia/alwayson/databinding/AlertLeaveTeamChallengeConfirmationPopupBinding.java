/*
 * Binds the alert_leave_team_challenge_confirmation_popup layout: a RelativeLayout root containing
 * an inner RelativeLayout, a close ImageView and six TextViews. Callers obtain an instance from an
 * inflate overload, which inflates the resource and delegates to bind, or from bind on an existing
 * tree. bind checks the eight children one at a time in declaration order and aborts at the first
 * missing one. The thrown NullPointerException names that child's resource, so a layout edit that
 * drops or renames an id fails at bind time rather than later.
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

public final class AlertLeaveTeamChallengeConfirmationPopupBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, returned by getRoot. It is distinct from
   * layoutLeaveChallengeConfirmText, which is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested RelativeLayout within the root, looked up by layout_leave_challenge_confirm_text. It is
   * the first view bind checks.
   */
  @NonNull
  public final RelativeLayout layoutLeaveChallengeConfirmText;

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
   * Private constructor; bind is its only caller and passes each argument only after a successful,
   * non-null lookup.
   */
  private AlertLeaveTeamChallengeConfirmationPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutLeaveChallengeConfirmText,
      @NonNull ImageView leaveChallengeConfirmCloseImageView,
      @NonNull TextView leaveChallengeConfirmDataRemovedTextView,
      @NonNull TextView leaveChallengeConfirmNoIncentiveTextView,
      @NonNull TextView leaveChallengeConfirmQuitTextView,
      @NonNull TextView leaveChallengeConfirmRejoinTextView,
      @NonNull TextView leaveChallengeConfirmRemoveTextView,
      @NonNull TextView leaveChallengeConfirmTextView) {
    this.rootView = rootView;
    this.layoutLeaveChallengeConfirmText = layoutLeaveChallengeConfirmText;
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

  @NonNull
  public static AlertLeaveTeamChallengeConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's own layout attributes get no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertLeaveTeamChallengeConfirmationPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false means the inflater uses it only for layout params. The
    // addView below then performs the attach, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.alert_leave_team_challenge_confirmation_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertLeaveTeamChallengeConfirmationPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // The checks run in the order of the fields. If both the close image and the quit text are
    // missing, only the close image is reported, because it is checked second and the block is
    // left at once.
    missingId: {
      id = R.id.layout_leave_challenge_confirm_text;
      RelativeLayout layoutLeaveChallengeConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeaveChallengeConfirmText == null) {
        break missingId;
      }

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

      // All eight lookups succeeded; the cast demands that the layout's top-level view be a
      // RelativeLayout.
      return new AlertLeaveTeamChallengeConfirmationPopupBinding((RelativeLayout) rootView,
          layoutLeaveChallengeConfirmText, leaveChallengeConfirmCloseImageView,
          leaveChallengeConfirmDataRemovedTextView, leaveChallengeConfirmNoIncentiveTextView,
          leaveChallengeConfirmQuitTextView, leaveChallengeConfirmRejoinTextView,
          leaveChallengeConfirmRemoveTextView, leaveChallengeConfirmTextView);
    }
    // id holds whichever of the eight lookups came back null, and getResourceName turns it into
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
