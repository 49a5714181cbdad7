/*
 * Binds the seven views of the item_program_daily_resource_container_view layout (two
 * RelativeLayout containers, two ImageViews, a Button and two TextViews) beside its LinearLayout
 * root. inflate produces the tree and passes its root to bind, which checks each id in turn and
 * only then calls the private constructor, so every public field is non-null once a binding
 * exists. The first id not found aborts the whole bind with a NullPointerException naming it.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemProgramDailyResourceContainerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dailyResourceContainer;

  @NonNull
  public final ImageView dailyResourceContentTypeIcon;

  @NonNull
  public final Button dailyResourceCta;

  @NonNull
  public final RelativeLayout dailyResourceImageContainer;

  @NonNull
  public final ImageView dailyResourceThumbnail;

  @NonNull
  public final TextView dailyResourceTitle;

  @NonNull
  public final TextView resourceTitle;

  /**
   * Takes views already resolved and null-checked by bind, and performs no lookups or checks of
   * its own.
   */
  private ItemProgramDailyResourceContainerViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dailyResourceContainer,
      @NonNull ImageView dailyResourceContentTypeIcon, @NonNull Button dailyResourceCta,
      @NonNull RelativeLayout dailyResourceImageContainer, @NonNull ImageView dailyResourceThumbnail,
      @NonNull TextView dailyResourceTitle, @NonNull TextView resourceTitle) {
    this.rootView = rootView;
    this.dailyResourceContainer = dailyResourceContainer;
    this.dailyResourceContentTypeIcon = dailyResourceContentTypeIcon;
    this.dailyResourceCta = dailyResourceCta;
    this.dailyResourceImageContainer = dailyResourceImageContainer;
    this.dailyResourceThumbnail = dailyResourceThumbnail;
    this.dailyResourceTitle = dailyResourceTitle;
    this.resourceTitle = resourceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgramDailyResourceContainerViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgramDailyResourceContainerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. bind needs that root for its cast and lookups.
    View root = inflater.inflate(R.layout.item_program_daily_resource_container_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgramDailyResourceContainerViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The seven lookups run in the order declared, from the container through resource_title, and
    // each overwrites id before its search. Example: if only daily_resource_thumbnail is absent,
    // four lookups succeed, the fifth returns null, and the block exits with id equal to
    // R.id.daily_resource_thumbnail. The two title lookups never run.
    missingId: {
      id = R.id.daily_resource_container;
      RelativeLayout dailyResourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceContainer == null) {
        break missingId;
      }

      id = R.id.daily_resource_content_type_icon;
      ImageView dailyResourceContentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceContentTypeIcon == null) {
        break missingId;
      }

      id = R.id.daily_resource_cta;
      Button dailyResourceCta = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceCta == null) {
        break missingId;
      }

      id = R.id.daily_resource_image_container;
      RelativeLayout dailyResourceImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceImageContainer == null) {
        break missingId;
      }

      id = R.id.daily_resource_thumbnail;
      ImageView dailyResourceThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceThumbnail == null) {
        break missingId;
      }

      id = R.id.daily_resource_title;
      TextView dailyResourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceTitle == null) {
        break missingId;
      }

      id = R.id.resource_title;
      TextView resourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourceTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must be a LinearLayout for
      // this cast to succeed.
      return new ItemProgramDailyResourceContainerViewBinding((LinearLayout) rootView,
          dailyResourceContainer, dailyResourceContentTypeIcon, dailyResourceCta,
          dailyResourceImageContainer, dailyResourceThumbnail, dailyResourceTitle, resourceTitle);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
