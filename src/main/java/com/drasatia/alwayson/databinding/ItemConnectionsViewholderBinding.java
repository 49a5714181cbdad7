/*
 * Binds the twelve required children of the item_connections_viewholder layout to typed public
 * fields. Work flows one way: an inflate overload inflates the layout detached, attaches it if
 * asked, and hands the root to bind. bind searches for each child by id, builds the binding only
 * when every child is present, and otherwise throws a NullPointerException that names the missing
 * id. After construction the fields never change, so a holder can keep one binding and reuse its
 * views.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemConnectionsViewholderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to RelativeLayout, so the layout's
   * top element must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView connectionsAvatar;

  @NonNull
  public final Button connectionsButtonAccept;

  @NonNull
  public final Button connectionsButtonCancel;

  @NonNull
  public final LinearLayout connectionsButtonContainer;

  @NonNull
  public final Button connectionsButtonDecline;

  @NonNull
  public final Button connectionsButtonResend;

  @NonNull
  public final TextView connectionsDisconnected;

  @NonNull
  public final TextView connectionsName;

  @NonNull
  public final ImageView connectionsOptions;

  @NonNull
  public final TextView connectionsRecentMessage;

  @NonNull
  public final TextView connectionsRecentMessageTime;

  @NonNull
  public final TextView connectionsStatusMessage;

  /**
   * Private, so bind is the only way in. It passes views that have all been checked for null, so
   * callers can use every field without null checks.
   */
  private ItemConnectionsViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView connectionsAvatar, @NonNull Button connectionsButtonAccept,
      @NonNull Button connectionsButtonCancel, @NonNull LinearLayout connectionsButtonContainer,
      @NonNull Button connectionsButtonDecline, @NonNull Button connectionsButtonResend,
      @NonNull TextView connectionsDisconnected, @NonNull TextView connectionsName,
      @NonNull ImageView connectionsOptions, @NonNull TextView connectionsRecentMessage,
      @NonNull TextView connectionsRecentMessageTime, @NonNull TextView connectionsStatusMessage) {
    this.rootView = rootView;
    this.connectionsAvatar = connectionsAvatar;
    this.connectionsButtonAccept = connectionsButtonAccept;
    this.connectionsButtonCancel = connectionsButtonCancel;
    this.connectionsButtonContainer = connectionsButtonContainer;
    this.connectionsButtonDecline = connectionsButtonDecline;
    this.connectionsButtonResend = connectionsButtonResend;
    this.connectionsDisconnected = connectionsDisconnected;
    this.connectionsName = connectionsName;
    this.connectionsOptions = connectionsOptions;
    this.connectionsRecentMessage = connectionsRecentMessage;
    this.connectionsRecentMessageTime = connectionsRecentMessageTime;
    this.connectionsStatusMessage = connectionsStatusMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The root then has no layout parameters from a
    // parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionsViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever the caller asked for, so the inflater returns the item root itself
    // and not the parent. The parent is used only to build matching layout parameters.
    View root = inflater.inflate(R.layout.item_connections_viewholder, parent, false);
    // Attaching is done here by hand rather than by the inflater. A true flag with a null parent
    // fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionsViewholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labeled block acts as an early exit. Every lookup first stores its id in id, and a null
    // result breaks straight out to the error code with that id intact. The checks run in
    // alphabetical order of id name, from connections_avatar to connections_status_message. When
    // several views are missing, only the alphabetically first one is reported. For example, a
    // layout lacking both connections_name and connections_options is reported as missing
    // connections_name.
    missingId: {
      id = R.id.connections_avatar;
      RoundedImageView connectionsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (connectionsAvatar == null) {
        break missingId;
      }

      id = R.id.connections_button_accept;
      Button connectionsButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (connectionsButtonAccept == null) {
        break missingId;
      }

      id = R.id.connections_button_cancel;
      Button connectionsButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (connectionsButtonCancel == null) {
        break missingId;
      }

      id = R.id.connections_button_container;
      LinearLayout connectionsButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionsButtonContainer == null) {
        break missingId;
      }

      id = R.id.connections_button_decline;
      Button connectionsButtonDecline = ViewBindings.findChildViewById(rootView, id);
      if (connectionsButtonDecline == null) {
        break missingId;
      }

      id = R.id.connections_button_resend;
      Button connectionsButtonResend = ViewBindings.findChildViewById(rootView, id);
      if (connectionsButtonResend == null) {
        break missingId;
      }

      id = R.id.connections_disconnected;
      TextView connectionsDisconnected = ViewBindings.findChildViewById(rootView, id);
      if (connectionsDisconnected == null) {
        break missingId;
      }

      id = R.id.connections_name;
      TextView connectionsName = ViewBindings.findChildViewById(rootView, id);
      if (connectionsName == null) {
        break missingId;
      }

      id = R.id.connections_options;
      ImageView connectionsOptions = ViewBindings.findChildViewById(rootView, id);
      if (connectionsOptions == null) {
        break missingId;
      }

      id = R.id.connections_recent_message;
      TextView connectionsRecentMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionsRecentMessage == null) {
        break missingId;
      }

      id = R.id.connections_recent_message_time;
      TextView connectionsRecentMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (connectionsRecentMessageTime == null) {
        break missingId;
      }

      id = R.id.connections_status_message;
      TextView connectionsStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectionsStatusMessage == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null views.
      return new ItemConnectionsViewholderBinding((RelativeLayout) rootView, connectionsAvatar,
          connectionsButtonAccept, connectionsButtonCancel, connectionsButtonContainer,
          connectionsButtonDecline, connectionsButtonResend, connectionsDisconnected,
          connectionsName, connectionsOptions, connectionsRecentMessage,
          connectionsRecentMessageTime, connectionsStatusMessage);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message points
    // at the exact layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
