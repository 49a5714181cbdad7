/*
 * Gives typed, non-null access to the four views of the activity_notifications layout, whose root
 * must be a LinearLayout. Both inflate overloads end in bind, which looks up the progress bar,
 * list, message text and load-more text in that order and builds the binding only if all four
 * exist. If one is missing, bind throws a NullPointerException naming the first absent id, and the
 * fields are never changed after construction.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Root of the layout. It is typed LinearLayout because bind casts the root view to that class,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar alwaysonDialogNotificationProgressBar;

  /**
   * Uses the androidx RecyclerView class, so the layout must declare that class at this id for the
   * cast in bind to succeed.
   */
  @NonNull
  public final RecyclerView alwaysonDialogNotificationRecyclerView;

  @NonNull
  public final TextView alwaysonDialogNotificationTextView;

  @NonNull
  public final TextView alwaysonDialogNotificationTextViewLoadMore;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar alwaysonDialogNotificationProgressBar,
      @NonNull RecyclerView alwaysonDialogNotificationRecyclerView,
      @NonNull TextView alwaysonDialogNotificationTextView,
      @NonNull TextView alwaysonDialogNotificationTextViewLoadMore) {
    this.rootView = rootView;
    this.alwaysonDialogNotificationProgressBar = alwaysonDialogNotificationProgressBar;
    this.alwaysonDialogNotificationRecyclerView = alwaysonDialogNotificationRecyclerView;
    this.alwaysonDialogNotificationTextView = alwaysonDialogNotificationTextView;
    this.alwaysonDialogNotificationTextViewLoadMore = alwaysonDialogNotificationTextViewLoadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is created on its own without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs; when attachToParent is true, the view is added afterwards by hand, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves this labeled block with id still holding the failed lookup's id; the error
    // code after the block depends on that.
    missingId: {
      id = R.id.alwayson_dialog_notification_progress_bar;
      // The search covers only the children of rootView, and the result is cast to ProgressBar on
      // assignment, so a different view class at this id throws ClassCastException.
      ProgressBar alwaysonDialogNotificationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (alwaysonDialogNotificationProgressBar == null) {
        break missingId;
      }

      id = R.id.alwayson_dialog_notification_recycler_view;
      RecyclerView alwaysonDialogNotificationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alwaysonDialogNotificationRecyclerView == null) {
        break missingId;
      }

      id = R.id.alwayson_dialog_notification_text_view;
      TextView alwaysonDialogNotificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (alwaysonDialogNotificationTextView == null) {
        break missingId;
      }

      id = R.id.alwayson_dialog_notification_text_view_load_more;
      TextView alwaysonDialogNotificationTextViewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (alwaysonDialogNotificationTextViewLoadMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the binding is created only after all four
      // child lookups have returned non-null views.
      return new ActivityNotificationsBinding((LinearLayout) rootView,
          alwaysonDialogNotificationProgressBar, alwaysonDialogNotificationRecyclerView,
          alwaysonDialogNotificationTextView, alwaysonDialogNotificationTextViewLoadMore);
    }
    // Turns the failed numeric id into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
