/*
 * Binds the children of the item_connections_search_viewholder layout to typed public fields, so
 * callers need no findViewById calls of their own. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up nine required children by id and calls the private
 * constructor only after all of them are found. If any child is absent it throws a
 * NullPointerException naming the first missing id, so a binding object always holds every view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

public final class ItemConnectionsSearchViewholderBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout. bind casts the root to that
   * class, so a layout whose top element is another class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView connectionsSearchAvatar;

  @NonNull
  public final Button connectionsSearchButtonAccept;

  @NonNull
  public final Button connectionsSearchButtonAdd;

  @NonNull
  public final Button connectionsSearchButtonCancel;

  @NonNull
  public final LinearLayout connectionsSearchButtonContainer;

  @NonNull
  public final Button connectionsSearchButtonDecline;

  @NonNull
  public final Button connectionsSearchButtonResend;

  @NonNull
  public final Button connectionsSearchButtonViewProfile;

  @NonNull
  public final TextView connectionsSearchName;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is why each field can be
   * marked NonNull.
   */
  private ItemConnectionsSearchViewholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView connectionsSearchAvatar,
      @NonNull Button connectionsSearchButtonAccept, @NonNull Button connectionsSearchButtonAdd,
      @NonNull Button connectionsSearchButtonCancel,
      @NonNull LinearLayout connectionsSearchButtonContainer,
      @NonNull Button connectionsSearchButtonDecline, @NonNull Button connectionsSearchButtonResend,
      @NonNull Button connectionsSearchButtonViewProfile, @NonNull TextView connectionsSearchName) {
    this.rootView = rootView;
    this.connectionsSearchAvatar = connectionsSearchAvatar;
    this.connectionsSearchButtonAccept = connectionsSearchButtonAccept;
    this.connectionsSearchButtonAdd = connectionsSearchButtonAdd;
    this.connectionsSearchButtonCancel = connectionsSearchButtonCancel;
    this.connectionsSearchButtonContainer = connectionsSearchButtonContainer;
    this.connectionsSearchButtonDecline = connectionsSearchButtonDecline;
    this.connectionsSearchButtonResend = connectionsSearchButtonResend;
    this.connectionsSearchButtonViewProfile = connectionsSearchButtonViewProfile;
    this.connectionsSearchName = connectionsSearchName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionsSearchViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout parameters from a container, and false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionsSearchViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new item root rather than the
    // parent, and the parent only supplies layout parameters. Attaching happens separately below,
    // so bind still receives the item's own root.
    View root = inflater.inflate(R.layout.item_connections_search_viewholder, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionsSearchViewholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves the block with id still naming the
    // view that was not found. The lookups run in alphabetical order of id name. For example, if
    // the avatar is found but the accept button is not, the connections_search_button_accept id is
    // reported and the remaining seven lookups never run.
    missingId: {
      id = R.id.connections_search_avatar;
      RoundedImageView connectionsSearchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchAvatar == null) {
        break missingId;
      }

      id = R.id.connections_search_button_accept;
      Button connectionsSearchButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonAccept == null) {
        break missingId;
      }

      id = R.id.connections_search_button_add;
      Button connectionsSearchButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonAdd == null) {
        break missingId;
      }

      id = R.id.connections_search_button_cancel;
      Button connectionsSearchButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonCancel == null) {
        break missingId;
      }

      id = R.id.connections_search_button_container;
      LinearLayout connectionsSearchButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonContainer == null) {
        break missingId;
      }

      id = R.id.connections_search_button_decline;
      Button connectionsSearchButtonDecline = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonDecline == null) {
        break missingId;
      }

      id = R.id.connections_search_button_resend;
      Button connectionsSearchButtonResend = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonResend == null) {
        break missingId;
      }

      id = R.id.connections_search_button_view_profile;
      Button connectionsSearchButtonViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchButtonViewProfile == null) {
        break missingId;
      }

      id = R.id.connections_search_name;
      TextView connectionsSearchName = ViewBindings.findChildViewById(rootView, id);
      if (connectionsSearchName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ItemConnectionsSearchViewholderBinding((RelativeLayout) rootView,
          connectionsSearchAvatar, connectionsSearchButtonAccept, connectionsSearchButtonAdd,
          connectionsSearchButtonCancel, connectionsSearchButtonContainer,
          connectionsSearchButtonDecline, connectionsSearchButtonResend,
          connectionsSearchButtonViewProfile, connectionsSearchName);
    }
    // Converts the numeric id to its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
