/*
 * Binds the program intro layout, which has a RelativeLayout root, a video thumbnail inside its
 * own container, a title, a get-started text and a quick-video label. Callers inflate through one
 * of the overloads or call bind on a root that is already inflated. bind looks up the five
 * children in order and returns a binding with all of them set, or throws naming the first one it
 * could not find.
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

/**
 * this binding is used for Program Intro (Disclaimer) Layout
 */
public final class ProgramIntroVideoLayoutBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the supplied view to RelativeLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageVideoThumbnail;

  @NonNull
  public final TextView programDisclaimerTitle;

  @NonNull
  public final TextView programIntroVideoGetStartedCta;

  /**
   * Both this container and the thumbnail image inside it are required under separate ids.
   * Removing either from the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout thumbnailContainer;

  @NonNull
  public final TextView txtQuickVideo;

  private ProgramIntroVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageVideoThumbnail, @NonNull TextView programDisclaimerTitle,
      @NonNull TextView programIntroVideoGetStartedCta,
      @NonNull RelativeLayout thumbnailContainer, @NonNull TextView txtQuickVideo) {
    this.rootView = rootView;
    this.imageVideoThumbnail = imageVideoThumbnail;
    this.programDisclaimerTitle = programDisclaimerTitle;
    this.programIntroVideoGetStartedCta = programIntroVideoGetStartedCta;
    this.thumbnailContainer = thumbnailContainer;
    this.txtQuickVideo = txtQuickVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramIntroVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for the root's layout params and adds the view by hand. A true attachToParent
   * therefore needs a non-null parent.
   */
  @NonNull
  public static ProgramIntroVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.program_intro_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the root's descendants, not the root, in the order image, title, get-started,
   * container, label.
   */
  @NonNull
  public static ProgramIntroVideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.image_video_thumbnail;
      ImageView imageVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.program_disclaimer_title;
      TextView programDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (programDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.program_intro_video_get_started_cta;
      TextView programIntroVideoGetStartedCta = ViewBindings.findChildViewById(rootView, id);
      if (programIntroVideoGetStartedCta == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      RelativeLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.txt_quick_video;
      TextView txtQuickVideo = ViewBindings.findChildViewById(rootView, id);
      if (txtQuickVideo == null) {
        break missingId;
      }

      // The cast matches getRoot's RelativeLayout return type.
      return new ProgramIntroVideoLayoutBinding((RelativeLayout) rootView, imageVideoThumbnail,
          programDisclaimerTitle, programIntroVideoGetStartedCta, thumbnailContainer, txtQuickVideo);
    }
    // id still holds the first failed lookup. For example, if only txt_quick_video is absent, its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
