/*
 * Gives typed access to the views of the team member card layout. Those views are a name, a serial
 * number, a captain label, an avatar inside its own container, and hours, minutes and seconds
 * values with unit labels next to a no-data text. Both inflate overloads end in bind, and bind is
 * the only way to build an instance. So each field is filled once by the private constructor and
 * never changes. bind fails at once with an exception naming the first missing child, rather than
 * returning a partly filled object.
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

public final class ItemTeamMemberCardBinding implements ViewBinding {
  /**
   * The inflated card itself, returned by getRoot; bind requires it to be a LinearLayout because
   * the constructor takes that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView captainText;

  @NonNull
  public final TextView hoursData;

  @NonNull
  public final TextView hoursMeasurement;

  @NonNull
  public final TextView minutesData;

  @NonNull
  public final TextView minutesMeasurement;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView secData;

  @NonNull
  public final TextView secMeasurement;

  @NonNull
  public final ImageView teamMemberAvatar;

  @NonNull
  public final RelativeLayout teamMemberAvatarLayout;

  @NonNull
  public final TextView teamMemberName;

  @NonNull
  public final TextView teamSerialNumber;

  @NonNull
  public final LinearLayout trackerDataLayout;

  /**
   * Private so that instances come only from bind, after every child has been checked for null
   * there.
   */
  private ItemTeamMemberCardBinding(@NonNull LinearLayout rootView, @NonNull TextView captainText,
      @NonNull TextView hoursData, @NonNull TextView hoursMeasurement,
      @NonNull TextView minutesData, @NonNull TextView minutesMeasurement,
      @NonNull TextView noDataText, @NonNull TextView secData, @NonNull TextView secMeasurement,
      @NonNull ImageView teamMemberAvatar, @NonNull RelativeLayout teamMemberAvatarLayout,
      @NonNull TextView teamMemberName, @NonNull TextView teamSerialNumber,
      @NonNull LinearLayout trackerDataLayout) {
    this.rootView = rootView;
    this.captainText = captainText;
    this.hoursData = hoursData;
    this.hoursMeasurement = hoursMeasurement;
    this.minutesData = minutesData;
    this.minutesMeasurement = minutesMeasurement;
    this.noDataText = noDataText;
    this.secData = secData;
    this.secMeasurement = secMeasurement;
    this.teamMemberAvatar = teamMemberAvatar;
    this.teamMemberAvatarLayout = teamMemberAvatarLayout;
    this.teamMemberName = teamMemberName;
    this.teamSerialNumber = teamSerialNumber;
    this.trackerDataLayout = trackerDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamMemberCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamMemberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the parent only supplies layout params. Any attaching
    // is done below, which means the returned root is the card itself and not the parent.
    View root = inflater.inflate(R.layout.item_team_member_card, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamMemberCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so on a break it holds the id that failed. For example,
    // if captain_text is found but hours_data is not, id equals R.id.hours_data and the message
    // names that entry.
    missingId: {
      id = R.id.captain_text;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, so each of these ids must sit below the card.
      TextView captainText = ViewBindings.findChildViewById(rootView, id);
      if (captainText == null) {
        break missingId;
      }

      id = R.id.hours_data;
      TextView hoursData = ViewBindings.findChildViewById(rootView, id);
      if (hoursData == null) {
        break missingId;
      }

      id = R.id.hours_measurement;
      TextView hoursMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (hoursMeasurement == null) {
        break missingId;
      }

      id = R.id.minutes_data;
      TextView minutesData = ViewBindings.findChildViewById(rootView, id);
      if (minutesData == null) {
        break missingId;
      }

      id = R.id.minutes_measurement;
      TextView minutesMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (minutesMeasurement == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.sec_data;
      TextView secData = ViewBindings.findChildViewById(rootView, id);
      if (secData == null) {
        break missingId;
      }

      id = R.id.sec_measurement;
      TextView secMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (secMeasurement == null) {
        break missingId;
      }

      id = R.id.team_member_avatar;
      ImageView teamMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberAvatar == null) {
        break missingId;
      }

      id = R.id.team_member_avatar_layout;
      // The avatar container is required on its own, separately from the avatar image found just
      // above it.
      RelativeLayout teamMemberAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberAvatarLayout == null) {
        break missingId;
      }

      id = R.id.team_member_name;
      TextView teamMemberName = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberName == null) {
        break missingId;
      }

      id = R.id.team_serial_number;
      TextView teamSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamSerialNumber == null) {
        break missingId;
      }

      id = R.id.tracker_data_layout;
      LinearLayout trackerDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackerDataLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // when all thirteen children were found.
      return new ItemTeamMemberCardBinding((LinearLayout) rootView, captainText, hoursData,
          hoursMeasurement, minutesData, minutesMeasurement, noDataText, secData, secMeasurement,
          teamMemberAvatar, teamMemberAvatarLayout, teamMemberName, teamSerialNumber,
          trackerDataLayout);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form of the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
