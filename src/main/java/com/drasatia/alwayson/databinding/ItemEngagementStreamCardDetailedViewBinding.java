/*
 * Binds the detailed card layout, rooted in a RelativeLayout, to eleven typed children. One is a
 * nested IncentiveLayoutForTilesBinding and one a ViewPagerScrollIndicator from the engagement
 * stream views package. inflate builds the tree and hands it to bind, which checks ids in a fixed
 * order and wraps the incentives child as soon as it is found. bind then either builds the binding
 * or throws a NullPointerException naming the first absent id. The root is kept privately and
 * exposed only through getRoot.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewPagerScrollIndicator;

public final class ItemEngagementStreamCardDetailedViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView engagementStreamCardDetailedPodcastIcon;

  /**
   * A custom view type; if the view under engagement_stream_card_detailed_scroll_indicator is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPagerScrollIndicator engagementStreamCardDetailedScrollIndicator;

  @NonNull
  public final ImageView engagementStreamCardDetailedVideoIcon;

  @NonNull
  public final Button engagementStreamCardDetailedViewAction;

  @NonNull
  public final TextView engagementStreamCardDetailedViewDescription;

  @NonNull
  public final TextView engagementStreamCardDetailedViewHeader;

  @NonNull
  public final ImageView engagementStreamCardDetailedViewImage;

  @NonNull
  public final ImageView engagementStreamCardDetailedViewLogo;

  @NonNull
  public final TextView engagementStreamCardDetailedViewTitle;

  /**
   * Holds a nested binding built from the child under explore_tiles_detail_page_incentives_layout,
   * so that layout's children are reached through this object rather than by new lookups.
   */
  @NonNull
  public final IncentiveLayoutForTilesBinding exploreTilesDetailPageIncentivesLayout;

  /**
   * Typed as a ScrollView; the lookup in bind assigns the view under news_feed_recycler to that
   * type.
   */
  @NonNull
  public final ScrollView newsFeedRecycler;

  /**
   * Private and called only from bind once all eleven lookups have returned non-null views.
   */
  private ItemEngagementStreamCardDetailedViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView engagementStreamCardDetailedPodcastIcon,
      @NonNull ViewPagerScrollIndicator engagementStreamCardDetailedScrollIndicator,
      @NonNull ImageView engagementStreamCardDetailedVideoIcon,
      @NonNull Button engagementStreamCardDetailedViewAction,
      @NonNull TextView engagementStreamCardDetailedViewDescription,
      @NonNull TextView engagementStreamCardDetailedViewHeader,
      @NonNull ImageView engagementStreamCardDetailedViewImage,
      @NonNull ImageView engagementStreamCardDetailedViewLogo,
      @NonNull TextView engagementStreamCardDetailedViewTitle,
      @NonNull IncentiveLayoutForTilesBinding exploreTilesDetailPageIncentivesLayout,
      @NonNull ScrollView newsFeedRecycler) {
    this.rootView = rootView;
    this.engagementStreamCardDetailedPodcastIcon = engagementStreamCardDetailedPodcastIcon;
    this.engagementStreamCardDetailedScrollIndicator = engagementStreamCardDetailedScrollIndicator;
    this.engagementStreamCardDetailedVideoIcon = engagementStreamCardDetailedVideoIcon;
    this.engagementStreamCardDetailedViewAction = engagementStreamCardDetailedViewAction;
    this.engagementStreamCardDetailedViewDescription = engagementStreamCardDetailedViewDescription;
    this.engagementStreamCardDetailedViewHeader = engagementStreamCardDetailedViewHeader;
    this.engagementStreamCardDetailedViewImage = engagementStreamCardDetailedViewImage;
    this.engagementStreamCardDetailedViewLogo = engagementStreamCardDetailedViewLogo;
    this.engagementStreamCardDetailedViewTitle = engagementStreamCardDetailedViewTitle;
    this.exploreTilesDetailPageIncentivesLayout = exploreTilesDetailPageIncentivesLayout;
    this.newsFeedRecycler = newsFeedRecycler;
  }

  /**
   * Returns the RelativeLayout type itself so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEngagementStreamCardDetailedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEngagementStreamCardDetailedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout parameters; the fixed false keeps the inflater from
    // attaching so the step below decides.
    View root = inflater.inflate(R.layout.item_engagement_stream_card_detailed_view, parent, false);
    // Attaching needs a non-null parent; a null one with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamCardDetailedViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the report below with id left at the failing lookup. If
    // both the logo and the title are missing, only the logo's id is named, as it is looked up
    // first.
    missingId: {
      id = R.id.engagement_stream_card_detailed_podcast_icon;
      ImageView engagementStreamCardDetailedPodcastIcon = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedPodcastIcon == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_scroll_indicator;
      ViewPagerScrollIndicator engagementStreamCardDetailedScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedScrollIndicator == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_video_icon;
      ImageView engagementStreamCardDetailedVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedVideoIcon == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_view_action;
      Button engagementStreamCardDetailedViewAction = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedViewAction == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_view_description;
      TextView engagementStreamCardDetailedViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedViewDescription == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_view_header;
      TextView engagementStreamCardDetailedViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedViewHeader == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_view_image;
      ImageView engagementStreamCardDetailedViewImage = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedViewImage == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_view_logo;
      ImageView engagementStreamCardDetailedViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedViewLogo == null) {
        break missingId;
      }

      id = R.id.engagement_stream_card_detailed_view_title;
      TextView engagementStreamCardDetailedViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCardDetailedViewTitle == null) {
        break missingId;
      }

      id = R.id.explore_tiles_detail_page_incentives_layout;
      // Looked up as a plain View and wrapped at once by IncentiveLayoutForTilesBinding.bind; that
      // nested bind runs before the final lookup, so it happens even when news_feed_recycler is
      // absent.
      View exploreTilesDetailPageIncentivesLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreTilesDetailPageIncentivesLayout == null) {
        break missingId;
      }
      IncentiveLayoutForTilesBinding binding_exploreTilesDetailPageIncentivesLayout = IncentiveLayoutForTilesBinding.bind(exploreTilesDetailPageIncentivesLayout);

      id = R.id.news_feed_recycler;
      ScrollView newsFeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsFeedRecycler == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout, and any other root throws ClassCastException instead.
      return new ItemEngagementStreamCardDetailedViewBinding((RelativeLayout) rootView,
          engagementStreamCardDetailedPodcastIcon, engagementStreamCardDetailedScrollIndicator,
          engagementStreamCardDetailedVideoIcon, engagementStreamCardDetailedViewAction,
          engagementStreamCardDetailedViewDescription, engagementStreamCardDetailedViewHeader,
          engagementStreamCardDetailedViewImage, engagementStreamCardDetailedViewLogo,
          engagementStreamCardDetailedViewTitle, binding_exploreTilesDetailPageIncentivesLayout,
          newsFeedRecycler);
    }
    // getResourceName maps the failing id to a package:type/entry name, such as one ending in
    // id/news_feed_recycler when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so failure surfaces at bind time rather than through a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
