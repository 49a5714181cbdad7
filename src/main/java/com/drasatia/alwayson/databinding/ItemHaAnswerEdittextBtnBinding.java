/*
 * Binds the item_ha_answer_edittext_btn layout: a LinearLayout root, exposed again as
 * rlytEdtparent, that contains a TextView and an EditText. inflate creates the tree and passes it
 * to bind. bind looks up the two children in order and stops at the first absent one with a
 * NullPointerException naming it.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemHaAnswerEdittextBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHaAnswerEdtMultichoice;

  @NonNull
  public final EditText edttxtHaAnswerLeftEt;

  @NonNull
  public final LinearLayout rlytEdtparent;

  private ItemHaAnswerEdittextBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHaAnswerEdtMultichoice, @NonNull EditText edttxtHaAnswerLeftEt,
      @NonNull LinearLayout rlytEdtparent) {
    this.rootView = rootView;
    this.btnHaAnswerEdtMultichoice = btnHaAnswerEdtMultichoice;
    this.edttxtHaAnswerLeftEt = edttxtHaAnswerLeftEt;
    this.rlytEdtparent = rlytEdtparent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaAnswerEdittextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is unattached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaAnswerEdittextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind gets the layout root; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ha_answer_edittext_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaAnswerEdittextBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnHaAnswerEdtMultichoice is bound as a TextView, so the view under that ID must be a
      // TextView or a subclass, or the assignment throws ClassCastException.
      id = R.id.btn_ha_answer_edt_multichoice;
      TextView btnHaAnswerEdtMultichoice = ViewBindings.findChildViewById(rootView, id);
      if (btnHaAnswerEdtMultichoice == null) {
        break missingId;
      }

      id = R.id.edttxt_ha_answer_left_et;
      EditText edttxtHaAnswerLeftEt = ViewBindings.findChildViewById(rootView, id);
      if (edttxtHaAnswerLeftEt == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, because ViewBindings.findChildViewById searches
      // only below rootView.
      LinearLayout rlytEdtparent = (LinearLayout) rootView;

      return new ItemHaAnswerEdittextBtnBinding((LinearLayout) rootView, btnHaAnswerEdtMultichoice,
          edttxtHaAnswerLeftEt, rlytEdtparent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
