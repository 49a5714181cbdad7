/*
 * Binds the R.layout.item_childview layout, a LinearLayout holding one required text view, and
 * exposes that text view as textChild.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemChildviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textChild;

  private ItemChildviewBinding(@NonNull LinearLayout rootView, @NonNull TextView textChild) {
    this.rootView = rootView;
    this.textChild = textChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_childview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required view there is no labeled block: the one lookup is checked directly, and
   * its id is named in the exception if it is absent.
   */
  @NonNull
  public static ItemChildviewBinding bind(@NonNull View rootView) {
    TextView textChild = ViewBindings.findChildViewById(rootView, R.id.text_child);
    if (textChild == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_child);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the view passed in is the layout's LinearLayout root; any other type throws
    // ClassCastException.
    return new ItemChildviewBinding((LinearLayout) rootView, textChild);
  }
}
