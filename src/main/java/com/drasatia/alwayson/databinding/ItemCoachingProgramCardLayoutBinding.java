/*
 * Wraps the item_coaching_program_card_layout layout, whose MaterialCardView root holds a
 * RelativeLayout image container, an ImageView, the coachingProgramTitle and coachingProgramCta
 * TextViews, and a LinearLayout status banner with a status TextView. Either inflate overload ends
 * in bind. bind finds all six children by id in a fixed order and builds the instance through the
 * private constructor, or throws an exception naming the first id it could not find. The binding
 * keeps final references and never looks the views up again.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.drasatia.alwayson.R;

public final class ItemCoachingProgramCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, so callers can use card-specific methods
   * without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout coachingProgramCardImageContainer;

  @NonNull
  public final TextView coachingProgramCta;

  @NonNull
  public final ImageView coachingProgramImage;

  @NonNull
  public final TextView coachingProgramTitle;

  @NonNull
  public final LinearLayout programStatusBannerLayout;

  @NonNull
  public final TextView programStatusText;

  /**
   * Only stores references; bind is the sole caller and passes only non-null views.
   */
  private ItemCoachingProgramCardLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout coachingProgramCardImageContainer,
      @NonNull TextView coachingProgramCta, @NonNull ImageView coachingProgramImage,
      @NonNull TextView coachingProgramTitle, @NonNull LinearLayout programStatusBannerLayout,
      @NonNull TextView programStatusText) {
    this.rootView = rootView;
    this.coachingProgramCardImageContainer = coachingProgramCardImageContainer;
    this.coachingProgramCta = coachingProgramCta;
    this.coachingProgramImage = coachingProgramImage;
    this.coachingProgramTitle = coachingProgramTitle;
    this.programStatusBannerLayout = programStatusBannerLayout;
    this.programStatusText = programStatusText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoachingProgramCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the card to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoachingProgramCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card itself rather than the parent, and parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_coaching_program_card_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView; the cast happens only after all six lookups succeed, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static ItemCoachingProgramCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break leaves id set to the lookup that failed; for example, with both the image and the
    // status text absent, the message names coaching_program_image because it is searched first.
    missingId: {
      id = R.id.coaching_program_card_image_container;
      RelativeLayout coachingProgramCardImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramCardImageContainer == null) {
        break missingId;
      }

      id = R.id.coaching_program_cta;
      TextView coachingProgramCta = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramCta == null) {
        break missingId;
      }

      id = R.id.coaching_program_image;
      ImageView coachingProgramImage = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramImage == null) {
        break missingId;
      }

      id = R.id.coaching_program_title;
      TextView coachingProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramTitle == null) {
        break missingId;
      }

      id = R.id.program_status_banner_layout;
      LinearLayout programStatusBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (programStatusBannerLayout == null) {
        break missingId;
      }

      id = R.id.program_status_text;
      TextView programStatusText = ViewBindings.findChildViewById(rootView, id);
      if (programStatusText == null) {
        break missingId;
      }

      return new ItemCoachingProgramCardLayoutBinding((MaterialCardView) rootView,
          coachingProgramCardImageContainer, coachingProgramCta, coachingProgramImage,
          coachingProgramTitle, programStatusBannerLayout, programStatusText);
    }
    // The numeric id is converted to its full resource name so that the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
