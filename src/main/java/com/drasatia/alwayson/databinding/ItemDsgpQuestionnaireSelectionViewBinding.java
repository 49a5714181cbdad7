/*
 * Binds a LinearLayout row whose one required child is the TextView txtSelectionView. inflate
 * builds the row, and bind looks the child up by id and throws NullPointerException with the id's
 * resource name if it is absent.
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

public final class ItemDsgpQuestionnaireSelectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtSelectionView;

  private ItemDsgpQuestionnaireSelectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtSelectionView) {
    this.rootView = rootView;
    this.txtSelectionView = txtSelectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpQuestionnaireSelectionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpQuestionnaireSelectionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated row itself is returned and bound; addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dsgp_questionnaire_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsgpQuestionnaireSelectionViewBinding bind(@NonNull View rootView) {
    // Holds the id being checked so the code after the labelled block can name it; with a single
    // child, the break can only come from txt_selection_view.
    int id;
    missingId: {
      id = R.id.txt_selection_view;
      TextView txtSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectionView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemDsgpQuestionnaireSelectionViewBinding((LinearLayout) rootView,
          txtSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
