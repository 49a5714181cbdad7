/*
 * Binds the fragment_connections_trackers layout, a FrameLayout root holding one RecyclerView, and
 * exposes that list as a non-null field. inflate delegates to bind, which throws with the resource
 * name if the list is not found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentConnectionsTrackersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding sets neither adapter nor layout manager, so the caller must supply both before
   * items appear.
   */
  @NonNull
  public final RecyclerView connectionsTrackersRecycler;

  private FragmentConnectionsTrackersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView connectionsTrackersRecycler) {
    this.rootView = rootView;
    this.connectionsTrackersRecycler = connectionsTrackersRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionsTrackersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsTrackersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns this layout's root. Attaching happens
    // afterwards through addView, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_connections_trackers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsTrackersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connections_trackers_recycler;
      RecyclerView connectionsTrackersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (connectionsTrackersRecycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new FragmentConnectionsTrackersBinding((FrameLayout) rootView,
          connectionsTrackersRecycler);
    }
    // With only one lookup, id can only be connections_trackers_recycler here, giving a name such
    // as com.drasatia.alwayson:id/connections_trackers_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
