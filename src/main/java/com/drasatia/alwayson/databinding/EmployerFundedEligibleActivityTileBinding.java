/*
 * Gives typed access to a tile layout with a RelativeLayout root: a title container, a row
 * container, a title text view, and a detail subtree. The subtree is bound through
 * EmployerFundedEligibleActivityUnitBinding. Both inflate paths finish in bind, which checks each
 * child by id and delegates the subtree to the unit binding's own bind. A missing view at either
 * level ends in a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EmployerFundedEligibleActivityTileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutActivityTitleContainer;

  /**
   * This field holds the unit binding for the subtree rooted at layout_detail_container, so the
   * subtree's fields are reached through it.
   */
  @NonNull
  public final EmployerFundedEligibleActivityUnitBinding layoutDetailContainer;

  @NonNull
  public final LinearLayout layoutParentForRow;

  @NonNull
  public final TextView textTitleActivity;

  private EmployerFundedEligibleActivityTileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutActivityTitleContainer,
      @NonNull EmployerFundedEligibleActivityUnitBinding layoutDetailContainer,
      @NonNull LinearLayout layoutParentForRow, @NonNull TextView textTitleActivity) {
    this.rootView = rootView;
    this.layoutActivityTitleContainer = layoutActivityTitleContainer;
    this.layoutDetailContainer = layoutDetailContainer;
    this.layoutParentForRow = layoutParentForRow;
    this.textTitleActivity = textTitleActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerFundedEligibleActivityTileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached, with no container layout params. Adding getRoot() to a hierarchy is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerFundedEligibleActivityTileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's own root, because attachToRoot is false. Attachment
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.employer_funded_eligible_activity_tile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerFundedEligibleActivityTileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failing check breaks out to the throw after this block, with the failing id kept in id.
    missingId: {
      id = R.id.layout_activity_title_container;
      LinearLayout layoutActivityTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityTitleContainer == null) {
        break missingId;
      }

      id = R.id.layout_detail_container;
      View layoutDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailContainer == null) {
        break missingId;
      }
      // The outer lookup only confirms that the subtree root exists. The views inside it are
      // checked by the nested bind, which throws with the inner id if one is missing.
      EmployerFundedEligibleActivityUnitBinding binding_layoutDetailContainer = EmployerFundedEligibleActivityUnitBinding.bind(layoutDetailContainer);

      id = R.id.layout_parent_for_row;
      LinearLayout layoutParentForRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentForRow == null) {
        break missingId;
      }

      id = R.id.text_title_activity;
      TextView textTitleActivity = ViewBindings.findChildViewById(rootView, id);
      if (textTitleActivity == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is a RelativeLayout.
      return new EmployerFundedEligibleActivityTileBinding((RelativeLayout) rootView,
          layoutActivityTitleContainer, binding_layoutDetailContainer, layoutParentForRow,
          textTitleActivity);
    }
    // getResourceName maps the failing int id back to its "package:id/name" text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
