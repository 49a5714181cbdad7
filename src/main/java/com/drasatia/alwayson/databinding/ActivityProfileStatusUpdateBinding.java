/*
 * Wraps the views of the activity_profile_status_update layout so callers reach them through typed
 * fields instead of repeated id lookups. A caller either inflates the layout with one of the
 * inflate methods, which hand the new root to bind, or passes an already inflated root straight to
 * bind. bind looks up eleven required children by id in a fixed order. It builds an instance only
 * when every one is found; otherwise it throws with the resource name of the first one missing.
 * The instance keeps no other state, and its fields point at views owned by the inflated
 * hierarchy.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityProfileStatusUpdateBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot and also the view that every lookup in bind
   * searches under.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is non-null because the only constructor is private, and bind calls it
   * only after checking each lookup against null.
   */
  @NonNull
  public final TextView activityProfileStatusTextPostButton;

  @NonNull
  public final EditText activityProfileStatusUpdateEditTextStatus;

  @NonNull
  public final ImageView activityProfileStatusUpdateImageViewClear;

  @NonNull
  public final TextView activityProfileStatusUpdateTextViewCount;

  @NonNull
  public final TextView activityProfileStatusUpdateTextViewInnerCircle;

  @NonNull
  public final TextView activityProfileStatusUpdateTextViewOnlyMe;

  @NonNull
  public final TextView activityProfileStatusUpdateTextViewOuterCircle;

  @NonNull
  public final TextView activityProfileStatusUpdateTextViewStatusIsVisibleTo;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout layoutVisibility;

  /**
   * Private so that instances come only from bind; it stores the references and does no checking
   * of its own.
   */
  private ActivityProfileStatusUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activityProfileStatusTextPostButton,
      @NonNull EditText activityProfileStatusUpdateEditTextStatus,
      @NonNull ImageView activityProfileStatusUpdateImageViewClear,
      @NonNull TextView activityProfileStatusUpdateTextViewCount,
      @NonNull TextView activityProfileStatusUpdateTextViewInnerCircle,
      @NonNull TextView activityProfileStatusUpdateTextViewOnlyMe,
      @NonNull TextView activityProfileStatusUpdateTextViewOuterCircle,
      @NonNull TextView activityProfileStatusUpdateTextViewStatusIsVisibleTo,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout layoutVisibility) {
    this.rootView = rootView;
    this.activityProfileStatusTextPostButton = activityProfileStatusTextPostButton;
    this.activityProfileStatusUpdateEditTextStatus = activityProfileStatusUpdateEditTextStatus;
    this.activityProfileStatusUpdateImageViewClear = activityProfileStatusUpdateImageViewClear;
    this.activityProfileStatusUpdateTextViewCount = activityProfileStatusUpdateTextViewCount;
    this.activityProfileStatusUpdateTextViewInnerCircle = activityProfileStatusUpdateTextViewInnerCircle;
    this.activityProfileStatusUpdateTextViewOnlyMe = activityProfileStatusUpdateTextViewOnlyMe;
    this.activityProfileStatusUpdateTextViewOuterCircle = activityProfileStatusUpdateTextViewOuterCircle;
    this.activityProfileStatusUpdateTextViewStatusIsVisibleTo = activityProfileStatusUpdateTextViewStatusIsVisibleTo;
    this.appbar = appbar;
    this.footerLayout = footerLayout;
    this.layoutVisibility = layoutVisibility;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, the view a caller places on
    // screen.
    return rootView;
  }

  @NonNull
  public static ActivityProfileStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding the root; attachToParent is then honored by the addView below.
    View root = inflater.inflate(R.layout.activity_profile_status_update, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as a direct bind call, so a layout
    // lacking a required id fails here with the same exception.
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are missing: if both the
   * post button and the appbar are absent, only the post button's id appears in the message.
   */
  @NonNull
  public static ActivityProfileStatusUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below,
    // with id still holding the id just tried.
    missingId: {
      id = R.id.activity_profile_status_text_post_button;
      // findChildViewById yields null rather than throwing when no child under rootView carries
      // the id, and each null check relies on that.
      TextView activityProfileStatusTextPostButton = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusTextPostButton == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_edit_text_status;
      EditText activityProfileStatusUpdateEditTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateEditTextStatus == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_image_view_clear;
      ImageView activityProfileStatusUpdateImageViewClear = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateImageViewClear == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_text_view_count;
      TextView activityProfileStatusUpdateTextViewCount = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateTextViewCount == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_text_view_inner_circle;
      TextView activityProfileStatusUpdateTextViewInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateTextViewInnerCircle == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_text_view_only_me;
      TextView activityProfileStatusUpdateTextViewOnlyMe = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateTextViewOnlyMe == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_text_view_outer_circle;
      TextView activityProfileStatusUpdateTextViewOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateTextViewOuterCircle == null) {
        break missingId;
      }

      id = R.id.activity_profile_status_update_text_view_status_is_visible_to;
      TextView activityProfileStatusUpdateTextViewStatusIsVisibleTo = ViewBindings.findChildViewById(rootView, id);
      if (activityProfileStatusUpdateTextViewStatusIsVisibleTo == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.layout_visibility;
      LinearLayout layoutVisibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisibility == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast assumes the layout's root is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityProfileStatusUpdateBinding((RelativeLayout) rootView,
          activityProfileStatusTextPostButton, activityProfileStatusUpdateEditTextStatus,
          activityProfileStatusUpdateImageViewClear, activityProfileStatusUpdateTextViewCount,
          activityProfileStatusUpdateTextViewInnerCircle, activityProfileStatusUpdateTextViewOnlyMe,
          activityProfileStatusUpdateTextViewOuterCircle,
          activityProfileStatusUpdateTextViewStatusIsVisibleTo, appbar, footerLayout,
          layoutVisibility);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message
    // identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
