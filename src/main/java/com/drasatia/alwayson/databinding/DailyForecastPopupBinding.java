/*
 * Binds the daily_forecast_popup layout, a LinearLayout root holding a close image and three text
 * views. inflate loads the layout and hands the root to bind, which resolves the four children in
 * a fixed order and builds the instance only if all are present. The returned object keeps direct
 * references, so callers need no further findViewById calls.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DailyForecastPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dailyForecastPopupClose;

  @NonNull
  public final TextView dailyForecastPopupNotRatedTextView;

  @NonNull
  public final TextView dailyForecastPopupStartTextView;

  @NonNull
  public final TextView dailyForecastPopupWantToRateTextView;

  private DailyForecastPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dailyForecastPopupClose,
      @NonNull TextView dailyForecastPopupNotRatedTextView,
      @NonNull TextView dailyForecastPopupStartTextView,
      @NonNull TextView dailyForecastPopupWantToRateTextView) {
    this.rootView = rootView;
    this.dailyForecastPopupClose = dailyForecastPopupClose;
    this.dailyForecastPopupNotRatedTextView = dailyForecastPopupNotRatedTextView;
    this.dailyForecastPopupStartTextView = dailyForecastPopupStartTextView;
    this.dailyForecastPopupWantToRateTextView = dailyForecastPopupWantToRateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyForecastPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyForecastPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_forecast_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyForecastPopupBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed; the code after the block turns it into the exception message.
    int id;
    missingId: {
      id = R.id.daily_forecast_popup_close;
      ImageView dailyForecastPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastPopupClose == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first null, so if both the not-rated and start
      // text views were missing, only the not-rated id would be reported.
      id = R.id.daily_forecast_popup_not_rated_text_view;
      TextView dailyForecastPopupNotRatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastPopupNotRatedTextView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_popup_start_text_view;
      TextView dailyForecastPopupStartTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastPopupStartTextView == null) {
        break missingId;
      }

      id = R.id.daily_forecast_popup_want_to_rate_text_view;
      TextView dailyForecastPopupWantToRateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyForecastPopupWantToRateTextView == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups succeed, so a missing child is
      // reported before a wrong root type could surface as ClassCastException.
      return new DailyForecastPopupBinding((LinearLayout) rootView, dailyForecastPopupClose,
          dailyForecastPopupNotRatedTextView, dailyForecastPopupStartTextView,
          dailyForecastPopupWantToRateTextView);
    }
    // getResourceName gives the id in package:type/entry form, so for a missing close icon the
    // message is the fixed prefix followed by a name ending in id/daily_forecast_popup_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
