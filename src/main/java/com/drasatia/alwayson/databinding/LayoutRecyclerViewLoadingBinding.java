/*
 * Binds the layout_recycler_view_loading layout, whose LinearLayout root must contain one
 * ProgressBar child. inflate turns the resource into a tree and bind wraps it, throwing if the
 * progress bar is absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutRecyclerViewLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar layoutRecyclerViewProgressbar;

  private LayoutRecyclerViewLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar layoutRecyclerViewProgressbar) {
    this.rootView = rootView;
    this.layoutRecyclerViewProgressbar = layoutRecyclerViewProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recycler_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerViewLoadingBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block: a failed lookup throws at once,
    // naming layout_recycler_view_progressbar in the message.
    ProgressBar layoutRecyclerViewProgressbar = ViewBindings.findChildViewById(rootView, R.id.layout_recycler_view_progressbar);
    if (layoutRecyclerViewProgressbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.layout_recycler_view_progressbar)));
    }
    // The cast fails with ClassCastException if the root passed in is not a LinearLayout.
    return new LayoutRecyclerViewLoadingBinding((LinearLayout) rootView,
        layoutRecyclerViewProgressbar);
  }
}
