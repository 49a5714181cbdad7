/*
 * Gives typed access to the views of the activity_cholesterol_current_status layout: four
 * EditTexts, several TextViews, LinearLayouts and RelativeLayouts, and a plain View. inflate
 * builds the layout from a LayoutInflater and hands its root to bind; bind can also be used on a
 * root inflated elsewhere. bind looks up nineteen child ids in a fixed order and takes the root
 * itself as relativeLayoutMain. It creates the binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first id that was not found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Only bind creates instances, through the private constructor, so each public field holds a view
 * that bind actually found under the root.
 */
public final class ActivityCholesterolCurrentStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as relativeLayoutMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View blank;

  @NonNull
  public final TextView currentStatusDescription;

  @NonNull
  public final EditText etHdl;

  @NonNull
  public final EditText etLdl;

  @NonNull
  public final EditText etTotCholesterol;

  @NonNull
  public final EditText etTryglycerides;

  @NonNull
  public final LinearLayout lytHdl;

  @NonNull
  public final LinearLayout lytLdl;

  @NonNull
  public final RelativeLayout lytSetYourGoal;

  @NonNull
  public final LinearLayout lytTotCholesterol;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * Not a looked-up child: bind assigns the cast root here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final LinearLayout strechLayout;

  @NonNull
  public final TextView textCurrentStatus;

  @NonNull
  public final TextView textViewPageIndicator;

  @NonNull
  public final TextView txtHdl;

  @NonNull
  public final TextView txtLdl;

  @NonNull
  public final TextView txtSetYourGoal;

  @NonNull
  public final TextView txtTotCholesterol;

  @NonNull
  public final TextView txtTrglyceridies;

  /**
   * Assigns each argument to its field without checks; the non-null guarantee comes from the
   * lookups in bind.
   */
  private ActivityCholesterolCurrentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View blank, @NonNull TextView currentStatusDescription, @NonNull EditText etHdl,
      @NonNull EditText etLdl, @NonNull EditText etTotCholesterol, @NonNull EditText etTryglycerides,
      @NonNull LinearLayout lytHdl, @NonNull LinearLayout lytLdl,
      @NonNull RelativeLayout lytSetYourGoal, @NonNull LinearLayout lytTotCholesterol,
      @NonNull RelativeLayout relativeBlueGoalLayout, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull LinearLayout strechLayout, @NonNull TextView textCurrentStatus,
      @NonNull TextView textViewPageIndicator, @NonNull TextView txtHdl, @NonNull TextView txtLdl,
      @NonNull TextView txtSetYourGoal, @NonNull TextView txtTotCholesterol,
      @NonNull TextView txtTrglyceridies) {
    this.rootView = rootView;
    this.blank = blank;
    this.currentStatusDescription = currentStatusDescription;
    this.etHdl = etHdl;
    this.etLdl = etLdl;
    this.etTotCholesterol = etTotCholesterol;
    this.etTryglycerides = etTryglycerides;
    this.lytHdl = lytHdl;
    this.lytLdl = lytLdl;
    this.lytSetYourGoal = lytSetYourGoal;
    this.lytTotCholesterol = lytTotCholesterol;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.strechLayout = strechLayout;
    this.textCurrentStatus = textCurrentStatus;
    this.textViewPageIndicator = textViewPageIndicator;
    this.txtHdl = txtHdl;
    this.txtLdl = txtLdl;
    this.txtSetYourGoal = txtSetYourGoal;
    this.txtTotCholesterol = txtTotCholesterol;
    this.txtTrglyceridies = txtTrglyceridies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching, so the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityCholesterolCurrentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCholesterolCurrentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root even when a parent is given; the
    // parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_cholesterol_current_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's RelativeLayout root and contain every id looked up below.
   */
  @NonNull
  public static ActivityCholesterolCurrentStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block, so falling past its end means a view is
    // missing and id holds that view's id. Example: with blank and current_status_description
    // present but et_hdl absent, the exception names et_hdl.
    missingId: {
      // The lookups search only under rootView, so an id that other layouts also use (blank,
      // lyt_hdl and others) resolves to this layout's view.
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.current_status_description;
      TextView currentStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusDescription == null) {
        break missingId;
      }

      id = R.id.et_hdl;
      EditText etHdl = ViewBindings.findChildViewById(rootView, id);
      if (etHdl == null) {
        break missingId;
      }

      id = R.id.et_ldl;
      EditText etLdl = ViewBindings.findChildViewById(rootView, id);
      if (etLdl == null) {
        break missingId;
      }

      id = R.id.et_tot_cholesterol;
      EditText etTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (etTotCholesterol == null) {
        break missingId;
      }

      id = R.id.et_tryglycerides;
      EditText etTryglycerides = ViewBindings.findChildViewById(rootView, id);
      if (etTryglycerides == null) {
        break missingId;
      }

      id = R.id.lyt_hdl;
      LinearLayout lytHdl = ViewBindings.findChildViewById(rootView, id);
      if (lytHdl == null) {
        break missingId;
      }

      id = R.id.lyt_ldl;
      LinearLayout lytLdl = ViewBindings.findChildViewById(rootView, id);
      if (lytLdl == null) {
        break missingId;
      }

      id = R.id.lyt_set_your_goal;
      RelativeLayout lytSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (lytSetYourGoal == null) {
        break missingId;
      }

      id = R.id.lyt_tot_cholesterol;
      LinearLayout lytTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (lytTotCholesterol == null) {
        break missingId;
      }

      id = R.id.relative_blue_goal_layout;
      RelativeLayout relativeBlueGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeBlueGoalLayout == null) {
        break missingId;
      }

      // The root is taken rather than searched for, so it can never be reported missing. A root
      // that is not a RelativeLayout throws ClassCastException here, before the later lookups run.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.strech_layout;
      LinearLayout strechLayout = ViewBindings.findChildViewById(rootView, id);
      if (strechLayout == null) {
        break missingId;
      }

      id = R.id.text_current_status;
      TextView textCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatus == null) {
        break missingId;
      }

      id = R.id.text_view_page_indicator;
      TextView textViewPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textViewPageIndicator == null) {
        break missingId;
      }

      id = R.id.txt_hdl;
      TextView txtHdl = ViewBindings.findChildViewById(rootView, id);
      if (txtHdl == null) {
        break missingId;
      }

      id = R.id.txt_ldl;
      TextView txtLdl = ViewBindings.findChildViewById(rootView, id);
      if (txtLdl == null) {
        break missingId;
      }

      id = R.id.txt_set_your_goal;
      TextView txtSetYourGoal = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourGoal == null) {
        break missingId;
      }

      id = R.id.txt_tot_cholesterol;
      TextView txtTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (txtTotCholesterol == null) {
        break missingId;
      }

      id = R.id.txt_trglyceridies;
      TextView txtTrglyceridies = ViewBindings.findChildViewById(rootView, id);
      if (txtTrglyceridies == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view.
      return new ActivityCholesterolCurrentStatusBinding((RelativeLayout) rootView, blank,
          currentStatusDescription, etHdl, etLdl, etTotCholesterol, etTryglycerides, lytHdl, lytLdl,
          lytSetYourGoal, lytTotCholesterol, relativeBlueGoalLayout, relativeLayoutMain,
          strechLayout, textCurrentStatus, textViewPageIndicator, txtHdl, txtLdl, txtSetYourGoal,
          txtTotCholesterol, txtTrglyceridies);
    }
    // getResourceName gives the id's package:type/name string, which makes the failure message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
