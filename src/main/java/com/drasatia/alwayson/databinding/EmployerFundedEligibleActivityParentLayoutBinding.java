/*
 * Binds a LinearLayout-rooted layout that holds a RecyclerView and four text views, giving callers
 * typed fields for each. Both inflate overloads delegate to bind, which looks up every child in a
 * fixed order. bind builds the binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing id. This layout has no nested bindings, so every
 * field is a direct child lookup.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EmployerFundedEligibleActivityParentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is held here. Its adapter and layout manager are not set anywhere in this code,
   * so whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView employerFundedEligibleActivityRecyclerView;

  @NonNull
  public final TextView textErrorMessageEmployerFundedEligibleActivity;

  @NonNull
  public final TextView textHowToEarnIncentivesDescription;

  @NonNull
  public final TextView textHowToEarnIncentivesTitle;

  @NonNull
  public final TextView textMessageActivityIndicatorTextView;

  private EmployerFundedEligibleActivityParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView employerFundedEligibleActivityRecyclerView,
      @NonNull TextView textErrorMessageEmployerFundedEligibleActivity,
      @NonNull TextView textHowToEarnIncentivesDescription,
      @NonNull TextView textHowToEarnIncentivesTitle,
      @NonNull TextView textMessageActivityIndicatorTextView) {
    this.rootView = rootView;
    this.employerFundedEligibleActivityRecyclerView = employerFundedEligibleActivityRecyclerView;
    this.textErrorMessageEmployerFundedEligibleActivity = textErrorMessageEmployerFundedEligibleActivity;
    this.textHowToEarnIncentivesDescription = textHowToEarnIncentivesDescription;
    this.textHowToEarnIncentivesTitle = textHowToEarnIncentivesTitle;
    this.textMessageActivityIndicatorTextView = textMessageActivityIndicatorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerFundedEligibleActivityParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is detached, and its root layout params come from inflating without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerFundedEligibleActivityParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot is false, so the returned View is
    // always this layout's root.
    View root = inflater.inflate(R.layout.employer_funded_eligible_activity_parent_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerFundedEligibleActivityParentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. Only the final return inside
    // leaves bind normally, so a partly built binding is never returned.
    missingId: {
      id = R.id.employer_funded_eligible_activity_recycler_view;
      // findChildViewById searches the descendants of rootView for the id. It returns null when
      // nothing matches or when the match is not reachable under this root.
      RecyclerView employerFundedEligibleActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employerFundedEligibleActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_error_message_employer_funded_eligible_activity;
      TextView textErrorMessageEmployerFundedEligibleActivity = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMessageEmployerFundedEligibleActivity == null) {
        break missingId;
      }

      id = R.id.text_how_to_earn_incentives_description;
      TextView textHowToEarnIncentivesDescription = ViewBindings.findChildViewById(rootView, id);
      if (textHowToEarnIncentivesDescription == null) {
        break missingId;
      }

      id = R.id.text_how_to_earn_incentives_title;
      TextView textHowToEarnIncentivesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHowToEarnIncentivesTitle == null) {
        break missingId;
      }

      id = R.id.text_message_activity_indicator_text_view;
      TextView textMessageActivityIndicatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (textMessageActivityIndicatorTextView == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a LinearLayout, matching getRoot's declared
      // type.
      return new EmployerFundedEligibleActivityParentLayoutBinding((LinearLayout) rootView,
          employerFundedEligibleActivityRecyclerView, textErrorMessageEmployerFundedEligibleActivity,
          textHowToEarnIncentivesDescription, textHowToEarnIncentivesTitle,
          textMessageActivityIndicatorTextView);
    }
    // For example, if text_how_to_earn_incentives_title alone is missing, id holds that value
    // here, and the message ends with "id/text_how_to_earn_incentives_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
