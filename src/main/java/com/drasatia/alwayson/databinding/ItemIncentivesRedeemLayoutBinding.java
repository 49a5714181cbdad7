/*
 * Binds item_incentives_redeem_layout, a LinearLayout root with a cancel ImageView, a continue
 * Button and a timer TextView. inflate builds the tree and hands it to bind. bind checks the three
 * children in that order and either returns a binding holding all of them or throws a
 * NullPointerException that names the first one missing.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemIncentivesRedeemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView incentivesRedeemDialogCancelImg;

  /**
   * Typed as Button, which extends TextView, so the view under this id must be a Button or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final Button incentivesRedeemDialogContinueBtn;

  @NonNull
  public final TextView incentivesRedeemDialogTimerText;

  /**
   * Private; bind is the only way to create an instance, and it always passes three views already
   * known to be non-null.
   */
  private ItemIncentivesRedeemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView incentivesRedeemDialogCancelImg,
      @NonNull Button incentivesRedeemDialogContinueBtn,
      @NonNull TextView incentivesRedeemDialogTimerText) {
    this.rootView = rootView;
    this.incentivesRedeemDialogCancelImg = incentivesRedeemDialogCancelImg;
    this.incentivesRedeemDialogContinueBtn = incentivesRedeemDialogContinueBtn;
    this.incentivesRedeemDialogTimerText = incentivesRedeemDialogTimerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent layout parameters; the caller must add it to a view tree
   * itself.
   */
  @NonNull
  public static ItemIncentivesRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncentivesRedeemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so that bind always receives the new root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_incentives_redeem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncentivesRedeemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order is cancel image, continue button, timer text. Example: if only the timer text is
      // absent, the first two lookups pass and the error names
      // incentives_redeem_dialog_timer_text.
      id = R.id.incentives_redeem_dialog_cancel_img;
      ImageView incentivesRedeemDialogCancelImg = ViewBindings.findChildViewById(rootView, id);
      if (incentivesRedeemDialogCancelImg == null) {
        break missingId;
      }

      id = R.id.incentives_redeem_dialog_continue_btn;
      Button incentivesRedeemDialogContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (incentivesRedeemDialogContinueBtn == null) {
        break missingId;
      }

      id = R.id.incentives_redeem_dialog_timer_text;
      TextView incentivesRedeemDialogTimerText = ViewBindings.findChildViewById(rootView, id);
      if (incentivesRedeemDialogTimerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has already passed.
      return new ItemIncentivesRedeemLayoutBinding((LinearLayout) rootView,
          incentivesRedeemDialogCancelImg, incentivesRedeemDialogContinueBtn,
          incentivesRedeemDialogTimerText);
    }
    // id here is the last lookup attempted, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
