/*
 * Binds the item_ha_answer_two_et_btn layout: one TextView and two EditTexts, exposed as final
 * fields on a LinearLayout root. Callers either inflate, which builds the view tree and then binds
 * it, or pass an existing tree straight to bind. In both paths bind checks the three children in a
 * fixed order and throws before any instance exists if one is absent.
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

public final class ItemHaAnswerTwoEtBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view under this id only has to be a TextView or a subclass; any
   * other widget type fails in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnHaAnswerMultichoice;

  @NonNull
  public final EditText edttxtHaAnswerleftMulti;

  @NonNull
  public final EditText edttxtHaAnswerrightMulti;

  /**
   * Reached only from bind once all three children are known to exist.
   */
  private ItemHaAnswerTwoEtBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnHaAnswerMultichoice, @NonNull EditText edttxtHaAnswerleftMulti,
      @NonNull EditText edttxtHaAnswerrightMulti) {
    this.rootView = rootView;
    this.btnHaAnswerMultichoice = btnHaAnswerMultichoice;
    this.edttxtHaAnswerleftMulti = edttxtHaAnswerleftMulti;
    this.edttxtHaAnswerrightMulti = edttxtHaAnswerrightMulti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaAnswerTwoEtBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaAnswerTwoEtBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Example: inflate(inflater, list, true) inflates using the parameters of list, adds the new
    // root as the last child of list, and then binds it. With attachToParent false the parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_ha_answer_two_et_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaAnswerTwoEtBtnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The button is checked first, then the left and right fields; if both fields are absent, the
    // message names the left one, because the walk stops at the first null.
    missingId: {
      id = R.id.btn_ha_answer_multichoice;
      TextView btnHaAnswerMultichoice = ViewBindings.findChildViewById(rootView, id);
      if (btnHaAnswerMultichoice == null) {
        break missingId;
      }

      id = R.id.edttxt_ha_answerleft_multi;
      EditText edttxtHaAnswerleftMulti = ViewBindings.findChildViewById(rootView, id);
      if (edttxtHaAnswerleftMulti == null) {
        break missingId;
      }

      id = R.id.edttxt_ha_answerright_multi;
      EditText edttxtHaAnswerrightMulti = ViewBindings.findChildViewById(rootView, id);
      if (edttxtHaAnswerrightMulti == null) {
        break missingId;
      }

      return new ItemHaAnswerTwoEtBtnBinding((LinearLayout) rootView, btnHaAnswerMultichoice,
          edttxtHaAnswerleftMulti, edttxtHaAnswerrightMulti);
    }
    // getResourceName yields the package:type/entry form, so the message reads like
    // "...:id/edttxt_ha_answerright_multi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
