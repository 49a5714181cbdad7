/*
 * Binds a grid menu item: two ImageViews and a title TextView inside a LinearLayout root. bind
 * resolves the three children by id and fails with the first missing id, and inflate wraps layout
 * creation around it. Unlike the other fields, layoutEachItem is the root view itself, so it needs
 * no lookup and can never be reported missing.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemFanMenuGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, kept as a public field so callers can reach the root by this name
   * as well.
   */
  @NonNull
  public final LinearLayout layoutEachItem;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView menuIconBubble;

  @NonNull
  public final TextView menuTitle;

  private ItemFanMenuGridBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEachItem, @NonNull ImageView menuIcon,
      @NonNull ImageView menuIconBubble, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.layoutEachItem = layoutEachItem;
    this.menuIcon = menuIcon;
    this.menuIconBubble = menuIconBubble;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFanMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which keeps the inflated item as the returned root; attaching, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.item_fan_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanMenuGridBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast, not searched for, so binding a root that is not a LinearLayout fails
      // here with ClassCastException before any child lookup.
      LinearLayout layoutEachItem = (LinearLayout) rootView;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon_bubble;
      ImageView menuIconBubble = ViewBindings.findChildViewById(rootView, id);
      if (menuIconBubble == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // rootView and layoutEachItem are passed as the same instance.
      return new ItemFanMenuGridBinding((LinearLayout) rootView, layoutEachItem, menuIcon,
          menuIconBubble, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
