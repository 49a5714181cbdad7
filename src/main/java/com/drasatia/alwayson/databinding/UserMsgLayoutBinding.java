/*
 * Turns the user_msg_layout resource into a set of typed view references. Both inflate overloads
 * build the tree and pass its root to bind, which looks up each required child and hands them to
 * the private constructor. getRoot returns the same root, and every reference is final, so one
 * instance always describes the tree it was bound to.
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

public final class UserMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView userImg;

  /**
   * This is the root view itself, not a looked-up child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout userMsgContainer;

  @NonNull
  public final TextView usermsgtime;

  @NonNull
  public final LinearLayout usermsgtimecontainer;

  @NonNull
  public final TextView usermsgtxt;

  private UserMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView userImg,
      @NonNull RelativeLayout userMsgContainer, @NonNull TextView usermsgtime,
      @NonNull LinearLayout usermsgtimecontainer, @NonNull TextView usermsgtxt) {
    this.rootView = rootView;
    this.userImg = userImg;
    this.userMsgContainer = userMsgContainer;
    this.usermsgtime = usermsgtime;
    this.usermsgtimecontainer = usermsgtimecontainer;
    this.usermsgtxt = usermsgtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root from, so
    // the root's layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so it only shapes layout params,
    // and attaching is left to the explicit addView; if attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.user_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a RelativeLayout fails
      // with ClassCastException instead of the missing-view error.
      RelativeLayout userMsgContainer = (RelativeLayout) rootView;

      id = R.id.usermsgtime;
      TextView usermsgtime = ViewBindings.findChildViewById(rootView, id);
      if (usermsgtime == null) {
        break missingId;
      }

      id = R.id.usermsgtimecontainer;
      LinearLayout usermsgtimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (usermsgtimecontainer == null) {
        break missingId;
      }

      id = R.id.usermsgtxt;
      TextView usermsgtxt = ViewBindings.findChildViewById(rootView, id);
      if (usermsgtxt == null) {
        break missingId;
      }

      return new UserMsgLayoutBinding((RelativeLayout) rootView, userImg, userMsgContainer,
          usermsgtime, usermsgtimecontainer, usermsgtxt);
    }
    // Reached only by a break, when id holds the first absent view; for example, if user_img is
    // found but usermsgtime is not, the message carries usermsgtime's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
