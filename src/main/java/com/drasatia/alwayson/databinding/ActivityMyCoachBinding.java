/*
 * Gives typed, non-null access to the views of the activity_my_coach layout. Both inflate
 * overloads build the tree and hand it to bind. bind looks up ten required children by id in a
 * fixed order and either returns a binding holding them all or throws naming the first one
 * missing. Every public field comes from a lookup; the root is cast only for the private rootView
 * that getRoot returns.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class ActivityMyCoachBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMyCoach;

  @NonNull
  public final LinearLayout myCoachLayout;

  /**
   * The view at my_coach_skeleton must be a SkeletonLayout or a subclass, or the implicit cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SkeletonLayout myCoachSkeleton;

  @NonNull
  public final TextView txtCallNow;

  @NonNull
  public final TextView txtCertificationMyCoach;

  @NonNull
  public final TextView txtMyCoach;

  @NonNull
  public final TextView txtNewMessageFromCoach;

  @NonNull
  public final TextView txtSendMessage;

  @NonNull
  public final TextView txtTimeContactMyCoach;

  @NonNull
  public final View viewBarToolbar;

  /**
   * Private, so only bind creates instances, after all ten views have been found.
   */
  private ActivityMyCoachBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageMyCoach,
      @NonNull LinearLayout myCoachLayout, @NonNull SkeletonLayout myCoachSkeleton,
      @NonNull TextView txtCallNow, @NonNull TextView txtCertificationMyCoach,
      @NonNull TextView txtMyCoach, @NonNull TextView txtNewMessageFromCoach,
      @NonNull TextView txtSendMessage, @NonNull TextView txtTimeContactMyCoach,
      @NonNull View viewBarToolbar) {
    this.rootView = rootView;
    this.imageMyCoach = imageMyCoach;
    this.myCoachLayout = myCoachLayout;
    this.myCoachSkeleton = myCoachSkeleton;
    this.txtCallNow = txtCallNow;
    this.txtCertificationMyCoach = txtCertificationMyCoach;
    this.txtMyCoach = txtMyCoach;
    this.txtNewMessageFromCoach = txtNewMessageFromCoach;
    this.txtSendMessage = txtSendMessage;
    this.txtTimeContactMyCoach = txtTimeContactMyCoach;
    this.viewBarToolbar = viewBarToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below does the attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each break exits this block with id holding the failed lookup and skips to the throw. For
    // example, if txt_call_now is missing, id equals R.id.txt_call_now and the six later lookups
    // are skipped.
    missingId: {
      id = R.id.image_my_coach;
      // Returns null when no view under rootView has this id. A view of another class fails the
      // implicit cast with ClassCastException.
      ImageView imageMyCoach = ViewBindings.findChildViewById(rootView, id);
      if (imageMyCoach == null) {
        break missingId;
      }

      id = R.id.my_coach_layout;
      LinearLayout myCoachLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCoachLayout == null) {
        break missingId;
      }

      id = R.id.my_coach_skeleton;
      SkeletonLayout myCoachSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (myCoachSkeleton == null) {
        break missingId;
      }

      id = R.id.txt_call_now;
      TextView txtCallNow = ViewBindings.findChildViewById(rootView, id);
      if (txtCallNow == null) {
        break missingId;
      }

      id = R.id.txt_certification_my_coach;
      TextView txtCertificationMyCoach = ViewBindings.findChildViewById(rootView, id);
      if (txtCertificationMyCoach == null) {
        break missingId;
      }

      id = R.id.txt_my_coach;
      TextView txtMyCoach = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCoach == null) {
        break missingId;
      }

      id = R.id.txt_new_message_from_coach;
      TextView txtNewMessageFromCoach = ViewBindings.findChildViewById(rootView, id);
      if (txtNewMessageFromCoach == null) {
        break missingId;
      }

      id = R.id.txt_send_message;
      TextView txtSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtSendMessage == null) {
        break missingId;
      }

      id = R.id.txt_time_contact_my_coach;
      TextView txtTimeContactMyCoach = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeContactMyCoach == null) {
        break missingId;
      }

      id = R.id.view_bar_toolbar;
      View viewBarToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewBarToolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException instead of the missing-view exception.
      return new ActivityMyCoachBinding((RelativeLayout) rootView, imageMyCoach, myCoachLayout,
          myCoachSkeleton, txtCallNow, txtCertificationMyCoach, txtMyCoach, txtNewMessageFromCoach,
          txtSendMessage, txtTimeContactMyCoach, viewBarToolbar);
    }
    // getResourceName gives the id's full resource name, so the message identifies which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
