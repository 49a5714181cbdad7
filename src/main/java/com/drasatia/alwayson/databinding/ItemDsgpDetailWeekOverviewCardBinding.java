/*
 * Gives typed access to the week overview card in item_dsgp_detail_week_overview_card: a start
 * button, an expand arrow image and three text views under a LinearLayout root. Inflation always
 * ends in bind, which resolves the five children by ID in field order and only then calls the
 * private constructor, so every field is non-null once a binding exists. The first child not found
 * stops binding with a NullPointerException naming its resource.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpDetailWeekOverviewCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartEducationalProgram;

  @NonNull
  public final ImageView imageExpandWeekOverviewArrow;

  @NonNull
  public final TextView txtViewRecommendedResourcesLink;

  @NonNull
  public final TextView txtWeekLessonCount;

  @NonNull
  public final TextView txtWeekOverview;

  private ItemDsgpDetailWeekOverviewCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartEducationalProgram, @NonNull ImageView imageExpandWeekOverviewArrow,
      @NonNull TextView txtViewRecommendedResourcesLink, @NonNull TextView txtWeekLessonCount,
      @NonNull TextView txtWeekOverview) {
    this.rootView = rootView;
    this.btnStartEducationalProgram = btnStartEducationalProgram;
    this.imageExpandWeekOverviewArrow = imageExpandWeekOverviewArrow;
    this.txtViewRecommendedResourcesLink = txtViewRecommendedResourcesLink;
    this.txtWeekLessonCount = txtWeekLessonCount;
    this.txtWeekOverview = txtWeekOverview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpDetailWeekOverviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpDetailWeekOverviewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the result is the layout root and the optional
    // parent only shapes layout params; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dsgp_detail_week_overview_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsgpDetailWeekOverviewCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // id is written before each lookup, so after a break it names the missing child; with
    // btn_start_educational_program absent, that ID is reported even if later children are missing
    // too.
    missingId: {
      id = R.id.btn_start_educational_program;
      Button btnStartEducationalProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnStartEducationalProgram == null) {
        break missingId;
      }

      id = R.id.image_expand_week_overview_arrow;
      ImageView imageExpandWeekOverviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandWeekOverviewArrow == null) {
        break missingId;
      }

      id = R.id.txt_view_recommended_resources_link;
      TextView txtViewRecommendedResourcesLink = ViewBindings.findChildViewById(rootView, id);
      if (txtViewRecommendedResourcesLink == null) {
        break missingId;
      }

      id = R.id.txt_week_lesson_count;
      TextView txtWeekLessonCount = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekLessonCount == null) {
        break missingId;
      }

      id = R.id.txt_week_overview;
      TextView txtWeekOverview = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekOverview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new ItemDsgpDetailWeekOverviewCardBinding((LinearLayout) rootView,
          btnStartEducationalProgram, imageExpandWeekOverviewArrow, txtViewRecommendedResourcesLink,
          txtWeekLessonCount, txtWeekOverview);
    }
    // Converts the stored ID into its resource name, ending for example in id/txt_week_overview,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
