/*
 * Gives typed access to the views of the activity_cholesterol_my_goal layout: four EditTexts,
 * several TextViews, LinearLayouts and RelativeLayouts, and a plain View. inflate builds the
 * layout with a LayoutInflater and passes its root on to bind; bind also works on a root inflated
 * by other code. bind looks up nineteen child ids in a fixed order and uses the root itself for
 * relativeLayoutMain. It returns a binding only if each lookup finds its view, and otherwise
 * throws a NullPointerException naming the first missing id.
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
 * The constructor is private, so bind is the only way to get an instance, and each public field
 * therefore points at a view found under the root.
 */
public final class ActivityCholesterolMyGoalBinding implements ViewBinding {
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
  public final EditText etGoalHdl;

  @NonNull
  public final EditText etGoalLdl;

  @NonNull
  public final EditText etGoalTotCholesterol;

  @NonNull
  public final EditText etGoalTriglycerides;

  @NonNull
  public final LinearLayout lytHdl;

  @NonNull
  public final LinearLayout lytLdl;

  @NonNull
  public final RelativeLayout lytSetYourDate;

  @NonNull
  public final LinearLayout lytTotCholesterol;

  @NonNull
  public final RelativeLayout relativeBlueGoalLayout;

  /**
   * bind fills this with the cast root, not with a searched-for child, so this field and getRoot
   * return the same view.
   */
  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final LinearLayout strechLayout;

  @NonNull
  public final TextView textMyGoal;

  @NonNull
  public final TextView textViewPageIndicator;

  @NonNull
  public final TextView txtHdl;

  @NonNull
  public final TextView txtLdl;

  @NonNull
  public final TextView txtSetYourDate;

  @NonNull
  public final TextView txtTotCholesterol;

  @NonNull
  public final TextView txtTrglyceridies;

  /**
   * Copies each argument into its field with no checks; bind guarantees none of them is null.
   */
  private ActivityCholesterolMyGoalBinding(@NonNull RelativeLayout rootView, @NonNull View blank,
      @NonNull TextView currentStatusDescription, @NonNull EditText etGoalHdl,
      @NonNull EditText etGoalLdl, @NonNull EditText etGoalTotCholesterol,
      @NonNull EditText etGoalTriglycerides, @NonNull LinearLayout lytHdl,
      @NonNull LinearLayout lytLdl, @NonNull RelativeLayout lytSetYourDate,
      @NonNull LinearLayout lytTotCholesterol, @NonNull RelativeLayout relativeBlueGoalLayout,
      @NonNull RelativeLayout relativeLayoutMain, @NonNull LinearLayout strechLayout,
      @NonNull TextView textMyGoal, @NonNull TextView textViewPageIndicator,
      @NonNull TextView txtHdl, @NonNull TextView txtLdl, @NonNull TextView txtSetYourDate,
      @NonNull TextView txtTotCholesterol, @NonNull TextView txtTrglyceridies) {
    this.rootView = rootView;
    this.blank = blank;
    this.currentStatusDescription = currentStatusDescription;
    this.etGoalHdl = etGoalHdl;
    this.etGoalLdl = etGoalLdl;
    this.etGoalTotCholesterol = etGoalTotCholesterol;
    this.etGoalTriglycerides = etGoalTriglycerides;
    this.lytHdl = lytHdl;
    this.lytLdl = lytLdl;
    this.lytSetYourDate = lytSetYourDate;
    this.lytTotCholesterol = lytTotCholesterol;
    this.relativeBlueGoalLayout = relativeBlueGoalLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.strechLayout = strechLayout;
    this.textMyGoal = textMyGoal;
    this.textViewPageIndicator = textViewPageIndicator;
    this.txtHdl = txtHdl;
    this.txtLdl = txtLdl;
    this.txtSetYourDate = txtSetYourDate;
    this.txtTotCholesterol = txtTotCholesterol;
    this.txtTrglyceridies = txtTrglyceridies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attaching, so the root gets no
   * container layout parameters.
   */
  @NonNull
  public static ActivityCholesterolMyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCholesterolMyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, never the parent; the
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_cholesterol_my_goal, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is invoked on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout and must contain every id looked up
   * below.
   */
  @NonNull
  public static ActivityCholesterolMyGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block, so the code after its end runs only on a
    // failure, with id holding the id that failed. Example: if et_goal_hdl and et_goal_ldl exist
    // but et_goal_tot_cholesterol does not, the exception names et_goal_tot_cholesterol.
    missingId: {
      // Lookups search only under rootView, so ids such as blank, lyt_hdl and txt_hdl that other
      // layouts also use resolve to this layout's own views.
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

      id = R.id.et_goal_hdl;
      EditText etGoalHdl = ViewBindings.findChildViewById(rootView, id);
      if (etGoalHdl == null) {
        break missingId;
      }

      id = R.id.et_goal_ldl;
      EditText etGoalLdl = ViewBindings.findChildViewById(rootView, id);
      if (etGoalLdl == null) {
        break missingId;
      }

      id = R.id.et_goal_tot_cholesterol;
      EditText etGoalTotCholesterol = ViewBindings.findChildViewById(rootView, id);
      if (etGoalTotCholesterol == null) {
        break missingId;
      }

      id = R.id.et_goal_triglycerides;
      EditText etGoalTriglycerides = ViewBindings.findChildViewById(rootView, id);
      if (etGoalTriglycerides == null) {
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

      id = R.id.lyt_set_your_date;
      RelativeLayout lytSetYourDate = ViewBindings.findChildViewById(rootView, id);
      if (lytSetYourDate == null) {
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

      // The root is cast rather than looked up, so it cannot appear in the missing-view message. A
      // root of another class throws ClassCastException at this point, before the later lookups.
      RelativeLayout relativeLayoutMain = (RelativeLayout) rootView;

      id = R.id.strech_layout;
      LinearLayout strechLayout = ViewBindings.findChildViewById(rootView, id);
      if (strechLayout == null) {
        break missingId;
      }

      id = R.id.text_my_goal;
      TextView textMyGoal = ViewBindings.findChildViewById(rootView, id);
      if (textMyGoal == null) {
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

      id = R.id.txt_set_your_date;
      TextView txtSetYourDate = ViewBindings.findChildViewById(rootView, id);
      if (txtSetYourDate == null) {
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

      // Runs only after all nineteen lookups succeed.
      return new ActivityCholesterolMyGoalBinding((RelativeLayout) rootView, blank,
          currentStatusDescription, etGoalHdl, etGoalLdl, etGoalTotCholesterol,
          etGoalTriglycerides, lytHdl, lytLdl, lytSetYourDate, lytTotCholesterol,
          relativeBlueGoalLayout, relativeLayoutMain, strechLayout, textMyGoal, textViewPageIndicator,
          txtHdl, txtLdl, txtSetYourDate, txtTotCholesterol, txtTrglyceridies);
    }
    // getResourceName converts the numeric id into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
