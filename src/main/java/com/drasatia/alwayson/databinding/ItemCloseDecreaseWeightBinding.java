/*
 * Binds the R.layout.item_close_decrease_weight layout, a LinearLayout root holding one EditText,
 * the btnNotSure button and one LinearLayout, and exposes each as a field. bind checks the three
 * children in order and throws naming the first that is absent.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemCloseDecreaseWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNotSure;

  @NonNull
  public final EditText etCloseDecreaseWeight;

  /**
   * Found under R.id.lyt_triglycerides, the same id constant the cholesterol binding uses; lookups
   * are confined to this root's subtree, so the shared id does not pick up views from elsewhere.
   */
  @NonNull
  public final LinearLayout lytTriglycerides;

  private ItemCloseDecreaseWeightBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNotSure, @NonNull EditText etCloseDecreaseWeight,
      @NonNull LinearLayout lytTriglycerides) {
    this.rootView = rootView;
    this.btnNotSure = btnNotSure;
    this.etCloseDecreaseWeight = etCloseDecreaseWeight;
    this.lytTriglycerides = lytTriglycerides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseDecreaseWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloseDecreaseWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate; the root is attached below by addView instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_close_decrease_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloseDecreaseWeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // btn_not_sure is also shared with the cholesterol layout; a miss on any of the three lookups
    // jumps straight to the throw.
    missingId: {
      id = R.id.btn_not_sure;
      Button btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      id = R.id.et_close_decrease_weight;
      EditText etCloseDecreaseWeight = ViewBindings.findChildViewById(rootView, id);
      if (etCloseDecreaseWeight == null) {
        break missingId;
      }

      id = R.id.lyt_triglycerides;
      LinearLayout lytTriglycerides = ViewBindings.findChildViewById(rootView, id);
      if (lytTriglycerides == null) {
        break missingId;
      }

      // Only the root cast remains; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemCloseDecreaseWeightBinding((LinearLayout) rootView, btnNotSure,
          etCloseDecreaseWeight, lytTriglycerides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
