/*
 * Binds item_ha_question, a RelativeLayout root that holds two TextViews. The rlytEdtparent field
 * comes from no lookup: bind takes it from the root itself, so it and getRoot return the same
 * object. Only the two text views can trigger the missing-view error.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemHaQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the root.
   */
  @NonNull
  public final RelativeLayout rlytEdtparent;

  @NonNull
  public final TextView txtViewQuestion;

  @NonNull
  public final TextView txtviewMarkAllThat;

  /**
   * Receives the root twice, once as rootView and once as rlytEdtparent.
   */
  private ItemHaQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlytEdtparent, @NonNull TextView txtViewQuestion,
      @NonNull TextView txtviewMarkAllThat) {
    this.rootView = rootView;
    this.rlytEdtparent = rlytEdtparent;
    this.txtViewQuestion = txtViewQuestion;
    this.txtviewMarkAllThat = txtviewMarkAllThat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root can be bound before it joins a parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ha_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as this field, so no lookup can fail here; a root that is not a
      // RelativeLayout throws ClassCastException before any child is checked.
      RelativeLayout rlytEdtparent = (RelativeLayout) rootView;

      id = R.id.txtView_question;
      TextView txtViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtViewQuestion == null) {
        break missingId;
      }

      // Runs only after the question text was found, so when both text views are absent the error
      // names txtView_question.
      id = R.id.txtview_mark_all_that;
      TextView txtviewMarkAllThat = ViewBindings.findChildViewById(rootView, id);
      if (txtviewMarkAllThat == null) {
        break missingId;
      }

      return new ItemHaQuestionBinding((RelativeLayout) rootView, rlytEdtparent, txtViewQuestion,
          txtviewMarkAllThat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
