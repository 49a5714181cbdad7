/*
 * Binds the quick update item for one tracker. The item holds an editable value field, a
 * recommended marker image, the tracker name text in its own layout, and a holder layout, under a
 * RelativeLayout root. Both inflate overloads end in bind, which checks the five child ids in
 * order and throws on the first one missing. Otherwise bind hands the views to the private
 * constructor, so a built binding always has every field set.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemTrackerQuickUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The type is enforced at bind time, because a view of another class under this id fails the
   * cast when the lookup result is assigned.
   */
  @NonNull
  public final EditText itemTrackerQuickUpdateEditTextTrackerValue;

  @NonNull
  public final ImageView itemTrackerQuickUpdateImageViewRecommended;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateLayoutTrackerName;

  @NonNull
  public final TextView itemTrackerQuickUpdateTrackerName;

  @NonNull
  public final LinearLayout layoutTrackerHolder;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemTrackerQuickUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText itemTrackerQuickUpdateEditTextTrackerValue,
      @NonNull ImageView itemTrackerQuickUpdateImageViewRecommended,
      @NonNull LinearLayout itemTrackerQuickUpdateLayoutTrackerName,
      @NonNull TextView itemTrackerQuickUpdateTrackerName,
      @NonNull LinearLayout layoutTrackerHolder) {
    this.rootView = rootView;
    this.itemTrackerQuickUpdateEditTextTrackerValue = itemTrackerQuickUpdateEditTextTrackerValue;
    this.itemTrackerQuickUpdateImageViewRecommended = itemTrackerQuickUpdateImageViewRecommended;
    this.itemTrackerQuickUpdateLayoutTrackerName = itemTrackerQuickUpdateLayoutTrackerName;
    this.itemTrackerQuickUpdateTrackerName = itemTrackerQuickUpdateTrackerName;
    this.layoutTrackerHolder = layoutTrackerHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerQuickUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerQuickUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the item view; attaching happens next if
    // asked.
    View root = inflater.inflate(R.layout.item_tracker_quick_update, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerQuickUpdateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The id is stored before each lookup, so on a break it names the view that failed. For
    // example, if the value field and marker are found but
    // item_tracker_quick_update_layout_tracker_name is not, the message names that id.
    missingId: {
      id = R.id.item_tracker_quick_update_edit_text_tracker_value;
      EditText itemTrackerQuickUpdateEditTextTrackerValue = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateEditTextTrackerValue == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_image_view_recommended;
      ImageView itemTrackerQuickUpdateImageViewRecommended = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateImageViewRecommended == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_layout_tracker_name;
      LinearLayout itemTrackerQuickUpdateLayoutTrackerName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateLayoutTrackerName == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_tracker_name;
      TextView itemTrackerQuickUpdateTrackerName = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateTrackerName == null) {
        break missingId;
      }

      id = R.id.layout_tracker_holder;
      LinearLayout layoutTrackerHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a RelativeLayout.
      return new ItemTrackerQuickUpdateBinding((RelativeLayout) rootView,
          itemTrackerQuickUpdateEditTextTrackerValue, itemTrackerQuickUpdateImageViewRecommended,
          itemTrackerQuickUpdateLayoutTrackerName, itemTrackerQuickUpdateTrackerName,
          layoutTrackerHolder);
    }
    // Reached only through a break; the message uses the package:type/entry name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
