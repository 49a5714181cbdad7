/*
 * Binds one history row item layout, which has a LinearLayout root, to seven children: a badge
 * image, a points container, four text views and a divider. inflate creates the tree under an
 * optional parent and hands the root to bind. bind finds each child by id in a set order and fails
 * fast on the first one it cannot find. The binding holds only references and no state of its own,
 * so a row can be rebound only by calling bind again on its root.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Each field refers to a view in a single row tree and is assigned once in the private
 * constructor.
 */
public final class IncentiveHistoryRowItemBinding implements ViewBinding {
  /**
   * Root row view, stored as a LinearLayout after the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView incentiveHistoryBadgeImg;

  @NonNull
  public final LinearLayout incentiveHistoryBadgePointsContainer;

  @NonNull
  public final TextView incentiveHistoryDollarUnit;

  @NonNull
  public final TextView incentiveHistoryIncentiveTitle;

  @NonNull
  public final TextView incentiveHistoryPointsUnit;

  @NonNull
  public final TextView incentiveHistoryPointsValue;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a type cast
   * failing.
   */
  @NonNull
  public final View incentiveRowViewDivider;

  private IncentiveHistoryRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView incentiveHistoryBadgeImg,
      @NonNull LinearLayout incentiveHistoryBadgePointsContainer,
      @NonNull TextView incentiveHistoryDollarUnit,
      @NonNull TextView incentiveHistoryIncentiveTitle,
      @NonNull TextView incentiveHistoryPointsUnit, @NonNull TextView incentiveHistoryPointsValue,
      @NonNull View incentiveRowViewDivider) {
    this.rootView = rootView;
    this.incentiveHistoryBadgeImg = incentiveHistoryBadgeImg;
    this.incentiveHistoryBadgePointsContainer = incentiveHistoryBadgePointsContainer;
    this.incentiveHistoryDollarUnit = incentiveHistoryDollarUnit;
    this.incentiveHistoryIncentiveTitle = incentiveHistoryIncentiveTitle;
    this.incentiveHistoryPointsUnit = incentiveHistoryPointsUnit;
    this.incentiveHistoryPointsValue = incentiveHistoryPointsValue;
    this.incentiveRowViewDivider = incentiveRowViewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncentiveHistoryRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row is returned free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncentiveHistoryRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that root is the row; the parent, if given, supplies only layout
    // params until addView below.
    View root = inflater.inflate(R.layout.incentive_history_row_item, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncentiveHistoryRowItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // Lookups run in field order; the first null breaks out, leaving its id for the error.
    missingId: {
      id = R.id.incentive_history_badge_img;
      ImageView incentiveHistoryBadgeImg = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryBadgeImg == null) {
        break missingId;
      }

      id = R.id.incentive_history_badge_points_container;
      // Found by id only, so any descendant carrying this id is taken, whatever container holds
      // it.
      LinearLayout incentiveHistoryBadgePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryBadgePointsContainer == null) {
        break missingId;
      }

      id = R.id.incentive_history_dollar_unit;
      TextView incentiveHistoryDollarUnit = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryDollarUnit == null) {
        break missingId;
      }

      id = R.id.incentive_history_incentive_title;
      TextView incentiveHistoryIncentiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryIncentiveTitle == null) {
        break missingId;
      }

      id = R.id.incentive_history_points_unit;
      TextView incentiveHistoryPointsUnit = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryPointsUnit == null) {
        break missingId;
      }

      id = R.id.incentive_history_points_value;
      TextView incentiveHistoryPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (incentiveHistoryPointsValue == null) {
        break missingId;
      }

      id = R.id.incentive_row_view_divider;
      // Because the target type is View, this step can fail only when the id is absent, not
      // because of the view's class.
      View incentiveRowViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (incentiveRowViewDivider == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new IncentiveHistoryRowItemBinding((LinearLayout) rootView, incentiveHistoryBadgeImg,
          incentiveHistoryBadgePointsContainer, incentiveHistoryDollarUnit,
          incentiveHistoryIncentiveTitle, incentiveHistoryPointsUnit, incentiveHistoryPointsValue,
          incentiveRowViewDivider);
    }
    // The resource name gives the full id, for example
    // com.drasatia.alwayson:id/incentive_row_view_divider, so the message shows which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
