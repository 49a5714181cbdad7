/*
 * Gives typed, non-null access to the views of the activity_messaging_layout layout. The inflate
 * overloads build the tree and pass it to bind. bind checks each required child by id in a fixed
 * order, returning a binding with all of them or throwing on the first missing one. The root is
 * taken as msgcontainer by casting rather than by lookup, so it and the private rootView are the
 * same object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class ActivityMessagingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityMessagingImageViewSend;

  @NonNull
  public final RelativeLayout activityMessagingLayoutSend;

  @NonNull
  public final RecyclerView activityMessagingRecyclerView;

  @NonNull
  public final SwipeRefreshLayout layoutMessagesSwipeRefresh;

  @NonNull
  public final EditText messagetxt;

  /**
   * Same object as the root; bind assigns it by casting rather than by searching.
   */
  @NonNull
  public final RelativeLayout msgcontainer;

  @NonNull
  public final RelativeLayout msgsendcontainer;

  /**
   * Typed as the project's SkeletonLayout, so the view at skeleton_coach_msg must be a
   * SkeletonLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SkeletonLayout skeletonCoachMsg;

  @NonNull
  public final View viewGreyActionBar;

  /**
   * Private, so callers get instances only through bind, after every view has been checked.
   */
  private ActivityMessagingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityMessagingImageViewSend,
      @NonNull RelativeLayout activityMessagingLayoutSend,
      @NonNull RecyclerView activityMessagingRecyclerView,
      @NonNull SwipeRefreshLayout layoutMessagesSwipeRefresh, @NonNull EditText messagetxt,
      @NonNull RelativeLayout msgcontainer, @NonNull RelativeLayout msgsendcontainer,
      @NonNull SkeletonLayout skeletonCoachMsg, @NonNull View viewGreyActionBar) {
    this.rootView = rootView;
    this.activityMessagingImageViewSend = activityMessagingImageViewSend;
    this.activityMessagingLayoutSend = activityMessagingLayoutSend;
    this.activityMessagingRecyclerView = activityMessagingRecyclerView;
    this.layoutMessagesSwipeRefresh = layoutMessagesSwipeRefresh;
    this.messagetxt = messagetxt;
    this.msgcontainer = msgcontainer;
    this.msgsendcontainer = msgsendcontainer;
    this.skeletonCoachMsg = skeletonCoachMsg;
    this.viewGreyActionBar = viewGreyActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_messaging_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id absent from the inflated layout makes bind throw, so the failure shows up at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves id set to the failed lookup and jumps past the return to the throw. For
    // example, a missing messagetxt stops the search with id equal to R.id.messagetxt, and
    // msgsendcontainer and the later views are never checked.
    missingId: {
      id = R.id.activity_messaging_image_view_send;
      ImageView activityMessagingImageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingImageViewSend == null) {
        break missingId;
      }

      id = R.id.activity_messaging_layout_send;
      RelativeLayout activityMessagingLayoutSend = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingLayoutSend == null) {
        break missingId;
      }

      id = R.id.activity_messaging_recycler_view;
      RecyclerView activityMessagingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_messages_swipe_refresh;
      SwipeRefreshLayout layoutMessagesSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessagesSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.messagetxt;
      EditText messagetxt = ViewBindings.findChildViewById(rootView, id);
      if (messagetxt == null) {
        break missingId;
      }

      // Cast instead of looked up, so id is not updated, and a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view exception.
      RelativeLayout msgcontainer = (RelativeLayout) rootView;

      id = R.id.msgsendcontainer;
      RelativeLayout msgsendcontainer = ViewBindings.findChildViewById(rootView, id);
      if (msgsendcontainer == null) {
        break missingId;
      }

      id = R.id.skeleton_coach_msg;
      SkeletonLayout skeletonCoachMsg = ViewBindings.findChildViewById(rootView, id);
      if (skeletonCoachMsg == null) {
        break missingId;
      }

      id = R.id.view_grey_action_bar;
      View viewGreyActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGreyActionBar == null) {
        break missingId;
      }

      // Only reached after every lookup returned non-null; the same root object fills both
      // rootView and msgcontainer.
      return new ActivityMessagingLayoutBinding((RelativeLayout) rootView,
          activityMessagingImageViewSend, activityMessagingLayoutSend,
          activityMessagingRecyclerView, layoutMessagesSwipeRefresh, messagetxt, msgcontainer,
          msgsendcontainer, skeletonCoachMsg, viewGreyActionBar);
    }
    // Converts the recorded id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
