/*
 * Binds the notification announcement dialog layout: a RelativeLayout root holding a text
 * container, a close image, a scroll view, and date and message text views. inflate produces a
 * detached root, attaches it when asked and passes it to bind. bind can also be called directly on
 * a root inflated elsewhere. bind resolves the five views in order and breaks out on the first one
 * not found, so the exception can name it. Only a complete set reaches the private constructor,
 * and after that the final fields never change.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutDialogNotificationAnnouncementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID beneath the root like the other views, so it must be a descendant of the root and
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout itemNotificationTextContainer;

  @NonNull
  public final ImageView layoutDialogNotificationAnnouncementImageViewClose;

  /**
   * A framework ScrollView, not the NestedScrollView used by the boolean tracker graph binding.
   * Each lookup searches the whole tree below the root, so finding the other views does not depend
   * on whether they sit inside this scroll view.
   */
  @NonNull
  public final ScrollView layoutDialogNotificationAnnouncementScrollView;

  @NonNull
  public final TextView layoutDialogNotificationAnnouncementTextViewDate;

  @NonNull
  public final TextView layoutDialogNotificationAnnouncementTextViewMessage;

  /**
   * Six arguments in declaration order. The date and message parameters are both TextViews, so
   * swapping them in the call from bind would compile without error.
   */
  private LayoutDialogNotificationAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemNotificationTextContainer,
      @NonNull ImageView layoutDialogNotificationAnnouncementImageViewClose,
      @NonNull ScrollView layoutDialogNotificationAnnouncementScrollView,
      @NonNull TextView layoutDialogNotificationAnnouncementTextViewDate,
      @NonNull TextView layoutDialogNotificationAnnouncementTextViewMessage) {
    this.rootView = rootView;
    this.itemNotificationTextContainer = itemNotificationTextContainer;
    this.layoutDialogNotificationAnnouncementImageViewClose = layoutDialogNotificationAnnouncementImageViewClose;
    this.layoutDialogNotificationAnnouncementScrollView = layoutDialogNotificationAnnouncementScrollView;
    this.layoutDialogNotificationAnnouncementTextViewDate = layoutDialogNotificationAnnouncementTextViewDate;
    this.layoutDialogNotificationAnnouncementTextViewMessage = layoutDialogNotificationAnnouncementTextViewMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogNotificationAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogNotificationAnnouncementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the returned view as the layout root. Passing attachToParent through
    // would return the parent when true, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_dialog_notification_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogNotificationAnnouncementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // For example, with the close image absent, the first lookup passes, id becomes the close
    // image's ID, the break fires, and the message names
    // layout_dialog_notification_announcement_image_view_close.
    missingId: {
      id = R.id.item_notification_text_container;
      RelativeLayout itemNotificationTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemNotificationTextContainer == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notification_announcement_image_view_close;
      ImageView layoutDialogNotificationAnnouncementImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNotificationAnnouncementImageViewClose == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notification_announcement_scroll_view;
      ScrollView layoutDialogNotificationAnnouncementScrollView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNotificationAnnouncementScrollView == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notification_announcement_text_view_date;
      TextView layoutDialogNotificationAnnouncementTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNotificationAnnouncementTextViewDate == null) {
        break missingId;
      }

      id = R.id.layout_dialog_notification_announcement_text_view_message;
      TextView layoutDialogNotificationAnnouncementTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialogNotificationAnnouncementTextViewMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only here, after all five lookups. A root of another
      // ViewGroup type therefore surfaces as ClassCastException rather than the missing-view
      // message.
      return new LayoutDialogNotificationAnnouncementBinding((RelativeLayout) rootView,
          itemNotificationTextContainer, layoutDialogNotificationAnnouncementImageViewClose,
          layoutDialogNotificationAnnouncementScrollView,
          layoutDialogNotificationAnnouncementTextViewDate,
          layoutDialogNotificationAnnouncementTextViewMessage);
    }
    // Converts the numeric id of the failed lookup into its resource name, so the message shows a
    // readable name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
