/*
 * Exposes the seven required child views of the gym quick-update row as typed final fields.
 * inflate builds the view tree and calls bind. bind looks up each view by ID in the order the
 * fields are declared, then passes them to the private constructor along with the root cast to
 * RelativeLayout. If any lookup returns null, bind stops there and throws a NullPointerException
 * naming the first missing ID, so a partly filled binding is never returned.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * A view binding class for the layout {@code R.layout.item_tracker_quick_update_gym}.
 *
 * This class implements {@link androidx.viewbinding.ViewBinding ViewBinding}, is used as a view binding
 * class, and is useful when you want to inflate views as well as access their UI elements.
 */
public final class ItemTrackerQuickUpdateGymBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting, so the layout's root must be a RelativeLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateBooleanSwitchHolder;

  /**
   * The no, title and yes TextViews are looked up in that order. If more than one is missing, the
   * error names whichever comes first.
   */
  @NonNull
  public final TextView itemTrackerQuickUpdateBooleanTextViewNo;

  @NonNull
  public final TextView itemTrackerQuickUpdateBooleanTextViewTitle;

  @NonNull
  public final TextView itemTrackerQuickUpdateBooleanTextViewYes;

  @NonNull
  public final ImageView itemTrackerQuickUpdateImageViewRecommended;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateLayoutTrackerName;

  /**
   * Its ID lacks the item_tracker_quick_update prefix; it is the same R.id.layout_tracker_holder
   * that the stress binding looks up. bind checks it last.
   */
  @NonNull
  public final LinearLayout layoutTrackerHolder;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemTrackerQuickUpdateGymBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemTrackerQuickUpdateBooleanSwitchHolder,
      @NonNull TextView itemTrackerQuickUpdateBooleanTextViewNo,
      @NonNull TextView itemTrackerQuickUpdateBooleanTextViewTitle,
      @NonNull TextView itemTrackerQuickUpdateBooleanTextViewYes,
      @NonNull ImageView itemTrackerQuickUpdateImageViewRecommended,
      @NonNull LinearLayout itemTrackerQuickUpdateLayoutTrackerName,
      @NonNull LinearLayout layoutTrackerHolder) {
    this.rootView = rootView;
    this.itemTrackerQuickUpdateBooleanSwitchHolder = itemTrackerQuickUpdateBooleanSwitchHolder;
    this.itemTrackerQuickUpdateBooleanTextViewNo = itemTrackerQuickUpdateBooleanTextViewNo;
    this.itemTrackerQuickUpdateBooleanTextViewTitle = itemTrackerQuickUpdateBooleanTextViewTitle;
    this.itemTrackerQuickUpdateBooleanTextViewYes = itemTrackerQuickUpdateBooleanTextViewYes;
    this.itemTrackerQuickUpdateImageViewRecommended = itemTrackerQuickUpdateImageViewRecommended;
    this.itemTrackerQuickUpdateLayoutTrackerName = itemTrackerQuickUpdateLayoutTrackerName;
    this.layoutTrackerHolder = layoutTrackerHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerQuickUpdateGymBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root gets no layout parameters from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerQuickUpdateGymBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind always receives the layout's own root rather
    // than the parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracker_quick_update_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerQuickUpdateGymBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Labeled block: each null lookup jumps past the return to the throw, keeping the failed ID in
    // id.
    missingId: {
      id = R.id.item_tracker_quick_update_boolean_switch_holder;
      LinearLayout itemTrackerQuickUpdateBooleanSwitchHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateBooleanSwitchHolder == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_boolean_text_view_no;
      TextView itemTrackerQuickUpdateBooleanTextViewNo = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateBooleanTextViewNo == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_boolean_text_view_title;
      TextView itemTrackerQuickUpdateBooleanTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateBooleanTextViewTitle == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_boolean_text_view_yes;
      TextView itemTrackerQuickUpdateBooleanTextViewYes = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateBooleanTextViewYes == null) {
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

      id = R.id.layout_tracker_holder;
      LinearLayout layoutTrackerHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrackerHolder == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, so every constructor argument is non-null.
      return new ItemTrackerQuickUpdateGymBinding((RelativeLayout) rootView,
          itemTrackerQuickUpdateBooleanSwitchHolder, itemTrackerQuickUpdateBooleanTextViewNo,
          itemTrackerQuickUpdateBooleanTextViewTitle, itemTrackerQuickUpdateBooleanTextViewYes,
          itemTrackerQuickUpdateImageViewRecommended, itemTrackerQuickUpdateLayoutTrackerName,
          layoutTrackerHolder);
    }
    // Only reached by a break. If the switch holder, no and title views are found but the yes view
    // is not, the message ends in ":id/item_tracker_quick_update_boolean_text_view_yes".
    // getResourceName produces the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
