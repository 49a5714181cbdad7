/*
 * Wraps the in-app browser layout, whose only required child is a WebView, in a typed binding.
 * Both inflate overloads lead to bind, which finds that WebView below the root and returns a
 * binding, or else throws naming its id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityEngagementStreamInAppBrowserAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView engagementStreamCardInAppBrowserView;

  private ActivityEngagementStreamInAppBrowserAppBinding(@NonNull LinearLayout rootView,
      @NonNull WebView engagementStreamCardInAppBrowserView) {
    this.rootView = rootView;
    this.engagementStreamCardInAppBrowserView = engagementStreamCardInAppBrowserView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngagementStreamInAppBrowserAppBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngagementStreamInAppBrowserAppBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than parent. It is
    // added to parent only on request, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_engagement_stream_in_app_browser_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngagementStreamInAppBrowserAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // With a single lookup, the block either returns or breaks with the WebView's id still held in
    // id for the message.
    missingId: {
      id = R.id.engagement_stream_card_in_app_browser_view;
      WebView engagementStreamCardInAppBrowserView = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardInAppBrowserView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException instead of the missing-view error.
      return new ActivityEngagementStreamInAppBrowserAppBinding((LinearLayout) rootView,
          engagementStreamCardInAppBrowserView);
    }
    // Converts the id to its resource name, for example
    // com.drasatia.alwayson:id/engagement_stream_card_in_app_browser_view, so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
