/*
 * Binds the views of the activity_quit_tobacco_current_status layout, including a spinner, a
 * quantity field, and the target-date row, to typed fields. inflate builds the layout and passes
 * its root to bind. bind looks up twelve children by id and reuses the root itself as
 * quitTobaccoLayoutMain. The binding is built only if every lookup succeeds; otherwise bind throws
 * with the first missing id's resource name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityQuitTobaccoCurrentStatusBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout of the layout; it is the same object stored in quitTobaccoLayoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final ImageView imgArrowRightTobacco;

  @NonNull
  public final TextView quitTobaccoCurrentStatusDescription;

  /**
   * Like the other public fields, it is never null after construction, because bind checks each
   * lookup first.
   */
  @NonNull
  public final EditText quitTobaccoItemQty;

  @NonNull
  public final Spinner quitTobaccoItemSpinner;

  @NonNull
  public final LinearLayout quitTobaccoItemsLayout;

  /**
   * Not looked up by id: bind fills it from the cast root, so it and rootView are the same
   * reference.
   */
  @NonNull
  public final RelativeLayout quitTobaccoLayoutMain;

  @NonNull
  public final RelativeLayout quitTobaccoLytSetTargetDate;

  @NonNull
  public final TextView quitTobaccoPageIndicator;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  @NonNull
  public final FrameLayout spinnerLayout;

  @NonNull
  public final TextView textCurrentStatusQuitTobacco;

  @NonNull
  public final TextView txtSetYourTargetDate;

  /**
   * Only bind calls this private constructor, after all null checks; it stores each reference
   * unchanged.
   */
  private ActivityQuitTobaccoCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull ImageView imgArrowRightTobacco,
      @NonNull TextView quitTobaccoCurrentStatusDescription,
      @NonNull EditText quitTobaccoItemQty, @NonNull Spinner quitTobaccoItemSpinner,
      @NonNull LinearLayout quitTobaccoItemsLayout,
      @NonNull RelativeLayout quitTobaccoLayoutMain,
      @NonNull RelativeLayout quitTobaccoLytSetTargetDate,
      @NonNull TextView quitTobaccoPageIndicator,
      @NonNull RelativeLayout relativeBlueGoalLayout, @NonNull FrameLayout spinnerLayout,
      @NonNull TextView textCurrentStatusQuitTobacco, @NonNull TextView txtSetYourTargetDate) {
    this.rootView = rootView;
    this.blank = blank;
    this.imgArrowRightTobacco = imgArrowRightTobacco;
    this.quitTobaccoCurrentStatusDescription = quitTobaccoCurrentStatusDescription;
    this.quitTobaccoItemQty = quitTobaccoItemQty;
    this.quitTobaccoItemSpinner = quitTobaccoItemSpinner;
    this.quitTobaccoItemsLayout = quitTobaccoItemsLayout;
    this.quitTobaccoLayoutMain = quitTobaccoLayoutMain;
    this.quitTobaccoLytSetTargetDate = quitTobaccoLytSetTargetDate;
    this.quitTobaccoPageIndicator = quitTobaccoPageIndicator;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.spinnerLayout = spinnerLayout;
    this.textCurrentStatusQuitTobacco = textCurrentStatusQuitTobacco;
    this.txtSetYourTargetDate = txtSetYourTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, which is also quitTobaccoLayoutMain.
    return rootView;
  }

  @NonNull
  public static ActivityQuitTobaccoCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitTobaccoCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if non-null, only informs the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_quit_tobacco_current_status, parent, false);
    // attachToParent true with a null parent reaches addView on null, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // New roots are validated by bind, so a missing id fails here just as in a direct bind call.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null; for instance, if both spinner_layout
   * and blank are absent, blank is reported because it is searched first.
   */
  @NonNull
  public static ActivityQuitTobaccoCurrentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any break jumps over the constructor to the throw below, with id still set to the id that
    // was just tried.
    missingId: {
      id = R.id.blank;
      // findChildViewById returns null when no child under rootView has this id, and that null
      // ends the chain.
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.img_arrow_right_tobacco;
      ImageView imgArrowRightTobacco = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowRightTobacco == null) {
        break missingId;
      }

      id = R.id.quit_tobacco_current_status_description;
      TextView quitTobaccoCurrentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoCurrentStatusDescription == null) {
        break missingId;
      }

      id = R.id.quit_tobacco_item_qty;
      EditText quitTobaccoItemQty = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoItemQty == null) {
        break missingId;
      }

      id = R.id.quit_tobacco_item_spinner;
      Spinner quitTobaccoItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoItemSpinner == null) {
        break missingId;
      }

      id = R.id.quit_tobacco_items_layout;
      LinearLayout quitTobaccoItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoItemsLayout == null) {
        break missingId;
      }

      // The root itself is used here, so id is not updated. A ClassCastException from this cast is
      // thrown directly and bypasses the missing-id message.
      RelativeLayout quitTobaccoLayoutMain = (RelativeLayout) rootView;

      // id is reassigned before every lookup, so the cast step just above cannot leave a stale id
      // in the message.
      id = R.id.quit_tobacco_lyt_set_target_date;
      RelativeLayout quitTobaccoLytSetTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoLytSetTargetDate == null) {
        break missingId;
      }

      id = R.id.quit_tobacco_page_indicator;
      TextView quitTobaccoPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoPageIndicator == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      FrameLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.text_current_status_quit_tobacco;
      TextView textCurrentStatusQuitTobacco = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatusQuitTobacco == null) {
        break missingId;
      }

      id = R.id.txt_set_your_target_date;
      TextView txtSetYourTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourTargetDate == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. rootView is cast again and passed together
      // with quitTobaccoLayoutMain, so both fields hold the same object.
      return new ActivityQuitTobaccoCurrentStatusBinding((RelativeLayout) rootView, blank,
          imgArrowRightTobacco, quitTobaccoCurrentStatusDescription, quitTobaccoItemQty,
          quitTobaccoItemSpinner, quitTobaccoItemsLayout, quitTobaccoLayoutMain,
          quitTobaccoLytSetTargetDate, quitTobaccoPageIndicator, relativeBlueGoalLayout,
          spinnerLayout, textCurrentStatusQuitTobacco, txtSetYourTargetDate);
    }
    // Maps the failing numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so no field can be null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
