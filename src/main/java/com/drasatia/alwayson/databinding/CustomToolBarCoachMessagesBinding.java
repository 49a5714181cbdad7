/*
 * Holds typed references to the views of the custom_tool_bar_coach_messages layout, whose root is
 * itself a Toolbar. Callers either inflate the layout, which routes into bind, or call bind on a
 * view that already exists. bind looks up the image and text children by id and only then calls
 * the private constructor. A missing child stops construction with a NullPointerException naming
 * the absent id, so a returned instance has every field filled.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class CustomToolBarCoachMessagesBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView: bind passes the one Toolbar for both, so this public field exposes
   * the root under its layout id.
   */
  @NonNull
  public final Toolbar customToolBarCoachMessages;

  @NonNull
  public final ImageView customToolBarCoachMessagesImageView;

  @NonNull
  public final TextView customToolBarCoachMessagesTextView;

  private CustomToolBarCoachMessagesBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar customToolBarCoachMessages,
      @NonNull ImageView customToolBarCoachMessagesImageView,
      @NonNull TextView customToolBarCoachMessagesTextView) {
    this.rootView = rootView;
    this.customToolBarCoachMessages = customToolBarCoachMessages;
    this.customToolBarCoachMessagesImageView = customToolBarCoachMessagesImageView;
    this.customToolBarCoachMessagesTextView = customToolBarCoachMessagesTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolBarCoachMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so its root gets LayoutParams from that parent, but with
   * attachToRoot false, so inflate returns the layout root rather than parent and bind can cast
   * it. Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static CustomToolBarCoachMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tool_bar_coach_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolBarCoachMessagesBinding bind(@NonNull View rootView) {
    // The root is cast directly rather than searched for, so a root that is not a Toolbar fails
    // with ClassCastException before any child lookup runs.
    Toolbar customToolBarCoachMessages = (Toolbar) rootView;

    int id;
    missingId: {
      id = R.id.custom_tool_bar_coach_messages_image_view;
      ImageView customToolBarCoachMessagesImageView = ViewBindings.findChildViewById(rootView, id);
      if (customToolBarCoachMessagesImageView == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar_coach_messages_text_view;
      TextView customToolBarCoachMessagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (customToolBarCoachMessagesTextView == null) {
        break missingId;
      }

      return new CustomToolBarCoachMessagesBinding((Toolbar) rootView,
          customToolBarCoachMessages, customToolBarCoachMessagesImageView,
          customToolBarCoachMessagesTextView);
    }
    // After a break, id still holds the lookup that failed, so the message names the image view if
    // it is absent and otherwise the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
