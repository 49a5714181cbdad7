/*
 * Holds direct references to every view with an id in the my_journey_item layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.my_journey_item and passes its root to bind. bind can also wrap a tree the caller
 * inflated some other way. bind looks up all eighteen child views by id and only then calls the
 * private constructor, so an instance never holds a null field. The first id that cannot be found
 * stops the lookups and is reported through a NullPointerException that names that resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Instances cannot change: every field is final and is set once, by the constructor.
 */
public final class MyJourneyItemBinding implements ViewBinding {
  /**
   * The top of the tree: the same view bind received, cast to LinearLayout, and the one getRoot
   * hands back for attaching to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completedPercentageText;

  @NonNull
  public final TextView descriptiveTextForJourney;

  @NonNull
  public final ImageView imageViewExpandIcon;

  @NonNull
  public final ImageView imageViewIscompletedIcon;

  @NonNull
  public final ImageView imageViewRowIcon;

  @NonNull
  public final ProgressBar journeyProgressBarIndicator;

  @NonNull
  public final TextView journeyRowTitleText;

  @NonNull
  public final RelativeLayout layoutBackgroundForExpandedItem;

  @NonNull
  public final LinearLayout layoutForDynamicView;

  @NonNull
  public final LinearLayout layoutIconNameArrowContainer;

  @NonNull
  public final LinearLayout layoutParentForJourney;

  @NonNull
  public final LinearLayout runtimeInflationLayoutForJourney;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView targetDateToCompleteText;

  @NonNull
  public final TextView textForCtaButton;

  @NonNull
  public final TextView textPointsForJourneyRow;

  @NonNull
  public final TextView textPointsUnitForJourneyRow;

  @NonNull
  public final TextView textShowAsCompleted;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after checking
   * every view for null.
   */
  private MyJourneyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completedPercentageText, @NonNull TextView descriptiveTextForJourney,
      @NonNull ImageView imageViewExpandIcon, @NonNull ImageView imageViewIscompletedIcon,
      @NonNull ImageView imageViewRowIcon, @NonNull ProgressBar journeyProgressBarIndicator,
      @NonNull TextView journeyRowTitleText,
      @NonNull RelativeLayout layoutBackgroundForExpandedItem,
      @NonNull LinearLayout layoutForDynamicView,
      @NonNull LinearLayout layoutIconNameArrowContainer,
      @NonNull LinearLayout layoutParentForJourney,
      @NonNull LinearLayout runtimeInflationLayoutForJourney, @NonNull View separator,
      @NonNull TextView targetDateToCompleteText, @NonNull TextView textForCtaButton,
      @NonNull TextView textPointsForJourneyRow, @NonNull TextView textPointsUnitForJourneyRow,
      @NonNull TextView textShowAsCompleted) {
    this.rootView = rootView;
    this.completedPercentageText = completedPercentageText;
    this.descriptiveTextForJourney = descriptiveTextForJourney;
    this.imageViewExpandIcon = imageViewExpandIcon;
    this.imageViewIscompletedIcon = imageViewIscompletedIcon;
    this.imageViewRowIcon = imageViewRowIcon;
    this.journeyProgressBarIndicator = journeyProgressBarIndicator;
    this.journeyRowTitleText = journeyRowTitleText;
    this.layoutBackgroundForExpandedItem = layoutBackgroundForExpandedItem;
    this.layoutForDynamicView = layoutForDynamicView;
    this.layoutIconNameArrowContainer = layoutIconNameArrowContainer;
    this.layoutParentForJourney = layoutParentForJourney;
    this.runtimeInflationLayoutForJourney = runtimeInflationLayoutForJourney;
    this.separator = separator;
    this.targetDateToCompleteText = targetDateToCompleteText;
    this.textForCtaButton = textForCtaButton;
    this.textPointsForJourneyRow = textPointsForJourneyRow;
    this.textPointsUnitForJourneyRow = textPointsUnitForJourneyRow;
    this.textShowAsCompleted = textShowAsCompleted;
  }

  /**
   * Returns the same LinearLayout on every call, which narrows the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result. Without a parent, the root's layout_
   * attributes are not turned into layout parameters.
   */
  @NonNull
  public static MyJourneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJourneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent build layout parameters for the root
    // from its layout_ attributes. The actual adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.my_journey_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the eighteen ids has no matching view under rootView.
   * Throws ClassCastException if rootView is not a LinearLayout, a cast that runs only after all
   * lookups succeed.
   */
  @NonNull
  public static MyJourneyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Labeled block: a failed lookup breaks out to the code after it and skips the constructor
    // call. Control never falls off the end of the block, because the block ends in a return.
    missingId: {
      id = R.id.completed_percentage_text;
      // The lookups run in this fixed order, so when several views are missing, only the first one
      // in this sequence is reported.
      TextView completedPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (completedPercentageText == null) {
        break missingId;
      }

      id = R.id.descriptive_text_for_journey;
      TextView descriptiveTextForJourney = ViewBindings.findChildViewById(rootView, id);
      if (descriptiveTextForJourney == null) {
        break missingId;
      }

      id = R.id.image_view_expand_icon;
      ImageView imageViewExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpandIcon == null) {
        break missingId;
      }

      id = R.id.image_view_iscompleted_icon;
      ImageView imageViewIscompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIscompletedIcon == null) {
        break missingId;
      }

      id = R.id.image_view_row_icon;
      ImageView imageViewRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRowIcon == null) {
        break missingId;
      }

      id = R.id.journey_progress_bar_indicator;
      ProgressBar journeyProgressBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (journeyProgressBarIndicator == null) {
        break missingId;
      }

      id = R.id.journey_row_title_text;
      TextView journeyRowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (journeyRowTitleText == null) {
        break missingId;
      }

      id = R.id.layout_background_for_expanded_item;
      RelativeLayout layoutBackgroundForExpandedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundForExpandedItem == null) {
        break missingId;
      }

      id = R.id.layout_for_dynamic_view;
      LinearLayout layoutForDynamicView = ViewBindings.findChildViewById(rootView, id);
      if (layoutForDynamicView == null) {
        break missingId;
      }

      id = R.id.layout_icon_name_arrow_container;
      LinearLayout layoutIconNameArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconNameArrowContainer == null) {
        break missingId;
      }

      id = R.id.layout_parent_for_journey;
      LinearLayout layoutParentForJourney = ViewBindings.findChildViewById(rootView, id);
      if (layoutParentForJourney == null) {
        break missingId;
      }

      id = R.id.runtime_inflation_layout_for_journey;
      LinearLayout runtimeInflationLayoutForJourney = ViewBindings.findChildViewById(rootView, id);
      if (runtimeInflationLayoutForJourney == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.target_date_to_complete_text;
      TextView targetDateToCompleteText = ViewBindings.findChildViewById(rootView, id);
      if (targetDateToCompleteText == null) {
        break missingId;
      }

      id = R.id.text_for_cta_button;
      TextView textForCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (textForCtaButton == null) {
        break missingId;
      }

      id = R.id.text_points_for_journey_row;
      TextView textPointsForJourneyRow = ViewBindings.findChildViewById(rootView, id);
      if (textPointsForJourneyRow == null) {
        break missingId;
      }

      id = R.id.text_points_unit_for_journey_row;
      TextView textPointsUnitForJourneyRow = ViewBindings.findChildViewById(rootView, id);
      if (textPointsUnitForJourneyRow == null) {
        break missingId;
      }

      id = R.id.text_show_as_completed;
      TextView textShowAsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (textShowAsCompleted == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new MyJourneyItemBinding((LinearLayout) rootView, completedPercentageText,
          descriptiveTextForJourney, imageViewExpandIcon, imageViewIscompletedIcon, imageViewRowIcon,
          journeyProgressBarIndicator, journeyRowTitleText, layoutBackgroundForExpandedItem,
          layoutForDynamicView, layoutIconNameArrowContainer, layoutParentForJourney,
          runtimeInflationLayoutForJourney, separator, targetDateToCompleteText, textForCtaButton,
          textPointsForJourneyRow, textPointsUnitForJourneyRow, textShowAsCompleted);
    }
    // Example: if image_view_row_icon is absent, the four lookups before it succeed and the fifth
    // breaks out with id still set to R.id.image_view_row_icon. getResourceName then gives a name
    // of the form package:id/image_view_row_icon. This String shares the label's name, which Java
    // allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an exception carrying the resource name; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
