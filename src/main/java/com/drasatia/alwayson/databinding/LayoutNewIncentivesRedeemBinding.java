/*
 * Binds the new incentives redeem layout, a LinearLayout root holding a close ImageView and a
 * continue Button. Both inflate overloads create the tree and delegate to bind. bind also accepts
 * a tree inflated elsewhere and requires both children before building the binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutNewIncentivesRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutNewIncentivesRedeemCloseImageView;

  @NonNull
  public final Button layoutNewIncentivesRedeemContinueButton;

  private LayoutNewIncentivesRedeemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutNewIncentivesRedeemCloseImageView,
      @NonNull Button layoutNewIncentivesRedeemContinueButton) {
    this.rootView = rootView;
    this.layoutNewIncentivesRedeemCloseImageView = layoutNewIncentivesRedeemCloseImageView;
    this.layoutNewIncentivesRedeemContinueButton = layoutNewIncentivesRedeemContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewIncentivesRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root keeps no parent layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewIncentivesRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_incentives_redeem, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewIncentivesRedeemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The close image is checked before the continue button. If it is absent the button is never
      // looked up, and the message names the close image's id.
      id = R.id.layout_new_incentives_redeem_close_image_view;
      ImageView layoutNewIncentivesRedeemCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewIncentivesRedeemCloseImageView == null) {
        break missingId;
      }

      id = R.id.layout_new_incentives_redeem_continue_button;
      Button layoutNewIncentivesRedeemContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewIncentivesRedeemContinueButton == null) {
        break missingId;
      }

      return new LayoutNewIncentivesRedeemBinding((LinearLayout) rootView,
          layoutNewIncentivesRedeemCloseImageView, layoutNewIncentivesRedeemContinueButton);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
