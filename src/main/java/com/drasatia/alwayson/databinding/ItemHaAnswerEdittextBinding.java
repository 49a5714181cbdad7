/*
 * Wraps the item_ha_answer_edittext layout, a RelativeLayout root holding one EditText, in a
 * binding whose root is also exposed as rlytEdtparent. inflate builds the tree, and bind finds the
 * EditText by ID, throwing a NullPointerException with its resource name if it is absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemHaAnswerEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edttxtHaAnswer;

  @NonNull
  public final RelativeLayout rlytEdtparent;

  private ItemHaAnswerEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edttxtHaAnswer, @NonNull RelativeLayout rlytEdtparent) {
    this.rootView = rootView;
    this.edttxtHaAnswer = edttxtHaAnswer;
    this.rlytEdtparent = rlytEdtparent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHaAnswerEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaAnswerEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the RelativeLayout itself; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_ha_answer_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaAnswerEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edttxt_ha_answer;
      EditText edttxtHaAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edttxtHaAnswer == null) {
        break missingId;
      }

      // The root is cast, not searched for, since ViewBindings.findChildViewById looks only at
      // descendants; a different root class throws ClassCastException.
      RelativeLayout rlytEdtparent = (RelativeLayout) rootView;

      return new ItemHaAnswerEdittextBinding((RelativeLayout) rootView, edttxtHaAnswer,
          rlytEdtparent);
    }
    // Only edttxt_ha_answer can be missing here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
