/*
 * Binds the incentive tab layout: a LinearLayout root holding one required WebView. inflate builds
 * the view tree detached, and bind looks the WebView up by id, returning a binding or throwing if
 * the view is absent.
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

public final class FragmentIncentiveTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A WebView, so its content goes in through WebView loading calls, not setText.
   */
  @NonNull
  public final WebView incentivesSummaryText;

  private FragmentIncentiveTabBinding(@NonNull LinearLayout rootView,
      @NonNull WebView incentivesSummaryText) {
    this.rootView = rootView;
    this.incentivesSummaryText = incentivesSummaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncentiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncentiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind searches from the layout's own root. A caller passing
    // attachToParent true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_incentive_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncentiveTabBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.incentives_summary_text;
      WebView incentivesSummaryText = ViewBindings.findChildViewById(rootView, id);
      // If the view is missing, id still holds R.id.incentives_summary_text, so the error message
      // names that view.
      if (incentivesSummaryText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIncentiveTabBinding((LinearLayout) rootView, incentivesSummaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
