/*
 * Binds the activity_contact_us layout, whose LinearLayout root holds one ImageView and two
 * TextViews. inflate creates the tree and calls bind, which looks up the three children by id.
 * bind either returns a fully populated instance or throws naming the first child it could not
 * find.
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

/**
 * Fields are final and set only by the private constructor, so a binding never points at a
 * different view later.
 */
public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageContactUs;

  @NonNull
  public final TextView txtContactContactUs;

  @NonNull
  public final TextView txtContactHoursOfOperation;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageContactUs, @NonNull TextView txtContactContactUs,
      @NonNull TextView txtContactHoursOfOperation) {
    this.rootView = rootView;
    this.imageContactUs = imageContactUs;
    this.txtContactContactUs = txtContactContactUs;
    this.txtContactHoursOfOperation = txtContactHoursOfOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached at this point, so it can be added to parent below only when
    // requested. This needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the throw after the block reports the right view.
    int id;
    missingId: {
      id = R.id.image_contact_us;
      ImageView imageContactUs = ViewBindings.findChildViewById(rootView, id);
      if (imageContactUs == null) {
        break missingId;
      }

      id = R.id.txt_contact_contact_us;
      TextView txtContactContactUs = ViewBindings.findChildViewById(rootView, id);
      if (txtContactContactUs == null) {
        break missingId;
      }

      id = R.id.txt_contact_hours_of_operation;
      TextView txtContactHoursOfOperation = ViewBindings.findChildViewById(rootView, id);
      if (txtContactHoursOfOperation == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked, so a root of another class throws ClassCastException
      // here.
      return new ActivityContactUsBinding((LinearLayout) rootView, imageContactUs,
          txtContactContactUs, txtContactHoursOfOperation);
    }
    // Example: with txt_contact_hours_of_operation absent, the message ends in
    // ":id/txt_contact_hours_of_operation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
