/*
 * Wraps the item_ha_answer_two_edittext layout so callers reach its two EditText children through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so an instance exists only once both children have been
 * found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemHaAnswerTwoEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edttxtHaAnswerleft;

  @NonNull
  public final EditText edttxtHaAnswerright;

  /**
   * Private, so bind is the only way in; each field is assigned once here and the views it holds
   * never change for the life of the binding.
   */
  private ItemHaAnswerTwoEdittextBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edttxtHaAnswerleft, @NonNull EditText edttxtHaAnswerright) {
    this.rootView = rootView;
    this.edttxtHaAnswerleft = edttxtHaAnswerleft;
    this.edttxtHaAnswerright = edttxtHaAnswerright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row: no parent supplies layout parameters and nothing is attached.
   */
  @NonNull
  public static ItemHaAnswerTwoEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHaAnswerTwoEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root with the parent's layout
    // parameters; attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ha_answer_two_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHaAnswerTwoEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edttxt_ha_answerleft;
      EditText edttxtHaAnswerleft = ViewBindings.findChildViewById(rootView, id);
      if (edttxtHaAnswerleft == null) {
        break missingId;
      }

      id = R.id.edttxt_ha_answerright;
      EditText edttxtHaAnswerright = ViewBindings.findChildViewById(rootView, id);
      if (edttxtHaAnswerright == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException after
      // both lookups have already succeeded.
      return new ItemHaAnswerTwoEdittextBinding((LinearLayout) rootView, edttxtHaAnswerleft,
          edttxtHaAnswerright);
    }
    // Reached only through a break, when id still holds the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
