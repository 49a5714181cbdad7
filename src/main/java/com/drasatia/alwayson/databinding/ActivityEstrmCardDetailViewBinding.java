/*
 * Binds the card-detail activity layout, a LinearLayout root with one ViewPager, to typed fields.
 * Both inflate methods end in bind, which callers may also call on a root they already have. bind
 * looks up the pager and, if it is absent, throws with the missing view's resource name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;

public final class ActivityEstrmCardDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager estrmCardDetailViewViewPager;

  /**
   * Private so that instances come only from bind, which has already checked that both views
   * exist.
   */
  private ActivityEstrmCardDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager estrmCardDetailViewViewPager) {
    this.rootView = rootView;
    this.estrmCardDetailViewViewPager = estrmCardDetailViewViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstrmCardDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstrmCardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without attaching the view; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_estrm_card_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstrmCardDetailViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.estrm_card_detail_view_view_pager;
      ViewPager estrmCardDetailViewViewPager = ViewBindings.findChildViewById(rootView, id);
      if (estrmCardDetailViewViewPager == null) {
        break missingId;
      }

      return new ActivityEstrmCardDetailViewBinding((LinearLayout) rootView,
          estrmCardDetailViewViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
