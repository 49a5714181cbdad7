/*
 * Binds an item_groupview layout: a switch, a bare View, two images and a title inside a
 * LinearLayout root that is also exposed as linearStep1. inflate builds the tree and hands it to
 * bind, which resolves five descendants by ID in order. A missing descendant stops binding with a
 * NullPointerException carrying its resource name, so a returned binding has every field set.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemGroupviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch actionSwitch;

  @NonNull
  public final View idVerticalBar;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgGroupIndicator;

  @NonNull
  public final LinearLayout linearStep1;

  @NonNull
  public final TextView textTitle;

  private ItemGroupviewBinding(@NonNull LinearLayout rootView, @NonNull Switch actionSwitch,
      @NonNull View idVerticalBar, @NonNull ImageView imgAction,
      @NonNull ImageView imgGroupIndicator, @NonNull LinearLayout linearStep1,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionSwitch = actionSwitch;
    this.idVerticalBar = idVerticalBar;
    this.imgAction = imgAction;
    this.imgGroupIndicator = imgGroupIndicator;
    this.linearStep1 = linearStep1;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: layout parameters in the root's XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached so that bind receives the layout root; with
    // attachToParent true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.item_groupview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionSwitch;
      Switch actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      // idVerticalBar is typed as a plain View, so any view class with this ID satisfies the
      // lookup. A view of the wrong class under the other IDs throws ClassCastException at
      // assignment, not the NullPointerException below.
      id = R.id.idVerticalBar;
      View idVerticalBar = ViewBindings.findChildViewById(rootView, id);
      if (idVerticalBar == null) {
        break missingId;
      }

      id = R.id.imgAction;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.img_group_indicator;
      ImageView imgGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgGroupIndicator == null) {
        break missingId;
      }

      // linearStep1 is the root itself, taken by cast because ViewBindings.findChildViewById only
      // searches below rootView.
      LinearLayout linearStep1 = (LinearLayout) rootView;

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemGroupviewBinding((LinearLayout) rootView, actionSwitch, idVerticalBar,
          imgAction, imgGroupIndicator, linearStep1, textTitle);
    }
    // id holds whichever lookup broke out, e.g. R.id.textTitle becomes
    // com.drasatia.alwayson:id/textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
