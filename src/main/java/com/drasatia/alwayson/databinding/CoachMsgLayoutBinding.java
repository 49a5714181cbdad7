/*
 * Binds the views of the coach message layout to typed fields so callers avoid repeated id
 * lookups. Both inflate overloads build the view tree from R.layout.coach_msg_layout and hand its
 * root to bind. Callers can also call bind directly on a tree inflated by other means. bind
 * resolves each required child and builds an immutable binding, or throws instead of returning a
 * partly filled one.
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

public final class CoachMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coachImg;

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout coachMsgContainer;

  @NonNull
  public final TextView coachmsg;

  @NonNull
  public final TextView coachmsgtime;

  @NonNull
  public final LinearLayout coachmsgtitletimecontainer;

  @NonNull
  public final TextView coachtitle;

  @NonNull
  public final RelativeLayout coachtitletimecontainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private CoachMsgLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coachImg,
      @NonNull RelativeLayout coachMsgContainer, @NonNull TextView coachmsg,
      @NonNull TextView coachmsgtime, @NonNull LinearLayout coachmsgtitletimecontainer,
      @NonNull TextView coachtitle, @NonNull RelativeLayout coachtitletimecontainer) {
    this.rootView = rootView;
    this.coachImg = coachImg;
    this.coachMsgContainer = coachMsgContainer;
    this.coachmsg = coachmsg;
    this.coachmsgtime = coachmsgtime;
    this.coachmsgtitletimecontainer = coachmsgtitletimecontainer;
    this.coachtitle = coachtitle;
    this.coachtitletimecontainer = coachtitletimecontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout parameters.
    // Attachment is left to the addView below, so the view is added at most once. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.coach_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return and reaches the throw with id still
    // holding the failing id. For example, a layout without coachmsgtime leaves id set to
    // R.id.coachmsgtime.
    missingId: {
      id = R.id.coach_img;
      ImageView coachImg = ViewBindings.findChildViewById(rootView, id);
      if (coachImg == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup happens and id stays at R.id.coach_img. The
      // cast requires the layout's root to be a RelativeLayout.
      RelativeLayout coachMsgContainer = (RelativeLayout) rootView;

      id = R.id.coachmsg;
      TextView coachmsg = ViewBindings.findChildViewById(rootView, id);
      if (coachmsg == null) {
        break missingId;
      }

      id = R.id.coachmsgtime;
      TextView coachmsgtime = ViewBindings.findChildViewById(rootView, id);
      if (coachmsgtime == null) {
        break missingId;
      }

      id = R.id.coachmsgtitletimecontainer;
      LinearLayout coachmsgtitletimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (coachmsgtitletimecontainer == null) {
        break missingId;
      }

      id = R.id.coachtitle;
      TextView coachtitle = ViewBindings.findChildViewById(rootView, id);
      if (coachtitle == null) {
        break missingId;
      }

      id = R.id.coachtitletimecontainer;
      RelativeLayout coachtitletimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (coachtitletimecontainer == null) {
        break missingId;
      }

      return new CoachMsgLayoutBinding((RelativeLayout) rootView, coachImg, coachMsgContainer,
          coachmsg, coachmsgtime, coachmsgtitletimecontainer, coachtitle, coachtitletimecontainer);
    }
    // Reached only after a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
