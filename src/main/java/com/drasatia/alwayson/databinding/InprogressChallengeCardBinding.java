/*
 * Binds the in-progress challenge card layout: a ConstraintLayout root, five text views, a
 * progress bar, four guidelines and an included incentive block. inflate builds the view tree and
 * hands it to bind. bind finds each required child by id and passes the included block's view to
 * IncentiveLayoutBinding.bind, so its children are reached through a nested binding. The
 * constructor is private and called only from bind, so an instance exists only after every lookup
 * here has succeeded.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class InprogressChallengeCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeChallengeCardCta;

  @NonNull
  public final TextView activeChallengeInfoText;

  @NonNull
  public final ProgressBar activeChallengeProgressBar;

  @NonNull
  public final TextView activeChallengeProgressInfoText;

  @NonNull
  public final TextView activeChallengeTitleText;

  @NonNull
  public final TextView challengeType;

  /**
   * The four guidelines count as required views. If any is removed from the layout or loses its
   * id, bind throws even when no caller reads the field.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final IncentiveLayoutBinding incentives;

  private InprogressChallengeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeChallengeCardCta, @NonNull TextView activeChallengeInfoText,
      @NonNull ProgressBar activeChallengeProgressBar,
      @NonNull TextView activeChallengeProgressInfoText, @NonNull TextView activeChallengeTitleText,
      @NonNull TextView challengeType, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull IncentiveLayoutBinding incentives) {
    this.rootView = rootView;
    this.activeChallengeCardCta = activeChallengeCardCta;
    this.activeChallengeInfoText = activeChallengeInfoText;
    this.activeChallengeProgressBar = activeChallengeProgressBar;
    this.activeChallengeProgressInfoText = activeChallengeProgressInfoText;
    this.activeChallengeTitleText = activeChallengeTitleText;
    this.challengeType = challengeType;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.incentives = incentives;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InprogressChallengeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InprogressChallengeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.inprogress_challenge_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InprogressChallengeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out at once, with id still holding the id just
    // searched. Example: if guideline5 is absent, the first eight lookups succeed, the ninth
    // returns null, and the message names guideline5. The guideline6 and incentives lookups never
    // run.
    missingId: {
      id = R.id.active_challenge_card_cta;
      TextView activeChallengeCardCta = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeCardCta == null) {
        break missingId;
      }

      id = R.id.active_challenge_info_text;
      TextView activeChallengeInfoText = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeInfoText == null) {
        break missingId;
      }

      id = R.id.active_challenge_progress_bar;
      ProgressBar activeChallengeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeProgressBar == null) {
        break missingId;
      }

      id = R.id.active_challenge_progress_info_text;
      TextView activeChallengeProgressInfoText = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeProgressInfoText == null) {
        break missingId;
      }

      id = R.id.active_challenge_title_text;
      TextView activeChallengeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeTitleText == null) {
        break missingId;
      }

      id = R.id.challenge_type;
      TextView challengeType = ViewBindings.findChildViewById(rootView, id);
      if (challengeType == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.incentives;
      // Fetched as a plain View, because only the nested binding's bind needs its concrete type.
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // Runs after the null check but outside any catch, so an exception thrown inside
      // IncentiveLayoutBinding.bind propagates directly from here instead of through the missingId
      // message below.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      return new InprogressChallengeCardBinding((ConstraintLayout) rootView,
          activeChallengeCardCta, activeChallengeInfoText, activeChallengeProgressBar,
          activeChallengeProgressInfoText, activeChallengeTitleText, challengeType, guideline3,
          guideline4, guideline5, guideline6, binding_incentives);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
