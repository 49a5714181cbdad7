/*
 * Binds the enrollment confirmation layout, whose LinearLayout root has one required child, the
 * continue TextView. inflate creates the tree and calls bind. bind finds that child by id under
 * the root and builds the instance, or throws with the id's resource name if the child is absent.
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

public final class FragmentDsgpEnrollmentConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsgpEnrollmentConfirmationContinueCta;

  private FragmentDsgpEnrollmentConfirmationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dsgpEnrollmentConfirmationContinueCta) {
    this.rootView = rootView;
    this.dsgpEnrollmentConfirmationContinueCta = dsgpEnrollmentConfirmationContinueCta;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpEnrollmentConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is returned detached and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpEnrollmentConfirmationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dsgp_enrollment_confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpEnrollmentConfirmationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block has a single exit path: the break leaves id at the continue
    // view's id for the error message.
    missingId: {
      id = R.id.dsgp_enrollment_confirmation_continue_cta;
      TextView dsgpEnrollmentConfirmationContinueCta = ViewBindings.findChildViewById(rootView, id);
      if (dsgpEnrollmentConfirmationContinueCta == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. getRoot then returns it
      // with that type, with no further cast.
      return new FragmentDsgpEnrollmentConfirmationLayoutBinding((LinearLayout) rootView,
          dsgpEnrollmentConfirmationContinueCta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
