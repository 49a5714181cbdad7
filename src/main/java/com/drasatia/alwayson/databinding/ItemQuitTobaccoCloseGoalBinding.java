/*
 * Binds seven views of the item_quit_tobacco_close_goal layout (an EditText, a Spinner, two
 * RadioButtons, a LinearLayout, a FrameLayout and a TextView) to typed fields beside a
 * LinearLayout root. inflate creates the tree and delegates to bind, which looks up each id in the
 * declared order and constructs the binding only when all seven are found. The first id that comes
 * back null ends the lookups and surfaces as a NullPointerException carrying that id's resource
 * name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemQuitTobaccoCloseGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText closeQuitTobaccoItemQty;

  @NonNull
  public final Spinner closeQuitTobaccoItemSpinner;

  @NonNull
  public final RadioButton noCloseTobaccoGoal;

  @NonNull
  public final LinearLayout quitTobaccoItemsLayout;

  @NonNull
  public final FrameLayout spinnerLayout;

  @NonNull
  public final TextView txtQuitTobaccoType;

  @NonNull
  public final RadioButton yesCloseTobaccoGoal;

  /**
   * Only bind calls this, after checking every argument, so callers can use each public field
   * without a null check.
   */
  private ItemQuitTobaccoCloseGoalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText closeQuitTobaccoItemQty, @NonNull Spinner closeQuitTobaccoItemSpinner,
      @NonNull RadioButton noCloseTobaccoGoal, @NonNull LinearLayout quitTobaccoItemsLayout,
      @NonNull FrameLayout spinnerLayout, @NonNull TextView txtQuitTobaccoType,
      @NonNull RadioButton yesCloseTobaccoGoal) {
    this.rootView = rootView;
    this.closeQuitTobaccoItemQty = closeQuitTobaccoItemQty;
    this.closeQuitTobaccoItemSpinner = closeQuitTobaccoItemSpinner;
    this.noCloseTobaccoGoal = noCloseTobaccoGoal;
    this.quitTobaccoItemsLayout = quitTobaccoItemsLayout;
    this.spinnerLayout = spinnerLayout;
    this.txtQuitTobaccoType = txtQuitTobaccoType;
    this.yesCloseTobaccoGoal = yesCloseTobaccoGoal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuitTobaccoCloseGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes get no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuitTobaccoCloseGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quit_tobacco_close_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuitTobaccoCloseGoalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in this order: qty, spinner, no, items layout, spinner layout, type text, yes.
    // Example: if both RadioButtons are missing, the search stops at no_close_tobacco_goal, id
    // holds R.id.no_close_tobacco_goal, and yes_close_tobacco_goal is never looked up, so adding
    // one missing id can reveal the next.
    missingId: {
      id = R.id.close_quit_tobacco_item_qty;
      EditText closeQuitTobaccoItemQty = ViewBindings.findChildViewById(rootView, id);
      if (closeQuitTobaccoItemQty == null) {
        break missingId;
      }

      id = R.id.close_quit_tobacco_item_spinner;
      Spinner closeQuitTobaccoItemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (closeQuitTobaccoItemSpinner == null) {
        break missingId;
      }

      id = R.id.no_close_tobacco_goal;
      RadioButton noCloseTobaccoGoal = ViewBindings.findChildViewById(rootView, id);
      if (noCloseTobaccoGoal == null) {
        break missingId;
      }

      id = R.id.quit_tobacco_items_layout;
      LinearLayout quitTobaccoItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quitTobaccoItemsLayout == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      FrameLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.txt_quit_tobacco_type;
      TextView txtQuitTobaccoType = ViewBindings.findChildViewById(rootView, id);
      if (txtQuitTobaccoType == null) {
        break missingId;
      }

      id = R.id.yes_close_tobacco_goal;
      RadioButton yesCloseTobaccoGoal = ViewBindings.findChildViewById(rootView, id);
      if (yesCloseTobaccoGoal == null) {
        break missingId;
      }

      // Reached once all seven lookups return views. The cast needs the root element to be a
      // LinearLayout.
      return new ItemQuitTobaccoCloseGoalBinding((LinearLayout) rootView, closeQuitTobaccoItemQty,
          closeQuitTobaccoItemSpinner, noCloseTobaccoGoal, quitTobaccoItemsLayout, spinnerLayout,
          txtQuitTobaccoType, yesCloseTobaccoGoal);
    }
    // id still holds the last id assigned, the one whose lookup failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
