/*
 * Binds a RelativeLayout root with a TextView, an EditText, a LinearLayout, a ProgressBar, a
 * RecyclerView and an ImageView. Callers use either inflate overload, which always routes the new
 * root through bind. They may also call bind directly on a tree already inflated from the same
 * layout. bind resolves all six children one after another and builds the binding only if every
 * one exists; otherwise it throws naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentConnectionsMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentConnectionsMessageDisconnectedNotice;

  @NonNull
  public final EditText fragmentConnectionsMessageInput;

  @NonNull
  public final LinearLayout fragmentConnectionsMessageInputContainer;

  @NonNull
  public final ProgressBar fragmentConnectionsMessageProgress;

  @NonNull
  public final RecyclerView fragmentConnectionsMessageRecycler;

  @NonNull
  public final ImageView fragmentConnectionsMessageSend;

  /**
   * Private, so fields are set exactly once and only from bind's fully resolved set of views.
   */
  private FragmentConnectionsMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentConnectionsMessageDisconnectedNotice,
      @NonNull EditText fragmentConnectionsMessageInput,
      @NonNull LinearLayout fragmentConnectionsMessageInputContainer,
      @NonNull ProgressBar fragmentConnectionsMessageProgress,
      @NonNull RecyclerView fragmentConnectionsMessageRecycler,
      @NonNull ImageView fragmentConnectionsMessageSend) {
    this.rootView = rootView;
    this.fragmentConnectionsMessageDisconnectedNotice = fragmentConnectionsMessageDisconnectedNotice;
    this.fragmentConnectionsMessageInput = fragmentConnectionsMessageInput;
    this.fragmentConnectionsMessageInputContainer = fragmentConnectionsMessageInputContainer;
    this.fragmentConnectionsMessageProgress = fragmentConnectionsMessageProgress;
    this.fragmentConnectionsMessageRecycler = fragmentConnectionsMessageRecycler;
    this.fragmentConnectionsMessageSend = fragmentConnectionsMessageSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; the caller decides where getRoot is placed.
   */
  @NonNull
  public static FragmentConnectionsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's own root view even when a parent
    // is given for layout params.
    View root = inflater.inflate(R.layout.fragment_connections_message, parent, false);
    // addView runs only here, after inflation, and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out of this labeled block skips the return below and falls through to the throw,
    // with id left at the lookup that failed.
    missingId: {
      id = R.id.fragment_connections_message_disconnected_notice;
      TextView fragmentConnectionsMessageDisconnectedNotice = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsMessageDisconnectedNotice == null) {
        break missingId;
      }

      id = R.id.fragment_connections_message_input;
      EditText fragmentConnectionsMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsMessageInput == null) {
        break missingId;
      }

      id = R.id.fragment_connections_message_input_container;
      LinearLayout fragmentConnectionsMessageInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsMessageInputContainer == null) {
        break missingId;
      }

      id = R.id.fragment_connections_message_progress;
      ProgressBar fragmentConnectionsMessageProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsMessageProgress == null) {
        break missingId;
      }

      id = R.id.fragment_connections_message_recycler;
      RecyclerView fragmentConnectionsMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsMessageRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_connections_message_send;
      // This is the last lookup. Getting past it means all six children were found beneath
      // rootView.
      ImageView fragmentConnectionsMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsMessageSend == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout, otherwise ClassCastException.
      return new FragmentConnectionsMessageBinding((RelativeLayout) rootView,
          fragmentConnectionsMessageDisconnectedNotice, fragmentConnectionsMessageInput,
          fragmentConnectionsMessageInputContainer, fragmentConnectionsMessageProgress,
          fragmentConnectionsMessageRecycler, fragmentConnectionsMessageSend);
    }
    // getResourceName turns the numeric id into its package:id/name string, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
