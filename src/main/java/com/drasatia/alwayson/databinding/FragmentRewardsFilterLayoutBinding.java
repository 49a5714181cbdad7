/*
 * Binds the views of the rewards filter layout so callers reach each chip, header, date field and
 * action text through a typed field instead of repeated lookups. The inflate methods build the
 * layout from R.layout.fragment_rewards_filter_layout and hand its root to bind, which looks up
 * every required child by id in a fixed order. When all are found, bind passes them to the private
 * constructor, so each instance holds non-null references. If a child is missing, bind throws and
 * names the first id that failed.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.drasatia.alwayson.R;

public final class FragmentRewardsFilterLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and bind fills it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup activityTypeChipGroup;

  @NonNull
  public final TextView activityTypeHeader;

  @NonNull
  public final TextView applyFilterCta;

  @NonNull
  public final RelativeLayout chipLayout;

  @NonNull
  public final Chip customDateChip;

  @NonNull
  public final LinearLayout customDateSelectionLayout;

  @NonNull
  public final Chip days30Chip;

  @NonNull
  public final Chip days60Chip;

  @NonNull
  public final Chip days90Chip;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ChipGroup durationChipGroup;

  @NonNull
  public final TextView durationTypeHeader;

  @NonNull
  public final ImageView filterCloseIcon;

  @NonNull
  public final TextView filterHeader;

  @NonNull
  public final TextView fromDateTextView;

  @NonNull
  public final Chip lastYearChip;

  @NonNull
  public final TextView resetFilterCta;

  @NonNull
  public final TextView toDateTextView;

  @NonNull
  public final Chip yearToDateChip;

  /**
   * The constructor is private, so bind is the only way to create an instance. Every reference has
   * already been checked for null by the time it is stored.
   */
  private FragmentRewardsFilterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup activityTypeChipGroup, @NonNull TextView activityTypeHeader,
      @NonNull TextView applyFilterCta, @NonNull RelativeLayout chipLayout,
      @NonNull Chip customDateChip, @NonNull LinearLayout customDateSelectionLayout,
      @NonNull Chip days30Chip, @NonNull Chip days60Chip, @NonNull Chip days90Chip,
      @NonNull View divider, @NonNull View dividerBottom, @NonNull ChipGroup durationChipGroup,
      @NonNull TextView durationTypeHeader, @NonNull ImageView filterCloseIcon,
      @NonNull TextView filterHeader, @NonNull TextView fromDateTextView, @NonNull Chip lastYearChip,
      @NonNull TextView resetFilterCta, @NonNull TextView toDateTextView,
      @NonNull Chip yearToDateChip) {
    this.rootView = rootView;
    this.activityTypeChipGroup = activityTypeChipGroup;
    this.activityTypeHeader = activityTypeHeader;
    this.applyFilterCta = applyFilterCta;
    this.chipLayout = chipLayout;
    this.customDateChip = customDateChip;
    this.customDateSelectionLayout = customDateSelectionLayout;
    this.days30Chip = days30Chip;
    this.days60Chip = days60Chip;
    this.days90Chip = days90Chip;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.durationChipGroup = durationChipGroup;
    this.durationTypeHeader = durationTypeHeader;
    this.filterCloseIcon = filterCloseIcon;
    this.filterHeader = filterHeader;
    this.fromDateTextView = fromDateTextView;
    this.lastYearChip = lastYearChip;
    this.resetFilterCta = resetFilterCta;
    this.toDateTextView = toDateTextView;
    this.yearToDateChip = yearToDateChip;
  }

  /**
   * Returns the layout root typed as RelativeLayout. Callers can then use it without a cast, for
   * example as a fragment's content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, LayoutInflater cannot resolve the
   * root's layout parameters, so the caller has to supply them when adding the view.
   */
  @NonNull
  public static FragmentRewardsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false makes LayoutInflater return the layout's own root rather than the
    // parent, which is the view bind needs. Attaching is then done by hand. When attachToParent is
    // true, parent must be non-null, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_rewards_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. If every child is found but rootView is not a
   * RelativeLayout, the cast at construction throws ClassCastException. A child whose id matches
   * but whose class differs from its field type also fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public static FragmentRewardsFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception while id still
    // holds the failing resource. For example, if custom_date_chip is absent, the four lookups
    // before it succeed, break leaves the block with id equal to R.id.custom_date_chip, and that
    // name goes into the message.
    missingId: {
      id = R.id.activity_type_chip_group;
      // ViewBindings.findChildViewById searches below rootView for the id. Its generic return type
      // lets the result be assigned to the field's type without an explicit cast.
      ChipGroup activityTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.activity_type_header;
      TextView activityTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeHeader == null) {
        break missingId;
      }

      id = R.id.apply_filter_cta;
      TextView applyFilterCta = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterCta == null) {
        break missingId;
      }

      id = R.id.chip_layout;
      RelativeLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.custom_date_chip;
      Chip customDateChip = ViewBindings.findChildViewById(rootView, id);
      if (customDateChip == null) {
        break missingId;
      }

      id = R.id.custom_date_selection_layout;
      LinearLayout customDateSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDateSelectionLayout == null) {
        break missingId;
      }

      id = R.id.days_30_chip;
      Chip days30Chip = ViewBindings.findChildViewById(rootView, id);
      if (days30Chip == null) {
        break missingId;
      }

      id = R.id.days_60_chip;
      Chip days60Chip = ViewBindings.findChildViewById(rootView, id);
      if (days60Chip == null) {
        break missingId;
      }

      id = R.id.days_90_chip;
      Chip days90Chip = ViewBindings.findChildViewById(rootView, id);
      if (days90Chip == null) {
        break missingId;
      }

      // Both dividers are bound as plain View, so only View methods such as visibility are
      // available on them without a cast.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.duration_chip_group;
      ChipGroup durationChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationChipGroup == null) {
        break missingId;
      }

      id = R.id.duration_type_header;
      TextView durationTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (durationTypeHeader == null) {
        break missingId;
      }

      id = R.id.filter_close_icon;
      ImageView filterCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterCloseIcon == null) {
        break missingId;
      }

      id = R.id.filter_header;
      TextView filterHeader = ViewBindings.findChildViewById(rootView, id);
      if (filterHeader == null) {
        break missingId;
      }

      id = R.id.from_date_text_view;
      TextView fromDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTextView == null) {
        break missingId;
      }

      id = R.id.last_year_chip;
      Chip lastYearChip = ViewBindings.findChildViewById(rootView, id);
      if (lastYearChip == null) {
        break missingId;
      }

      id = R.id.reset_filter_cta;
      TextView resetFilterCta = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterCta == null) {
        break missingId;
      }

      id = R.id.to_date_text_view;
      TextView toDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (toDateTextView == null) {
        break missingId;
      }

      id = R.id.year_to_date_chip;
      Chip yearToDateChip = ViewBindings.findChildViewById(rootView, id);
      if (yearToDateChip == null) {
        break missingId;
      }

      // This point is reached only when all twenty lookups returned non-null. Its argument order
      // must match the constructor's parameter order, because several parameters share a type and
      // a swap would still compile.
      return new FragmentRewardsFilterLayoutBinding((RelativeLayout) rootView, activityTypeChipGroup,
          activityTypeHeader, applyFilterCta, chipLayout, customDateChip, customDateSelectionLayout,
          days30Chip, days60Chip, days90Chip, divider, dividerBottom, durationChipGroup,
          durationTypeHeader, filterCloseIcon, filterHeader, fromDateTextView, lastYearChip,
          resetFilterCta, toDateTextView, yearToDateChip);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
