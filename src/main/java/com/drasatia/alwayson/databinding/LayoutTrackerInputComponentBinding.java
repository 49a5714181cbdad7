/*
 * Gives typed access to the nine views of the tracker input component layout, whose root is a
 * NestedScrollView. inflate creates R.layout.layout_tracker_input_component and passes the new
 * root to bind; bind can also be used on a view inflated elsewhere. bind resolves each id in turn
 * and returns an instance only when none is missing. Otherwise it throws with the resource name of
 * the first id it could not find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutTrackerInputComponentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that class, so getRoot can return it
   * with that narrower type instead of a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView layoutTrackerDetailTextViewConnectDevice;

  @NonNull
  public final TextView layoutTrackerDetailTextViewManageDevice;

  @NonNull
  public final LinearLayout layoutTrackerLayoutConnectDevice;

  @NonNull
  public final LinearLayout layoutTrackerLayoutUpdateComponent;

  @NonNull
  public final RecyclerView layoutTrackerRecyclerViewInputComponents;

  @NonNull
  public final TextView layoutTrackerTextViewDate;

  @NonNull
  public final TextView layoutTrackerTextViewDescription;

  @NonNull
  public final TextView layoutTrackerTextViewTitle;

  @NonNull
  public final TextView layoutTrackerTextViewUpdate;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private LayoutTrackerInputComponentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView layoutTrackerDetailTextViewConnectDevice,
      @NonNull TextView layoutTrackerDetailTextViewManageDevice,
      @NonNull LinearLayout layoutTrackerLayoutConnectDevice,
      @NonNull LinearLayout layoutTrackerLayoutUpdateComponent,
      @NonNull RecyclerView layoutTrackerRecyclerViewInputComponents,
      @NonNull TextView layoutTrackerTextViewDate,
      @NonNull TextView layoutTrackerTextViewDescription,
      @NonNull TextView layoutTrackerTextViewTitle,
      @NonNull TextView layoutTrackerTextViewUpdate) {
    this.rootView = rootView;
    this.layoutTrackerDetailTextViewConnectDevice = layoutTrackerDetailTextViewConnectDevice;
    this.layoutTrackerDetailTextViewManageDevice = layoutTrackerDetailTextViewManageDevice;
    this.layoutTrackerLayoutConnectDevice = layoutTrackerLayoutConnectDevice;
    this.layoutTrackerLayoutUpdateComponent = layoutTrackerLayoutUpdateComponent;
    this.layoutTrackerRecyclerViewInputComponents = layoutTrackerRecyclerViewInputComponents;
    this.layoutTrackerTextViewDate = layoutTrackerTextViewDate;
    this.layoutTrackerTextViewDescription = layoutTrackerTextViewDescription;
    this.layoutTrackerTextViewTitle = layoutTrackerTextViewTitle;
    this.layoutTrackerTextViewUpdate = layoutTrackerTextViewUpdate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackerInputComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackerInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the new root itself. Attaching is
    // done by hand below, which means bind always receives the layout's top view.
    View root = inflater.inflate(R.layout.layout_tracker_input_component, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackerInputComponentBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it equals the id of the view that
    // came back null. For example, if the date text view is absent, the block exits at the sixth
    // check with id set to layout_tracker_text_view_date.
    int id;
    missingId: {
      id = R.id.layout_tracker_detail_text_view_connect_device;
      TextView layoutTrackerDetailTextViewConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerDetailTextViewConnectDevice == null) {
        break missingId;
      }

      id = R.id.layout_tracker_detail_text_view_manage_device;
      TextView layoutTrackerDetailTextViewManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerDetailTextViewManageDevice == null) {
        break missingId;
      }

      id = R.id.layout_tracker_layout_connect_device;
      LinearLayout layoutTrackerLayoutConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerLayoutConnectDevice == null) {
        break missingId;
      }

      id = R.id.layout_tracker_layout_update_component;
      LinearLayout layoutTrackerLayoutUpdateComponent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerLayoutUpdateComponent == null) {
        break missingId;
      }

      id = R.id.layout_tracker_recycler_view_input_components;
      RecyclerView layoutTrackerRecyclerViewInputComponents = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerRecyclerViewInputComponents == null) {
        break missingId;
      }

      id = R.id.layout_tracker_text_view_date;
      TextView layoutTrackerTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerTextViewDate == null) {
        break missingId;
      }

      id = R.id.layout_tracker_text_view_description;
      TextView layoutTrackerTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerTextViewDescription == null) {
        break missingId;
      }

      id = R.id.layout_tracker_text_view_title;
      TextView layoutTrackerTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerTextViewTitle == null) {
        break missingId;
      }

      id = R.id.layout_tracker_text_view_update;
      TextView layoutTrackerTextViewUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerTextViewUpdate == null) {
        break missingId;
      }

      // The NestedScrollView cast throws ClassCastException if bind is given a root of another
      // type, even when every child was found.
      return new LayoutTrackerInputComponentBinding((NestedScrollView) rootView,
          layoutTrackerDetailTextViewConnectDevice, layoutTrackerDetailTextViewManageDevice,
          layoutTrackerLayoutConnectDevice, layoutTrackerLayoutUpdateComponent,
          layoutTrackerRecyclerViewInputComponents, layoutTrackerTextViewDate,
          layoutTrackerTextViewDescription, layoutTrackerTextViewTitle, layoutTrackerTextViewUpdate);
    }
    // getResourceName gives the readable name of the failed id, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
