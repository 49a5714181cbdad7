/*
 * Wraps an inflated dashboard skeleton layout whose root is a ScrollView and hands out typed
 * references to twenty-one child views. Both inflate overloads inflate the layout, optionally add
 * it to a parent, and then pass the root to bind. bind looks up every child id in a fixed order
 * and builds the object through the private constructor only when all of them are found. Otherwise
 * it throws a NullPointerException that names the first missing id. Callers therefore receive
 * either a fully populated binding or an exception, never a partial one.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SkeletonDashboardLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView dashboardCardView;

  /**
   * Most fields come in pairs, one name with a trailing 1 and one without, and bind looks up each
   * member of a pair under its own id. itemEngagementStreamActionSecondary is the only field that
   * has no counterpart ending in 1.
   */
  @NonNull
  public final LinearLayout engagementStreamCardActionContainer;

  @NonNull
  public final LinearLayout engagementStreamCardActionContainer1;

  @NonNull
  public final RelativeLayout engagementStreamCardContainer;

  @NonNull
  public final RelativeLayout engagementStreamCardContainer1;

  @NonNull
  public final TextView engagementStreamCardHeader;

  @NonNull
  public final TextView engagementStreamCardHeader1;

  @NonNull
  public final ImageView engagementStreamCardImage;

  /**
   * Declared as a plain View, unlike engagementStreamCardImage, so bind accepts any view type
   * under this id and callers must cast before using ImageView methods.
   */
  @NonNull
  public final View engagementStreamCardImage1;

  @NonNull
  public final ImageView engagementStreamCardMoreInfoImageView;

  /**
   * Also a plain View, unlike its ImageView counterpart engagementStreamCardMoreInfoImageView.
   */
  @NonNull
  public final View engagementStreamCardMoreInfoImageView1;

  @NonNull
  public final TextView engagementStreamCardShortDescription;

  @NonNull
  public final TextView engagementStreamCardShortDescription1;

  @NonNull
  public final LinearLayout engagementStreamCardTextContainer;

  @NonNull
  public final LinearLayout engagementStreamCardTextContainer1;

  @NonNull
  public final TextView engagementStreamCardTitle;

  @NonNull
  public final TextView engagementStreamCardTitle1;

  @NonNull
  public final TextView itemEngagementStreamActionPrimary;

  @NonNull
  public final TextView itemEngagementStreamActionPrimary1;

  @NonNull
  public final TextView itemEngagementStreamActionSecondary;

  /**
   * The constructor is private, so bind is the only way to create an instance, and it passes
   * references only after each lookup has returned non-null.
   */
  private SkeletonDashboardLayoutBinding(@NonNull ScrollView rootView,
      @NonNull CardView dashboardCardView, @NonNull LinearLayout engagementStreamCardActionContainer,
      @NonNull LinearLayout engagementStreamCardActionContainer1,
      @NonNull RelativeLayout engagementStreamCardContainer,
      @NonNull RelativeLayout engagementStreamCardContainer1,
      @NonNull TextView engagementStreamCardHeader, @NonNull TextView engagementStreamCardHeader1,
      @NonNull ImageView engagementStreamCardImage, @NonNull View engagementStreamCardImage1,
      @NonNull ImageView engagementStreamCardMoreInfoImageView,
      @NonNull View engagementStreamCardMoreInfoImageView1,
      @NonNull TextView engagementStreamCardShortDescription,
      @NonNull TextView engagementStreamCardShortDescription1,
      @NonNull LinearLayout engagementStreamCardTextContainer,
      @NonNull LinearLayout engagementStreamCardTextContainer1,
      @NonNull TextView engagementStreamCardTitle, @NonNull TextView engagementStreamCardTitle1,
      @NonNull TextView itemEngagementStreamActionPrimary,
      @NonNull TextView itemEngagementStreamActionPrimary1,
      @NonNull TextView itemEngagementStreamActionSecondary) {
    this.rootView = rootView;
    this.dashboardCardView = dashboardCardView;
    this.engagementStreamCardActionContainer = engagementStreamCardActionContainer;
    this.engagementStreamCardActionContainer1 = engagementStreamCardActionContainer1;
    this.engagementStreamCardContainer = engagementStreamCardContainer;
    this.engagementStreamCardContainer1 = engagementStreamCardContainer1;
    this.engagementStreamCardHeader = engagementStreamCardHeader;
    this.engagementStreamCardHeader1 = engagementStreamCardHeader1;
    this.engagementStreamCardImage = engagementStreamCardImage;
    this.engagementStreamCardImage1 = engagementStreamCardImage1;
    this.engagementStreamCardMoreInfoImageView = engagementStreamCardMoreInfoImageView;
    this.engagementStreamCardMoreInfoImageView1 = engagementStreamCardMoreInfoImageView1;
    this.engagementStreamCardShortDescription = engagementStreamCardShortDescription;
    this.engagementStreamCardShortDescription1 = engagementStreamCardShortDescription1;
    this.engagementStreamCardTextContainer = engagementStreamCardTextContainer;
    this.engagementStreamCardTextContainer1 = engagementStreamCardTextContainer1;
    this.engagementStreamCardTitle = engagementStreamCardTitle;
    this.engagementStreamCardTitle1 = engagementStreamCardTitle1;
    this.itemEngagementStreamActionPrimary = itemEngagementStreamActionPrimary;
    this.itemEngagementStreamActionPrimary1 = itemEngagementStreamActionPrimary1;
    this.itemEngagementStreamActionSecondary = itemEngagementStreamActionSecondary;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is the same view that bind received, cast to ScrollView.
    return rootView;
  }

  @NonNull
  public static SkeletonDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonDashboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but
    // attachment is held back. The next step adds the view instead, so bind receives the layout's
    // own root in both cases.
    View root = inflater.inflate(R.layout.skeleton_dashboard_layout, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent at this point, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  @NonNull
  public static SkeletonDashboardLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. A full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.dashboard_card_view;
      // findChildViewById searches below rootView for the id, and the result is assigned to the
      // expected widget type.
      CardView dashboardCardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardCardView == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_action_container;
      LinearLayout engagementStreamCardActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardActionContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_action_container1;
      LinearLayout engagementStreamCardActionContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardActionContainer1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_container;
      RelativeLayout engagementStreamCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_container1;
      RelativeLayout engagementStreamCardContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardContainer1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_header;
      TextView engagementStreamCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardHeader == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_header1;
      TextView engagementStreamCardHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardHeader1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_image;
      ImageView engagementStreamCardImage = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardImage == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_image1;
      // The target is View, so whatever widget carries this id is accepted without a type check.
      View engagementStreamCardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardImage1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_more_info_image_view;
      ImageView engagementStreamCardMoreInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardMoreInfoImageView == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_more_info_image_view1;
      View engagementStreamCardMoreInfoImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardMoreInfoImageView1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_short_description;
      TextView engagementStreamCardShortDescription = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardShortDescription == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_short_description1;
      TextView engagementStreamCardShortDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardShortDescription1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_text_container;
      LinearLayout engagementStreamCardTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardTextContainer == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_text_container1;
      LinearLayout engagementStreamCardTextContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardTextContainer1 == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_title;
      TextView engagementStreamCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardTitle == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_title1;
      TextView engagementStreamCardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardTitle1 == null) {
        break missingId;
      }

      id = R.id.item_engagement_stream_action_primary;
      TextView itemEngagementStreamActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamActionPrimary == null) {
        break missingId;
      }

      id = R.id.item_engagement_stream_action_primary1;
      TextView itemEngagementStreamActionPrimary1 = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamActionPrimary1 == null) {
        break missingId;
      }

      // This is the last of the twenty-one lookups, and reaching the return below means none of
      // them was null.
      id = R.id.item_engagement_stream_action_secondary;
      TextView itemEngagementStreamActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamActionSecondary == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast directly, so a non-ScrollView root
      // throws ClassCastException even after every child has been found.
      return new SkeletonDashboardLayoutBinding((ScrollView) rootView, dashboardCardView,
          engagementStreamCardActionContainer, engagementStreamCardActionContainer1,
          engagementStreamCardContainer, engagementStreamCardContainer1, engagementStreamCardHeader,
          engagementStreamCardHeader1, engagementStreamCardImage, engagementStreamCardImage1,
          engagementStreamCardMoreInfoImageView, engagementStreamCardMoreInfoImageView1,
          engagementStreamCardShortDescription, engagementStreamCardShortDescription1,
          engagementStreamCardTextContainer, engagementStreamCardTextContainer1,
          engagementStreamCardTitle, engagementStreamCardTitle1, itemEngagementStreamActionPrimary,
          itemEngagementStreamActionPrimary1, itemEngagementStreamActionSecondary);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.drasatia.alwayson:id/dashboard_card_view". Only the first missing id in lookup order is
    // named, so reordering the lookups changes which one is reported when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned. If the id has no resource
    // name, getResourceName throws Resources.NotFoundException before this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
