/*
 * Binds a layout of three image-and-text pairs, labelled yes, no and not-tracked by their ids,
 * plus a container, all under a LinearLayout root. inflate builds the layout and bind finds seven
 * required children by id, storing each in a final field through the private constructor. A
 * missing child stops bind with an exception naming that view's resource id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemBooleanTrackerBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageYes;

  @NonNull
  public final ImageView imgNo;

  @NonNull
  public final ImageView imgNotTrack;

  /**
   * Looked up by id as a descendant, kept apart from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearBoolContainer;

  @NonNull
  public final TextView textYes;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final TextView txtNotTrack;

  private ItemBooleanTrackerBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageYes, @NonNull ImageView imgNo, @NonNull ImageView imgNotTrack,
      @NonNull LinearLayout linearBoolContainer, @NonNull TextView textYes, @NonNull TextView txtNo,
      @NonNull TextView txtNotTrack) {
    this.rootView = rootView;
    this.imageYes = imageYes;
    this.imgNo = imgNo;
    this.imgNotTrack = imgNotTrack;
    this.linearBoolContainer = linearBoolContainer;
    this.textYes = textYes;
    this.txtNo = txtNo;
    this.txtNotTrack = txtNotTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooleanTrackerBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooleanTrackerBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_boolean_tracker_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooleanTrackerBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in declaration order and stop at the first null. Example: with
    // img_not_track absent, imageYes and imgNo are found, the third lookup returns null, and the
    // message names img_not_track. The container and the three text views are never checked.
    missingId: {
      id = R.id.image_yes;
      ImageView imageYes = ViewBindings.findChildViewById(rootView, id);
      if (imageYes == null) {
        break missingId;
      }

      id = R.id.img_no;
      ImageView imgNo = ViewBindings.findChildViewById(rootView, id);
      if (imgNo == null) {
        break missingId;
      }

      id = R.id.img_not_track;
      ImageView imgNotTrack = ViewBindings.findChildViewById(rootView, id);
      if (imgNotTrack == null) {
        break missingId;
      }

      id = R.id.linear_bool_container;
      LinearLayout linearBoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearBoolContainer == null) {
        break missingId;
      }

      id = R.id.text_yes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      id = R.id.txt_no;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txt_not_track;
      TextView txtNotTrack = ViewBindings.findChildViewById(rootView, id);
      if (txtNotTrack == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every field of the new instance
      // holds a real view.
      return new ItemBooleanTrackerBottomViewBinding((LinearLayout) rootView, imageYes, imgNo,
          imgNotTrack, linearBoolContainer, textYes, txtNo, txtNotTrack);
    }
    // id still holds the failed lookup's id here, so the message names exactly the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
