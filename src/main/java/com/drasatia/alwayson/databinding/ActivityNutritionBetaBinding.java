/*
 * Gives callers typed references to the views of the activity_nutrition_beta layout, so they use
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and hands the
 * root to bind, and bind can also be called on a root that is already inflated. bind looks up
 * twenty-eight views by id in a fixed order and passes them, with the root, to the private
 * constructor. A returned binding therefore has every field set, and if any view is absent bind
 * throws instead of returning a partial binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.drasatia.alwayson.R;

/**
 * Final, with a private constructor, so instances come only from bind, directly or through
 * inflate.
 */
public final class ActivityNutritionBetaBinding implements ViewBinding {
  /**
   * The layout root, reached through getRoot; bind casts the passed view to RelativeLayout before
   * it stores it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LineChart graphviewNutrition;

  @NonNull
  public final ImageView imageViewCalcium;

  @NonNull
  public final ImageView imageViewCarbs;

  @NonNull
  public final ImageView imageViewConsumedCalories;

  @NonNull
  public final ImageView imageViewFat;

  @NonNull
  public final ImageView imageViewFiber;

  @NonNull
  public final ImageView imageViewInfo;

  @NonNull
  public final ImageView imageViewIron;

  @NonNull
  public final ImageView imageViewNextDay;

  @NonNull
  public final ImageView imageViewPotassium;

  @NonNull
  public final ImageView imageViewPreviousDay;

  @NonNull
  public final ImageView imageViewProtein;

  @NonNull
  public final ImageView imageViewSatFat;

  @NonNull
  public final ImageView imageViewSodium;

  @NonNull
  public final ImageView imageViewSugar;

  @NonNull
  public final ListView listviewNutritionDetails;

  @NonNull
  public final LinearLayout lytDrillOptions;

  @NonNull
  public final RelativeLayout lytMenuDate;

  /**
   * Found by id under the root like the other views, so it is a separate view from rootView even
   * though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout lytParentForFitnessNutrition;

  @NonNull
  public final ScrollView scrollViewNutrient;

  @NonNull
  public final RelativeLayout selectDateRangeLayout;

  @NonNull
  public final Spinner spinnerDevice;

  @NonNull
  public final TextView textViewNutritionHeader;

  @NonNull
  public final TextView textViewNutritionRda;

  @NonNull
  public final TextView textViewNutritionToday;

  @NonNull
  public final TextView tvTapToSelectDateRange;

  @NonNull
  public final TextView txtToolTip;

  /**
   * Declared as a plain View, so bind accepts whatever view type carries this id, and callers must
   * cast it to use anything type-specific.
   */
  @NonNull
  public final View viewCustomToolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null
   * when it runs.
   */
  private ActivityNutritionBetaBinding(@NonNull RelativeLayout rootView,
      @NonNull LineChart graphviewNutrition, @NonNull ImageView imageViewCalcium,
      @NonNull ImageView imageViewCarbs, @NonNull ImageView imageViewConsumedCalories,
      @NonNull ImageView imageViewFat, @NonNull ImageView imageViewFiber,
      @NonNull ImageView imageViewInfo, @NonNull ImageView imageViewIron,
      @NonNull ImageView imageViewNextDay, @NonNull ImageView imageViewPotassium,
      @NonNull ImageView imageViewPreviousDay, @NonNull ImageView imageViewProtein,
      @NonNull ImageView imageViewSatFat, @NonNull ImageView imageViewSodium,
      @NonNull ImageView imageViewSugar, @NonNull ListView listviewNutritionDetails,
      @NonNull LinearLayout lytDrillOptions, @NonNull RelativeLayout lytMenuDate,
      @NonNull RelativeLayout lytParentForFitnessNutrition, @NonNull ScrollView scrollViewNutrient,
      @NonNull RelativeLayout selectDateRangeLayout, @NonNull Spinner spinnerDevice,
      @NonNull TextView textViewNutritionHeader, @NonNull TextView textViewNutritionRda,
      @NonNull TextView textViewNutritionToday, @NonNull TextView tvTapToSelectDateRange,
      @NonNull TextView txtToolTip, @NonNull View viewCustomToolbar) {
    // Every field is final and is assigned only here, so if a view is later replaced in the
    // hierarchy, the field still points at the old view.
    this.rootView = rootView;
    this.graphviewNutrition = graphviewNutrition;
    this.imageViewCalcium = imageViewCalcium;
    this.imageViewCarbs = imageViewCarbs;
    this.imageViewConsumedCalories = imageViewConsumedCalories;
    this.imageViewFat = imageViewFat;
    this.imageViewFiber = imageViewFiber;
    this.imageViewInfo = imageViewInfo;
    this.imageViewIron = imageViewIron;
    this.imageViewNextDay = imageViewNextDay;
    this.imageViewPotassium = imageViewPotassium;
    this.imageViewPreviousDay = imageViewPreviousDay;
    this.imageViewProtein = imageViewProtein;
    this.imageViewSatFat = imageViewSatFat;
    this.imageViewSodium = imageViewSodium;
    this.imageViewSugar = imageViewSugar;
    this.listviewNutritionDetails = listviewNutritionDetails;
    this.lytDrillOptions = lytDrillOptions;
    this.lytMenuDate = lytMenuDate;
    this.lytParentForFitnessNutrition = lytParentForFitnessNutrition;
    this.scrollViewNutrient = scrollViewNutrient;
    this.selectDateRangeLayout = selectDateRangeLayout;
    this.spinnerDevice = spinnerDevice;
    this.textViewNutritionHeader = textViewNutritionHeader;
    this.textViewNutritionRda = textViewNutritionRda;
    this.textViewNutritionToday = textViewNutritionToday;
    this.tvTapToSelectDateRange = tvTapToSelectDateRange;
    this.txtToolTip = txtToolTip;
    this.viewCustomToolbar = viewCustomToolbar;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root as that
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no layout params from a parent and the caller
   * must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityNutritionBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because the attach path calls
   * parent.addView.
   */
  @NonNull
  public static ActivityNutritionBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent but still return the layout root itself, so bind always receives the root of this
    // layout.
    View root = inflater.inflate(R.layout.activity_nutrition_beta, parent, false);
    if (attachToParent) {
      // The attach happens before bind, but the lookups search under root, so they find the same
      // views whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent view, so only that one id is
   * reported even when several are missing.
   */
  @NonNull
  public static ActivityNutritionBetaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // break missingId leaves this block, skips the return, and continues at the exception code
    // below, with id still holding the failed lookup's id.
    missingId: {
      id = R.id.graphview_nutrition;
      // The generic result is assigned to a LineChart local, so a view with this id but another
      // type throws ClassCastException here instead of giving null.
      LineChart graphviewNutrition = ViewBindings.findChildViewById(rootView, id);
      if (graphviewNutrition == null) {
        break missingId;
      }

      // The fourteen ImageView lookups from here to image_view_sugar follow the same pattern and
      // differ only in their ids.
      id = R.id.image_view_calcium;
      ImageView imageViewCalcium = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCalcium == null) {
        break missingId;
      }

      id = R.id.image_view_carbs;
      ImageView imageViewCarbs = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarbs == null) {
        break missingId;
      }

      id = R.id.image_view_consumed_calories;
      ImageView imageViewConsumedCalories = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConsumedCalories == null) {
        break missingId;
      }

      id = R.id.image_view_fat;
      ImageView imageViewFat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFat == null) {
        break missingId;
      }

      id = R.id.image_view_fiber;
      ImageView imageViewFiber = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFiber == null) {
        break missingId;
      }

      id = R.id.image_view_info;
      ImageView imageViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfo == null) {
        break missingId;
      }

      id = R.id.image_view_iron;
      ImageView imageViewIron = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIron == null) {
        break missingId;
      }

      id = R.id.image_view_next_day;
      ImageView imageViewNextDay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextDay == null) {
        break missingId;
      }

      id = R.id.image_view_potassium;
      ImageView imageViewPotassium = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPotassium == null) {
        break missingId;
      }

      id = R.id.image_view_previous_day;
      ImageView imageViewPreviousDay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousDay == null) {
        break missingId;
      }

      id = R.id.image_view_protein;
      ImageView imageViewProtein = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProtein == null) {
        break missingId;
      }

      id = R.id.image_view_sat_fat;
      ImageView imageViewSatFat = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSatFat == null) {
        break missingId;
      }

      id = R.id.image_view_sodium;
      ImageView imageViewSodium = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSodium == null) {
        break missingId;
      }

      id = R.id.image_view_sugar;
      ImageView imageViewSugar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSugar == null) {
        break missingId;
      }

      id = R.id.listview_nutrition_details;
      ListView listviewNutritionDetails = ViewBindings.findChildViewById(rootView, id);
      if (listviewNutritionDetails == null) {
        break missingId;
      }

      id = R.id.lyt_drill_options;
      LinearLayout lytDrillOptions = ViewBindings.findChildViewById(rootView, id);
      if (lytDrillOptions == null) {
        break missingId;
      }

      id = R.id.lyt_menu_date;
      RelativeLayout lytMenuDate = ViewBindings.findChildViewById(rootView, id);
      if (lytMenuDate == null) {
        break missingId;
      }

      id = R.id.lyt_parent_for_fitness_nutrition;
      RelativeLayout lytParentForFitnessNutrition = ViewBindings.findChildViewById(rootView, id);
      if (lytParentForFitnessNutrition == null) {
        break missingId;
      }

      id = R.id.scroll_view_nutrient;
      ScrollView scrollViewNutrient = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNutrient == null) {
        break missingId;
      }

      id = R.id.select_date_range_layout;
      RelativeLayout selectDateRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectDateRangeLayout == null) {
        break missingId;
      }

      id = R.id.spinner_device;
      Spinner spinnerDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.text_view_nutrition_header;
      TextView textViewNutritionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewNutritionHeader == null) {
        break missingId;
      }

      id = R.id.text_view_nutrition_rda;
      TextView textViewNutritionRda = ViewBindings.findChildViewById(rootView, id);
      if (textViewNutritionRda == null) {
        break missingId;
      }

      id = R.id.text_view_nutrition_today;
      TextView textViewNutritionToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewNutritionToday == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_select_date_range;
      TextView tvTapToSelectDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToSelectDateRange == null) {
        break missingId;
      }

      id = R.id.txt_tool_tip;
      TextView txtToolTip = ViewBindings.findChildViewById(rootView, id);
      if (txtToolTip == null) {
        break missingId;
      }

      // Typed as View, so the only way this lookup fails is when no view with this id exists under
      // the root.
      id = R.id.view_custom_toolbar;
      View viewCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomToolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // passes every lookup and then fails here with ClassCastException.
      return new ActivityNutritionBetaBinding((RelativeLayout) rootView, graphviewNutrition,
          imageViewCalcium, imageViewCarbs, imageViewConsumedCalories, imageViewFat, imageViewFiber,
          imageViewInfo, imageViewIron, imageViewNextDay, imageViewPotassium, imageViewPreviousDay,
          imageViewProtein, imageViewSatFat, imageViewSodium, imageViewSugar, listviewNutritionDetails,
          lytDrillOptions, lytMenuDate, lytParentForFitnessNutrition, scrollViewNutrient,
          selectDateRangeLayout, spinnerDevice, textViewNutritionHeader, textViewNutritionRda,
          textViewNutritionToday, tvTapToSelectDateRange, txtToolTip, viewCustomToolbar);
    }
    // Example: if image_view_fat is absent, the break leaves id equal to R.id.image_view_fat,
    // getResourceName gives a name in package:id/image_view_fat form, and the message reads
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so callers never hold
    // a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
