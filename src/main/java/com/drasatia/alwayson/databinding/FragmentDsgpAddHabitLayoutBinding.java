/*
 * Holds typed references to the views of the fragment_dsgp_add_habit_layout layout, which has a
 * RelativeLayout root, including one included sub-layout wrapped in its own
 * ItemDsgpAddHabitLayoutBinding. The inflate methods hand the new view to bind. Bind looks up all
 * seven children in order, binds the included one through that binding's own bind, and only then
 * builds the instance. Any child that cannot be found aborts binding with an exception naming its
 * resource.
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

public final class FragmentDsgpAddHabitLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included view found under add_habit_container, not the raw view; the view
   * itself is reached through that binding's getRoot.
   */
  @NonNull
  public final ItemDsgpAddHabitLayoutBinding addHabitContainer;

  @NonNull
  public final RecyclerView habitsRecycler;

  @NonNull
  public final LinearLayout selectedHabitContainer;

  @NonNull
  public final TextView textNextCta;

  @NonNull
  public final TextView txtCreateHealthyHabit;

  @NonNull
  public final TextView txtHabitHelp;

  @NonNull
  public final TextView txtMakeSmallChoices;

  /**
   * Only bind calls this, once all seven lookups have succeeded.
   */
  private FragmentDsgpAddHabitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemDsgpAddHabitLayoutBinding addHabitContainer,
      @NonNull RecyclerView habitsRecycler, @NonNull LinearLayout selectedHabitContainer,
      @NonNull TextView textNextCta, @NonNull TextView txtCreateHealthyHabit,
      @NonNull TextView txtHabitHelp, @NonNull TextView txtMakeSmallChoices) {
    this.rootView = rootView;
    this.addHabitContainer = addHabitContainer;
    this.habitsRecycler = habitsRecycler;
    this.selectedHabitContainer = selectedHabitContainer;
    this.textNextCta = textNextCta;
    this.txtCreateHealthyHabit = txtCreateHealthyHabit;
    this.txtHabitHelp = txtHabitHelp;
    this.txtMakeSmallChoices = txtMakeSmallChoices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpAddHabitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpAddHabitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot stays false so the inflater
    // returns the layout root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.fragment_dsgp_add_habit_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpAddHabitLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_habit_container;
      // Kept as a plain View because it is passed to the included layout's own bind rather than
      // stored.
      View addHabitContainer = ViewBindings.findChildViewById(rootView, id);
      if (addHabitContainer == null) {
        break missingId;
      }
      // Binds the included layout's children before the remaining lookups; anything that bind
      // throws propagates out unchanged, and later ids are never checked.
      ItemDsgpAddHabitLayoutBinding binding_addHabitContainer = ItemDsgpAddHabitLayoutBinding.bind(addHabitContainer);

      id = R.id.habits_recycler;
      RecyclerView habitsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (habitsRecycler == null) {
        break missingId;
      }

      id = R.id.selected_habit_container;
      LinearLayout selectedHabitContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedHabitContainer == null) {
        break missingId;
      }

      id = R.id.text_next_cta;
      TextView textNextCta = ViewBindings.findChildViewById(rootView, id);
      if (textNextCta == null) {
        break missingId;
      }

      id = R.id.txt_create_healthy_habit;
      TextView txtCreateHealthyHabit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateHealthyHabit == null) {
        break missingId;
      }

      id = R.id.txt_habit_help;
      TextView txtHabitHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtHabitHelp == null) {
        break missingId;
      }

      id = R.id.txt_make_small_choices;
      TextView txtMakeSmallChoices = ViewBindings.findChildViewById(rootView, id);
      if (txtMakeSmallChoices == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentDsgpAddHabitLayoutBinding((RelativeLayout) rootView,
          binding_addHabitContainer, habitsRecycler, selectedHabitContainer, textNextCta,
          txtCreateHealthyHabit, txtHabitHelp, txtMakeSmallChoices);
    }
    // id here is the last one assigned, which is the lookup that failed, e.g. text_next_cta if
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
