/*
 * Binds the rewards_history_error_item layout, rooted in a ConstraintLayout, to a group view, two
 * Guidelines, and title and message text views. inflate builds and optionally attaches the tree,
 * then bind resolves the five ids in order and creates the binding only when all are present. The
 * layout reuses the rewards_history_empty_* guideline ids, so this binding and the empty-item
 * binding look up the same guideline ids.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class RewardsHistoryErrorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View group;

  /**
   * Named after the empty end guideline id, which this error layout must also contain for bind to
   * succeed.
   */
  @NonNull
  public final Guideline rewardsHistoryEmptyEndGuideline;

  @NonNull
  public final Guideline rewardsHistoryEmptyStartGuideline;

  @NonNull
  public final TextView txtErrorMessage;

  @NonNull
  public final TextView txtErrorTitle;

  private RewardsHistoryErrorItemBinding(@NonNull ConstraintLayout rootView, @NonNull View group,
      @NonNull Guideline rewardsHistoryEmptyEndGuideline,
      @NonNull Guideline rewardsHistoryEmptyStartGuideline, @NonNull TextView txtErrorMessage,
      @NonNull TextView txtErrorTitle) {
    this.rootView = rootView;
    this.group = group;
    this.rewardsHistoryEmptyEndGuideline = rewardsHistoryEmptyEndGuideline;
    this.rewardsHistoryEmptyStartGuideline = rewardsHistoryEmptyStartGuideline;
    this.txtErrorMessage = txtErrorMessage;
    this.txtErrorTitle = txtErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHistoryErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHistoryErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. Attaching below instead keeps the inflated root as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.rewards_history_error_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsHistoryErrorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The id is stored before each lookup, so on a break it names the missing view. If
      // txt_error_message and txt_error_title were both absent, only txt_error_message would be
      // reported.
      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.rewards_history_empty_end_guideline;
      Guideline rewardsHistoryEmptyEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryEmptyEndGuideline == null) {
        break missingId;
      }

      id = R.id.rewards_history_empty_start_guideline;
      Guideline rewardsHistoryEmptyStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rewardsHistoryEmptyStartGuideline == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      id = R.id.txt_error_title;
      TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      return new RewardsHistoryErrorItemBinding((ConstraintLayout) rootView, group,
          rewardsHistoryEmptyEndGuideline, rewardsHistoryEmptyStartGuideline, txtErrorMessage,
          txtErrorTitle);
    }
    // Reached only through a break. getResourceName converts the stored id into a resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
