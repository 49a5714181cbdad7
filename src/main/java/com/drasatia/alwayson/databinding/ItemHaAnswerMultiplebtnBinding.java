/*
 * Binds the item_ha_answer_multiplebtn layout, a RelativeLayout root holding a TextView and an
 * EditText, to final fields of one object. inflate creates the tree and passes it to bind, which
 * finds both children by ID in order.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemHaAnswerMultiplebtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnHaAnswer;

  @NonNull
  public final EditText etHaAnswer;

  private ItemHaAnswerMultiplebtnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnHaAnswer, @NonNull EditText etHaAnswer) {
    this.rootView = rootView;
    this.btnHaAnswer = btnHaAnswer;
    this.etHaAnswer = etHaAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaAnswerMultiplebtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaAnswerMultiplebtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned root is the layout's own;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ha_answer_multiplebtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaAnswerMultiplebtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it naming the missing view; if both
      // are absent, only btn_ha_answer is reported.
      id = R.id.btn_ha_answer;
      TextView btnHaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnHaAnswer == null) {
        break missingId;
      }

      id = R.id.et_ha_answer;
      EditText etHaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etHaAnswer == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout and throws
      // ClassCastException if it is not one.
      return new ItemHaAnswerMultiplebtnBinding((RelativeLayout) rootView, btnHaAnswer, etHaAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
