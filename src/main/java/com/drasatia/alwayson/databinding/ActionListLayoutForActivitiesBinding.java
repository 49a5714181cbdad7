/*
 * Binds the action-list item layout: a button, a text view, a selection image and a container for
 * text and check. inflate creates the tree under the given parent without attaching, optionally
 * adds it, then calls bind. bind requires all four child ids to resolve under the root and
 * otherwise throws naming the missing one.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActionListLayoutForActivitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are set once in the constructor and never reassigned, so one binding stays tied
   * to one inflated tree.
   */
  @NonNull
  public final Button actionListButtonSection;

  @NonNull
  public final TextView actionListTextSection;

  @NonNull
  public final ImageView imageViewSelectedForActionList;

  @NonNull
  public final LinearLayout layoutForTextFieldAndCheck;

  private ActionListLayoutForActivitiesBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionListButtonSection, @NonNull TextView actionListTextSection,
      @NonNull ImageView imageViewSelectedForActionList,
      @NonNull LinearLayout layoutForTextFieldAndCheck) {
    this.rootView = rootView;
    this.actionListButtonSection = actionListButtonSection;
    this.actionListTextSection = actionListTextSection;
    this.imageViewSelectedForActionList = imageViewSelectedForActionList;
    this.layoutForTextFieldAndCheck = layoutForTextFieldAndCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionListLayoutForActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the caller must attach the result if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionListLayoutForActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new item root rather than the parent, which
    // bind needs as its starting view.
    View root = inflater.inflate(R.layout.action_list_layout_for_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionListLayoutForActivitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_list_button_section;
      Button actionListButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (actionListButtonSection == null) {
        break missingId;
      }

      id = R.id.action_list_text_section;
      TextView actionListTextSection = ViewBindings.findChildViewById(rootView, id);
      if (actionListTextSection == null) {
        break missingId;
      }

      id = R.id.image_view_selected_for_action_list;
      // Lookups search only the subtree of rootView, so ids reused elsewhere on the screen do not
      // interfere as long as this subtree holds them.
      ImageView imageViewSelectedForActionList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedForActionList == null) {
        break missingId;
      }

      id = R.id.layout_for_text_field_and_check;
      LinearLayout layoutForTextFieldAndCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutForTextFieldAndCheck == null) {
        break missingId;
      }

      return new ActionListLayoutForActivitiesBinding((LinearLayout) rootView,
          actionListButtonSection, actionListTextSection, imageViewSelectedForActionList,
          layoutForTextFieldAndCheck);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
