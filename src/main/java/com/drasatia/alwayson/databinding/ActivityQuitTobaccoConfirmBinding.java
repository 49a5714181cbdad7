/*
 * Gives typed access to the views of the activity_quit_tobacco_confirm layout: an expandable list,
 * several text views, and the containers around them. The inflate methods create the layout and
 * pass its root to bind. bind searches that root for eleven required children in a fixed order and
 * constructs the binding only when all are present. When a child is missing, bind throws an
 * exception naming the first absent id. After construction the fields never change, so one binding
 * stays tied to one inflated hierarchy.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityQuitTobaccoConfirmBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout; it is both the return value of getRoot and the
   * container searched for the other views.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, it is non-null once construction succeeds, because bind rejects
   * null lookups before calling the constructor.
   */
  @NonNull
  public final LinearLayout listActionSteps;

  @NonNull
  public final RelativeLayout tobaccoConfirmBottomLayout;

  @NonNull
  public final TextView tobaccoConfirmConfirmTxt;

  @NonNull
  public final RelativeLayout tobaccoConfirmLayoutListview;

  @NonNull
  public final ExpandableListView tobaccoConfirmListView;

  @NonNull
  public final LinearLayout tobaccoConfirmLytConfirmPage;

  @NonNull
  public final RelativeLayout tobaccoConfirmLytFinish;

  @NonNull
  public final RelativeLayout tobaccoConfirmLytPageNumber;

  @NonNull
  public final TextView tobaccoConfirmTxtMyPlan;

  @NonNull
  public final TextView tobaccoConfirmTxtPageNumber;

  @NonNull
  public final TextView tobaccoConfirmTxtTargetDate;

  /**
   * Reachable only through bind, which has already verified each argument; the constructor just
   * copies the references.
   */
  private ActivityQuitTobaccoConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listActionSteps,
      @NonNull RelativeLayout tobaccoConfirmBottomLayout,
      @NonNull TextView tobaccoConfirmConfirmTxt,
      @NonNull RelativeLayout tobaccoConfirmLayoutListview,
      @NonNull ExpandableListView tobaccoConfirmListView,
      @NonNull LinearLayout tobaccoConfirmLytConfirmPage,
      @NonNull RelativeLayout tobaccoConfirmLytFinish,
      @NonNull RelativeLayout tobaccoConfirmLytPageNumber,
      @NonNull TextView tobaccoConfirmTxtMyPlan, @NonNull TextView tobaccoConfirmTxtPageNumber,
      @NonNull TextView tobaccoConfirmTxtTargetDate) {
    this.rootView = rootView;
    this.listActionSteps = listActionSteps;
    this.tobaccoConfirmBottomLayout = tobaccoConfirmBottomLayout;
    this.tobaccoConfirmConfirmTxt = tobaccoConfirmConfirmTxt;
    this.tobaccoConfirmLayoutListview = tobaccoConfirmLayoutListview;
    this.tobaccoConfirmListView = tobaccoConfirmListView;
    this.tobaccoConfirmLytConfirmPage = tobaccoConfirmLytConfirmPage;
    this.tobaccoConfirmLytFinish = tobaccoConfirmLytFinish;
    this.tobaccoConfirmLytPageNumber = tobaccoConfirmLytPageNumber;
    this.tobaccoConfirmTxtMyPlan = tobaccoConfirmTxtMyPlan;
    this.tobaccoConfirmTxtPageNumber = tobaccoConfirmTxtPageNumber;
    this.tobaccoConfirmTxtTargetDate = tobaccoConfirmTxtTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, not a copy, so changes to it show on screen.
    return rootView;
  }

  @NonNull
  public static ActivityQuitTobaccoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitTobaccoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, if given, only supplies layout params, and
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.activity_quit_tobacco_confirm, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root is validated by bind like any other root.
    return bind(root);
  }

  /**
   * Each lookup overwrites id before searching, so when the chain stops, id holds exactly the id
   * that failed. For example, if only tobacco_confirm_listView is absent, the first four lookups
   * pass, the fifth breaks, and that id is reported.
   */
  @NonNull
  public static ActivityQuitTobaccoConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception below.
    missingId: {
      id = R.id.listActionSteps;
      // A null result means rootView has no child with this id, which ends the chain at once.
      LinearLayout listActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (listActionSteps == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_bottom_layout;
      RelativeLayout tobaccoConfirmBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmBottomLayout == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_confirm_txt;
      TextView tobaccoConfirmConfirmTxt = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmConfirmTxt == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_layout_listview;
      RelativeLayout tobaccoConfirmLayoutListview = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmLayoutListview == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_listView;
      ExpandableListView tobaccoConfirmListView = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmListView == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_lyt_confirm_page;
      LinearLayout tobaccoConfirmLytConfirmPage = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmLytConfirmPage == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_lyt_finish;
      RelativeLayout tobaccoConfirmLytFinish = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmLytFinish == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_lyt_page_number;
      RelativeLayout tobaccoConfirmLytPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmLytPageNumber == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_txt_my_plan;
      TextView tobaccoConfirmTxtMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmTxtMyPlan == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_txt_page_number;
      TextView tobaccoConfirmTxtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmTxtPageNumber == null) {
        break missingId;
      }

      id = R.id.tobacco_confirm_txt_target_date;
      TextView tobaccoConfirmTxtTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (tobaccoConfirmTxtTargetDate == null) {
        break missingId;
      }

      // Runs only if all eleven checks passed; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityQuitTobaccoConfirmBinding((RelativeLayout) rootView, listActionSteps,
          tobaccoConfirmBottomLayout, tobaccoConfirmConfirmTxt, tobaccoConfirmLayoutListview,
          tobaccoConfirmListView, tobaccoConfirmLytConfirmPage, tobaccoConfirmLytFinish,
          tobaccoConfirmLytPageNumber, tobaccoConfirmTxtMyPlan, tobaccoConfirmTxtPageNumber,
          tobaccoConfirmTxtTargetDate);
    }
    // Converts the failing numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view's name replaces a null binding, so the failure surfaces
    // at bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
