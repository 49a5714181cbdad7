/*
 * Binds a LinearLayout habit row made of trigger and action texts, edit and delete icons, and a
 * yes/no selection section that has a container, image and text on each side, plus a
 * RelativeLayout habitEditDisableState. All twelve children are plain views, none of them nested
 * bindings. bind finds them by id and passes them to a private constructor that stores them in
 * final public fields. inflate is the usual entry point: it creates the layout, optionally adds it
 * to a parent, then calls bind on the new root.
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

public final class ItemDsgpHabitViewBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * findChildViewById is generic and returns whatever view has this id, so the layout must declare
   * a RelativeLayout here or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout habitEditDisableState;

  @NonNull
  public final ImageView imageDeleteHabit;

  @NonNull
  public final ImageView imageEditHabit;

  @NonNull
  public final RelativeLayout layoutSelectionYesOrNoSection;

  /**
   * Each side of the yes/no section is a LinearLayout with an ImageView and a TextView, all
   * exposed separately, so callers reach each piece directly instead of walking the container's
   * children.
   */
  @NonNull
  public final LinearLayout noContainerLayout;

  @NonNull
  public final ImageView noImageView;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView triggerText;

  @NonNull
  public final LinearLayout yesContainerLayout;

  @NonNull
  public final ImageView yesImageView;

  @NonNull
  public final TextView yesText;

  /**
   * Private, so instances exist only after bind has found all twelve children.
   */
  private ItemDsgpHabitViewBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
      @NonNull RelativeLayout habitEditDisableState, @NonNull ImageView imageDeleteHabit,
      @NonNull ImageView imageEditHabit, @NonNull RelativeLayout layoutSelectionYesOrNoSection,
      @NonNull LinearLayout noContainerLayout, @NonNull ImageView noImageView,
      @NonNull TextView noText, @NonNull TextView triggerText,
      @NonNull LinearLayout yesContainerLayout, @NonNull ImageView yesImageView,
      @NonNull TextView yesText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.habitEditDisableState = habitEditDisableState;
    this.imageDeleteHabit = imageDeleteHabit;
    this.imageEditHabit = imageEditHabit;
    this.layoutSelectionYesOrNoSection = layoutSelectionYesOrNoSection;
    this.noContainerLayout = noContainerLayout;
    this.noImageView = noImageView;
    this.noText = noText;
    this.triggerText = triggerText;
    this.yesContainerLayout = yesContainerLayout;
    this.yesImageView = yesImageView;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpHabitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpHabitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the inflated root rather than the parent; any
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dsgp_habit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are checked in alphabetical order of their names, so when several are absent the
   * earliest one is reported. For example, with both no_text and yes_text missing, the message
   * names no_text.
   */
  @NonNull
  public static ItemDsgpHabitViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.habit_edit_disable_state;
      RelativeLayout habitEditDisableState = ViewBindings.findChildViewById(rootView, id);
      if (habitEditDisableState == null) {
        break missingId;
      }

      id = R.id.image_delete_habit;
      ImageView imageDeleteHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageDeleteHabit == null) {
        break missingId;
      }

      id = R.id.image_edit_habit;
      ImageView imageEditHabit = ViewBindings.findChildViewById(rootView, id);
      if (imageEditHabit == null) {
        break missingId;
      }

      id = R.id.layout_selection_yes_or_no_section;
      RelativeLayout layoutSelectionYesOrNoSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionYesOrNoSection == null) {
        break missingId;
      }

      id = R.id.no_container_layout;
      LinearLayout noContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (noContainerLayout == null) {
        break missingId;
      }

      id = R.id.no_image_view;
      ImageView noImageView = ViewBindings.findChildViewById(rootView, id);
      if (noImageView == null) {
        break missingId;
      }

      id = R.id.no_text;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.trigger_text;
      TextView triggerText = ViewBindings.findChildViewById(rootView, id);
      if (triggerText == null) {
        break missingId;
      }

      id = R.id.yes_container_layout;
      LinearLayout yesContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (yesContainerLayout == null) {
        break missingId;
      }

      id = R.id.yes_image_view;
      ImageView yesImageView = ViewBindings.findChildViewById(rootView, id);
      if (yesImageView == null) {
        break missingId;
      }

      id = R.id.yes_text;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ItemDsgpHabitViewBinding((LinearLayout) rootView, actionText,
          habitEditDisableState, imageDeleteHabit, imageEditHabit, layoutSelectionYesOrNoSection,
          noContainerLayout, noImageView, noText, triggerText, yesContainerLayout, yesImageView,
          yesText);
    }
    // The resource name of the failing id makes the message point to the exact child that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
