/*
 * Binds the completed-challenge card layout, whose root is a RelativeLayout, to typed fields for
 * its four text views plus a nested incentives binding. inflate builds the view tree and passes
 * the root to bind. bind looks up each child in a fixed order and either constructs the binding or
 * throws naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemChallengeCompletedCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView challengeCompletedCardCta;

  @NonNull
  public final TextView challengeCompletedDate;

  /**
   * Wraps the view under R.id.challenge_completed_incentives; callers reach the incentive views
   * through this nested binding.
   */
  @NonNull
  public final IncentiveLayoutBinding challengeCompletedIncentives;

  @NonNull
  public final TextView challengeCompletedName;

  @NonNull
  public final TextView challengeCompletedType;

  private ItemChallengeCompletedCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView challengeCompletedCardCta, @NonNull TextView challengeCompletedDate,
      @NonNull IncentiveLayoutBinding challengeCompletedIncentives,
      @NonNull TextView challengeCompletedName, @NonNull TextView challengeCompletedType) {
    this.rootView = rootView;
    this.challengeCompletedCardCta = challengeCompletedCardCta;
    this.challengeCompletedDate = challengeCompletedDate;
    this.challengeCompletedIncentives = challengeCompletedIncentives;
    this.challengeCompletedName = challengeCompletedName;
    this.challengeCompletedType = challengeCompletedType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCompletedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCompletedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is requested, so the explicit addView
    // below is the only attach and inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_challenge_completed_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCompletedCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every miss jumps past the return to the throw below, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.challenge_completed_card_cta;
      TextView challengeCompletedCardCta = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedCardCta == null) {
        break missingId;
      }

      id = R.id.challenge_completed_date;
      TextView challengeCompletedDate = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedDate == null) {
        break missingId;
      }

      id = R.id.challenge_completed_incentives;
      View challengeCompletedIncentives = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedIncentives == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, before the name and type lookups, so anything it
      // throws surfaces before those two are checked.
      IncentiveLayoutBinding binding_challengeCompletedIncentives = IncentiveLayoutBinding.bind(challengeCompletedIncentives);

      id = R.id.challenge_completed_name;
      TextView challengeCompletedName = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedName == null) {
        break missingId;
      }

      id = R.id.challenge_completed_type;
      TextView challengeCompletedType = ViewBindings.findChildViewById(rootView, id);
      if (challengeCompletedType == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast fails if the layout root is
      // not a RelativeLayout.
      return new ItemChallengeCompletedCardBinding((RelativeLayout) rootView,
          challengeCompletedCardCta, challengeCompletedDate, binding_challengeCompletedIncentives,
          challengeCompletedName, challengeCompletedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, for example package:id/challenge_completed_name when
    // that text view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
