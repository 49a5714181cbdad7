/*
 * Binds the activity_device_integration layout, whose LinearLayout root contains a RelativeLayout,
 * a WebView and a ProgressBar. inflate creates the tree and hands its root to bind. bind finds the
 * three views by id and either builds the instance or throws naming the first one it did not find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityDeviceIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and non-null once construction in bind succeeds.
   */
  @NonNull
  public final RelativeLayout haWebviewBg;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webviewProgressBar;

  private ActivityDeviceIntegrationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout haWebviewBg, @NonNull WebView webView,
      @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.haWebviewBg = haWebviewBg;
    this.webView = webView;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached yet; the explicit addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_device_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceIntegrationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup can be named after the block exits.
    int id;
    missingId: {
      id = R.id.ha_webview_bg;
      RelativeLayout haWebviewBg = ViewBindings.findChildViewById(rootView, id);
      if (haWebviewBg == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webview_progress_bar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityDeviceIntegrationBinding((LinearLayout) rootView, haWebviewBg, webView,
          webviewProgressBar);
    }
    // Example: if web_view is absent, the message ends in ":id/web_view" and the progress bar
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
