/*
 * Holds typed references to the two views of the delegate captain bottom sheet layout, a
 * call-to-action text view and a RecyclerView, under a RelativeLayout root. Both inflate overloads
 * create the root detached, add it to a parent when asked, then hand it to bind. bind looks up
 * both views and throws with the missing view's resource name if either is absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LayoutDelegateCaptainBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView teamMemberDetailCtaTextView;

  /**
   * This class sets no adapter or layout manager on the RecyclerView, so the caller must supply
   * both before any items are shown.
   */
  @NonNull
  public final RecyclerView teamMemberDetailRecyclerView;

  private LayoutDelegateCaptainBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView teamMemberDetailCtaTextView,
      @NonNull RecyclerView teamMemberDetailRecyclerView) {
    this.rootView = rootView;
    this.teamMemberDetailCtaTextView = teamMemberDetailCtaTextView;
    this.teamMemberDetailRecyclerView = teamMemberDetailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelegateCaptainBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelegateCaptainBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. When
    // attaching is requested it happens through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_delegate_captain_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelegateCaptainBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's ID.
    int id;
    // The CTA text view is checked first, so when both views are absent the exception names
    // team_member_detail_cta_text_view.
    missingId: {
      id = R.id.team_member_detail_cta_text_view;
      TextView teamMemberDetailCtaTextView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberDetailCtaTextView == null) {
        break missingId;
      }

      id = R.id.team_member_detail_recycler_view;
      RecyclerView teamMemberDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamMemberDetailRecyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The RelativeLayout cast ties this binding to that
      // root element type and throws ClassCastException for any other.
      return new LayoutDelegateCaptainBottomSheetBinding((RelativeLayout) rootView,
          teamMemberDetailCtaTextView, teamMemberDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
