/*
 * Binds the user-message placeholder, which is a RelativeLayout root with a single required
 * ImageView. bind looks that image up by id and either builds the binding or throws a
 * NullPointerException naming the id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SkeletonUserMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView skeletonUserImg;

  private SkeletonUserMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView skeletonUserImg) {
    this.rootView = rootView;
    this.skeletonUserImg = skeletonUserImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root stays this layout's top view; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.skeleton_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With a single lookup, id always equals skeleton_user_img whenever the throw below is
    // reached.
    missingId: {
      id = R.id.skeleton_user_img;
      ImageView skeletonUserImg = ViewBindings.findChildViewById(rootView, id);
      if (skeletonUserImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SkeletonUserMessageBinding((RelativeLayout) rootView, skeletonUserImg);
    }
    // Converts the int id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
