/*
 * Wraps the fingerprint-access layout in one object of final, typed view fields: a RelativeLayout
 * root, four text views, an icon and two containers. inflate builds the view tree and hands it to
 * bind. bind looks up each required view in a fixed order and either returns a fully populated
 * binding or throws, naming the first view it could not find. Once built, the binding keeps its
 * views and never looks them up again.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityFingerprintaccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout fingerprintContainer;

  @NonNull
  public final TextView fingerprintContainerTitle;

  @NonNull
  public final TextView fingerprintDescriptionText;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final TextView fingerprintStatus;

  @NonNull
  public final TextView fingerprintUsePwd;

  /**
   * Same object as rootView: bind fills it by casting the root itself rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout fingerprintaccessView;

  @NonNull
  public final RelativeLayout fingerprinticonContainer;

  /**
   * Private; only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityFingerprintaccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout fingerprintContainer, @NonNull TextView fingerprintContainerTitle,
      @NonNull TextView fingerprintDescriptionText, @NonNull ImageView fingerprintIcon,
      @NonNull TextView fingerprintStatus, @NonNull TextView fingerprintUsePwd,
      @NonNull RelativeLayout fingerprintaccessView,
      @NonNull RelativeLayout fingerprinticonContainer) {
    this.rootView = rootView;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintContainerTitle = fingerprintContainerTitle;
    this.fingerprintDescriptionText = fingerprintDescriptionText;
    this.fingerprintIcon = fingerprintIcon;
    this.fingerprintStatus = fingerprintStatus;
    this.fingerprintUsePwd = fingerprintUsePwd;
    this.fingerprintaccessView = fingerprintaccessView;
    this.fingerprinticonContainer = fingerprinticonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintaccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintaccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false (the one-argument form passes null and false) the root comes back
    // unattached, and the caller must add it to a window or container itself.
    View root = inflater.inflate(R.layout.activity_fingerprintaccess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintaccessBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Lookups run top to bottom and id is reassigned before each one, so when several views are
    // absent the exception names only the first; if both fingerprint_status and
    // fingerprint_use_pwd are missing, id still holds fingerprint_status when the break fires.
    missingId: {
      id = R.id.fingerprint_container;
      LinearLayout fingerprintContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainer == null) {
        break missingId;
      }

      id = R.id.fingerprint_container_title;
      TextView fingerprintContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintContainerTitle == null) {
        break missingId;
      }

      id = R.id.fingerprint_description_text;
      TextView fingerprintDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescriptionText == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      id = R.id.fingerprint_status;
      TextView fingerprintStatus = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStatus == null) {
        break missingId;
      }

      id = R.id.fingerprint_use_pwd;
      TextView fingerprintUsePwd = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintUsePwd == null) {
        break missingId;
      }

      // The root is used directly and needs no null check; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout fingerprintaccessView = (RelativeLayout) rootView;

      id = R.id.fingerprinticon_container;
      RelativeLayout fingerprinticonContainer = ViewBindings.findChildViewById(rootView, id);
      if (fingerprinticonContainer == null) {
        break missingId;
      }

      return new ActivityFingerprintaccessBinding((RelativeLayout) rootView, fingerprintContainer,
          fingerprintContainerTitle, fingerprintDescriptionText, fingerprintIcon, fingerprintStatus,
          fingerprintUsePwd, fingerprintaccessView, fingerprinticonContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
