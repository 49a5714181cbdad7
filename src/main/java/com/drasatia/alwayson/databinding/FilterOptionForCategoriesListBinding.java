/*
 * Wraps the filter_option_for_categories_list layout, whose root must be a RelativeLayout, and
 * holds fixed references to its name text and selection image. Both inflate overloads end in bind,
 * and callers holding an already inflated view can call bind directly. bind resolves each child
 * once, so later access needs no further lookups.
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

public final class FilterOptionForCategoriesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final ImageView categorySelectedImage;

  /**
   * Private so instances only come from bind, which has already checked that neither child is
   * null.
   */
  private FilterOptionForCategoriesListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryNameText, @NonNull ImageView categorySelectedImage) {
    this.rootView = rootView;
    this.categoryNameText = categoryNameText;
    this.categorySelectedImage = categorySelectedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionForCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOptionForCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; parent only supplies layout parameters.
    // Attaching happens below and only on request, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.filter_option_for_categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionForCategoriesListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.category_name_text;
      TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameText == null) {
        break missingId;
      }

      id = R.id.category_selected_image;
      ImageView categorySelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectedImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even
      // though both children were found.
      return new FilterOptionForCategoriesListBinding((RelativeLayout) rootView, categoryNameText,
          categorySelectedImage);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns it
    // into a readable name such as com.drasatia.alwayson:id/category_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
