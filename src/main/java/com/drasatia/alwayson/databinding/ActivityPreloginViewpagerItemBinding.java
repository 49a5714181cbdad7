/*
 * Gives typed access to the image, layouts and texts of the activity_prelogin_viewpager_item
 * layout. Either inflate overload inflates the layout and hands the root to bind. bind finds each
 * child by id, reuses the root itself for lytPreLoginScreen, and builds the binding only when
 * every lookup succeeds. Otherwise it throws an exception that names the first absent id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityPreloginViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTitleLogo;

  /**
   * This refers to the same object as rootView, so a change made through either field affects the
   * one root view.
   */
  @NonNull
  public final RelativeLayout lytPreLoginScreen;

  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtTitle;

  private ActivityPreloginViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgTitleLogo, @NonNull RelativeLayout lytPreLoginScreen,
      @NonNull FrameLayout nextButtonContainer, @NonNull TextView txtDesc,
      @NonNull TextView txtRegister, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgTitleLogo = imgTitleLogo;
    this.lytPreLoginScreen = lytPreLoginScreen;
    this.nextButtonContainer = nextButtonContainer;
    this.txtDesc = txtDesc;
    this.txtRegister = txtRegister;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloginViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done explicitly below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_prelogin_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks in the order img_title_logo, next_button_container, txt_desc, txt_register, txt_title,
   * and reports the first one found missing.
   */
  @NonNull
  public static ActivityPreloginViewpagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_title_logo;
      ImageView imgTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLogo == null) {
        break missingId;
      }

      // This field is the root view itself, so it is cast instead of looked up and id is left
      // unchanged; a root of another type fails here with ClassCastException, not with the
      // missing-view exception.
      RelativeLayout lytPreLoginScreen = (RelativeLayout) rootView;

      id = R.id.next_button_container;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityPreloginViewpagerItemBinding((RelativeLayout) rootView, imgTitleLogo,
          lytPreLoginScreen, nextButtonContainer, txtDesc, txtRegister, txtTitle);
    }
    // Example: if txt_desc is absent, id still holds R.id.txt_desc when the break runs, so the
    // message ends with a name in package:id/txt_desc form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
