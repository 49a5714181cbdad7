/*
 * Binds the program completion alert layout, item_dsgp_educational_program_completion_alert: five
 * text views and a check mark image under a LinearLayout root. Both inflate overloads inflate
 * detached, attach only on request, and then call bind, which looks up the six children in a fixed
 * order. The private constructor runs only once every child is present, so callers can read the
 * public fields without null checks. A missing child raises a NullPointerException with its
 * resource name instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpEducationalProgramCompletionAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programCompletionAlertConfirmCta;

  @NonNull
  public final TextView programCompletionAlertEarnedIncentivesText;

  @NonNull
  public final TextView programCompletionAlertProgramTitle;

  @NonNull
  public final TextView programCompletionAlertRepeatCta;

  @NonNull
  public final TextView programCompletionAlertViewOtherCta;

  @NonNull
  public final ImageView programCompletionCheckMark;

  /**
   * Private, and bind is its only caller, passing views it has already null-checked.
   */
  private ItemDsgpEducationalProgramCompletionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView programCompletionAlertConfirmCta,
      @NonNull TextView programCompletionAlertEarnedIncentivesText,
      @NonNull TextView programCompletionAlertProgramTitle,
      @NonNull TextView programCompletionAlertRepeatCta,
      @NonNull TextView programCompletionAlertViewOtherCta,
      @NonNull ImageView programCompletionCheckMark) {
    this.rootView = rootView;
    this.programCompletionAlertConfirmCta = programCompletionAlertConfirmCta;
    this.programCompletionAlertEarnedIncentivesText = programCompletionAlertEarnedIncentivesText;
    this.programCompletionAlertProgramTitle = programCompletionAlertProgramTitle;
    this.programCompletionAlertRepeatCta = programCompletionAlertRepeatCta;
    this.programCompletionAlertViewOtherCta = programCompletionAlertViewOtherCta;
    this.programCompletionCheckMark = programCompletionCheckMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpEducationalProgramCompletionAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpEducationalProgramCompletionAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result equal to the layout root, which bind must receive;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_dsgp_educational_program_completion_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a lookup failure throws while the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemDsgpEducationalProgramCompletionAlertBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // Because id is reassigned just before each lookup, after a break it holds the ID that failed;
    // a layout lacking only program_completion_check_mark passes five lookups and reports that
    // last ID.
    missingId: {
      id = R.id.program_completion_alert_confirm_cta;
      TextView programCompletionAlertConfirmCta = ViewBindings.findChildViewById(rootView, id);
      if (programCompletionAlertConfirmCta == null) {
        break missingId;
      }

      id = R.id.program_completion_alert_earned_incentives_text;
      TextView programCompletionAlertEarnedIncentivesText = ViewBindings.findChildViewById(rootView, id);
      if (programCompletionAlertEarnedIncentivesText == null) {
        break missingId;
      }

      id = R.id.program_completion_alert_program_title;
      TextView programCompletionAlertProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (programCompletionAlertProgramTitle == null) {
        break missingId;
      }

      id = R.id.program_completion_alert_repeat_cta;
      TextView programCompletionAlertRepeatCta = ViewBindings.findChildViewById(rootView, id);
      if (programCompletionAlertRepeatCta == null) {
        break missingId;
      }

      id = R.id.program_completion_alert_view_other_cta;
      TextView programCompletionAlertViewOtherCta = ViewBindings.findChildViewById(rootView, id);
      if (programCompletionAlertViewOtherCta == null) {
        break missingId;
      }

      id = R.id.program_completion_check_mark;
      ImageView programCompletionCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (programCompletionCheckMark == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemDsgpEducationalProgramCompletionAlertBinding((LinearLayout) rootView,
          programCompletionAlertConfirmCta, programCompletionAlertEarnedIncentivesText,
          programCompletionAlertProgramTitle, programCompletionAlertRepeatCta,
          programCompletionAlertViewOtherCta, programCompletionCheckMark);
    }
    // getResourceName expands the failing ID into a full name, such as one ending in
    // id/program_completion_alert_repeat_cta.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
