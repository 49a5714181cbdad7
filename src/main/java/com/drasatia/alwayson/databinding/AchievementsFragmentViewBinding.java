/*
 * Binds the achievements screen layout, giving typed access to the completed and incomplete filter
 * tabs, the empty-data text, the tab section container and the achievements list. Both inflate
 * overloads end in bind, which looks up all five children by id under the root. It returns a
 * binding only when every one exists; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class AchievementsFragmentViewBinding implements ViewBinding {
  /**
   * getRoot returns this view, typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAchievementsCompleted;

  @NonNull
  public final TextView btnAchievementsIncomplete;

  @NonNull
  public final TextView dataNotAvailableText;

  @NonNull
  public final LinearLayout layoutFilterTabSection;

  @NonNull
  public final ListView listviewForAchievements;

  private AchievementsFragmentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAchievementsCompleted, @NonNull TextView btnAchievementsIncomplete,
      @NonNull TextView dataNotAvailableText, @NonNull LinearLayout layoutFilterTabSection,
      @NonNull ListView listviewForAchievements) {
    this.rootView = rootView;
    this.btnAchievementsCompleted = btnAchievementsCompleted;
    this.btnAchievementsIncomplete = btnAchievementsIncomplete;
    this.dataNotAvailableText = dataNotAvailableText;
    this.layoutFilterTabSection = layoutFilterTabSection;
    this.listviewForAchievements = listviewForAchievements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchievementsFragmentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.achievements_fragment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsFragmentViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id left at
    // the view that was not found.
    missingId: {
      id = R.id.btn_achievements_completed;
      TextView btnAchievementsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievementsCompleted == null) {
        break missingId;
      }

      id = R.id.btn_achievements_incomplete;
      TextView btnAchievementsIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievementsIncomplete == null) {
        break missingId;
      }

      id = R.id.data_not_available_text;
      TextView dataNotAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (dataNotAvailableText == null) {
        break missingId;
      }

      id = R.id.layout_filter_tab_section;
      // findChildViewById is generic, so the result's type comes from this declaration; a view of
      // another class under this id would fail the implicit cast.
      LinearLayout layoutFilterTabSection = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTabSection == null) {
        break missingId;
      }

      id = R.id.listview_for_achievements;
      ListView listviewForAchievements = ViewBindings.findChildViewById(rootView, id);
      if (listviewForAchievements == null) {
        break missingId;
      }

      return new AchievementsFragmentViewBinding((LinearLayout) rootView, btnAchievementsCompleted,
          btnAchievementsIncomplete, dataNotAvailableText, layoutFilterTabSection,
          listviewForAchievements);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
