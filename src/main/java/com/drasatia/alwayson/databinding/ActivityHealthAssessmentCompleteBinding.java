/*
 * Holds typed references to the five required child views of the
 * activity_health_assessment_complete layout and to its RelativeLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id in a fixed order and builds the instance
 * only when all of them are present; otherwise it throws, naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityHealthAssessmentCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCmpltStar;

  @NonNull
  public final TextView txtCongratulation;

  @NonNull
  public final TextView txtMsg1;

  @NonNull
  public final TextView txtMsg2;

  @NonNull
  public final View viewLeftDisabled;

  /**
   * Private, so only bind creates instances, after it has confirmed all five children exist. The
   * arguments are stored unchanged.
   */
  private ActivityHealthAssessmentCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCmpltStar, @NonNull TextView txtCongratulation,
      @NonNull TextView txtMsg1, @NonNull TextView txtMsg2, @NonNull View viewLeftDisabled) {
    this.rootView = rootView;
    this.imgCmpltStar = imgCmpltStar;
    this.txtCongratulation = txtCongratulation;
    this.txtMsg1 = txtMsg1;
    this.txtMsg2 = txtMsg2;
    this.viewLeftDisabled = viewLeftDisabled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAssessmentCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAssessmentCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The tree is attached below, if asked, so that bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_health_assessment_complete, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAssessmentCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so when a lookup returns null and the block is left, id
    // still names that view.
    missingId: {
      id = R.id.img_cmplt_star;
      ImageView imgCmpltStar = ViewBindings.findChildViewById(rootView, id);
      if (imgCmpltStar == null) {
        break missingId;
      }

      id = R.id.txt_congratulation;
      TextView txtCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratulation == null) {
        break missingId;
      }

      id = R.id.txt_msg1;
      TextView txtMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg1 == null) {
        break missingId;
      }

      id = R.id.txt_msg2;
      TextView txtMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg2 == null) {
        break missingId;
      }

      id = R.id.view_left_disabled;
      View viewLeftDisabled = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftDisabled == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. It is only
      // attempted after all five children were found, so a missing child is reported before a
      // wrong root type.
      return new ActivityHealthAssessmentCompleteBinding((RelativeLayout) rootView, imgCmpltStar,
          txtCongratulation, txtMsg1, txtMsg2, viewLeftDisabled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a tree without txt_msg2 gets a message ending in ":id/txt_msg2", and the lookup
    // for view_left_disabled is never made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
