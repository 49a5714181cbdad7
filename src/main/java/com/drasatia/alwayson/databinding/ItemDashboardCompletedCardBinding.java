/*
 * Binds a CardView-rooted card layout with five direct views plus an included incentives layout.
 * Either inflate overload inflates the card detached, optionally adds it to the parent, and passes
 * the root to bind. bind finds each child by id in alphabetical order and wraps the incentives
 * view in its own IncentiveLayoutBinding before constructing the card binding. If any lookup
 * returns null, bind throws a NullPointerException naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDashboardCompletedCardBinding implements ViewBinding {
  /**
   * getRoot returns this typed as CardView. bind casts the root to CardView, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView cardCta;

  @NonNull
  public final ImageView completedCardImage;

  @NonNull
  public final RelativeLayout completedCardImageContainer;

  @NonNull
  public final TextView completedDate;

  /**
   * A nested binding rather than a single view, giving access to the children of the included
   * incentives layout.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  private ItemDashboardCompletedCardBinding(@NonNull CardView rootView,
      @NonNull TextView activityName, @NonNull TextView cardCta,
      @NonNull ImageView completedCardImage, @NonNull RelativeLayout completedCardImageContainer,
      @NonNull TextView completedDate, @NonNull IncentiveLayoutBinding incentives) {
    this.rootView = rootView;
    this.activityName = activityName;
    this.cardCta = cardCta;
    this.completedCardImage = completedCardImage;
    this.completedCardImageContainer = completedCardImageContainer;
    this.completedDate = completedDate;
    this.incentives = incentives;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCompletedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCompletedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it returns the card root, not the parent.
    // The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_dashboard_completed_card, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCompletedCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup sets id first, so a break carries the missing view's id to the error code after
    // the block.
    missingId: {
      id = R.id.activity_name;
      TextView activityName = ViewBindings.findChildViewById(rootView, id);
      if (activityName == null) {
        break missingId;
      }

      id = R.id.card_cta;
      TextView cardCta = ViewBindings.findChildViewById(rootView, id);
      if (cardCta == null) {
        break missingId;
      }

      id = R.id.completed_card_image;
      ImageView completedCardImage = ViewBindings.findChildViewById(rootView, id);
      if (completedCardImage == null) {
        break missingId;
      }

      id = R.id.completed_card_image_container;
      RelativeLayout completedCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedCardImageContainer == null) {
        break missingId;
      }

      id = R.id.completed_date;
      TextView completedDate = ViewBindings.findChildViewById(rootView, id);
      if (completedDate == null) {
        break missingId;
      }

      id = R.id.incentives;
      // Looked up as a plain View because only its presence matters here. Its own children are
      // resolved by IncentiveLayoutBinding.bind on the next line.
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      // Reached only when all six lookups succeeded, incentives included.
      return new ItemDashboardCompletedCardBinding((CardView) rootView, activityName, cardCta,
          completedCardImage, completedCardImageContainer, completedDate, binding_incentives);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
