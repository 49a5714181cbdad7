/*
 * Holds typed references to the views of the fragment_dsgp_assessment_metric_layout layout, which
 * has a RelativeLayout root; four of its ten children are included sub-layouts stored as their own
 * bindings. Both inflate methods route to bind, which checks each child in a fixed order. Bind
 * wraps every included view in its binding class as soon as it is found and calls the private
 * constructor only after all ten are resolved. A missing child ends binding with an exception
 * naming the resource id being looked up when the lookup failed.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentDsgpAssessmentMetricLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView assessmentMetricContainer;

  @NonNull
  public final TextView assessmentMetricNextCta;

  @NonNull
  public final TextView doubleMetricCurrentStatusText;

  @NonNull
  public final LinearLayout dsgpAssessmentDoubleMetricView;

  /**
   * Binding for the included view under dsgp_assessment_single_metric_view; the same binding class
   * also backs the two lyt_ containers below, each as a separate instance over its own view.
   */
  @NonNull
  public final ItemProgramSetValueLayoutBinding dsgpAssessmentSingleMetricView;

  /**
   * Binding over the included view under dsgp_assessment_slider_view, using a different binding
   * class than the other three included views.
   */
  @NonNull
  public final ItemTrackerDetailPageStressBinding dsgpAssessmentSliderView;

  @NonNull
  public final ItemProgramSetValueLayoutBinding lytFirstMetricCurrentValueContainer;

  @NonNull
  public final ItemProgramSetValueLayoutBinding lytSecondMetricCurrentValueContainer;

  @NonNull
  public final TextView txtHowIsYourProgress;

  @NonNull
  public final TextView txtMeasurementTitle;

  /**
   * Called only from bind, after all ten lookups and the four nested binds have returned.
   */
  private FragmentDsgpAssessmentMetricLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView assessmentMetricContainer, @NonNull TextView assessmentMetricNextCta,
      @NonNull TextView doubleMetricCurrentStatusText,
      @NonNull LinearLayout dsgpAssessmentDoubleMetricView,
      @NonNull ItemProgramSetValueLayoutBinding dsgpAssessmentSingleMetricView,
      @NonNull ItemTrackerDetailPageStressBinding dsgpAssessmentSliderView,
      @NonNull ItemProgramSetValueLayoutBinding lytFirstMetricCurrentValueContainer,
      @NonNull ItemProgramSetValueLayoutBinding lytSecondMetricCurrentValueContainer,
      @NonNull TextView txtHowIsYourProgress, @NonNull TextView txtMeasurementTitle) {
    this.rootView = rootView;
    this.assessmentMetricContainer = assessmentMetricContainer;
    this.assessmentMetricNextCta = assessmentMetricNextCta;
    this.doubleMetricCurrentStatusText = doubleMetricCurrentStatusText;
    this.dsgpAssessmentDoubleMetricView = dsgpAssessmentDoubleMetricView;
    this.dsgpAssessmentSingleMetricView = dsgpAssessmentSingleMetricView;
    this.dsgpAssessmentSliderView = dsgpAssessmentSliderView;
    this.lytFirstMetricCurrentValueContainer = lytFirstMetricCurrentValueContainer;
    this.lytSecondMetricCurrentValueContainer = lytSecondMetricCurrentValueContainer;
    this.txtHowIsYourProgress = txtHowIsYourProgress;
    this.txtMeasurementTitle = txtMeasurementTitle;
  }

  /**
   * Typed as RelativeLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpAssessmentMetricLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpAssessmentMetricLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root for bind; attaching, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.fragment_dsgp_assessment_metric_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpAssessmentMetricLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Each break skips to the throw after this block with id left at the failing lookup; if every
    // view up to txt_how_is_your_progress exists but that one does not, the error names
    // txt_how_is_your_progress.
    missingId: {
      id = R.id.assessment_metric_container;
      ScrollView assessmentMetricContainer = ViewBindings.findChildViewById(rootView, id);
      if (assessmentMetricContainer == null) {
        break missingId;
      }

      id = R.id.assessment_metric_next_cta;
      TextView assessmentMetricNextCta = ViewBindings.findChildViewById(rootView, id);
      if (assessmentMetricNextCta == null) {
        break missingId;
      }

      id = R.id.double_metric_current_status_text;
      TextView doubleMetricCurrentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (doubleMetricCurrentStatusText == null) {
        break missingId;
      }

      id = R.id.dsgp_assessment_double_metric_view;
      LinearLayout dsgpAssessmentDoubleMetricView = ViewBindings.findChildViewById(rootView, id);
      if (dsgpAssessmentDoubleMetricView == null) {
        break missingId;
      }

      id = R.id.dsgp_assessment_single_metric_view;
      // Found as a plain View, since only its nested binding is kept.
      View dsgpAssessmentSingleMetricView = ViewBindings.findChildViewById(rootView, id);
      if (dsgpAssessmentSingleMetricView == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any failure inside the included layout is raised
      // before dsgp_assessment_slider_view and later ids are looked up.
      ItemProgramSetValueLayoutBinding binding_dsgpAssessmentSingleMetricView = ItemProgramSetValueLayoutBinding.bind(dsgpAssessmentSingleMetricView);

      id = R.id.dsgp_assessment_slider_view;
      View dsgpAssessmentSliderView = ViewBindings.findChildViewById(rootView, id);
      if (dsgpAssessmentSliderView == null) {
        break missingId;
      }
      // Same pattern with ItemTrackerDetailPageStressBinding; a failure there propagates from that
      // bind rather than through the throw below.
      ItemTrackerDetailPageStressBinding binding_dsgpAssessmentSliderView = ItemTrackerDetailPageStressBinding.bind(dsgpAssessmentSliderView);

      id = R.id.lyt_first_metric_current_value_container;
      View lytFirstMetricCurrentValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytFirstMetricCurrentValueContainer == null) {
        break missingId;
      }
      ItemProgramSetValueLayoutBinding binding_lytFirstMetricCurrentValueContainer = ItemProgramSetValueLayoutBinding.bind(lytFirstMetricCurrentValueContainer);

      id = R.id.lyt_second_metric_current_value_container;
      View lytSecondMetricCurrentValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytSecondMetricCurrentValueContainer == null) {
        break missingId;
      }
      // A second, independent instance of the same binding class as the first container, so the
      // two containers' children stay separate.
      ItemProgramSetValueLayoutBinding binding_lytSecondMetricCurrentValueContainer = ItemProgramSetValueLayoutBinding.bind(lytSecondMetricCurrentValueContainer);

      id = R.id.txt_how_is_your_progress;
      TextView txtHowIsYourProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtHowIsYourProgress == null) {
        break missingId;
      }

      id = R.id.txt_measurement_title;
      TextView txtMeasurementTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMeasurementTitle == null) {
        break missingId;
      }

      // Passes the nested bindings, not the views found above, into the fields typed as bindings.
      return new FragmentDsgpAssessmentMetricLayoutBinding((RelativeLayout) rootView,
          assessmentMetricContainer, assessmentMetricNextCta, doubleMetricCurrentStatusText,
          dsgpAssessmentDoubleMetricView, binding_dsgpAssessmentSingleMetricView,
          binding_dsgpAssessmentSliderView, binding_lytFirstMetricCurrentValueContainer,
          binding_lytSecondMetricCurrentValueContainer, txtHowIsYourProgress, txtMeasurementTitle);
    }
    // getResourceName gives the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
