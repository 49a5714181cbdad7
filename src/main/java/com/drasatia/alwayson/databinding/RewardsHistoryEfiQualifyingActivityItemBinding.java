/*
 * Binds the rewards_history_efi_qualifying_activity_item layout, rooted in a ConstraintLayout, to
 * a bullet view and two text views. inflate creates and optionally attaches the tree, then bind
 * looks up the three ids in order. It constructs the binding only when all three exist, and
 * otherwise throws with the first missing id's name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class RewardsHistoryEfiQualifyingActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View field, so any view class under qualifying_activity_bullet satisfies bind.
   */
  @NonNull
  public final View qualifyingActivityBullet;

  @NonNull
  public final TextView txtQualifyingActivityCompletionDate;

  @NonNull
  public final TextView txtQualifyingActivityName;

  private RewardsHistoryEfiQualifyingActivityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View qualifyingActivityBullet,
      @NonNull TextView txtQualifyingActivityCompletionDate,
      @NonNull TextView txtQualifyingActivityName) {
    this.rootView = rootView;
    this.qualifyingActivityBullet = qualifyingActivityBullet;
    this.txtQualifyingActivityCompletionDate = txtQualifyingActivityCompletionDate;
    this.txtQualifyingActivityName = txtQualifyingActivityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardsHistoryEfiQualifyingActivityItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardsHistoryEfiQualifyingActivityItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies layout params while the
    // inflated root, not parent, comes back.
    View root = inflater.inflate(R.layout.rewards_history_efi_qualifying_activity_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardsHistoryEfiQualifyingActivityItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so on a break id names the missing view. Only the first
      // missing one in this order is reported.
      id = R.id.qualifying_activity_bullet;
      View qualifyingActivityBullet = ViewBindings.findChildViewById(rootView, id);
      if (qualifyingActivityBullet == null) {
        break missingId;
      }

      id = R.id.txt_qualifying_activity_completion_date;
      TextView txtQualifyingActivityCompletionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtQualifyingActivityCompletionDate == null) {
        break missingId;
      }

      id = R.id.txt_qualifying_activity_name;
      TextView txtQualifyingActivityName = ViewBindings.findChildViewById(rootView, id);
      if (txtQualifyingActivityName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RewardsHistoryEfiQualifyingActivityItemBinding((ConstraintLayout) rootView,
          qualifyingActivityBullet, txtQualifyingActivityCompletionDate, txtQualifyingActivityName);
    }
    // Resolves the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
