/*
 * Wraps the inflated habit-creation screen so callers reach its widgets through typed final fields
 * instead of repeated id lookups. Either inflate overload inflates
 * R.layout.fragment_habit_creation_layout and hands the root to bind. bind finds each required
 * child by id, wraps the included toolbar in its own AlwaysonCustomToolbarBinding, and passes
 * everything to the private constructor. A binding only exists once every lookup has succeeded, so
 * no field is null. A layout missing any of these views makes bind throw instead.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

/**
 * Holds view references only and keeps no other state. A new instance is built for each view tree
 * bound, and it lives as long as the caller keeps it.
 */
public final class FragmentHabitCreationLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type. A different root element in
   * the layout would fail that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addHabitCta;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView categoryFilterIcon;

  @NonNull
  public final RelativeLayout categoryFilterSection;

  @NonNull
  public final ImageView habitActionFilterIcon;

  @NonNull
  public final RelativeLayout habitActionFilterSection;

  @NonNull
  public final RelativeLayout habitActionTriggerCoverLayout;

  /**
   * A nested binding rather than a view. bind finds the included layout's root by id and wraps it,
   * so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final AlwaysonCustomToolbarBinding habitCreationToolbar;

  @NonNull
  public final ImageView habitTriggerFilterIcon;

  @NonNull
  public final RelativeLayout habitTriggerFilterSection;

  @NonNull
  public final TextView selectedActionText;

  @NonNull
  public final TextView selectedCategoryText;

  @NonNull
  public final TextView selectedTriggerText;

  @NonNull
  public final TextView txtHabitActionIWill;

  @NonNull
  public final TextView txtHabitCategory;

  @NonNull
  public final TextView txtHabitCreationOverview;

  @NonNull
  public final TextView txtHabitHelp;

  @NonNull
  public final TextView txtHabitTriggerWhenI;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentHabitCreationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addHabitCta, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView categoryFilterIcon, @NonNull RelativeLayout categoryFilterSection,
      @NonNull ImageView habitActionFilterIcon,
      @NonNull RelativeLayout habitActionFilterSection,
      @NonNull RelativeLayout habitActionTriggerCoverLayout,
      @NonNull AlwaysonCustomToolbarBinding habitCreationToolbar,
      @NonNull ImageView habitTriggerFilterIcon,
      @NonNull RelativeLayout habitTriggerFilterSection, @NonNull TextView selectedActionText,
      @NonNull TextView selectedCategoryText, @NonNull TextView selectedTriggerText,
      @NonNull TextView txtHabitActionIWill, @NonNull TextView txtHabitCategory,
      @NonNull TextView txtHabitCreationOverview, @NonNull TextView txtHabitHelp,
      @NonNull TextView txtHabitTriggerWhenI) {
    this.rootView = rootView;
    this.addHabitCta = addHabitCta;
    this.appBarLayout = appBarLayout;
    this.categoryFilterIcon = categoryFilterIcon;
    this.categoryFilterSection = categoryFilterSection;
    this.habitActionFilterIcon = habitActionFilterIcon;
    this.habitActionFilterSection = habitActionFilterSection;
    this.habitActionTriggerCoverLayout = habitActionTriggerCoverLayout;
    this.habitCreationToolbar = habitCreationToolbar;
    this.habitTriggerFilterIcon = habitTriggerFilterIcon;
    this.habitTriggerFilterSection = habitTriggerFilterSection;
    this.selectedActionText = selectedActionText;
    this.selectedCategoryText = selectedCategoryText;
    this.selectedTriggerText = selectedTriggerText;
    this.txtHabitActionIWill = txtHabitActionIWill;
    this.txtHabitCategory = txtHabitCategory;
    this.txtHabitCreationOverview = txtHabitCreationOverview;
    this.txtHabitHelp = txtHabitHelp;
    this.txtHabitTriggerWhenI = txtHabitTriggerWhenI;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentHabitCreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root detached. With no parent, the root's own layout_
    // attributes have nothing to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitCreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested. LayoutInflater
    // returns the parent rather than the layout root when it attaches, and bind must search from
    // the layout root. Attaching is done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_habit_creation_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHabitCreationLayoutBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id for the error message.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code after it. The
    // return inside the block is the only way out on success.
    missingId: {
      // id is reassigned before every lookup. When a lookup fails, id still holds the id that was
      // not found.
      id = R.id.add_habit_cta;
      TextView addHabitCta = ViewBindings.findChildViewById(rootView, id);
      if (addHabitCta == null) {
        // Lookups stop at the first missing view, so only one name is reported even if several
        // views are absent. For example, with add_habit_cta found but app_bar_layout absent, id is
        // R.id.app_bar_layout and the message ends in that resource's name.
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.category_filter_icon;
      ImageView categoryFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterIcon == null) {
        break missingId;
      }

      id = R.id.category_filter_section;
      RelativeLayout categoryFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterSection == null) {
        break missingId;
      }

      id = R.id.habit_action_filter_icon;
      ImageView habitActionFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitActionFilterIcon == null) {
        break missingId;
      }

      id = R.id.habit_action_filter_section;
      RelativeLayout habitActionFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (habitActionFilterSection == null) {
        break missingId;
      }

      id = R.id.habit_action_trigger_cover_layout;
      RelativeLayout habitActionTriggerCoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitActionTriggerCoverLayout == null) {
        break missingId;
      }

      id = R.id.habit_creation_toolbar;
      // Looked up as a plain View because only the included layout's root is needed here. It is
      // handed as is to the nested binding.
      View habitCreationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (habitCreationToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the toolbar's own bind surfaces
      // before any later view on this screen is checked.
      AlwaysonCustomToolbarBinding binding_habitCreationToolbar = AlwaysonCustomToolbarBinding.bind(habitCreationToolbar);

      id = R.id.habit_trigger_filter_icon;
      ImageView habitTriggerFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitTriggerFilterIcon == null) {
        break missingId;
      }

      id = R.id.habit_trigger_filter_section;
      RelativeLayout habitTriggerFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (habitTriggerFilterSection == null) {
        break missingId;
      }

      id = R.id.selected_action_text;
      TextView selectedActionText = ViewBindings.findChildViewById(rootView, id);
      if (selectedActionText == null) {
        break missingId;
      }

      id = R.id.selected_category_text;
      TextView selectedCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryText == null) {
        break missingId;
      }

      id = R.id.selected_trigger_text;
      TextView selectedTriggerText = ViewBindings.findChildViewById(rootView, id);
      if (selectedTriggerText == null) {
        break missingId;
      }

      id = R.id.txt_habit_action_i_will;
      TextView txtHabitActionIWill = ViewBindings.findChildViewById(rootView, id);
      if (txtHabitActionIWill == null) {
        break missingId;
      }

      id = R.id.txt_habit_category;
      TextView txtHabitCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtHabitCategory == null) {
        break missingId;
      }

      id = R.id.txt_habit_creation_overview;
      TextView txtHabitCreationOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtHabitCreationOverview == null) {
        break missingId;
      }

      id = R.id.txt_habit_help;
      TextView txtHabitHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHabitHelp == null) {
        break missingId;
      }

      id = R.id.txt_habit_trigger_when_i;
      TextView txtHabitTriggerWhenI = ViewBindings.findChildViewById(rootView, id);
      if (txtHabitTriggerWhenI == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The RelativeLayout cast is the last
      // check, and it throws ClassCastException if the root is of another type.
      return new FragmentHabitCreationLayoutBinding((RelativeLayout) rootView, addHabitCta,
          appBarLayout, categoryFilterIcon, categoryFilterSection, habitActionFilterIcon,
          habitActionFilterSection, habitActionTriggerCoverLayout, binding_habitCreationToolbar,
          habitTriggerFilterIcon, habitTriggerFilterSection, selectedActionText,
          selectedCategoryText, selectedTriggerText, txtHabitActionIWill, txtHabitCategory,
          txtHabitCreationOverview, txtHabitHelp, txtHabitTriggerWhenI);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, such
    // as package:id/app_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
