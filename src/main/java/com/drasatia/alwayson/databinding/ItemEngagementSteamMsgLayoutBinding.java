/*
 * Binds the views of item_engagement_steam_msg_layout for a coach message under a RelativeLayout
 * root: an image, the message text, the message time, a title, and two title/time containers.
 * inflate builds the tree and delegates to bind. bind checks six ids in order and throws on the
 * first one that is absent.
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

public final class ItemEngagementSteamMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind sets this field to the root view itself, so it and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout coachMsgContainer;

  @NonNull
  public final ImageView esCoachImg;

  @NonNull
  public final TextView esCoachmsg;

  @NonNull
  public final TextView esCoachmsgtime;

  /**
   * This is a LinearLayout, unlike esCoachtitletimecontainer below, which is a RelativeLayout. The
   * declared types must match the layout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout esCoachmsgtitletimecontainer;

  @NonNull
  public final TextView esCoachtitle;

  @NonNull
  public final RelativeLayout esCoachtitletimecontainer;

  /**
   * Private; bind passes the root twice, once as rootView and once as coachMsgContainer.
   */
  private ItemEngagementSteamMsgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout coachMsgContainer, @NonNull ImageView esCoachImg,
      @NonNull TextView esCoachmsg, @NonNull TextView esCoachmsgtime,
      @NonNull LinearLayout esCoachmsgtitletimecontainer, @NonNull TextView esCoachtitle,
      @NonNull RelativeLayout esCoachtitletimecontainer) {
    this.rootView = rootView;
    this.coachMsgContainer = coachMsgContainer;
    this.esCoachImg = esCoachImg;
    this.esCoachmsg = esCoachmsg;
    this.esCoachmsgtime = esCoachmsgtime;
    this.esCoachmsgtitletimecontainer = esCoachmsgtitletimecontainer;
    this.esCoachtitle = esCoachtitle;
    this.esCoachtitletimecontainer = esCoachtitletimecontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementSteamMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementSteamMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added manually, so bind receives this layout's root
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.item_engagement_steam_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementSteamMsgLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Taken from the root before any id is assigned. Every break below follows an id assignment,
      // so the error path has a valid id to report.
      RelativeLayout coachMsgContainer = (RelativeLayout) rootView;

      id = R.id.es_coach_img;
      ImageView esCoachImg = ViewBindings.findChildViewById(rootView, id);
      if (esCoachImg == null) {
        break missingId;
      }

      id = R.id.es_coachmsg;
      TextView esCoachmsg = ViewBindings.findChildViewById(rootView, id);
      if (esCoachmsg == null) {
        break missingId;
      }

      id = R.id.es_coachmsgtime;
      TextView esCoachmsgtime = ViewBindings.findChildViewById(rootView, id);
      if (esCoachmsgtime == null) {
        break missingId;
      }

      id = R.id.es_coachmsgtitletimecontainer;
      LinearLayout esCoachmsgtitletimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (esCoachmsgtitletimecontainer == null) {
        break missingId;
      }

      id = R.id.es_coachtitle;
      TextView esCoachtitle = ViewBindings.findChildViewById(rootView, id);
      if (esCoachtitle == null) {
        break missingId;
      }

      id = R.id.es_coachtitletimecontainer;
      // Last lookup: if it returns null, the other five have already succeeded, so the exception
      // names es_coachtitletimecontainer.
      RelativeLayout esCoachtitletimecontainer = ViewBindings.findChildViewById(rootView, id);
      if (esCoachtitletimecontainer == null) {
        break missingId;
      }

      return new ItemEngagementSteamMsgLayoutBinding((RelativeLayout) rootView, coachMsgContainer,
          esCoachImg, esCoachmsg, esCoachmsgtime, esCoachmsgtitletimecontainer, esCoachtitle,
          esCoachtitletimecontainer);
    }
    // Reached only by a break. For example, if es_coachmsgtime is missing, id is
    // R.id.es_coachmsgtime and the message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
