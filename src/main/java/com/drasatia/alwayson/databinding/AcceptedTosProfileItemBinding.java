/*
 * Binds the accepted-terms profile row layout to typed view fields: inflate builds the view tree
 * and hands it to bind, which finds the divider and both text views by id and throws with the
 * missing view's resource name if any is absent.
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

public final class AcceptedTosProfileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tosDivider;

  @NonNull
  public final TextView txtAcceptedTosDate;

  @NonNull
  public final TextView txtAcceptedTosTitle;

  private AcceptedTosProfileItemBinding(@NonNull LinearLayout rootView, @NonNull View tosDivider,
      @NonNull TextView txtAcceptedTosDate, @NonNull TextView txtAcceptedTosTitle) {
    this.rootView = rootView;
    this.tosDivider = tosDivider;
    this.txtAcceptedTosDate = txtAcceptedTosDate;
    this.txtAcceptedTosTitle = txtAcceptedTosTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptedTosProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptedTosProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for it; attaching happens
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.accepted_tos_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptedTosProfileItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tos_divider;
      View tosDivider = ViewBindings.findChildViewById(rootView, id);
      if (tosDivider == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first absent one
      // is reported.
      id = R.id.txt_accepted_tos_date;
      TextView txtAcceptedTosDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptedTosDate == null) {
        break missingId;
      }

      id = R.id.txt_accepted_tos_title;
      TextView txtAcceptedTosTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptedTosTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException rather than the missing-view error.
      return new AcceptedTosProfileItemBinding((LinearLayout) rootView, tosDivider,
          txtAcceptedTosDate, txtAcceptedTosTitle);
    }
    // Only reached by a break, so id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
