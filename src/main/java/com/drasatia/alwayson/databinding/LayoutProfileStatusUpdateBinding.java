/*
 * Holds typed references to the root and the nine named child views of the
 * layout_profile_status_update layout, so callers read fields instead of looking views up by id.
 * Either inflate overload turns the layout resource into a view tree and hands it to bind, and
 * bind can also be used on a tree inflated elsewhere. bind checks each id in turn and builds the
 * object only when all nine children are present; otherwise it throws. Every field is final and
 * set once in the private constructor, so a binding keeps pointing at the tree it was made from.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutProfileStatusUpdateBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns this same object every time.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView layoutProfileStatusTextViewCancel;

  @NonNull
  public final TextView layoutProfileStatusTextViewPost;

  @NonNull
  public final EditText layoutProfileStatusUpdateEditTextStatus;

  @NonNull
  public final TextView layoutProfileStatusUpdateTextViewCount;

  @NonNull
  public final TextView layoutProfileStatusUpdateTextViewInnerCircle;

  @NonNull
  public final TextView layoutProfileStatusUpdateTextViewOnlyMe;

  @NonNull
  public final TextView layoutProfileStatusUpdateTextViewOuterCircle;

  @NonNull
  public final LinearLayout layoutVisibility;

  private LayoutProfileStatusUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull TextView layoutProfileStatusTextViewCancel,
      @NonNull TextView layoutProfileStatusTextViewPost,
      @NonNull EditText layoutProfileStatusUpdateEditTextStatus,
      @NonNull TextView layoutProfileStatusUpdateTextViewCount,
      @NonNull TextView layoutProfileStatusUpdateTextViewInnerCircle,
      @NonNull TextView layoutProfileStatusUpdateTextViewOnlyMe,
      @NonNull TextView layoutProfileStatusUpdateTextViewOuterCircle,
      @NonNull LinearLayout layoutVisibility) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.layoutProfileStatusTextViewCancel = layoutProfileStatusTextViewCancel;
    this.layoutProfileStatusTextViewPost = layoutProfileStatusTextViewPost;
    this.layoutProfileStatusUpdateEditTextStatus = layoutProfileStatusUpdateEditTextStatus;
    this.layoutProfileStatusUpdateTextViewCount = layoutProfileStatusUpdateTextViewCount;
    this.layoutProfileStatusUpdateTextViewInnerCircle = layoutProfileStatusUpdateTextViewInnerCircle;
    this.layoutProfileStatusUpdateTextViewOnlyMe = layoutProfileStatusUpdateTextViewOnlyMe;
    this.layoutProfileStatusUpdateTextViewOuterCircle = layoutProfileStatusUpdateTextViewOuterCircle;
    this.layoutVisibility = layoutVisibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileStatusUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileStatusUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind needs. The parent is used only to supply layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_profile_status_update, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileStatusUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in the order listed, so when several views are missing only the first one met is
    // reported. For example, with both footer_layout and layout_visibility absent, the message
    // names footer_layout.
    missingId: {
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_text_view_cancel;
      TextView layoutProfileStatusTextViewCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusTextViewCancel == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_text_view_post;
      TextView layoutProfileStatusTextViewPost = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusTextViewPost == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_update_edit_text_status;
      EditText layoutProfileStatusUpdateEditTextStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusUpdateEditTextStatus == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_update_text_view_count;
      TextView layoutProfileStatusUpdateTextViewCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusUpdateTextViewCount == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_update_text_view_inner_circle;
      TextView layoutProfileStatusUpdateTextViewInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusUpdateTextViewInnerCircle == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_update_text_view_only_me;
      TextView layoutProfileStatusUpdateTextViewOnlyMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusUpdateTextViewOnlyMe == null) {
        break missingId;
      }

      id = R.id.layout_profile_status_update_text_view_outer_circle;
      TextView layoutProfileStatusUpdateTextViewOuterCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileStatusUpdateTextViewOuterCircle == null) {
        break missingId;
      }

      id = R.id.layout_visibility;
      LinearLayout layoutVisibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisibility == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // given root is not a LinearLayout.
      return new LayoutProfileStatusUpdateBinding((LinearLayout) rootView, footerLayout,
          layoutProfileStatusTextViewCancel, layoutProfileStatusTextViewPost,
          layoutProfileStatusUpdateEditTextStatus, layoutProfileStatusUpdateTextViewCount,
          layoutProfileStatusUpdateTextViewInnerCircle, layoutProfileStatusUpdateTextViewOnlyMe,
          layoutProfileStatusUpdateTextViewOuterCircle, layoutVisibility);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // full resource name, the app's package followed by id/footer_layout or the like.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
