/*
 * Binds the item_layout_view_pager_history layout, with a RelativeLayout root, to typed fields: a
 * LinearLayout container, a RecyclerView, two text views, and a nested
 * ItemLayoutTrackerHistoryBinding for an included sub-layout. Both inflate overloads inflate the
 * layout and hand the result to bind, which can also be called on an existing view. bind finds the
 * five child views in a fixed order, wraps the last one in its own binding, and either returns a
 * fully populated instance or throws, naming the first missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemLayoutViewPagerHistoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemLayoutViewPagerHistoryContainer;

  @NonNull
  public final RecyclerView itemLayoutViewPagerHistoryRecyclerView;

  @NonNull
  public final TextView itemLayoutViewPagerHistoryTextViewNoTrackerHistory;

  @NonNull
  public final TextView itemLayoutViewPagerHistoryTextViewSwitch;

  /**
   * Holds a binding built from the view found under item_layout_view_pager_history_titles, not
   * that View itself, so callers reach the included layout's children through this object.
   */
  @NonNull
  public final ItemLayoutTrackerHistoryBinding itemLayoutViewPagerHistoryTitles;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemLayoutViewPagerHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemLayoutViewPagerHistoryContainer,
      @NonNull RecyclerView itemLayoutViewPagerHistoryRecyclerView,
      @NonNull TextView itemLayoutViewPagerHistoryTextViewNoTrackerHistory,
      @NonNull TextView itemLayoutViewPagerHistoryTextViewSwitch,
      @NonNull ItemLayoutTrackerHistoryBinding itemLayoutViewPagerHistoryTitles) {
    this.rootView = rootView;
    this.itemLayoutViewPagerHistoryContainer = itemLayoutViewPagerHistoryContainer;
    this.itemLayoutViewPagerHistoryRecyclerView = itemLayoutViewPagerHistoryRecyclerView;
    this.itemLayoutViewPagerHistoryTextViewNoTrackerHistory = itemLayoutViewPagerHistoryTextViewNoTrackerHistory;
    this.itemLayoutViewPagerHistoryTextViewSwitch = itemLayoutViewPagerHistoryTextViewSwitch;
    this.itemLayoutViewPagerHistoryTitles = itemLayoutViewPagerHistoryTitles;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutViewPagerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutViewPagerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent;
    // attaching happens just below. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_view_pager_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutViewPagerHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks here with id still holding the failed id, so the constructor is
    // skipped and control falls through to the throw.
    missingId: {
      id = R.id.item_layout_view_pager_history_container;
      LinearLayout itemLayoutViewPagerHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerHistoryContainer == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_history_recycler_view;
      RecyclerView itemLayoutViewPagerHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_history_text_view_no_tracker_history;
      TextView itemLayoutViewPagerHistoryTextViewNoTrackerHistory = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerHistoryTextViewNoTrackerHistory == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_history_text_view_switch;
      TextView itemLayoutViewPagerHistoryTextViewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerHistoryTextViewSwitch == null) {
        break missingId;
      }

      id = R.id.item_layout_view_pager_history_titles;
      // Found as a plain View because it is bound separately on the next line; here only its
      // presence is checked.
      View itemLayoutViewPagerHistoryTitles = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutViewPagerHistoryTitles == null) {
        break missingId;
      }
      // Runs only after the included view was found. Whatever the nested bind throws is not caught
      // here and propagates straight to this method's caller.
      ItemLayoutTrackerHistoryBinding binditemLayoutViewPagerHistoryTitles = ItemLayoutTrackerHistoryBinding.bind(itemLayoutViewPagerHistoryTitles);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemLayoutViewPagerHistoryBinding((RelativeLayout) rootView,
          itemLayoutViewPagerHistoryContainer, itemLayoutViewPagerHistoryRecyclerView,
          itemLayoutViewPagerHistoryTextViewNoTrackerHistory, itemLayoutViewPagerHistoryTextViewSwitch,
          binditemLayoutViewPagerHistoryTitles);
    }
    // For example, if the container and the RecyclerView are found but the no-history text is not,
    // the message ends in :id/item_layout_view_pager_history_text_view_no_tracker_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
