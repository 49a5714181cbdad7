/*
 * Binds the layout_tooltip_wrapper layout, whose LinearLayout root holds a tooltip_text TextView.
 * bind takes the root and looks up the text view, throwing if it is missing.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutTooltipWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutTrackerGraphTooltip;

  @NonNull
  public final TextView tooltipText;

  private LayoutTooltipWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTrackerGraphTooltip, @NonNull TextView tooltipText) {
    this.rootView = rootView;
    this.layoutTrackerGraphTooltip = layoutTrackerGraphTooltip;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTooltipWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTooltipWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tooltip_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTooltipWrapperBinding bind(@NonNull View rootView) {
    // The container is the root view itself, and findChildViewById searches only the root's
    // descendants. So the container is taken by casting rather than by lookup.
    LinearLayout layoutTrackerGraphTooltip = (LinearLayout) rootView;
    TextView tooltipText = ViewBindings.findChildViewById(rootView, R.id.tooltip_text);
    // Only the text view can be missing, and it is reported at once by its resource name.
    if (tooltipText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tooltip_text)));
    }
    // The root is passed twice: once as the private root and once as the public container field.
    return new LayoutTooltipWrapperBinding((LinearLayout) rootView, layoutTrackerGraphTooltip,
        tooltipText);
  }
}
