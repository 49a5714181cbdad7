/*
 * Inflates the push-notification settings layout, rooted in a LinearLayout, and exposes its single
 * FrameLayout container. inflate hands the root to bind, which returns an instance or throws,
 * naming the container, if the container is missing.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivitySettingsPushNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout notificationSettingsFragmentContainer;

  private ActivitySettingsPushNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout notificationSettingsFragmentContainer) {
    this.rootView = rootView;
    this.notificationSettingsFragmentContainer = notificationSettingsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching, when asked, happens after inflation so
    // bind works on the detached or attached root alike.
    View root = inflater.inflate(R.layout.activity_settings_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labeled block has a single break point; id always equals the
    // container's ID when the block exits early.
    missingId: {
      id = R.id.notification_settings_fragment_container;
      FrameLayout notificationSettingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySettingsPushNotificationBinding((LinearLayout) rootView,
          notificationSettingsFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
