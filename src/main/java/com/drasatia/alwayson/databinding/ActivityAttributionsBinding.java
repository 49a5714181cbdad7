/*
 * Binds the attributions screen, a LinearLayout root with one required WebView. Each inflate
 * overload goes through bind, which builds the binding only when that WebView is found below the
 * root and otherwise throws naming its id.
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

public final class ActivityAttributionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewAttribution;

  private ActivityAttributionsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewAttribution) {
    this.rootView = rootView;
    this.webViewAttribution = webViewAttribution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttributionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttributionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand only when asked, so the inflater returns the new view itself. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_attributions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttributionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      id = R.id.web_view_attribution;
      WebView webViewAttribution = ViewBindings.findChildViewById(rootView, id);
      if (webViewAttribution == null) {
        break missingId;
      }

      // Reached only when the WebView was found. The root is cast to LinearLayout, which must
      // match the layout's root type.
      return new ActivityAttributionsBinding((LinearLayout) rootView, webViewAttribution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
