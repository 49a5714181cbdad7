/*
 * Binds the reward wallet item layout, whose root is a CardView, and exposes its ten children:
 * three LinearLayout containers, five TextViews for title, description, value, symbol and redeem
 * text, an info ImageView and a grey bar typed as a plain View. Both inflate overloads produce the
 * item root and pass it to bind. Bind looks up each child by resource id and constructs the object
 * only after all ten are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Holds final references only; setting wallet text, icons or click handling is left to the caller.
 */
public final class ItemRewardWalletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout itemRewardsWalletContainer;

  @NonNull
  public final TextView itemRewardsWalletDescription;

  @NonNull
  public final LinearLayout itemRewardsWalletDescriptionContainer;

  /**
   * Typed as View rather than a subclass, so a view of any kind with this id satisfies bind, and
   * callers get only the base View methods.
   */
  @NonNull
  public final View itemRewardsWalletGreyBar;

  @NonNull
  public final ImageView itemRewardsWalletInfo;

  @NonNull
  public final TextView itemRewardsWalletRedeem;

  @NonNull
  public final TextView itemRewardsWalletSymbol;

  @NonNull
  public final TextView itemRewardsWalletTitle;

  @NonNull
  public final TextView itemRewardsWalletValue;

  @NonNull
  public final LinearLayout itemRewardsWalletValueContainer;

  private ItemRewardWalletBinding(@NonNull CardView rootView,
      @NonNull LinearLayout itemRewardsWalletContainer,
      @NonNull TextView itemRewardsWalletDescription,
      @NonNull LinearLayout itemRewardsWalletDescriptionContainer,
      @NonNull View itemRewardsWalletGreyBar, @NonNull ImageView itemRewardsWalletInfo,
      @NonNull TextView itemRewardsWalletRedeem, @NonNull TextView itemRewardsWalletSymbol,
      @NonNull TextView itemRewardsWalletTitle, @NonNull TextView itemRewardsWalletValue,
      @NonNull LinearLayout itemRewardsWalletValueContainer) {
    this.rootView = rootView;
    this.itemRewardsWalletContainer = itemRewardsWalletContainer;
    this.itemRewardsWalletDescription = itemRewardsWalletDescription;
    this.itemRewardsWalletDescriptionContainer = itemRewardsWalletDescriptionContainer;
    this.itemRewardsWalletGreyBar = itemRewardsWalletGreyBar;
    this.itemRewardsWalletInfo = itemRewardsWalletInfo;
    this.itemRewardsWalletRedeem = itemRewardsWalletRedeem;
    this.itemRewardsWalletSymbol = itemRewardsWalletSymbol;
    this.itemRewardsWalletTitle = itemRewardsWalletTitle;
    this.itemRewardsWalletValue = itemRewardsWalletValue;
    this.itemRewardsWalletValueContainer = itemRewardsWalletValueContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false makes the inflater return the CardView item root instead of parent,
    // while parent still provides layout params; the addView below attaches the root when
    // requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_reward_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardWalletBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.item_rewards_wallet_container;
      // The result is cast to the type on the left, so a view with this id that exists but is not
      // a LinearLayout raises ClassCastException here rather than the missing-view exception
      // below.
      LinearLayout itemRewardsWalletContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletContainer == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order; if both the description and the value container are
      // missing, the search stops at item_rewards_wallet_description and only that id appears in
      // the message.
      id = R.id.item_rewards_wallet_description;
      TextView itemRewardsWalletDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletDescription == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_description_container;
      LinearLayout itemRewardsWalletDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_grey_bar;
      View itemRewardsWalletGreyBar = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletGreyBar == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_info;
      ImageView itemRewardsWalletInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletInfo == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_redeem;
      TextView itemRewardsWalletRedeem = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletRedeem == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_symbol;
      TextView itemRewardsWalletSymbol = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletSymbol == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_title;
      TextView itemRewardsWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletTitle == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_value;
      TextView itemRewardsWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletValue == null) {
        break missingId;
      }

      id = R.id.item_rewards_wallet_value_container;
      LinearLayout itemRewardsWalletValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardsWalletValueContainer == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast fails with ClassCastException; the ten
      // arguments must stay in constructor order, since several share a type.
      return new ItemRewardWalletBinding((CardView) rootView, itemRewardsWalletContainer,
          itemRewardsWalletDescription, itemRewardsWalletDescriptionContainer,
          itemRewardsWalletGreyBar, itemRewardsWalletInfo, itemRewardsWalletRedeem,
          itemRewardsWalletSymbol, itemRewardsWalletTitle, itemRewardsWalletValue,
          itemRewardsWalletValueContainer);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName gives
    // its full package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
