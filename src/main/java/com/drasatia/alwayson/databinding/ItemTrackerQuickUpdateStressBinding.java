/*
 * Exposes the seven required child views of the stress quick-update row as typed final fields,
 * among them a SeekBar and a TextView for the selected option. inflate builds the view tree and
 * hands it to bind. bind looks up each view by ID in declaration order and passes them to the
 * private constructor along with the root cast to RelativeLayout. The first lookup that returns
 * null ends bind with a NullPointerException naming that ID. The binding sets no values or
 * listeners on any view; it only holds the references.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * A view binding class for the layout {@code R.layout.item_tracker_quick_update_stress}.
 *
 * This class implements {@link androidx.viewbinding.ViewBinding ViewBinding}, is used as a view binding
 * class, and is useful when you want to inflate views as well as access their UI elements.
 */
public final class ItemTrackerQuickUpdateStressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout, so a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTrackerQuickUpdateImageViewRecommended;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateLayoutTrackerName;

  /**
   * bind sets no range, progress or listener on this SeekBar; it only stores the reference found
   * by ID.
   */
  @NonNull
  public final SeekBar itemTrackerQuickUpdateSeekBarTrackerValueStress;

  @NonNull
  public final LinearLayout itemTrackerQuickUpdateStressLayoutUpdateComponent;

  /**
   * Nothing in this class links this TextView to the SeekBar. Any display of the chosen value must
   * be written by the code that uses the binding.
   */
  @NonNull
  public final TextView itemTrackerQuickUpdateStressTextViewSelectedOption;

  @NonNull
  public final TextView itemTrackerQuickUpdateTrackerName;

  /**
   * Found by R.id.layout_tracker_holder, the same ID the gym binding uses. It is the last view
   * bind checks.
   */
  @NonNull
  public final LinearLayout layoutTrackerHolder;

  /**
   * Private, so the only way to get an instance is bind, which passes views it has already checked
   * are non-null.
   */
  private ItemTrackerQuickUpdateStressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemTrackerQuickUpdateImageViewRecommended,
      @NonNull LinearLayout itemTrackerQuickUpdateLayoutTrackerName,
      @NonNull SeekBar itemTrackerQuickUpdateSeekBarTrackerValueStress,
      @NonNull LinearLayout itemTrackerQuickUpdateStressLayoutUpdateComponent,
      @NonNull TextView itemTrackerQuickUpdateStressTextViewSelectedOption,
      @NonNull TextView itemTrackerQuickUpdateTrackerName,
      @NonNull LinearLayout layoutTrackerHolder) {
    this.rootView = rootView;
    this.itemTrackerQuickUpdateImageViewRecommended = itemTrackerQuickUpdateImageViewRecommended;
    this.itemTrackerQuickUpdateLayoutTrackerName = itemTrackerQuickUpdateLayoutTrackerName;
    this.itemTrackerQuickUpdateSeekBarTrackerValueStress = itemTrackerQuickUpdateSeekBarTrackerValueStress;
    this.itemTrackerQuickUpdateStressLayoutUpdateComponent = itemTrackerQuickUpdateStressLayoutUpdateComponent;
    this.itemTrackerQuickUpdateStressTextViewSelectedOption = itemTrackerQuickUpdateStressTextViewSelectedOption;
    this.itemTrackerQuickUpdateTrackerName = itemTrackerQuickUpdateTrackerName;
    this.layoutTrackerHolder = layoutTrackerHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackerQuickUpdateStressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is built without container layout
    // parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackerQuickUpdateStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building layout parameters; attaching happens in the next step.
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_tracker_quick_update_stress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackerQuickUpdateStressBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Labeled block: a break on any missing view skips the later lookups and the return, leaving
    // id at the ID that failed.
    missingId: {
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

      // Checked after the recommended icon and tracker-name layout. If the SeekBar is missing but
      // those two exist, the error names this ID.
      id = R.id.item_tracker_quick_update_seek_bar_tracker_value_stress;
      SeekBar itemTrackerQuickUpdateSeekBarTrackerValueStress = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateSeekBarTrackerValueStress == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_stress_layout_update_component;
      LinearLayout itemTrackerQuickUpdateStressLayoutUpdateComponent = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateStressLayoutUpdateComponent == null) {
        break missingId;
      }

      id = R.id.item_tracker_quick_update_stress_text_view_selected_option;
      TextView itemTrackerQuickUpdateStressTextViewSelectedOption = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackerQuickUpdateStressTextViewSelectedOption == null) {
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

      // Every lookup above returned non-null, so the constructor gets seven found views plus the
      // cast root.
      return new ItemTrackerQuickUpdateStressBinding((RelativeLayout) rootView,
          itemTrackerQuickUpdateImageViewRecommended, itemTrackerQuickUpdateLayoutTrackerName,
          itemTrackerQuickUpdateSeekBarTrackerValueStress, itemTrackerQuickUpdateStressLayoutUpdateComponent,
          itemTrackerQuickUpdateStressTextViewSelectedOption, itemTrackerQuickUpdateTrackerName,
          layoutTrackerHolder);
    }
    // Reached only through a break, so id is the first ID that failed. getResourceName formats it
    // as package:id/name. For example, a missing SeekBar yields a message ending in
    // ":id/item_tracker_quick_update_seek_bar_tracker_value_stress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
