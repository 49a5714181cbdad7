/*
 * Binds the views of the connections profile popup layout: a close icon, three text views, five
 * LinearLayout menu rows and two check icons. inflate builds the tree from
 * R.layout.connections_profile_pop_up and hands its root to bind. bind looks up all eleven
 * required children in a fixed order and either builds the binding or throws for the first missing
 * id. Fields are final and set once in the private constructor, so a binding keeps the views that
 * bind found.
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

public final class ConnectionsProfilePopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connectionsProfilePopUpImageViewClose;

  @NonNull
  public final TextView connectionsProfilePopUpTextViewInnerCircle;

  @NonNull
  public final TextView connectionsProfilePopUpTextViewMemberName;

  @NonNull
  public final TextView connectionsProfilePopUpTextViewOuterCircle;

  @NonNull
  public final LinearLayout menuConnectionsDisconnect;

  @NonNull
  public final LinearLayout menuConnectionsInnerCircle;

  @NonNull
  public final ImageView menuConnectionsInnerCircleCheck;

  @NonNull
  public final LinearLayout menuConnectionsMessage;

  @NonNull
  public final LinearLayout menuConnectionsOuterCircle;

  @NonNull
  public final ImageView menuConnectionsOuterCircleCheck;

  @NonNull
  public final LinearLayout menuConnectionsProfile;

  /**
   * Private, so every instance comes from bind with all eleven views already resolved. Argument
   * order must match the call in bind: several parameters share a type, so a swap would still
   * compile and bind the wrong view.
   */
  private ConnectionsProfilePopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView connectionsProfilePopUpImageViewClose,
      @NonNull TextView connectionsProfilePopUpTextViewInnerCircle,
      @NonNull TextView connectionsProfilePopUpTextViewMemberName,
      @NonNull TextView connectionsProfilePopUpTextViewOuterCircle,
      @NonNull LinearLayout menuConnectionsDisconnect,
      @NonNull LinearLayout menuConnectionsInnerCircle,
      @NonNull ImageView menuConnectionsInnerCircleCheck,
      @NonNull LinearLayout menuConnectionsMessage,
      @NonNull LinearLayout menuConnectionsOuterCircle,
      @NonNull ImageView menuConnectionsOuterCircleCheck,
      @NonNull LinearLayout menuConnectionsProfile) {
    this.rootView = rootView;
    this.connectionsProfilePopUpImageViewClose = connectionsProfilePopUpImageViewClose;
    this.connectionsProfilePopUpTextViewInnerCircle = connectionsProfilePopUpTextViewInnerCircle;
    this.connectionsProfilePopUpTextViewMemberName = connectionsProfilePopUpTextViewMemberName;
    this.connectionsProfilePopUpTextViewOuterCircle = connectionsProfilePopUpTextViewOuterCircle;
    this.menuConnectionsDisconnect = menuConnectionsDisconnect;
    this.menuConnectionsInnerCircle = menuConnectionsInnerCircle;
    this.menuConnectionsInnerCircleCheck = menuConnectionsInnerCircleCheck;
    this.menuConnectionsMessage = menuConnectionsMessage;
    this.menuConnectionsOuterCircle = menuConnectionsOuterCircle;
    this.menuConnectionsOuterCircleCheck = menuConnectionsOuterCircleCheck;
    this.menuConnectionsProfile = menuConnectionsProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionsProfilePopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding inflated this way has a detached root with no layout parameters from any
    // container, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionsProfilePopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout parameters. Attachment happens once, through
    // addView, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.connections_profile_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionsProfilePopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and stop at the first null. For instance, if
    // menu_connections_message is missing, id holds R.id.menu_connections_message at the break,
    // and the three later ids are never searched.
    missingId: {
      id = R.id.connections_profile_pop_up_image_view_close;
      ImageView connectionsProfilePopUpImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfilePopUpImageViewClose == null) {
        break missingId;
      }

      id = R.id.connections_profile_pop_up_text_view_inner_circle;
      TextView connectionsProfilePopUpTextViewInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfilePopUpTextViewInnerCircle == null) {
        break missingId;
      }

      id = R.id.connections_profile_pop_up_text_view_member_name;
      TextView connectionsProfilePopUpTextViewMemberName = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfilePopUpTextViewMemberName == null) {
        break missingId;
      }

      id = R.id.connections_profile_pop_up_text_view_outer_circle;
      TextView connectionsProfilePopUpTextViewOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (connectionsProfilePopUpTextViewOuterCircle == null) {
        break missingId;
      }

      id = R.id.menu_connections_disconnect;
      LinearLayout menuConnectionsDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsDisconnect == null) {
        break missingId;
      }

      id = R.id.menu_connections_inner_circle;
      LinearLayout menuConnectionsInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsInnerCircle == null) {
        break missingId;
      }

      id = R.id.menu_connections_inner_circle_check;
      ImageView menuConnectionsInnerCircleCheck = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsInnerCircleCheck == null) {
        break missingId;
      }

      id = R.id.menu_connections_message;
      LinearLayout menuConnectionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsMessage == null) {
        break missingId;
      }

      id = R.id.menu_connections_outer_circle;
      LinearLayout menuConnectionsOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsOuterCircle == null) {
        break missingId;
      }

      id = R.id.menu_connections_outer_circle_check;
      ImageView menuConnectionsOuterCircleCheck = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsOuterCircleCheck == null) {
        break missingId;
      }

      id = R.id.menu_connections_profile;
      LinearLayout menuConnectionsProfile = ViewBindings.findChildViewById(rootView, id);
      if (menuConnectionsProfile == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root. The arguments follow constructor parameter
      // order, so the two check ImageViews and the LinearLayout rows stay in matching positions.
      return new ConnectionsProfilePopUpBinding((RelativeLayout) rootView,
          connectionsProfilePopUpImageViewClose, connectionsProfilePopUpTextViewInnerCircle,
          connectionsProfilePopUpTextViewMemberName, connectionsProfilePopUpTextViewOuterCircle,
          menuConnectionsDisconnect, menuConnectionsInnerCircle, menuConnectionsInnerCircleCheck,
          menuConnectionsMessage, menuConnectionsOuterCircle, menuConnectionsOuterCircleCheck,
          menuConnectionsProfile);
    }
    // getResourceName gives the package-qualified name of the failed id, so the exception message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
