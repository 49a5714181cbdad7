/*
 * Binds the dialog_image_expand layout, a RelativeLayout root with a close button, an expandable
 * image, a bar view and an embedded toolbar. bind resolves them in order. The toolbar's view is
 * wrapped in its own GoalToolbarBinding as soon as it is found, so this object exposes the nested
 * binding instead of a bare view. Any missing child ends bind with a NullPointerException naming
 * its id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DialogImageExpandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed Button despite the image-view id name; the lookup returns whatever view carries that id
   * and casts it to Button.
   */
  @NonNull
  public final Button closeImageView;

  @NonNull
  public final ImageView imgExpandView;

  @NonNull
  public final GoalToolbarBinding toolbar;

  /**
   * Kept as plain View, so the lookup accepts any view class under view_bar.
   */
  @NonNull
  public final View viewBar;

  private DialogImageExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closeImageView, @NonNull ImageView imgExpandView,
      @NonNull GoalToolbarBinding toolbar, @NonNull View viewBar) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.imgExpandView = imgExpandView;
    this.toolbar = toolbar;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_image_view;
      Button closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.img_expand_view;
      ImageView imgExpandView = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as plain View because it is handed straight to GoalToolbarBinding.bind, which
      // takes the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      GoalToolbarBinding binding_toolbar = GoalToolbarBinding.bind(toolbar);

      // Checked only after the nested toolbar binding is built, so anything that binding raises
      // surfaces before a missing view_bar is reported.
      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      return new DialogImageExpandBinding((RelativeLayout) rootView, closeImageView, imgExpandView,
          binding_toolbar, viewBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
