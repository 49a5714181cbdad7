/*
 * Gives typed access to the four child views of the bottomsheet_content_layout resource, whose
 * root is a RelativeLayout: three TextViews and an ImageView. The inflate overloads build that
 * tree and pass it to bind. Bind looks up each child by id in a fixed order and builds the binding
 * only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class BottomsheetContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomSheetContent;

  @NonNull
  public final ImageView bottomSheetContentClose;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView viewTosLink;

  /**
   * Called only from bind after all four views were found, so every field is non-null. The three
   * TextView arguments share a type, so their order here must match the call in bind.
   */
  private BottomsheetContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomSheetContent, @NonNull ImageView bottomSheetContentClose,
      @NonNull TextView bottomSheetTitle, @NonNull TextView viewTosLink) {
    this.rootView = rootView;
    this.bottomSheetContent = bottomSheetContent;
    this.bottomSheetContentClose = bottomSheetContentClose;
    this.bottomSheetTitle = bottomSheetTitle;
    this.viewTosLink = viewTosLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. Attaching is done by hand below so
    // that root is the inflated RelativeLayout, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottomsheet_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom_sheet_content;
      TextView bottomSheetContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContent == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_content_close;
      ImageView bottomSheetContentClose = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContentClose == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.view_tos_link;
      TextView viewTosLink = ViewBindings.findChildViewById(rootView, id);
      if (viewTosLink == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; a tree with another root type
      // throws ClassCastException even after all ids were found.
      return new BottomsheetContentLayoutBinding((RelativeLayout) rootView, bottomSheetContent,
          bottomSheetContentClose, bottomSheetTitle, viewTosLink);
    }
    // id still holds the lookup that failed, for example bottom_sheet_title if the content and
    // close views were found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
