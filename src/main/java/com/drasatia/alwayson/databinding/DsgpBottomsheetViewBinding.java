/*
 * Turns the bottom sheet layout into one object with a typed, non-null field for each required
 * view, so callers do not repeat lookups. inflate builds the view tree from
 * R.layout.dsgp_bottomsheet_view and passes the root to bind. bind looks up each id in a fixed
 * order. It either returns a binding with every field filled or throws a NullPointerException
 * naming the first id it could not find. Every field is assigned once in the private constructor,
 * so an instance stays tied to the one view tree it was built from.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.utility.BottomSheetListView;

public final class DsgpBottomsheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityMessagingImageViewSend;

  @NonNull
  public final RelativeLayout addCustomHabitImageContainer;

  @NonNull
  public final RelativeLayout customHabitContainer;

  @NonNull
  public final EditText customHabitEditText;

  @NonNull
  public final RelativeLayout layoutFilterDialogHeader;

  @NonNull
  public final BottomSheetListView listViewBottomSheet;

  @NonNull
  public final TextView textDoneForSheet;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null before calling it.
   */
  private DsgpBottomsheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityMessagingImageViewSend,
      @NonNull RelativeLayout addCustomHabitImageContainer,
      @NonNull RelativeLayout customHabitContainer, @NonNull EditText customHabitEditText,
      @NonNull RelativeLayout layoutFilterDialogHeader,
      @NonNull BottomSheetListView listViewBottomSheet, @NonNull TextView textDoneForSheet) {
    this.rootView = rootView;
    this.activityMessagingImageViewSend = activityMessagingImageViewSend;
    this.addCustomHabitImageContainer = addCustomHabitImageContainer;
    this.customHabitContainer = customHabitContainer;
    this.customHabitEditText = customHabitEditText;
    this.layoutFilterDialogHeader = layoutFilterDialogHeader;
    this.listViewBottomSheet = listViewBottomSheet;
    this.textDoneForSheet = textDoneForSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpBottomsheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpBottomsheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent instead of
    // the inflated root when asked to attach. parent is still used to build the root's layout
    // params. Adding the view by hand afterwards keeps the returned root the layout's own view.
    View root = inflater.inflate(R.layout.dsgp_bottomsheet_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpBottomsheetViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.activity_messaging_image_view_send;
      ImageView activityMessagingImageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (activityMessagingImageViewSend == null) {
        break missingId;
      }

      id = R.id.add_custom_habit_image_container;
      RelativeLayout addCustomHabitImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (addCustomHabitImageContainer == null) {
        break missingId;
      }

      id = R.id.custom_habit_container;
      RelativeLayout customHabitContainer = ViewBindings.findChildViewById(rootView, id);
      if (customHabitContainer == null) {
        break missingId;
      }

      id = R.id.custom_habit_edit_text;
      EditText customHabitEditText = ViewBindings.findChildViewById(rootView, id);
      if (customHabitEditText == null) {
        break missingId;
      }

      id = R.id.layout_filter_dialog_header;
      RelativeLayout layoutFilterDialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDialogHeader == null) {
        break missingId;
      }

      id = R.id.list_view_bottom_sheet;
      BottomSheetListView listViewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (listViewBottomSheet == null) {
        break missingId;
      }

      id = R.id.text_done_for_sheet;
      TextView textDoneForSheet = ViewBindings.findChildViewById(rootView, id);
      if (textDoneForSheet == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout. Any other root type fails at this cast with a
      // ClassCastException, not a missing-id error.
      return new DsgpBottomsheetViewBinding((LinearLayout) rootView,
          activityMessagingImageViewSend, addCustomHabitImageContainer, customHabitContainer,
          customHabitEditText, layoutFilterDialogHeader, listViewBottomSheet, textDoneForSheet);
    }
    // Only reached through a break, so id holds the first lookup that came back null. For example,
    // if the send image and the add-habit container are found but custom_habit_container is not,
    // the message names custom_habit_container. The four later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
