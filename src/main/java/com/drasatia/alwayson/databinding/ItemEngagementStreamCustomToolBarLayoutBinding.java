/*
 * Holds typed references to the views of the item_engagement_stream_custom_tool_bar_layout
 * resource, whose root is itself a Toolbar. The Toolbar holds a logo, a title, chatbot and profile
 * menu areas, a daily-forecast image, and a notifications area with a count label. The inflate
 * overloads build the tree and call bind, which looks up thirteen child IDs and takes the Toolbar
 * field straight from the root instead of searching for it. The result is either a binding with
 * fourteen non-null view fields or a NullPointerException naming the first child ID not found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemEngagementStreamCustomToolBarLayoutBinding implements ViewBinding {
  /**
   * Holds the same instance as estrmToolbar; bind passes the root for both parameters.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView chatbotMenuImageView;

  @NonNull
  public final ImageView estrmCustomToolbarLogo;

  @NonNull
  public final TextView estrmCustomToolbarTitleTextview;

  /**
   * Set from the root in bind rather than by lookup, so it is the very Toolbar that getRoot
   * returns.
   */
  @NonNull
  public final Toolbar estrmToolbar;

  @NonNull
  public final RelativeLayout itemEngagementStreamCustomToolBarContainer;

  @NonNull
  public final LinearLayout itemEngagementStreamCustomToolBarLayoutNotifications;

  @NonNull
  public final LinearLayout layoutChatbotMenu;

  @NonNull
  public final ImageView layoutImageViewDailyForecast;

  @NonNull
  public final RelativeLayout layoutProfileMenu;

  @NonNull
  public final ImageView layoutUpdateCountImageViewNotifications;

  @NonNull
  public final TextView layoutUpdateCountTextViewCount;

  @NonNull
  public final ImageView profileMenuImageView;

  @NonNull
  public final LinearLayout toolbarCustomLayout;

  @NonNull
  public final RelativeLayout toolbarMenuItemNotifications;

  /**
   * Only assigns fields. Every argument has already been resolved and null-checked by bind, apart
   * from the two Toolbar arguments, which are both the root.
   */
  private ItemEngagementStreamCustomToolBarLayoutBinding(@NonNull Toolbar rootView,
      @NonNull ImageView chatbotMenuImageView, @NonNull ImageView estrmCustomToolbarLogo,
      @NonNull TextView estrmCustomToolbarTitleTextview, @NonNull Toolbar estrmToolbar,
      @NonNull RelativeLayout itemEngagementStreamCustomToolBarContainer,
      @NonNull LinearLayout itemEngagementStreamCustomToolBarLayoutNotifications,
      @NonNull LinearLayout layoutChatbotMenu, @NonNull ImageView layoutImageViewDailyForecast,
      @NonNull RelativeLayout layoutProfileMenu,
      @NonNull ImageView layoutUpdateCountImageViewNotifications,
      @NonNull TextView layoutUpdateCountTextViewCount, @NonNull ImageView profileMenuImageView,
      @NonNull LinearLayout toolbarCustomLayout,
      @NonNull RelativeLayout toolbarMenuItemNotifications) {
    this.rootView = rootView;
    this.chatbotMenuImageView = chatbotMenuImageView;
    this.estrmCustomToolbarLogo = estrmCustomToolbarLogo;
    this.estrmCustomToolbarTitleTextview = estrmCustomToolbarTitleTextview;
    this.estrmToolbar = estrmToolbar;
    this.itemEngagementStreamCustomToolBarContainer = itemEngagementStreamCustomToolBarContainer;
    this.itemEngagementStreamCustomToolBarLayoutNotifications = itemEngagementStreamCustomToolBarLayoutNotifications;
    this.layoutChatbotMenu = layoutChatbotMenu;
    this.layoutImageViewDailyForecast = layoutImageViewDailyForecast;
    this.layoutProfileMenu = layoutProfileMenu;
    this.layoutUpdateCountImageViewNotifications = layoutUpdateCountImageViewNotifications;
    this.layoutUpdateCountTextViewCount = layoutUpdateCountTextViewCount;
    this.profileMenuImageView = profileMenuImageView;
    this.toolbarCustomLayout = toolbarCustomLayout;
    this.toolbarMenuItemNotifications = toolbarMenuItemNotifications;
  }

  /**
   * Returns the Toolbar that bind received, which is also exposed as estrmToolbar.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the Toolbar gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ItemEngagementStreamCustomToolBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false so it returns the Toolbar root, which bind
   * casts; returning the parent instead would break that cast. When attachToParent is true, parent
   * must be non-null, because addView is then called on it.
   */
  @NonNull
  public static ItemEngagementStreamCustomToolBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_engagement_stream_custom_tool_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamCustomToolBarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID. When several views are missing, only the
      // alphabetically first one is reported.
      id = R.id.chatbot_menu_image_view;
      ImageView chatbotMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatbotMenuImageView == null) {
        break missingId;
      }

      id = R.id.estrm_custom_toolbar_logo;
      ImageView estrmCustomToolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (estrmCustomToolbarLogo == null) {
        break missingId;
      }

      id = R.id.estrm_custom_toolbar_title_textview;
      TextView estrmCustomToolbarTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (estrmCustomToolbarTitleTextview == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so it cannot return the root itself;
      // the root is cast directly instead. A root that is not a Toolbar fails here with
      // ClassCastException before the remaining lookups run.
      Toolbar estrmToolbar = (Toolbar) rootView;

      // id is not reassigned for the Toolbar step, which cannot break out, so the lookup order
      // resumes here with the next child ID.
      id = R.id.item_engagement_stream_custom_tool_bar_container;
      RelativeLayout itemEngagementStreamCustomToolBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamCustomToolBarContainer == null) {
        break missingId;
      }

      id = R.id.item_engagement_stream_custom_tool_bar_layout_notifications;
      LinearLayout itemEngagementStreamCustomToolBarLayoutNotifications = ViewBindings.findChildViewById(rootView, id);
      if (itemEngagementStreamCustomToolBarLayoutNotifications == null) {
        break missingId;
      }

      id = R.id.layout_chatbot_menu;
      LinearLayout layoutChatbotMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatbotMenu == null) {
        break missingId;
      }

      id = R.id.layout_image_view_daily_forecast;
      ImageView layoutImageViewDailyForecast = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageViewDailyForecast == null) {
        break missingId;
      }

      id = R.id.layout_profile_menu;
      RelativeLayout layoutProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileMenu == null) {
        break missingId;
      }

      id = R.id.layout_update_count_image_view_notifications;
      ImageView layoutUpdateCountImageViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateCountImageViewNotifications == null) {
        break missingId;
      }

      id = R.id.layout_update_count_text_view_count;
      TextView layoutUpdateCountTextViewCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateCountTextViewCount == null) {
        break missingId;
      }

      id = R.id.profile_menu_image_view;
      ImageView profileMenuImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileMenuImageView == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_layout;
      LinearLayout toolbarCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_item_notifications;
      RelativeLayout toolbarMenuItemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuItemNotifications == null) {
        break missingId;
      }

      // rootView is passed both as the root and as estrmToolbar, so the two references can never
      // differ.
      return new ItemEngagementStreamCustomToolBarLayoutBinding((Toolbar) rootView,
          chatbotMenuImageView, estrmCustomToolbarLogo, estrmCustomToolbarTitleTextview, estrmToolbar,
          itemEngagementStreamCustomToolBarContainer, itemEngagementStreamCustomToolBarLayoutNotifications,
          layoutChatbotMenu, layoutImageViewDailyForecast, layoutProfileMenu,
          layoutUpdateCountImageViewNotifications, layoutUpdateCountTextViewCount,
          profileMenuImageView, toolbarCustomLayout, toolbarMenuItemNotifications);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a binding with any field left unset is never
    // handed to callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
