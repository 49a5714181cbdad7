/*
 * Inflates the terms-of-service layout, rooted in a LinearLayout, and exposes fourteen of its
 * children as typed final fields. These are two web views, a progress bar, an appcompat toolbar
 * with its title text, accept and cancel text views, an initials edit text inside a
 * CustomTextInputLayout, and several containers. Both inflate overloads route the root through
 * bind, which checks the children in a fixed order and either returns an instance holding all of
 * them or throws naming the first missing ID. Every field is required, so the layout must keep all
 * fourteen IDs even for views a screen may hide.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.CustomTextInputLayout;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit text and userInitialsTextInputLayout are separate lookups, so bind requires both IDs
   * to exist even though one may wrap the other in the layout.
   */
  @NonNull
  public final EditText edtxtUserInitials;

  @NonNull
  public final LinearLayout teamChallengeHeaderView;

  @NonNull
  public final TextView tosAcceptText;

  @NonNull
  public final TextView tosCancelText;

  @NonNull
  public final FrameLayout tosContainer;

  /**
   * There are two WebView fields, looked up by distinct IDs; swapping their IDs in the layout
   * would bind each field to the other view without any error.
   */
  @NonNull
  public final WebView tosHeaderWebview;

  @NonNull
  public final ProgressBar tosProgress;

  /**
   * The androidx appcompat Toolbar, not the framework one; the layout element under tos_toolbar
   * must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar tosToolbar;

  @NonNull
  public final TextView tosToolbarTitle;

  @NonNull
  public final WebView tosWebview;

  @NonNull
  public final TextView txtAcceptedDate;

  @NonNull
  public final TextView txtEnterInitials;

  @NonNull
  public final LinearLayout userInitialsLayout;

  /**
   * A project-specific view type; its lookup succeeds only if the layout declares this exact class
   * or a subclass at user_initials_text_input_layout.
   */
  @NonNull
  public final CustomTextInputLayout userInitialsTextInputLayout;

  private ActivityTermsOfServiceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtxtUserInitials, @NonNull LinearLayout teamChallengeHeaderView,
      @NonNull TextView tosAcceptText, @NonNull TextView tosCancelText,
      @NonNull FrameLayout tosContainer, @NonNull WebView tosHeaderWebview,
      @NonNull ProgressBar tosProgress, @NonNull Toolbar tosToolbar,
      @NonNull TextView tosToolbarTitle, @NonNull WebView tosWebview,
      @NonNull TextView txtAcceptedDate, @NonNull TextView txtEnterInitials,
      @NonNull LinearLayout userInitialsLayout,
      @NonNull CustomTextInputLayout userInitialsTextInputLayout) {
    this.rootView = rootView;
    this.edtxtUserInitials = edtxtUserInitials;
    this.teamChallengeHeaderView = teamChallengeHeaderView;
    this.tosAcceptText = tosAcceptText;
    this.tosCancelText = tosCancelText;
    this.tosContainer = tosContainer;
    this.tosHeaderWebview = tosHeaderWebview;
    this.tosProgress = tosProgress;
    this.tosToolbar = tosToolbar;
    this.tosToolbarTitle = tosToolbarTitle;
    this.tosWebview = tosWebview;
    this.txtAcceptedDate = txtAcceptedDate;
    this.txtEnterInitials = txtEnterInitials;
    this.userInitialsLayout = userInitialsLayout;
    this.userInitialsTextInputLayout = userInitialsTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, returning a detached root with default layout params for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout params for the root. The
    // manual addView afterwards attaches when requested, and bind runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block over fourteen lookups; id always holds the ID of the lookup in progress, so a
    // break exits with the exact failing ID. If tos_toolbar is missing, the first seven lookups
    // succeed, the break fires with id set to R.id.tos_toolbar, and the remaining six views are
    // not searched.
    missingId: {
      id = R.id.edtxt_user_initials;
      EditText edtxtUserInitials = ViewBindings.findChildViewById(rootView, id);
      if (edtxtUserInitials == null) {
        break missingId;
      }

      id = R.id.team_challenge_header_view;
      LinearLayout teamChallengeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (teamChallengeHeaderView == null) {
        break missingId;
      }

      id = R.id.tos_accept_text;
      TextView tosAcceptText = ViewBindings.findChildViewById(rootView, id);
      if (tosAcceptText == null) {
        break missingId;
      }

      id = R.id.tos_cancel_text;
      TextView tosCancelText = ViewBindings.findChildViewById(rootView, id);
      if (tosCancelText == null) {
        break missingId;
      }

      id = R.id.tos_container;
      FrameLayout tosContainer = ViewBindings.findChildViewById(rootView, id);
      if (tosContainer == null) {
        break missingId;
      }

      id = R.id.tos_header_webview;
      WebView tosHeaderWebview = ViewBindings.findChildViewById(rootView, id);
      if (tosHeaderWebview == null) {
        break missingId;
      }

      id = R.id.tos_progress;
      ProgressBar tosProgress = ViewBindings.findChildViewById(rootView, id);
      if (tosProgress == null) {
        break missingId;
      }

      id = R.id.tos_toolbar;
      Toolbar tosToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tosToolbar == null) {
        break missingId;
      }

      id = R.id.tos_toolbar_title;
      TextView tosToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tosToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tos_webview;
      WebView tosWebview = ViewBindings.findChildViewById(rootView, id);
      if (tosWebview == null) {
        break missingId;
      }

      id = R.id.txt_accepted_date;
      TextView txtAcceptedDate = ViewBindings.findChildViewById(rootView, id);
      if (txtAcceptedDate == null) {
        break missingId;
      }

      id = R.id.txt_enter_initials;
      TextView txtEnterInitials = ViewBindings.findChildViewById(rootView, id);
      if (txtEnterInitials == null) {
        break missingId;
      }

      id = R.id.user_initials_layout;
      LinearLayout userInitialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInitialsLayout == null) {
        break missingId;
      }

      id = R.id.user_initials_text_input_layout;
      CustomTextInputLayout userInitialsTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInitialsTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new ActivityTermsOfServiceBinding((LinearLayout) rootView, edtxtUserInitials,
          teamChallengeHeaderView, tosAcceptText, tosCancelText, tosContainer, tosHeaderWebview,
          tosProgress, tosToolbar, tosToolbarTitle, tosWebview, txtAcceptedDate, txtEnterInitials,
          userInitialsLayout, userInitialsTextInputLayout);
    }
    // Resolves the failing ID to its package:type/entry resource name so the NullPointerException
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
