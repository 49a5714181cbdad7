/*
 * Gives typed, non-null access to the views of the activity_my_nutrition_home layout: the inflate
 * overloads expand it, and bind checks each required child id before the private constructor
 * stores the views. Lookups run in alphabetical order of id name, and the first one that comes
 * back empty ends binding with a NullPointerException, so a partly filled instance never exists.
 * The grids are typed as the project's ExpandableGridView, so the layout must declare that class
 * at those ids. Ids such as spinner_device or image_view_next_day also appear in other layouts,
 * but each lookup searches only under the rootView it is given, so the shared names do not clash.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.ExpandableGridView;

public final class ActivityMyNutritionHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so the layout's top element must
   * be of that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project's own grid class; a plain GridView at this id would fail the cast in
   * bind.
   */
  @NonNull
  public final ExpandableGridView gridBetterChoiceNutrients;

  @NonNull
  public final ExpandableGridView gridLimittedNutrients;

  @NonNull
  public final ExpandableGridView gridRegularNutrients;

  @NonNull
  public final ImageView imageViewInfoLeftCalorie;

  @NonNull
  public final ImageView imageViewNextDay;

  @NonNull
  public final ImageView imageViewPreviousDay;

  @NonNull
  public final ImageView imgEditCalorie;

  @NonNull
  public final LinearLayout lytCalorie;

  @NonNull
  public final LinearLayout lytCaloriesConsumed;

  @NonNull
  public final FrameLayout lytFrameSpinner;

  /**
   * Typed RelativeLayout here, so the layout element at lyt_menu_date must be a RelativeLayout
   * even though the fitness layout uses a LinearLayout under the same id.
   */
  @NonNull
  public final RelativeLayout lytMenuDate;

  @NonNull
  public final Spinner spinnerDevice;

  @NonNull
  public final TextView textViewNutritionToday;

  @NonNull
  public final TextView txtCalorieConsumedValue;

  @NonNull
  public final TextView txtCalorieLeftValue;

  @NonNull
  public final TextView txtCalorieTarget;

  @NonNull
  public final TextView txtCalorieTargetValue;

  @NonNull
  public final TextView txtCalorieUnit;

  @NonNull
  public final TextView txtOverConsumed;

  /**
   * Typed as plain View, so any view class at view_menu_date satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewMenuDate;

  @NonNull
  public final View viewSpinner;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * constructor only copies the views into the final fields.
   */
  private ActivityMyNutritionHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableGridView gridBetterChoiceNutrients,
      @NonNull ExpandableGridView gridLimittedNutrients,
      @NonNull ExpandableGridView gridRegularNutrients,
      @NonNull ImageView imageViewInfoLeftCalorie, @NonNull ImageView imageViewNextDay,
      @NonNull ImageView imageViewPreviousDay, @NonNull ImageView imgEditCalorie,
      @NonNull LinearLayout lytCalorie, @NonNull LinearLayout lytCaloriesConsumed,
      @NonNull FrameLayout lytFrameSpinner, @NonNull RelativeLayout lytMenuDate,
      @NonNull Spinner spinnerDevice, @NonNull TextView textViewNutritionToday,
      @NonNull TextView txtCalorieConsumedValue, @NonNull TextView txtCalorieLeftValue,
      @NonNull TextView txtCalorieTarget, @NonNull TextView txtCalorieTargetValue,
      @NonNull TextView txtCalorieUnit, @NonNull TextView txtOverConsumed,
      @NonNull View viewMenuDate, @NonNull View viewSpinner) {
    this.rootView = rootView;
    this.gridBetterChoiceNutrients = gridBetterChoiceNutrients;
    this.gridLimittedNutrients = gridLimittedNutrients;
    this.gridRegularNutrients = gridRegularNutrients;
    this.imageViewInfoLeftCalorie = imageViewInfoLeftCalorie;
    this.imageViewNextDay = imageViewNextDay;
    this.imageViewPreviousDay = imageViewPreviousDay;
    this.imgEditCalorie = imgEditCalorie;
    this.lytCalorie = lytCalorie;
    this.lytCaloriesConsumed = lytCaloriesConsumed;
    this.lytFrameSpinner = lytFrameSpinner;
    this.lytMenuDate = lytMenuDate;
    this.spinnerDevice = spinnerDevice;
    this.textViewNutritionToday = textViewNutritionToday;
    this.txtCalorieConsumedValue = txtCalorieConsumedValue;
    this.txtCalorieLeftValue = txtCalorieLeftValue;
    this.txtCalorieTarget = txtCalorieTarget;
    this.txtCalorieTargetValue = txtCalorieTargetValue;
    this.txtCalorieUnit = txtCalorieUnit;
    this.txtOverConsumed = txtOverConsumed;
    this.viewMenuDate = viewMenuDate;
    this.viewSpinner = viewSpinner;
  }

  /**
   * Hands back the root that bind received, already typed as RelativeLayout for callers.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and
   * without being attached anywhere.
   */
  @NonNull
  public static ActivityMyNutritionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNutritionHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // requires; parent is used here only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_my_nutrition_home, parent, false);
    // Manual attach after inflating means a true flag with a null parent would call addView on
    // null, so callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView and returns the binding, or throws
   * NullPointerException naming the first id in lookup order that was not found.
   */
  @NonNull
  public static ActivityMyNutritionHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error code; a full pass returns from inside the block.
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed; for
      // example, with both img_edit_calorie and txt_over_consumed absent, the loop stops at
      // img_edit_calorie, the seventh lookup, and only that name is reported.
      id = R.id.grid_better_choice_nutrients;
      // findChildViewById looks only below rootView, and its generic result is cast on assignment,
      // so a view of the wrong class at this id raises ClassCastException rather than taking the
      // missing-view path.
      ExpandableGridView gridBetterChoiceNutrients = ViewBindings.findChildViewById(rootView, id);
      if (gridBetterChoiceNutrients == null) {
        break missingId;
      }

      id = R.id.grid_limitted_nutrients;
      ExpandableGridView gridLimittedNutrients = ViewBindings.findChildViewById(rootView, id);
      if (gridLimittedNutrients == null) {
        break missingId;
      }

      id = R.id.grid_regular_nutrients;
      ExpandableGridView gridRegularNutrients = ViewBindings.findChildViewById(rootView, id);
      if (gridRegularNutrients == null) {
        break missingId;
      }

      id = R.id.image_view_info_left_calorie;
      ImageView imageViewInfoLeftCalorie = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfoLeftCalorie == null) {
        break missingId;
      }

      id = R.id.image_view_next_day;
      ImageView imageViewNextDay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNextDay == null) {
        break missingId;
      }

      id = R.id.image_view_previous_day;
      ImageView imageViewPreviousDay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPreviousDay == null) {
        break missingId;
      }

      id = R.id.img_edit_calorie;
      ImageView imgEditCalorie = ViewBindings.findChildViewById(rootView, id);
      if (imgEditCalorie == null) {
        break missingId;
      }

      id = R.id.lyt_calorie;
      LinearLayout lytCalorie = ViewBindings.findChildViewById(rootView, id);
      if (lytCalorie == null) {
        break missingId;
      }

      id = R.id.lyt_calories_consumed;
      LinearLayout lytCaloriesConsumed = ViewBindings.findChildViewById(rootView, id);
      if (lytCaloriesConsumed == null) {
        break missingId;
      }

      id = R.id.lyt_frame_spinner;
      FrameLayout lytFrameSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lytFrameSpinner == null) {
        break missingId;
      }

      id = R.id.lyt_menu_date;
      RelativeLayout lytMenuDate = ViewBindings.findChildViewById(rootView, id);
      if (lytMenuDate == null) {
        break missingId;
      }

      id = R.id.spinner_device;
      Spinner spinnerDevice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevice == null) {
        break missingId;
      }

      id = R.id.text_view_nutrition_today;
      TextView textViewNutritionToday = ViewBindings.findChildViewById(rootView, id);
      if (textViewNutritionToday == null) {
        break missingId;
      }

      id = R.id.txt_calorie_consumed_value;
      TextView txtCalorieConsumedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieConsumedValue == null) {
        break missingId;
      }

      id = R.id.txt_calorie_left_value;
      TextView txtCalorieLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieLeftValue == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target;
      TextView txtCalorieTarget = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTarget == null) {
        break missingId;
      }

      id = R.id.txt_calorie_target_value;
      TextView txtCalorieTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieTargetValue == null) {
        break missingId;
      }

      id = R.id.txt_calorie_unit;
      TextView txtCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtCalorieUnit == null) {
        break missingId;
      }

      id = R.id.txt_over_consumed;
      TextView txtOverConsumed = ViewBindings.findChildViewById(rootView, id);
      if (txtOverConsumed == null) {
        break missingId;
      }

      id = R.id.view_menu_date;
      View viewMenuDate = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuDate == null) {
        break missingId;
      }

      // Last lookup in the chain; once it passes, every constructor argument is known to be
      // non-null.
      id = R.id.view_spinner;
      View viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout at the top of the layout; it runs only after all
      // child lookups have succeeded.
      return new ActivityMyNutritionHomeBinding((RelativeLayout) rootView,
          gridBetterChoiceNutrients, gridLimittedNutrients, gridRegularNutrients,
          imageViewInfoLeftCalorie, imageViewNextDay, imageViewPreviousDay, imgEditCalorie,
          lytCalorie, lytCaloriesConsumed, lytFrameSpinner, lytMenuDate, spinnerDevice,
          textViewNutritionToday, txtCalorieConsumedValue, txtCalorieLeftValue, txtCalorieTarget,
          txtCalorieTargetValue, txtCalorieUnit, txtOverConsumed, viewMenuDate, viewSpinner);
    }
    // Converts the failed numeric id into its package:type/name form so that the exception text
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
