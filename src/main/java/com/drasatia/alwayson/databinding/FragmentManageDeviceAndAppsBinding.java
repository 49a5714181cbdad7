/*
 * Gives typed access to the views of fragment_manage_device_and_apps. These are a RelativeLayout
 * root with a header text, a device RecyclerView, a no-devices text, a search AutoCompleteTextView
 * with a clear icon, a filter section with its icon and text, and a search-and-filter
 * LinearLayout. Both inflate overloads end in bind, which checks nine ids in turn and either
 * builds the binding through the private constructor or throws. Fields are final and set once, so
 * they keep pointing at the views found at bind time even if the tree changes later.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentManageDeviceAndAppsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is RelativeLayout rather than
   * View, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceListHeaderText;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final ImageView filterIconForManageDevice;

  @NonNull
  public final RelativeLayout filterSectionLayout;

  @NonNull
  public final TextView filteredTextForManageDevice;

  @NonNull
  public final LinearLayout layoutSearchAndFilter;

  @NonNull
  public final TextView manageDeviceAndAppsNoDevicesFoundTextView;

  @NonNull
  public final ImageView searchManageDeviceClear;

  @NonNull
  public final AutoCompleteTextView searchManageDeviceEditText;

  private FragmentManageDeviceAndAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceListHeaderText, @NonNull RecyclerView deviceListRecyclerView,
      @NonNull ImageView filterIconForManageDevice, @NonNull RelativeLayout filterSectionLayout,
      @NonNull TextView filteredTextForManageDevice, @NonNull LinearLayout layoutSearchAndFilter,
      @NonNull TextView manageDeviceAndAppsNoDevicesFoundTextView,
      @NonNull ImageView searchManageDeviceClear,
      @NonNull AutoCompleteTextView searchManageDeviceEditText) {
    this.rootView = rootView;
    this.deviceListHeaderText = deviceListHeaderText;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.filterIconForManageDevice = filterIconForManageDevice;
    this.filterSectionLayout = filterSectionLayout;
    this.filteredTextForManageDevice = filteredTextForManageDevice;
    this.layoutSearchAndFilter = layoutSearchAndFilter;
    this.manageDeviceAndAppsNoDevicesFoundTextView = manageDeviceAndAppsNoDevicesFoundTextView;
    this.searchManageDeviceClear = searchManageDeviceClear;
    this.searchManageDeviceEditText = searchManageDeviceEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the result is unattached, and its root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentManageDeviceAndAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageDeviceAndAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater: passing true would make inflate return parent,
    // and bind would then receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_manage_device_and_apps, parent, false);
    // parent is used without a check here, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageDeviceAndAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in a fixed order, with id updated before each one; a failed lookup breaks
    // out of this block, skips the constructor and leaves id on the missing view.
    missingId: {
      id = R.id.device_list_header_text;
      TextView deviceListHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (deviceListHeaderText == null) {
        break missingId;
      }

      id = R.id.device_list_recycler_view;
      RecyclerView deviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_icon_for_manage_device;
      ImageView filterIconForManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (filterIconForManageDevice == null) {
        break missingId;
      }

      id = R.id.filter_section_layout;
      // The lookup is generic and the cast to RelativeLayout happens at this variable, so if
      // filter_section_layout is some other view type, this line throws ClassCastException rather
      // than breaking out.
      RelativeLayout filterSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterSectionLayout == null) {
        break missingId;
      }

      id = R.id.filtered_text_for_manage_device;
      TextView filteredTextForManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (filteredTextForManageDevice == null) {
        break missingId;
      }

      id = R.id.layout_search_and_filter;
      LinearLayout layoutSearchAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchAndFilter == null) {
        break missingId;
      }

      id = R.id.manage_device_and_apps_no_devices_found_text_view;
      TextView manageDeviceAndAppsNoDevicesFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageDeviceAndAppsNoDevicesFoundTextView == null) {
        break missingId;
      }

      id = R.id.search_manage_device_clear;
      ImageView searchManageDeviceClear = ViewBindings.findChildViewById(rootView, id);
      if (searchManageDeviceClear == null) {
        break missingId;
      }

      id = R.id.search_manage_device_edit_text;
      AutoCompleteTextView searchManageDeviceEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchManageDeviceEditText == null) {
        break missingId;
      }

      // All nine children are known to be non-null here; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new FragmentManageDeviceAndAppsBinding((RelativeLayout) rootView, deviceListHeaderText,
          deviceListRecyclerView, filterIconForManageDevice, filterSectionLayout,
          filteredTextForManageDevice, layoutSearchAndFilter,
          manageDeviceAndAppsNoDevicesFoundTextView, searchManageDeviceClear,
          searchManageDeviceEditText);
    }
    // getResourceName gives the full resource name, so a missing search_manage_device_clear, for
    // instance, yields a message ending in id/search_manage_device_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
