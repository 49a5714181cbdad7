/*
 * Binds the item_bottom_sheet_devices_category layout: a check-mark image view and a category text
 * view under a RelativeLayout root. inflate builds the tree and bind looks up both children by id,
 * throwing if either is absent.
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

public final class ItemBottomSheetDevicesCategoryBinding implements ViewBinding {
  /**
   * Set from bind's cast of the supplied view to RelativeLayout, so a different root class causes
   * a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBottomSheetImageViewCheckMark;

  @NonNull
  public final TextView itemBottomSheetTextViewCategory;

  private ItemBottomSheetDevicesCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemBottomSheetImageViewCheckMark,
      @NonNull TextView itemBottomSheetTextViewCategory) {
    this.rootView = rootView;
    this.itemBottomSheetImageViewCheckMark = itemBottomSheetImageViewCheckMark;
    this.itemBottomSheetTextViewCategory = itemBottomSheetTextViewCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSheetDevicesCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params. The caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSheetDevicesCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. A true attachToParent requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.item_bottom_sheet_devices_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSheetDevicesCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The check mark is searched first. If it is absent, id stays
    // R.id.item_bottom_sheet_image_view_check_mark and the text view is never looked up.
    missingId: {
      id = R.id.item_bottom_sheet_image_view_check_mark;
      ImageView itemBottomSheetImageViewCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSheetImageViewCheckMark == null) {
        break missingId;
      }

      id = R.id.item_bottom_sheet_text_view_category;
      TextView itemBottomSheetTextViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemBottomSheetTextViewCategory == null) {
        break missingId;
      }

      // Both lookups succeeded, so the instance holds non-null views.
      return new ItemBottomSheetDevicesCategoryBinding((RelativeLayout) rootView,
          itemBottomSheetImageViewCheckMark, itemBottomSheetTextViewCategory);
    }
    // Resolves the id left by the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
