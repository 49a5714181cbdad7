/*
 * Binds the device activation layout, whose RelativeLayout root carries an activate button, an
 * image and two text views. inflate creates the root detached, adds it to a parent on request, and
 * calls bind. bind looks up four children in order and throws with the resource name of the first
 * one missing. lytActivateDeviceSuspension is not looked up: it is the root view itself, so it and
 * getRoot return the same object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutDeviceActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final ImageView imgStartTracker;

  /**
   * Refers to the same object as rootView, as set in bind.
   */
  @NonNull
  public final RelativeLayout lytActivateDeviceSuspension;

  @NonNull
  public final TextView startTrackerAgain;

  @NonNull
  public final TextView startTrackerAgainDesc;

  /**
   * Both RelativeLayout parameters receive the root from bind. The two TextView parameters share a
   * type, so their order matters even though a swap would compile.
   */
  private LayoutDeviceActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivate, @NonNull ImageView imgStartTracker,
      @NonNull RelativeLayout lytActivateDeviceSuspension, @NonNull TextView startTrackerAgain,
      @NonNull TextView startTrackerAgainDesc) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.imgStartTracker = imgStartTracker;
    this.lytActivateDeviceSuspension = lytActivateDeviceSuspension;
    this.startTrackerAgain = startTrackerAgain;
    this.startTrackerAgainDesc = startTrackerAgainDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind then casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_device_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceActivationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.btn_activate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.img_start_tracker;
      ImageView imgStartTracker = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTracker == null) {
        break missingId;
      }

      // No lookup and no null check here: findChildViewById searches below the root, and this view
      // is the root, so it is taken by casting rootView. id keeps the previous value, since this
      // step cannot report a missing view.
      RelativeLayout lytActivateDeviceSuspension = (RelativeLayout) rootView;

      id = R.id.start_tracker_again;
      TextView startTrackerAgain = ViewBindings.findChildViewById(rootView, id);
      if (startTrackerAgain == null) {
        break missingId;
      }

      id = R.id.start_tracker_again_desc;
      TextView startTrackerAgainDesc = ViewBindings.findChildViewById(rootView, id);
      if (startTrackerAgainDesc == null) {
        break missingId;
      }

      // rootView and lytActivateDeviceSuspension get the same object, both cast to RelativeLayout.
      return new LayoutDeviceActivationBinding((RelativeLayout) rootView, btnActivate,
          imgStartTracker, lytActivateDeviceSuspension, startTrackerAgain, startTrackerAgainDesc);
    }
    // For example, if start_tracker_again is missing, the btn_activate and img_start_tracker
    // lookups have passed and the root cast has succeeded, so the message names
    // start_tracker_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
