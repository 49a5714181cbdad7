/*
 * Holds the two text views of a LinearLayout row as typed fields. The inflate overloads and bind
 * share one path, and bind throws with the missing id's name when either view is absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EmployerFundedIncentiveHistoryChildRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textIncentiveCompletion;

  @NonNull
  public final TextView textIncentiveSubHeader;

  private EmployerFundedIncentiveHistoryChildRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textIncentiveCompletion, @NonNull TextView textIncentiveSubHeader) {
    this.rootView = rootView;
    this.textIncentiveCompletion = textIncentiveCompletion;
    this.textIncentiveSubHeader = textIncentiveSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerFundedIncentiveHistoryChildRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerFundedIncentiveHistoryChildRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root comes back. The addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.employer_funded_incentive_history_child_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerFundedIncentiveHistoryChildRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, leaving id set to that view's id for the message
    // below.
    missingId: {
      id = R.id.text_incentive_completion;
      TextView textIncentiveCompletion = ViewBindings.findChildViewById(rootView, id);
      if (textIncentiveCompletion == null) {
        break missingId;
      }

      id = R.id.text_incentive_sub_header;
      TextView textIncentiveSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textIncentiveSubHeader == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a LinearLayout.
      return new EmployerFundedIncentiveHistoryChildRowBinding((LinearLayout) rootView,
          textIncentiveCompletion, textIncentiveSubHeader);
    }
    // For example, a missing text_incentive_sub_header gives a message ending in
    // "id/text_incentive_sub_header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
