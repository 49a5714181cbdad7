/*
 * Binds the activity_welcome_screen layout to typed references for its six child views, so callers
 * do not repeat id lookups. The inflate methods build the view tree and pass it to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind looks up each required child in a
 * fixed order and throws on the first one that is absent. Otherwise it returns a holder of final
 * fields whose getRoot returns the top-level LinearLayout.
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
import com.drasatia.alwayson.common.RoundedImageView;

public final class ActivityWelcomeScreenBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; it is typed LinearLayout because
   * bind casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayoutForPopup;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final ImageView welcomeCloseImage;

  @NonNull
  public final TextView welcomeContentText;

  @NonNull
  public final TextView welocmeSalutationText;

  @NonNull
  public final LinearLayout welocmeTextContainer;

  /**
   * Private, so instances come only from bind, which passes a view found by id for every argument.
   */
  private ActivityWelcomeScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayoutForPopup, @NonNull RoundedImageView imgProfile,
      @NonNull ImageView welcomeCloseImage, @NonNull TextView welcomeContentText,
      @NonNull TextView welocmeSalutationText, @NonNull LinearLayout welocmeTextContainer) {
    this.rootView = rootView;
    this.contentLayoutForPopup = contentLayoutForPopup;
    this.imgProfile = imgProfile;
    this.welcomeCloseImage = welcomeCloseImage;
    this.welcomeContentText = welcomeContentText;
    this.welocmeSalutationText = welocmeSalutationText;
    this.welocmeTextContainer = welocmeTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is detached and its root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params, and the root is
    // added separately below. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.content_layout_for_popup;
      RelativeLayout contentLayoutForPopup = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutForPopup == null) {
        break missingId;
      }

      id = R.id.img_profile;
      RoundedImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.welcome_close_image;
      ImageView welcomeCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCloseImage == null) {
        break missingId;
      }

      id = R.id.welcome_content_text;
      TextView welcomeContentText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContentText == null) {
        break missingId;
      }

      id = R.id.welocme_salutation_text;
      TextView welocmeSalutationText = ViewBindings.findChildViewById(rootView, id);
      if (welocmeSalutationText == null) {
        break missingId;
      }

      id = R.id.welocme_text_container;
      LinearLayout welocmeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (welocmeTextContainer == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's top-level view
      // to be a LinearLayout.
      return new ActivityWelcomeScreenBinding((LinearLayout) rootView, contentLayoutForPopup,
          imgProfile, welcomeCloseImage, welcomeContentText, welocmeSalutationText,
          welocmeTextContainer);
    }
    // id still holds the lookup that failed, and later views are never checked. For example, a
    // missing img_profile yields a message ending in its full resource name, of the form
    // package:id/img_profile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
