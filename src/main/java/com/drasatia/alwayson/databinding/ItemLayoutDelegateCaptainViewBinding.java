/*
 * Binds item_layout_delegate_captain_view, a LinearLayout root with a RadioButton and a TextView
 * for a captain name. Callers either inflate the layout, which builds the tree and then binds it,
 * or bind an existing tree. bind resolves the radio button first, then the text view, and throws
 * before building an instance if either is missing.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemLayoutDelegateCaptainViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RadioButton; the view under this id must be a RadioButton or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton delegateCaptainNameRadioButton;

  @NonNull
  public final TextView delegateCaptainNameTextView;

  /**
   * Private; each instance comes from bind, which has already checked both views for null.
   */
  private ItemLayoutDelegateCaptainViewBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton delegateCaptainNameRadioButton,
      @NonNull TextView delegateCaptainNameTextView) {
    this.rootView = rootView;
    this.delegateCaptainNameRadioButton = delegateCaptainNameRadioButton;
    this.delegateCaptainNameTextView = delegateCaptainNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutDelegateCaptainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutDelegateCaptainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the row itself; a true attachToParent then
    // adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_delegate_captain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutDelegateCaptainViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The radio button is checked first, so when both children are absent the message names
      // delegate_captain_name_radio_button.
      id = R.id.delegate_captain_name_radio_button;
      RadioButton delegateCaptainNameRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (delegateCaptainNameRadioButton == null) {
        break missingId;
      }

      id = R.id.delegate_captain_name_text_view;
      TextView delegateCaptainNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (delegateCaptainNameTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; it runs only after both lookups have succeeded.
      return new ItemLayoutDelegateCaptainViewBinding((LinearLayout) rootView,
          delegateCaptainNameRadioButton, delegateCaptainNameTextView);
    }
    // Reached only by a break; getResourceName turns the failing id into its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
