/*
 * Binds the item_list_layout layout, whose root is a LinearLayout, to eight typed fields: a
 * Switch, a plain View, two ImageViews, two LinearLayouts and two TextViews. Both inflate
 * overloads pass the new root to bind, and bind can also be called directly. bind looks up seven
 * children by id in order and takes the eighth field, linearStep1, from the root itself. It
 * returns a full instance or throws, naming the first child id it could not find.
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

public final class ItemListLayoutBinding implements ViewBinding {
  /**
   * The same object as linearStep1 whenever bind succeeds, since both fields receive the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch actionSwitch;

  /**
   * Typed only as View, so callers get no subclass-specific methods through this field.
   */
  @NonNull
  public final View idVerticalBar;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final ImageView imgGroupIndicator;

  /**
   * Not a child: bind fills it with the root layout, so it and getRoot() return the same instance.
   */
  @NonNull
  public final LinearLayout linearStep1;

  @NonNull
  public final LinearLayout lytChild;

  @NonNull
  public final TextView textChild;

  @NonNull
  public final TextView textTitle;

  private ItemListLayoutBinding(@NonNull LinearLayout rootView, @NonNull Switch actionSwitch,
      @NonNull View idVerticalBar, @NonNull ImageView imgAction,
      @NonNull ImageView imgGroupIndicator, @NonNull LinearLayout linearStep1,
      @NonNull LinearLayout lytChild, @NonNull TextView textChild, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionSwitch = actionSwitch;
    this.idVerticalBar = idVerticalBar;
    this.imgAction = imgAction;
    this.imgGroupIndicator = imgGroupIndicator;
    this.linearStep1 = linearStep1;
    this.lytChild = lytChild;
    this.textChild = textChild;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root; the parent only shapes its
    // layout params. addView below requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id still naming it. For example, if the switch is
    // found but idVerticalBar is not, the message names idVerticalBar, and the later views are
    // never looked up.
    missingId: {
      id = R.id.actionSwitch;
      Switch actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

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

      // The root layout itself is the linearStep1 view.
      LinearLayout linearStep1 = (LinearLayout) rootView;

      // The linearStep1 step above does no lookup, so no id is recorded for it and it can never be
      // the missing view reported.
      id = R.id.lyt_child;
      LinearLayout lytChild = ViewBindings.findChildViewById(rootView, id);
      if (lytChild == null) {
        break missingId;
      }

      id = R.id.text_child;
      TextView textChild = ViewBindings.findChildViewById(rootView, id);
      if (textChild == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearStep1, so both fields refer
      // to a single object.
      return new ItemListLayoutBinding((LinearLayout) rootView, actionSwitch, idVerticalBar,
          imgAction, imgGroupIndicator, linearStep1, lytChild, textChild, textTitle);
    }
    // The message gives the id as package:type/entry, for example "<package>:id/textTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
