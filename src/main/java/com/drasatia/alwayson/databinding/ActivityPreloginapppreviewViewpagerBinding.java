/*
 * Gives typed references to the views of the activity_preloginapppreview_viewpager layout,
 * including the CustomViewPager and LinePageIndicator classes from the common package. Callers
 * either inflate the layout through one of the two inflate overloads or pass an existing root to
 * bind. bind resolves seven views by id in order and hands them, with the root cast to
 * RelativeLayout, to the private constructor. If any view is absent, bind throws an exception that
 * names the first absent id, so no binding exists with a null field.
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
import com.drasatia.alwayson.common.CustomViewPager;
import com.drasatia.alwayson.common.LinePageIndicator;

public final class ActivityPreloginapppreviewViewpagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinePageIndicator indicator;

  @NonNull
  public final RelativeLayout lytWelcome;

  @NonNull
  public final CustomViewPager preloginIntroViewPager;

  /**
   * The txt_register id is also bound by ActivityPreloginViewpagerItemBinding; each bind searches
   * only under its own root, so the two fields refer to different views.
   */
  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtSkipPreIntro;

  @NonNull
  public final FrameLayout welcomeButtonContainer;

  @NonNull
  public final ImageView welcomeLayoutLogo;

  /**
   * Private, and reached only from bind once all seven lookups have returned views.
   */
  private ActivityPreloginapppreviewViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinePageIndicator indicator, @NonNull RelativeLayout lytWelcome,
      @NonNull CustomViewPager preloginIntroViewPager, @NonNull TextView txtRegister,
      @NonNull TextView txtSkipPreIntro, @NonNull FrameLayout welcomeButtonContainer,
      @NonNull ImageView welcomeLayoutLogo) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.lytWelcome = lytWelcome;
    this.preloginIntroViewPager = preloginIntroViewPager;
    this.txtRegister = txtRegister;
    this.txtSkipPreIntro = txtSkipPreIntro;
    this.welcomeButtonContainer = welcomeButtonContainer;
    this.welcomeLayoutLogo = welcomeLayoutLogo;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreloginapppreviewViewpagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreloginapppreviewViewpagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // explicit addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_preloginapppreview_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order from indicator to welcome_layout_logo, and the first absent
   * view ends the block.
   */
  @NonNull
  public static ActivityPreloginapppreviewViewpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.indicator;
      // The result is assigned to a LinePageIndicator local, so a view with this id but another
      // type fails with ClassCastException here instead of being reported as missing.
      LinePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.lyt_welcome;
      RelativeLayout lytWelcome = ViewBindings.findChildViewById(rootView, id);
      if (lytWelcome == null) {
        break missingId;
      }

      id = R.id.prelogin_intro_view_pager;
      // The same type rule applies: the view under prelogin_intro_view_pager must be a
      // CustomViewPager, or this assignment throws ClassCastException.
      CustomViewPager preloginIntroViewPager = ViewBindings.findChildViewById(rootView, id);
      if (preloginIntroViewPager == null) {
        break missingId;
      }

      id = R.id.txt_register;
      TextView txtRegister = ViewBindings.findChildViewById(rootView, id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_skip_pre_intro;
      TextView txtSkipPreIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipPreIntro == null) {
        break missingId;
      }

      id = R.id.welcome_button_container;
      FrameLayout welcomeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButtonContainer == null) {
        break missingId;
      }

      id = R.id.welcome_layout_logo;
      ImageView welcomeLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayoutLogo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups pass, so a root of the
      // wrong type fails here and not at a lookup.
      return new ActivityPreloginapppreviewViewpagerBinding((RelativeLayout) rootView, indicator,
          lytWelcome, preloginIntroViewPager, txtRegister, txtSkipPreIntro, welcomeButtonContainer,
          welcomeLayoutLogo);
    }
    // Example: if txt_skip_pre_intro is absent, id holds R.id.txt_skip_pre_intro after the break,
    // and the message ends with a name in package:id/txt_skip_pre_intro form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
