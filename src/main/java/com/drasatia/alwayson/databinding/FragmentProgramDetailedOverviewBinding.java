/*
 * Binds fragment_program_detailed_overview, a RelativeLayout root whose children include an
 * included incentive layout and a header container. It also holds program title, description,
 * disclaimer and leave texts, background and program icons, an expand/collapse icon and text, a
 * week-summary RecyclerView and a get-started TextView. One field, incentiveLayout, is itself a
 * binding (IncentiveLayoutBinding) rather than a view, so that section's children are reached
 * through it. inflate feeds the inflated tree to bind, which resolves all twelve entries in order,
 * builds the nested binding as soon as its container view is found, and throws on the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentProgramDetailedOverviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding wrapped around the incentive_layout view rather than the view itself, so code
   * reaches that section's children through this object.
   */
  @NonNull
  public final IncentiveLayoutBinding incentiveLayout;

  @NonNull
  public final TextView overviewGetStartedButton;

  @NonNull
  public final LinearLayout overviewHeaderContainer;

  @NonNull
  public final RecyclerView programDetailWeekSummaryRecycler;

  @NonNull
  public final ImageView programOverviewBackgroundImage;

  @NonNull
  public final ImageView programOverviewExpandCollapseIcon;

  @NonNull
  public final ImageView programOverviewIcon;

  @NonNull
  public final TextView txtExpandCollapse;

  @NonNull
  public final TextView txtLeaveProgramEducationalProgram;

  @NonNull
  public final TextView txtOverviewDesc;

  @NonNull
  public final TextView txtProgramDisclaimerEducationalProgram;

  @NonNull
  public final TextView txtProgramTitle;

  /**
   * Receives the nested binding already built, so constructing this object does no lookups of its
   * own.
   */
  private FragmentProgramDetailedOverviewBinding(@NonNull RelativeLayout rootView,
      @NonNull IncentiveLayoutBinding incentiveLayout,
      @NonNull TextView overviewGetStartedButton, @NonNull LinearLayout overviewHeaderContainer,
      @NonNull RecyclerView programDetailWeekSummaryRecycler,
      @NonNull ImageView programOverviewBackgroundImage,
      @NonNull ImageView programOverviewExpandCollapseIcon,
      @NonNull ImageView programOverviewIcon, @NonNull TextView txtExpandCollapse,
      @NonNull TextView txtLeaveProgramEducationalProgram, @NonNull TextView txtOverviewDesc,
      @NonNull TextView txtProgramDisclaimerEducationalProgram,
      @NonNull TextView txtProgramTitle) {
    this.rootView = rootView;
    this.incentiveLayout = incentiveLayout;
    this.overviewGetStartedButton = overviewGetStartedButton;
    this.overviewHeaderContainer = overviewHeaderContainer;
    this.programDetailWeekSummaryRecycler = programDetailWeekSummaryRecycler;
    this.programOverviewBackgroundImage = programOverviewBackgroundImage;
    this.programOverviewExpandCollapseIcon = programOverviewExpandCollapseIcon;
    this.programOverviewIcon = programOverviewIcon;
    this.txtExpandCollapse = txtExpandCollapse;
    this.txtLeaveProgramEducationalProgram = txtLeaveProgramEducationalProgram;
    this.txtOverviewDesc = txtOverviewDesc;
    this.txtProgramDisclaimerEducationalProgram = txtProgramDisclaimerEducationalProgram;
    this.txtProgramTitle = txtProgramTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramDetailedOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; otherwise parent.addView below
   * throws NullPointerException.
   */
  @NonNull
  public static FragmentProgramDetailedOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which is
    // what bind needs for its RelativeLayout cast and child search.
    View root = inflater.inflate(R.layout.fragment_program_detailed_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailedOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in this order with id set first each time, so after a break id names exactly the
    // first view not found; views later in the list are never looked up.
    missingId: {
      id = R.id.incentive_layout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View incentiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (incentiveLayout == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining eleven ids are checked, so any
      // failure raised by IncentiveLayoutBinding.bind surfaces first and this method's own message
      // is not produced.
      IncentiveLayoutBinding binding_incentiveLayout = IncentiveLayoutBinding.bind(incentiveLayout);

      id = R.id.overview_get_started_button;
      TextView overviewGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (overviewGetStartedButton == null) {
        break missingId;
      }

      id = R.id.overview_header_container;
      LinearLayout overviewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (overviewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.program_detail_week_summary_recycler;
      RecyclerView programDetailWeekSummaryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programDetailWeekSummaryRecycler == null) {
        break missingId;
      }

      id = R.id.program_overview_background_image;
      ImageView programOverviewBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewBackgroundImage == null) {
        break missingId;
      }

      id = R.id.program_overview_expand_collapse_icon;
      ImageView programOverviewExpandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewExpandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.program_overview_icon;
      ImageView programOverviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (programOverviewIcon == null) {
        break missingId;
      }

      id = R.id.txt_expand_collapse;
      TextView txtExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandCollapse == null) {
        break missingId;
      }

      id = R.id.txt_leave_program_educational_program;
      TextView txtLeaveProgramEducationalProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveProgramEducationalProgram == null) {
        break missingId;
      }

      id = R.id.txt_overview_desc;
      TextView txtOverviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtOverviewDesc == null) {
        break missingId;
      }

      id = R.id.txt_program_disclaimer_educational_program;
      TextView txtProgramDisclaimerEducationalProgram = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramDisclaimerEducationalProgram == null) {
        break missingId;
      }

      id = R.id.txt_program_title;
      TextView txtProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramTitle == null) {
        break missingId;
      }

      // Reached only when all twelve entries were found; rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentProgramDetailedOverviewBinding((RelativeLayout) rootView,
          binding_incentiveLayout, overviewGetStartedButton, overviewHeaderContainer,
          programDetailWeekSummaryRecycler, programOverviewBackgroundImage,
          programOverviewExpandCollapseIcon, programOverviewIcon, txtExpandCollapse,
          txtLeaveProgramEducationalProgram, txtOverviewDesc,
          txtProgramDisclaimerEducationalProgram, txtProgramTitle);
    }
    // For example, if txt_program_title is the only missing view, all eleven earlier checks pass,
    // id is left at R.id.txt_program_title, and the message is Missing required view with ID:
    // followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
