/*
 * Wraps the goal toolbar layout, whose root is itself the Toolbar, and binds the title TextView
 * inside it. inflate creates the view and passes it to bind, which requires the title and
 * otherwise throws with the title's id name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * rootView and alwaysonCustomToolbar hold the same Toolbar object, because bind uses the root
 * itself for that field instead of searching for it.
 */
public final class GoalToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar alwaysonCustomToolbar;

  @NonNull
  public final TextView txtGoalTitle;

  private GoalToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar alwaysonCustomToolbar,
      @NonNull TextView txtGoalTitle) {
    this.rootView = rootView;
    this.alwaysonCustomToolbar = alwaysonCustomToolbar;
    this.txtGoalTitle = txtGoalTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated Toolbar, not parent, comes back for bind. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.goal_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to Toolbar runs before any lookup, so a root of another class fails with
   * ClassCastException, never with the missing-view error.
   */
  @NonNull
  public static GoalToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    Toolbar alwaysonCustomToolbar = (Toolbar) rootView;

    int id;
    // Only the title needs a lookup, since the toolbar field is the root itself.
    missingId: {
      id = R.id.txt_goal_title;
      TextView txtGoalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGoalTitle == null) {
        break missingId;
      }

      return new GoalToolbarBinding((Toolbar) rootView, alwaysonCustomToolbar, txtGoalTitle);
    }
    // For example, the message reads "com.drasatia.alwayson:id/txt_goal_title" when the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
