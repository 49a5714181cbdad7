/*
 * Holds references to the three text views of one healthy-habit item layout whose root is a
 * LinearLayout. inflate creates the view from the layout resource and passes it to bind. bind
 * finds all three children and either builds the binding or throws naming the first absent id, so
 * every field is non-null once an instance exists.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DsgpProgressHealthyHabitsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsgpProgressActionText;

  @NonNull
  public final TextView dsgpProgressCompletionStatusText;

  @NonNull
  public final TextView dsgpProgressTriggerText;

  private DsgpProgressHealthyHabitsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dsgpProgressActionText,
      @NonNull TextView dsgpProgressCompletionStatusText,
      @NonNull TextView dsgpProgressTriggerText) {
    this.rootView = rootView;
    this.dsgpProgressActionText = dsgpProgressActionText;
    this.dsgpProgressCompletionStatusText = dsgpProgressCompletionStatusText;
    this.dsgpProgressTriggerText = dsgpProgressTriggerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpProgressHealthyHabitsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpProgressHealthyHabitsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the LayoutParams type. Attaching happens below, so the item root,
    // not the parent, is the view that gets bound and returned.
    View root = inflater.inflate(R.layout.dsgp_progress_healthy_habits_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpProgressHealthyHabitsItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run in the order action, completion status, trigger. When several views are missing,
    // the earliest one is reported; for example, the action text id is named when both the action
    // and trigger texts are absent.
    missingId: {
      id = R.id.dsgp_progress_action_text;
      TextView dsgpProgressActionText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressActionText == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_completion_status_text;
      TextView dsgpProgressCompletionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressCompletionStatusText == null) {
        break missingId;
      }

      id = R.id.dsgp_progress_trigger_text;
      TextView dsgpProgressTriggerText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpProgressTriggerText == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DsgpProgressHealthyHabitsItemBinding((LinearLayout) rootView,
          dsgpProgressActionText, dsgpProgressCompletionStatusText, dsgpProgressTriggerText);
    }
    // At this point id still holds the failed lookup's id, and getResourceName turns it into a
    // readable package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
