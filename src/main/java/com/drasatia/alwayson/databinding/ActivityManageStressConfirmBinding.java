/*
 * Gives typed access to the views of the activity_manage_stress_confirm layout, rooted at a
 * RelativeLayout, including an ExpandableListView and the page-number, plan and target-date text
 * views. The inflate overloads build the layout and pass its root to bind, which looks up each
 * required child by id in a fixed order. Only when all are found does the private constructor
 * store them in final fields; otherwise bind throws an exception naming the first missing id.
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

public final class ActivityManageStressConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout layoutListview;

  @NonNull
  public final LinearLayout listActionSteps;

  @NonNull
  public final ExpandableListView listView;

  @NonNull
  public final LinearLayout lytConfirmPage;

  @NonNull
  public final RelativeLayout lytFinishStress;

  @NonNull
  public final RelativeLayout lytPageNumber;

  @NonNull
  public final TextView txtMyPlan;

  @NonNull
  public final TextView txtPageNumber;

  @NonNull
  public final TextView txtTargetDate;

  /**
   * Private and unchecked: it relies on bind to pass only views that were found, and stores each
   * one exactly as given.
   */
  private ActivityManageStressConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout layoutListview,
      @NonNull LinearLayout listActionSteps, @NonNull ExpandableListView listView,
      @NonNull LinearLayout lytConfirmPage, @NonNull RelativeLayout lytFinishStress,
      @NonNull RelativeLayout lytPageNumber, @NonNull TextView txtMyPlan,
      @NonNull TextView txtPageNumber, @NonNull TextView txtTargetDate) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.layoutListview = layoutListview;
    this.listActionSteps = listActionSteps;
    this.listView = listView;
    this.lytConfirmPage = lytConfirmPage;
    this.lytFinishStress = lytFinishStress;
    this.lytPageNumber = lytPageNumber;
    this.txtMyPlan = txtMyPlan;
    this.txtPageNumber = txtPageNumber;
    this.txtTargetDate = txtTargetDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and has no parent to build its layout params
   * from.
   */
  @NonNull
  public static ActivityManageStressConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageStressConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_stress_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageStressConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Ids such as bottom_layout and lyt_page_number are app-wide constants that the goal confirm
      // binding also uses; the search is limited to this rootView's tree, so each binding finds
      // only the view in its own layout.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_listview;
      RelativeLayout layoutListview = ViewBindings.findChildViewById(rootView, id);
      if (layoutListview == null) {
        break missingId;
      }

      id = R.id.listActionSteps;
      LinearLayout listActionSteps = ViewBindings.findChildViewById(rootView, id);
      if (listActionSteps == null) {
        break missingId;
      }

      // A view found under this id must be an ExpandableListView; any other list type here fails
      // with ClassCastException at the typed assignment rather than being reported as missing.
      id = R.id.listView;
      ExpandableListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lyt_confirm_page;
      LinearLayout lytConfirmPage = ViewBindings.findChildViewById(rootView, id);
      if (lytConfirmPage == null) {
        break missingId;
      }

      id = R.id.lyt_finish_stress;
      RelativeLayout lytFinishStress = ViewBindings.findChildViewById(rootView, id);
      if (lytFinishStress == null) {
        break missingId;
      }

      id = R.id.lyt_page_number;
      RelativeLayout lytPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (lytPageNumber == null) {
        break missingId;
      }

      id = R.id.txt_my_plan;
      TextView txtMyPlan = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPlan == null) {
        break missingId;
      }

      id = R.id.txt_page_number;
      TextView txtPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPageNumber == null) {
        break missingId;
      }

      id = R.id.txt_target_date;
      TextView txtTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetDate == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, matching the type getRoot returns.
      return new ActivityManageStressConfirmBinding((RelativeLayout) rootView, bottomLayout,
          layoutListview, listActionSteps, listView, lytConfirmPage, lytFinishStress, lytPageNumber,
          txtMyPlan, txtPageNumber, txtTargetDate);
    }
    // Example: with lyt_finish_stress absent, id holds R.id.lyt_finish_stress here, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
