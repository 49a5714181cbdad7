/*
 * Binds one daily-habit tracker layout, rooted in a LinearLayout, to twelve typed child views:
 * seven text views, a progress bar, a relative-layout container and three nested linear layouts.
 * The two inflate overloads create the view from the layout resource and delegate to bind; bind
 * may also be called on a view that is already in a hierarchy. bind checks the twelve ids in a
 * fixed order and constructs the binding only when every one resolves, so the public fields stay
 * non-null for the life of the instance.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DsgpTrackerForDailyHabitViewBinding implements ViewBinding {
  /**
   * Root view, kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsgpDailyCheckinConnectDeviceCta;

  @NonNull
  public final ProgressBar dsgpDailyCheckinDeviceProgressbar;

  @NonNull
  public final RelativeLayout dsgpDailyCheckinManageDevicesContainer;

  /**
   * dsgpDailyCheckinTrackerLatestValue and dsgpDailyCheckinTrackerLatestValueText are separate
   * views with separate ids; both must be present for bind to succeed, and the same holds for the
   * source pair below.
   */
  @NonNull
  public final LinearLayout dsgpDailyCheckinTrackerLatestValue;

  @NonNull
  public final TextView dsgpDailyCheckinTrackerLatestValueText;

  @NonNull
  public final LinearLayout dsgpDailyCheckinTrackerSource;

  @NonNull
  public final TextView dsgpDailyCheckinTrackerSourceText;

  @NonNull
  public final TextView layoutTrackerTextViewDate;

  @NonNull
  public final TextView measurementUpdatedOnText;

  @NonNull
  public final TextView titleMeasurementContent;

  @NonNull
  public final LinearLayout trackerMeasurementLayout;

  @NonNull
  public final TextView trackerMeasurementUpdateCta;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after its null check.
   */
  private DsgpTrackerForDailyHabitViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dsgpDailyCheckinConnectDeviceCta,
      @NonNull ProgressBar dsgpDailyCheckinDeviceProgressbar,
      @NonNull RelativeLayout dsgpDailyCheckinManageDevicesContainer,
      @NonNull LinearLayout dsgpDailyCheckinTrackerLatestValue,
      @NonNull TextView dsgpDailyCheckinTrackerLatestValueText,
      @NonNull LinearLayout dsgpDailyCheckinTrackerSource,
      @NonNull TextView dsgpDailyCheckinTrackerSourceText,
      @NonNull TextView layoutTrackerTextViewDate, @NonNull TextView measurementUpdatedOnText,
      @NonNull TextView titleMeasurementContent,
      @NonNull LinearLayout trackerMeasurementLayout,
      @NonNull TextView trackerMeasurementUpdateCta) {
    this.rootView = rootView;
    this.dsgpDailyCheckinConnectDeviceCta = dsgpDailyCheckinConnectDeviceCta;
    this.dsgpDailyCheckinDeviceProgressbar = dsgpDailyCheckinDeviceProgressbar;
    this.dsgpDailyCheckinManageDevicesContainer = dsgpDailyCheckinManageDevicesContainer;
    this.dsgpDailyCheckinTrackerLatestValue = dsgpDailyCheckinTrackerLatestValue;
    this.dsgpDailyCheckinTrackerLatestValueText = dsgpDailyCheckinTrackerLatestValueText;
    this.dsgpDailyCheckinTrackerSource = dsgpDailyCheckinTrackerSource;
    this.dsgpDailyCheckinTrackerSourceText = dsgpDailyCheckinTrackerSourceText;
    this.layoutTrackerTextViewDate = layoutTrackerTextViewDate;
    this.measurementUpdatedOnText = measurementUpdatedOnText;
    this.titleMeasurementContent = titleMeasurementContent;
    this.trackerMeasurementLayout = trackerMeasurementLayout;
    this.trackerMeasurementUpdateCta = trackerMeasurementUpdateCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpTrackerForDailyHabitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are not turned into
    // layout parameters; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpTrackerForDailyHabitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that inflate returns the new root rather than the
    // parent; the parent still decides which LayoutParams class the root receives.
    View root = inflater.inflate(R.layout.dsgp_tracker_for_daily_habit_view, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpTrackerForDailyHabitViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labelled block is left by break at the first lookup that yields null. Because id is
    // assigned before each lookup, after the block it identifies exactly the view that failed.
    missingId: {
      id = R.id.dsgp_daily_checkin_connect_device_cta;
      TextView dsgpDailyCheckinConnectDeviceCta = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinConnectDeviceCta == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_checkin_device_progressbar;
      // findChildViewById is generic, so the assignment casts the result; a child with this id
      // that is not a ProgressBar throws ClassCastException instead of reaching the missing-view
      // message.
      ProgressBar dsgpDailyCheckinDeviceProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinDeviceProgressbar == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_checkin_manage_devices_container;
      RelativeLayout dsgpDailyCheckinManageDevicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinManageDevicesContainer == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_checkin_tracker_latest_value;
      LinearLayout dsgpDailyCheckinTrackerLatestValue = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinTrackerLatestValue == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_checkin_tracker_latest_value_text;
      TextView dsgpDailyCheckinTrackerLatestValueText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinTrackerLatestValueText == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_checkin_tracker_source;
      LinearLayout dsgpDailyCheckinTrackerSource = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinTrackerSource == null) {
        break missingId;
      }

      id = R.id.dsgp_daily_checkin_tracker_source_text;
      TextView dsgpDailyCheckinTrackerSourceText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpDailyCheckinTrackerSourceText == null) {
        break missingId;
      }

      // If the date text and the update CTA are both absent, this check fails first and the
      // message names layout_tracker_text_view_date, because lookups follow this fixed sequence.
      id = R.id.layout_tracker_text_view_date;
      TextView layoutTrackerTextViewDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerTextViewDate == null) {
        break missingId;
      }

      id = R.id.measurement_updated_on_text;
      TextView measurementUpdatedOnText = ViewBindings.findChildViewById(rootView, id);
      if (measurementUpdatedOnText == null) {
        break missingId;
      }

      id = R.id.title_measurement_content;
      TextView titleMeasurementContent = ViewBindings.findChildViewById(rootView, id);
      if (titleMeasurementContent == null) {
        break missingId;
      }

      id = R.id.tracker_measurement_layout;
      LinearLayout trackerMeasurementLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackerMeasurementLayout == null) {
        break missingId;
      }

      id = R.id.tracker_measurement_update_cta;
      TextView trackerMeasurementUpdateCta = ViewBindings.findChildViewById(rootView, id);
      if (trackerMeasurementUpdateCta == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a root of another type throws ClassCastException
      // even though all twelve children were found.
      return new DsgpTrackerForDailyHabitViewBinding((LinearLayout) rootView,
          dsgpDailyCheckinConnectDeviceCta, dsgpDailyCheckinDeviceProgressbar,
          dsgpDailyCheckinManageDevicesContainer, dsgpDailyCheckinTrackerLatestValue,
          dsgpDailyCheckinTrackerLatestValueText, dsgpDailyCheckinTrackerSource,
          dsgpDailyCheckinTrackerSourceText, layoutTrackerTextViewDate, measurementUpdatedOnText,
          titleMeasurementContent, trackerMeasurementLayout, trackerMeasurementUpdateCta);
    }
    // Reached only through a break. getResourceName converts the integer id into a
    // package:id/entry string so the message names the view, for example ending in
    // id/tracker_measurement_update_cta when only the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means inflate and bind never hand back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
