/*
 * Wraps the item_connections_message_viewholder layout, a ConstraintLayout root with two TextViews
 * named for message text and message time. Both inflate overloads delegate to bind. bind resolves
 * both TextViews by id, then casts the root and builds the instance. A missing child instead
 * causes a NullPointerException whose message names that child's id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemConnectionsMessageViewholderBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ConstraintLayout, so callers can use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemConnectionsMessageText;

  @NonNull
  public final TextView itemConnectionsMessageTime;

  /**
   * Only stores the two views; bind has already checked that both exist.
   */
  private ItemConnectionsMessageViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemConnectionsMessageText,
      @NonNull TextView itemConnectionsMessageTime) {
    this.rootView = rootView;
    this.itemConnectionsMessageText = itemConnectionsMessageText;
    this.itemConnectionsMessageTime = itemConnectionsMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionsMessageViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionsMessageViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent, and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_connections_message_viewholder, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionsMessageViewholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A missing text view ends the block before the time lookup, so only the first missing id is
    // ever reported.
    missingId: {
      id = R.id.item_connections_message_text;
      TextView itemConnectionsMessageText = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectionsMessageText == null) {
        break missingId;
      }

      id = R.id.item_connections_message_time;
      TextView itemConnectionsMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemConnectionsMessageTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ItemConnectionsMessageViewholderBinding((ConstraintLayout) rootView,
          itemConnectionsMessageText, itemConnectionsMessageTime);
    }
    // The id is turned into its package:type/entry resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
