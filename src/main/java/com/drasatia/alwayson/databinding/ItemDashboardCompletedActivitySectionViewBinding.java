/*
 * Binds a LinearLayout-rooted section layout that holds a RecyclerView and a header TextView.
 * Callers inflate through either overload or bind an existing view. bind throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDashboardCompletedActivitySectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sectionRecyclerView;

  @NonNull
  public final TextView textSectionHeader;

  /**
   * Private and called only from bind, once both children have been found.
   */
  private ItemDashboardCompletedActivitySectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sectionRecyclerView, @NonNull TextView textSectionHeader) {
    this.rootView = rootView;
    this.sectionRecyclerView = sectionRecyclerView;
    this.textSectionHeader = textSectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardCompletedActivitySectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardCompletedActivitySectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the section root; the parent only contributes
    // layout parameters. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dashboard_completed_activity_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardCompletedActivitySectionViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // id always holds the id being searched when a break leaves the block. For example, if the
    // RecyclerView is found but the header is not, text_section_header is reported.
    missingId: {
      id = R.id.section_recycler_view;
      RecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_section_header;
      TextView textSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSectionHeader == null) {
        break missingId;
      }

      return new ItemDashboardCompletedActivitySectionViewBinding((LinearLayout) rootView,
          sectionRecyclerView, textSectionHeader);
    }
    // Gives the missing id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
