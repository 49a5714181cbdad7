/*
 * Binds the close icon, the date and message texts, and an inner RelativeLayout container of the
 * item_notification_text layout to typed fields beside its RelativeLayout root. inflate builds the
 * view tree and delegates to bind, which resolves the four children in order and constructs the
 * binding only once all are found. Otherwise bind throws a NullPointerException naming the missing
 * id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemNotificationTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemNotificationImageViewClose;

  @NonNull
  public final RelativeLayout itemNotificationTextContainer;

  @NonNull
  public final TextView itemNotificationTextViewDate;

  @NonNull
  public final TextView itemNotificationTextViewMessage;

  private ItemNotificationTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemNotificationImageViewClose,
      @NonNull RelativeLayout itemNotificationTextContainer,
      @NonNull TextView itemNotificationTextViewDate,
      @NonNull TextView itemNotificationTextViewMessage) {
    this.rootView = rootView;
    this.itemNotificationImageViewClose = itemNotificationImageViewClose;
    this.itemNotificationTextContainer = itemNotificationTextContainer;
    this.itemNotificationTextViewDate = itemNotificationTextViewDate;
    this.itemNotificationTextViewMessage = itemNotificationTextViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
    // on the root element are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTextBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // findChildViewById searches below rootView, not rootView itself, so the container must be a
    // descendant even though it is a RelativeLayout like the root. Order decides the report: if
    // both the date and the message are missing, only the date id is named.
    missingId: {
      id = R.id.item_notification_image_view_close;
      ImageView itemNotificationImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationImageViewClose == null) {
        break missingId;
      }

      id = R.id.item_notification_text_container;
      RelativeLayout itemNotificationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTextContainer == null) {
        break missingId;
      }

      id = R.id.item_notification_text_view_date;
      TextView itemNotificationTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTextViewDate == null) {
        break missingId;
      }

      id = R.id.item_notification_text_view_message;
      TextView itemNotificationTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTextViewMessage == null) {
        break missingId;
      }

      // All four lookups succeeded by this point. The root cast assumes the layout's top element
      // is a RelativeLayout.
      return new ItemNotificationTextBinding((RelativeLayout) rootView,
          itemNotificationImageViewClose, itemNotificationTextContainer,
          itemNotificationTextViewDate, itemNotificationTextViewMessage);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
