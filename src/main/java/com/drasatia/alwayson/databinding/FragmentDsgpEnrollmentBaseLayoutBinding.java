/*
 * Gives typed access to the enrollment base layout: a step-indicator TextView, a CustomViewPager
 * and a LineIndicator under a RelativeLayout root. Both inflate overloads end in bind, which
 * requires all three children. If any id is not found under the root, construction stops and a
 * NullPointerException names that id. findChildViewById is generic, so the declared local types
 * decide the cast. A view of another class under one of these ids fails with ClassCastException
 * instead.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CustomViewPager;
import com.drasatia.alwayson.engagement_stream.utility.LineIndicator;

public final class FragmentDsgpEnrollmentBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView enrollmentStepIndicatorText;

  @NonNull
  public final CustomViewPager enrollmentStepsViewPager;

  @NonNull
  public final LineIndicator horizontalLineIndicator;

  private FragmentDsgpEnrollmentBaseLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView enrollmentStepIndicatorText,
      @NonNull CustomViewPager enrollmentStepsViewPager,
      @NonNull LineIndicator horizontalLineIndicator) {
    this.rootView = rootView;
    this.enrollmentStepIndicatorText = enrollmentStepIndicatorText;
    this.enrollmentStepsViewPager = enrollmentStepsViewPager;
    this.horizontalLineIndicator = horizontalLineIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpEnrollmentBaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpEnrollmentBaseLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dsgp_enrollment_base_layout, parent, false);
    // When attachToParent is true, parent must be non-null. addView appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpEnrollmentBaseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: the indicator text, then the pager, then the line indicator. If
    // two are absent, only the earlier one is named.
    missingId: {
      id = R.id.enrollment_step_indicator_text;
      TextView enrollmentStepIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentStepIndicatorText == null) {
        break missingId;
      }

      id = R.id.enrollment_steps_view_pager;
      CustomViewPager enrollmentStepsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentStepsViewPager == null) {
        break missingId;
      }

      id = R.id.horizontal_line_indicator;
      LineIndicator horizontalLineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineIndicator == null) {
        break missingId;
      }

      return new FragmentDsgpEnrollmentBaseLayoutBinding((RelativeLayout) rootView,
          enrollmentStepIndicatorText, enrollmentStepsViewPager, horizontalLineIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
