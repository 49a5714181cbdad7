/*
 * Turns the web_view_activity resource into a binding that holds its RelativeLayout root and one
 * WebView. inflate builds the tree and passes its root to bind, which requires the WebView before
 * constructing the binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class WebViewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webViewToLoadUrl;

  private WebViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewToLoadUrl) {
    this.rootView = rootView;
    this.webViewToLoadUrl = webViewToLoadUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the parent only shapes layout params; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.web_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewActivityBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.web_view_to_load_url;
      WebView webViewToLoadUrl = ViewBindings.findChildViewById(rootView, id);
      if (webViewToLoadUrl == null) {
        break missingId;
      }

      // The root cast happens only after the WebView is found, so a root of the wrong type fails
      // here with ClassCastException.
      return new WebViewActivityBinding((RelativeLayout) rootView, webViewToLoadUrl);
    }
    // With a single lookup, id can only be web_view_to_load_url when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
