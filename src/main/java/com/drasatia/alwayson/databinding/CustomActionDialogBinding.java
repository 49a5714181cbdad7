/*
 * Binds the views of the custom action dialog layout: a close icon, a title RelativeLayout with
 * its text, two goal option rows with their texts and recommendation icons, and a plain View.
 * inflate builds the tree from R.layout.custom_action_dialog and passes its root to bind. bind
 * resolves twelve required children in order and throws at the first one missing. The constructor
 * is private, so bind is the only way to get an instance, and every public field is non-null in
 * any binding a caller holds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class CustomActionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customActionDialogImageViewClose;

  @NonNull
  public final LinearLayout lytSetGoal;

  @NonNull
  public final LinearLayout lytSetMaintainGoal;

  @NonNull
  public final ImageView maintainGoalImageViewRecommended;

  @NonNull
  public final ImageView setGoalImageViewRecommended;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvActionSheetTitle;

  @NonNull
  public final TextView txtGoalRecommended;

  @NonNull
  public final TextView txtMaintainRecommended;

  @NonNull
  public final TextView txtSetAGoal;

  @NonNull
  public final TextView txtTitleMaintainAGoal;

  /**
   * Typed as plain View because bind looks it up without narrowing, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view;

  private CustomActionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customActionDialogImageViewClose, @NonNull LinearLayout lytSetGoal,
      @NonNull LinearLayout lytSetMaintainGoal, @NonNull ImageView maintainGoalImageViewRecommended,
      @NonNull ImageView setGoalImageViewRecommended, @NonNull RelativeLayout titleLayout,
      @NonNull TextView tvActionSheetTitle, @NonNull TextView txtGoalRecommended,
      @NonNull TextView txtMaintainRecommended, @NonNull TextView txtSetAGoal,
      @NonNull TextView txtTitleMaintainAGoal, @NonNull View view) {
    this.rootView = rootView;
    this.customActionDialogImageViewClose = customActionDialogImageViewClose;
    this.lytSetGoal = lytSetGoal;
    this.lytSetMaintainGoal = lytSetMaintainGoal;
    this.maintainGoalImageViewRecommended = maintainGoalImageViewRecommended;
    this.setGoalImageViewRecommended = setGoalImageViewRecommended;
    this.titleLayout = titleLayout;
    this.tvActionSheetTitle = tvActionSheetTitle;
    this.txtGoalRecommended = txtGoalRecommended;
    this.txtMaintainRecommended = txtMaintainRecommended;
    this.txtSetAGoal = txtSetAGoal;
    this.txtTitleMaintainAGoal = txtTitleMaintainAGoal;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below does any attaching. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw with id naming the failed view. For example, when
    // txt_set_a_goal is absent the message names that id, and neither txt_title_maintain_a_goal
    // nor view is looked up.
    missingId: {
      id = R.id.custom_action_dialog_image_view_close;
      ImageView customActionDialogImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (customActionDialogImageViewClose == null) {
        break missingId;
      }

      id = R.id.lyt_set_goal;
      LinearLayout lytSetGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytSetGoal == null) {
        break missingId;
      }

      id = R.id.lyt_set_maintain_goal;
      LinearLayout lytSetMaintainGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytSetMaintainGoal == null) {
        break missingId;
      }

      id = R.id.maintain_goal_image_view_recommended;
      ImageView maintainGoalImageViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (maintainGoalImageViewRecommended == null) {
        break missingId;
      }

      id = R.id.set_goal_image_view_recommended;
      ImageView setGoalImageViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (setGoalImageViewRecommended == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvActionSheetTitle;
      TextView tvActionSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionSheetTitle == null) {
        break missingId;
      }

      id = R.id.txt_goal_recommended;
      TextView txtGoalRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalRecommended == null) {
        break missingId;
      }

      id = R.id.txt_maintain_recommended;
      TextView txtMaintainRecommended = ViewBindings.findChildViewById(rootView, id);
      if (txtMaintainRecommended == null) {
        break missingId;
      }

      id = R.id.txt_set_a_goal;
      TextView txtSetAGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtSetAGoal == null) {
        break missingId;
      }

      id = R.id.txt_title_maintain_a_goal;
      TextView txtTitleMaintainAGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleMaintainAGoal == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, so only the presence of the id is checked.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments follow constructor order. Many share TextView or ImageView types, so a
      // swapped pair would still compile and bind the wrong view. The cast requires a
      // RelativeLayout root.
      return new CustomActionDialogBinding((RelativeLayout) rootView,
          customActionDialogImageViewClose, lytSetGoal, lytSetMaintainGoal,
          maintainGoalImageViewRecommended, setGoalImageViewRecommended, titleLayout,
          tvActionSheetTitle, txtGoalRecommended, txtMaintainRecommended, txtSetAGoal,
          txtTitleMaintainAGoal, view);
    }
    // Reached only through a break, when id holds the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
