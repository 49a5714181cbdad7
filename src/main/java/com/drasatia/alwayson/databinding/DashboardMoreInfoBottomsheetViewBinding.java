/*
 * Binds the dashboard_more_info_bottomsheet_view layout, a LinearLayout root with two required
 * text views. bind looks up the more-info text first and the primary-action text second, and the
 * private constructor is reached only when both exist.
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

public final class DashboardMoreInfoBottomsheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewMoreInfo;

  @NonNull
  public final TextView textViewPrimaryAction;

  private DashboardMoreInfoBottomsheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewMoreInfo, @NonNull TextView textViewPrimaryAction) {
    this.rootView = rootView;
    this.textViewMoreInfo = textViewMoreInfo;
    this.textViewPrimaryAction = textViewPrimaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and is not attached anywhere;
   * the caller decides where it goes.
   */
  @NonNull
  public static DashboardMoreInfoBottomsheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardMoreInfoBottomsheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard_more_info_bottomsheet_view, parent, false);
    // Checking the flag here, rather than passing it to inflate, keeps the returned view the
    // layout root, which bind needs to cast to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardMoreInfoBottomsheetViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_view_more_info;
      TextView textViewMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoreInfo == null) {
        break missingId;
      }

      // Reached only when the first view was found; if this one is null, id now holds
      // text_view_primary_action and the exception names it.
      id = R.id.text_view_primary_action;
      TextView textViewPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimaryAction == null) {
        break missingId;
      }

      return new DashboardMoreInfoBottomsheetViewBinding((LinearLayout) rootView,
          textViewMoreInfo, textViewPrimaryAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
