/*
 * Binds the views of the activity_health_assessment layout to typed final fields so callers can
 * reach them without doing their own lookups. Either inflate overload turns the layout into a view
 * tree and hands its root to bind. bind finds each required child by id and passes all of them to
 * the private constructor. bind can also be called directly on a tree inflated elsewhere. The
 * object only holds references into that tree, so every field and getRoot point at views the tree
 * also owns.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityHealthAssessmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. bind passes the same cast root for this
   * field and for healthAssessmentActivity, so both fields refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDoLater;

  @NonNull
  public final RelativeLayout btnLytMoreInfo;

  @NonNull
  public final TextView btnTxtMoreInfo;

  @NonNull
  public final LinearLayout doLaterContainer;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is always the same object
   * as getRoot().
   */
  @NonNull
  public final RelativeLayout healthAssessmentActivity;

  @NonNull
  public final ImageButton imgbtnMoreInfo;

  @NonNull
  public final ListView listviewAnswer;

  @NonNull
  public final LinearLayout lytMoreInfo;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtMoreInfo;

  @NonNull
  public final View viewLeftDisabled;

  @NonNull
  public final View viewRightDisabled;

  /**
   * Private, so instances come only from bind, which has already made sure every argument is
   * non-null. The constructor stores each argument as given and does no checks of its own.
   */
  private ActivityHealthAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDoLater, @NonNull RelativeLayout btnLytMoreInfo,
      @NonNull TextView btnTxtMoreInfo, @NonNull LinearLayout doLaterContainer,
      @NonNull RelativeLayout healthAssessmentActivity, @NonNull ImageButton imgbtnMoreInfo,
      @NonNull ListView listviewAnswer, @NonNull LinearLayout lytMoreInfo, @NonNull View separator,
      @NonNull TextView txtMoreInfo, @NonNull View viewLeftDisabled,
      @NonNull View viewRightDisabled) {
    this.rootView = rootView;
    this.btnDoLater = btnDoLater;
    this.btnLytMoreInfo = btnLytMoreInfo;
    this.btnTxtMoreInfo = btnTxtMoreInfo;
    this.doLaterContainer = doLaterContainer;
    this.healthAssessmentActivity = healthAssessmentActivity;
    this.imgbtnMoreInfo = imgbtnMoreInfo;
    this.listviewAnswer = listviewAnswer;
    this.lytMoreInfo = lytMoreInfo;
    this.separator = separator;
    this.txtMoreInfo = txtMoreInfo;
    this.viewLeftDisabled = viewLeftDisabled;
    this.viewRightDisabled = viewRightDisabled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the inflater uses parent only to build layout
    // params. Attaching is done by hand below so that bind still receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_health_assessment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAssessmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the view that could not
    // be found. The checks run in this fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.btn_doLater;
      TextView btnDoLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDoLater == null) {
        break missingId;
      }

      id = R.id.btn_lyt_more_info;
      RelativeLayout btnLytMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnLytMoreInfo == null) {
        break missingId;
      }

      id = R.id.btn_txt_more_info;
      TextView btnTxtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnTxtMoreInfo == null) {
        break missingId;
      }

      id = R.id.doLater_container;
      LinearLayout doLaterContainer = ViewBindings.findChildViewById(rootView, id);
      if (doLaterContainer == null) {
        break missingId;
      }

      // The root itself fills this field instead of a lookup. The cast throws ClassCastException
      // if rootView is not a RelativeLayout, but it only runs after the four lookups above have
      // succeeded.
      RelativeLayout healthAssessmentActivity = (RelativeLayout) rootView;

      id = R.id.imgbtn_more_info;
      ImageButton imgbtnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMoreInfo == null) {
        break missingId;
      }

      id = R.id.listview_answer;
      ListView listviewAnswer = ViewBindings.findChildViewById(rootView, id);
      if (listviewAnswer == null) {
        break missingId;
      }

      id = R.id.lyt_more_info;
      LinearLayout lytMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (lytMoreInfo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_more_info;
      TextView txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }

      id = R.id.view_left_disabled;
      View viewLeftDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDisabled == null) {
        break missingId;
      }

      id = R.id.view_right_disabled;
      View viewRightDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewRightDisabled == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView here cannot fail,
      // because the same cast for healthAssessmentActivity already succeeded.
      return new ActivityHealthAssessmentBinding((RelativeLayout) rootView, btnDoLater,
          btnLytMoreInfo, btnTxtMoreInfo, doLaterContainer, healthAssessmentActivity, imgbtnMoreInfo,
          listviewAnswer, lytMoreInfo, separator, txtMoreInfo, viewLeftDisabled, viewRightDisabled);
    }
    // Only reached through a break, so id is the id of the missing view. The message carries its
    // resource name in package:type/entry form, e.g. "com.drasatia.alwayson:id/separator".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches the caller of bind or inflate. With inflate(inflater, parent, true),
    // the root has already been added to parent by the time this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
