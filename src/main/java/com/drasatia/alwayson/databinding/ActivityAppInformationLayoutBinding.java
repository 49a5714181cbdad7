/*
 * Wraps the inflated app information screen: a LinearLayout root with a toolbar, a version label
 * and two expandable sections, each made of a row, an expand icon, a label and a WebView. Both
 * inflate overloads end in bind. bind looks up every required child by id and calls the private
 * constructor only after all are found, so a binding either has every field set or is never
 * created. Callers reach child views through the public final fields and the root through getRoot.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityAppInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appInfoToolbar;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageView attributionsExpandIcon;

  @NonNull
  public final LinearLayout attributionsRow;

  @NonNull
  public final WebView attributionsWebview;

  @NonNull
  public final TextView textAttributions;

  @NonNull
  public final TextView textTermsOfService;

  @NonNull
  public final ImageView tosExpandIcon;

  @NonNull
  public final LinearLayout tosRow;

  @NonNull
  public final WebView tosWebview;

  private ActivityAppInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appInfoToolbar, @NonNull TextView appVersionTextView,
      @NonNull ImageView attributionsExpandIcon, @NonNull LinearLayout attributionsRow,
      @NonNull WebView attributionsWebview, @NonNull TextView textAttributions,
      @NonNull TextView textTermsOfService, @NonNull ImageView tosExpandIcon,
      @NonNull LinearLayout tosRow, @NonNull WebView tosWebview) {
    this.rootView = rootView;
    this.appInfoToolbar = appInfoToolbar;
    this.appVersionTextView = appVersionTextView;
    this.attributionsExpandIcon = attributionsExpandIcon;
    this.attributionsRow = attributionsRow;
    this.attributionsWebview = attributionsWebview;
    this.textAttributions = textAttributions;
    this.textTermsOfService = textTermsOfService;
    this.tosExpandIcon = tosExpandIcon;
    this.tosRow = tosRow;
    this.tosWebview = tosWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false because an attaching inflate returns the parent instead of the new view, and
    // bind would then search the wrong tree. Attaching is done by hand below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInformationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view: with both tos_row and
      // tos_webview missing, the error names tos_row. findChildViewById searches below rootView,
      // not rootView itself.
      id = R.id.app_info_toolbar;
      AppBarLayout appInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appInfoToolbar == null) {
        break missingId;
      }

      id = R.id.app_version_text_view;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.attributions_expand_icon;
      ImageView attributionsExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (attributionsExpandIcon == null) {
        break missingId;
      }

      id = R.id.attributions_row;
      LinearLayout attributionsRow = ViewBindings.findChildViewById(rootView, id);
      if (attributionsRow == null) {
        break missingId;
      }

      id = R.id.attributions_webview;
      WebView attributionsWebview = ViewBindings.findChildViewById(rootView, id);
      if (attributionsWebview == null) {
        break missingId;
      }

      id = R.id.text_attributions;
      TextView textAttributions = ViewBindings.findChildViewById(rootView, id);
      if (textAttributions == null) {
        break missingId;
      }

      id = R.id.text_terms_of_service;
      TextView textTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (textTermsOfService == null) {
        break missingId;
      }

      id = R.id.tos_expand_icon;
      ImageView tosExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (tosExpandIcon == null) {
        break missingId;
      }

      id = R.id.tos_row;
      LinearLayout tosRow = ViewBindings.findChildViewById(rootView, id);
      if (tosRow == null) {
        break missingId;
      }

      id = R.id.tos_webview;
      WebView tosWebview = ViewBindings.findChildViewById(rootView, id);
      if (tosWebview == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityAppInformationLayoutBinding((LinearLayout) rootView, appInfoToolbar,
          appVersionTextView, attributionsExpandIcon, attributionsRow, attributionsWebview,
          textAttributions, textTermsOfService, tosExpandIcon, tosRow, tosWebview);
    }
    // id still holds the lookup that failed, and getResourceName expands it to package:id/entry
    // form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
