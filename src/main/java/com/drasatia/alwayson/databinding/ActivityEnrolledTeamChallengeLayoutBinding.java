/*
 * Binds the enrolled team challenge screen: an app bar, a header, an image in a card container,
 * several TextViews, a divider and an included incentives section. bind checks fourteen ids in a
 * fixed order. It either constructs the binding or throws naming the first id it could not find.
 * The incentives entry differs from the others: the view found there is passed to
 * IncentiveLayoutBinding.bind, and the field holds that nested binding rather than a view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityEnrolledTeamChallengeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout activeChallengeDetailAppBar;

  @NonNull
  public final RelativeLayout challengeDetailHeaderView;

  @NonNull
  public final ImageView challengeImage;

  @NonNull
  public final CardView challengeImageContainer;

  @NonNull
  public final TextView challengeTitle;

  /**
   * Typed as plain View, so a widget of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View challengeTitleDivider;

  @NonNull
  public final TextView challengeViewDetailsLink;

  /**
   * Nested binding built from the view found under R.id.incentives. The included section's
   * children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final IncentiveLayoutBinding incentives;

  @NonNull
  public final TextView quitChallengeCta;

  @NonNull
  public final TextView textCategory;

  @NonNull
  public final TextView textEnrollmentNote;

  @NonNull
  public final TextView textTimeline;

  @NonNull
  public final TextView textTimelineValue;

  @NonNull
  public final TextView textYourTeamDetails;

  /**
   * Private, so bind is the only way in, and it passes a value only after it has been checked or
   * produced by a nested bind.
   */
  private ActivityEnrolledTeamChallengeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout activeChallengeDetailAppBar,
      @NonNull RelativeLayout challengeDetailHeaderView, @NonNull ImageView challengeImage,
      @NonNull CardView challengeImageContainer, @NonNull TextView challengeTitle,
      @NonNull View challengeTitleDivider, @NonNull TextView challengeViewDetailsLink,
      @NonNull IncentiveLayoutBinding incentives, @NonNull TextView quitChallengeCta,
      @NonNull TextView textCategory, @NonNull TextView textEnrollmentNote,
      @NonNull TextView textTimeline, @NonNull TextView textTimelineValue,
      @NonNull TextView textYourTeamDetails) {
    this.rootView = rootView;
    this.activeChallengeDetailAppBar = activeChallengeDetailAppBar;
    this.challengeDetailHeaderView = challengeDetailHeaderView;
    this.challengeImage = challengeImage;
    this.challengeImageContainer = challengeImageContainer;
    this.challengeTitle = challengeTitle;
    this.challengeTitleDivider = challengeTitleDivider;
    this.challengeViewDetailsLink = challengeViewDetailsLink;
    this.incentives = incentives;
    this.quitChallengeCta = quitChallengeCta;
    this.textCategory = textCategory;
    this.textEnrollmentNote = textEnrollmentNote;
    this.textTimeline = textTimeline;
    this.textTimelineValue = textTimelineValue;
    this.textYourTeamDetails = textYourTeamDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnrolledTeamChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnrolledTeamChallengeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's LinearLayout root and not parent.
    // Attachment follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enrolled_team_challenge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnrolledTeamChallengeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id behind. For
    // example, if both challenge_image and text_timeline are absent, the error names
    // challenge_image because it comes third while text_timeline comes twelfth.
    missingId: {
      id = R.id.active_challenge_detail_app_bar;
      AppBarLayout activeChallengeDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (activeChallengeDetailAppBar == null) {
        break missingId;
      }

      id = R.id.challenge_detail_header_view;
      RelativeLayout challengeDetailHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (challengeDetailHeaderView == null) {
        break missingId;
      }

      id = R.id.challenge_image;
      ImageView challengeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeImage == null) {
        break missingId;
      }

      id = R.id.challenge_image_container;
      CardView challengeImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengeImageContainer == null) {
        break missingId;
      }

      id = R.id.challenge_title;
      TextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.challenge_title_divider;
      View challengeTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleDivider == null) {
        break missingId;
      }

      id = R.id.challenge_view_details_link;
      TextView challengeViewDetailsLink = ViewBindings.findChildViewById(rootView, id);
      if (challengeViewDetailsLink == null) {
        break missingId;
      }

      id = R.id.incentives;
      // Found as a plain View because it is only handed on to the nested binding.
      View incentives = ViewBindings.findChildViewById(rootView, id);
      if (incentives == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception raised by the nested bind surfaces
      // ahead of any later missing id such as quit_challenge_cta.
      IncentiveLayoutBinding binding_incentives = IncentiveLayoutBinding.bind(incentives);

      id = R.id.quit_challenge_cta;
      TextView quitChallengeCta = ViewBindings.findChildViewById(rootView, id);
      if (quitChallengeCta == null) {
        break missingId;
      }

      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      id = R.id.text_enrollment_note;
      TextView textEnrollmentNote = ViewBindings.findChildViewById(rootView, id);
      if (textEnrollmentNote == null) {
        break missingId;
      }

      id = R.id.text_timeline;
      TextView textTimeline = ViewBindings.findChildViewById(rootView, id);
      if (textTimeline == null) {
        break missingId;
      }

      id = R.id.text_timeline_value;
      TextView textTimelineValue = ViewBindings.findChildViewById(rootView, id);
      if (textTimelineValue == null) {
        break missingId;
      }

      id = R.id.text_your_team_details;
      TextView textYourTeamDetails = ViewBindings.findChildViewById(rootView, id);
      if (textYourTeamDetails == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw incentives view. The cast requires the root to be a
      // LinearLayout.
      return new ActivityEnrolledTeamChallengeLayoutBinding((LinearLayout) rootView,
          activeChallengeDetailAppBar, challengeDetailHeaderView, challengeImage,
          challengeImageContainer, challengeTitle, challengeTitleDivider, challengeViewDetailsLink,
          binding_incentives, quitChallengeCta, textCategory, textEnrollmentNote, textTimeline,
          textTimelineValue, textYourTeamDetails);
    }
    // Builds the message from the resource name of whichever id broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
