/*
 * Binds the views of the login help FAQ layout to typed fields. inflate creates
 * R.layout.login_help_faq_layout and passes its root to bind, which looks up each id in order and
 * throws naming the first one that is missing. The toolbar view is not stored raw: bind passes it
 * to AlwaysonCustomToolbarBinding.bind and keeps the resulting nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

public final class LoginHelpFaqLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bannerLogin;

  @NonNull
  public final LinearLayout layoutNeedHelpHeader;

  @NonNull
  public final RecyclerView loginHelpFaqRecycler;

  @NonNull
  public final SkeletonLayout loginHelpSkeleton;

  /**
   * Created in bind by passing the view found under login_help_toolbar to
   * AlwaysonCustomToolbarBinding.bind.
   */
  @NonNull
  public final AlwaysonCustomToolbarBinding loginHelpToolbar;

  @NonNull
  public final TextView txtConfirmPageDescription;

  private LoginHelpFaqLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bannerLogin,
      @NonNull LinearLayout layoutNeedHelpHeader, @NonNull RecyclerView loginHelpFaqRecycler,
      @NonNull SkeletonLayout loginHelpSkeleton, @NonNull AlwaysonCustomToolbarBinding loginHelpToolbar,
      @NonNull TextView txtConfirmPageDescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerLogin = bannerLogin;
    this.layoutNeedHelpHeader = layoutNeedHelpHeader;
    this.loginHelpFaqRecycler = loginHelpFaqRecycler;
    this.loginHelpSkeleton = loginHelpSkeleton;
    this.loginHelpToolbar = loginHelpToolbar;
    this.txtConfirmPageDescription = txtConfirmPageDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHelpFaqLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelpFaqLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root. Attachment, if requested, happens on
    // the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.login_help_faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelpFaqLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bannerLogin;
      ImageView bannerLogin = ViewBindings.findChildViewById(rootView, id);
      if (bannerLogin == null) {
        break missingId;
      }

      id = R.id.layout_need_help_header;
      LinearLayout layoutNeedHelpHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpHeader == null) {
        break missingId;
      }

      id = R.id.login_help_faq_recycler;
      RecyclerView loginHelpFaqRecycler = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpFaqRecycler == null) {
        break missingId;
      }

      id = R.id.login_help_skeleton;
      SkeletonLayout loginHelpSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpSkeleton == null) {
        break missingId;
      }

      id = R.id.login_help_toolbar;
      // Looked up as a plain View because only its presence is checked here; its typed views come
      // from the nested binding built next.
      View loginHelpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loginHelpToolbar == null) {
        break missingId;
      }
      // Runs before txt_confirm_page_description is checked, so anything this call throws leaves
      // bind before a missing description view could be reported.
      AlwaysonCustomToolbarBinding binding_loginHelpToolbar = AlwaysonCustomToolbarBinding.bind(loginHelpToolbar);

      id = R.id.txt_confirm_page_description;
      TextView txtConfirmPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPageDescription == null) {
        break missingId;
      }

      // Stores the nested toolbar binding, not the raw toolbar view. The root cast requires a
      // LinearLayout.
      return new LoginHelpFaqLayoutBinding((LinearLayout) rootView, appBarLayout, bannerLogin,
          layoutNeedHelpHeader, loginHelpFaqRecycler, loginHelpSkeleton, binding_loginHelpToolbar,
          txtConfirmPageDescription);
    }
    // id still holds the last id assigned before the break, so the message names the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
