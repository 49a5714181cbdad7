/*
 * Binds the rewards card item layout, a CardView root holding a parent LinearLayout and three
 * TextViews for title, value and caption. Both inflate overloads pass the inflated root to bind,
 * which finds each child by resource id and builds the object once all four are present. The first
 * child that is absent ends the search with a NullPointerException that names its resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemRewardsCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rewardCardViewCaptionTextView;

  @NonNull
  public final LinearLayout rewardCardViewParentLayout;

  @NonNull
  public final TextView rewardCardViewTitleTextView;

  @NonNull
  public final TextView rewardCardViewValueTextView;

  private ItemRewardsCardViewBinding(@NonNull CardView rootView,
      @NonNull TextView rewardCardViewCaptionTextView,
      @NonNull LinearLayout rewardCardViewParentLayout,
      @NonNull TextView rewardCardViewTitleTextView,
      @NonNull TextView rewardCardViewValueTextView) {
    this.rootView = rootView;
    this.rewardCardViewCaptionTextView = rewardCardViewCaptionTextView;
    this.rewardCardViewParentLayout = rewardCardViewParentLayout;
    this.rewardCardViewTitleTextView = rewardCardViewTitleTextView;
    this.rewardCardViewValueTextView = rewardCardViewValueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the return value the item root rather than parent, which bind
    // needs; parent only lends layout params, and attaching, when requested, follows on the next
    // lines with a non-null parent.
    View root = inflater.inflate(R.layout.item_rewards_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsCardViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first view that was not found.
    int id;
    missingId: {
      // Caption is checked first, so a layout missing both caption and value reports
      // reward_card_view_caption_text_view, and value is checked only once the earlier three are
      // found.
      id = R.id.reward_card_view_caption_text_view;
      TextView rewardCardViewCaptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardViewCaptionTextView == null) {
        break missingId;
      }

      id = R.id.reward_card_view_parent_layout;
      LinearLayout rewardCardViewParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardViewParentLayout == null) {
        break missingId;
      }

      id = R.id.reward_card_view_title_text_view;
      TextView rewardCardViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardViewTitleTextView == null) {
        break missingId;
      }

      id = R.id.reward_card_view_value_text_view;
      TextView rewardCardViewValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardViewValueTextView == null) {
        break missingId;
      }

      // Requires the root to be a CardView, otherwise ClassCastException; the three TextView
      // arguments share a type, so the compiler does not check their order against the
      // constructor.
      return new ItemRewardsCardViewBinding((CardView) rootView, rewardCardViewCaptionTextView,
          rewardCardViewParentLayout, rewardCardViewTitleTextView, rewardCardViewValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
