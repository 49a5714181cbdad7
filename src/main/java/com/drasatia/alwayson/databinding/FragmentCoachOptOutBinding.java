/*
 * Binds the fragment_coach_opt_out layout, a LinearLayout root with three required TextView
 * children, to typed fields. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks the children up in field order and throws at the first missing one, or else
 * builds the binding through the private constructor.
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

/**
 * A view binding class for the 'fragment_coach_opt_out' layout file.
 */
public final class FragmentCoachOptOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the view with this id must be a TextView or a subclass of it for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TextView coachOptOutContentWebview;

  @NonNull
  public final TextView coachOptOutCtaText;

  @NonNull
  public final TextView coachOptOutLinkText;

  private FragmentCoachOptOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coachOptOutContentWebview, @NonNull TextView coachOptOutCtaText,
      @NonNull TextView coachOptOutLinkText) {
    this.rootView = rootView;
    this.coachOptOutContentWebview = coachOptOutContentWebview;
    this.coachOptOutCtaText = coachOptOutCtaText;
    this.coachOptOutLinkText = coachOptOutLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned for bind to cast.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_coach_opt_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachOptOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coach_opt_out_content_webview;
      TextView coachOptOutContentWebview = ViewBindings.findChildViewById(rootView, id);
      if (coachOptOutContentWebview == null) {
        break missingId;
      }

      id = R.id.coach_opt_out_cta_text;
      TextView coachOptOutCtaText = ViewBindings.findChildViewById(rootView, id);
      if (coachOptOutCtaText == null) {
        break missingId;
      }

      id = R.id.coach_opt_out_link_text;
      TextView coachOptOutLinkText = ViewBindings.findChildViewById(rootView, id);
      if (coachOptOutLinkText == null) {
        break missingId;
      }

      return new FragmentCoachOptOutBinding((LinearLayout) rootView, coachOptOutContentWebview,
          coachOptOutCtaText, coachOptOutLinkText);
    }
    // Example: if only coach_opt_out_link_text is absent, the first two checks pass and id is left
    // at R.id.coach_opt_out_link_text. The message then ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
