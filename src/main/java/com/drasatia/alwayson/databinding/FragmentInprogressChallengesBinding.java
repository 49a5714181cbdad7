/*
 * Wraps the in-progress challenges screen: a ConstraintLayout root with a list and title, an
 * empty-state group with two texts, a view with id group, and start and end guidelines. inflate
 * builds R.layout.fragment_inprogress_challenges without attaching and hands the root to bind.
 * bind resolves each child by id and either returns a fully populated binding or throws naming the
 * first view it could not find.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentInprogressChallengesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and held like the other views. Deleting this guideline from the layout therefore
   * makes bind fail.
   */
  @NonNull
  public final Guideline endGuidelineInprogressChallenges;

  /**
   * Typed as View, not Group, so it exposes only View methods.
   */
  @NonNull
  public final View group;

  @NonNull
  public final RecyclerView inProgressChallengesRecyclerView;

  @NonNull
  public final TextView inProgressChallengesTitleText;

  /**
   * A ConstraintLayout Group, which applies visibility changes to all the views it references at
   * once.
   */
  @NonNull
  public final Group noActiveChallengesGroup;

  @NonNull
  public final Guideline startGuidelineInprogressChallenges;

  @NonNull
  public final TextView txtNoInprogressChallenges;

  @NonNull
  public final TextView txtSwitchTab;

  private FragmentInprogressChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuidelineInprogressChallenges, @NonNull View group,
      @NonNull RecyclerView inProgressChallengesRecyclerView,
      @NonNull TextView inProgressChallengesTitleText, @NonNull Group noActiveChallengesGroup,
      @NonNull Guideline startGuidelineInprogressChallenges,
      @NonNull TextView txtNoInprogressChallenges, @NonNull TextView txtSwitchTab) {
    this.rootView = rootView;
    this.endGuidelineInprogressChallenges = endGuidelineInprogressChallenges;
    this.group = group;
    this.inProgressChallengesRecyclerView = inProgressChallengesRecyclerView;
    this.inProgressChallengesTitleText = inProgressChallengesTitleText;
    this.noActiveChallengesGroup = noActiveChallengesGroup;
    this.startGuidelineInprogressChallenges = startGuidelineInprogressChallenges;
    this.txtNoInprogressChallenges = txtNoInprogressChallenges;
    this.txtSwitchTab = txtSwitchTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInprogressChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInprogressChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind must search.
    // The optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_inprogress_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInprogressChallengesBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in the fields' declared order. A missing end guideline is therefore reported
      // before any other missing view.
      id = R.id.end_guideline_inprogress_challenges;
      Guideline endGuidelineInprogressChallenges = ViewBindings.findChildViewById(rootView, id);
      if (endGuidelineInprogressChallenges == null) {
        break missingId;
      }

      // Accepts any view type with id group, since the local is declared as View.
      id = R.id.group;
      View group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.in_progress_challenges_recycler_view;
      RecyclerView inProgressChallengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressChallengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.in_progress_challenges_title_text;
      TextView inProgressChallengesTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressChallengesTitleText == null) {
        break missingId;
      }

      id = R.id.no_active_challenges_group;
      Group noActiveChallengesGroup = ViewBindings.findChildViewById(rootView, id);
      if (noActiveChallengesGroup == null) {
        break missingId;
      }

      id = R.id.start_guideline_inprogress_challenges;
      Guideline startGuidelineInprogressChallenges = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineInprogressChallenges == null) {
        break missingId;
      }

      id = R.id.txt_no_inprogress_challenges;
      TextView txtNoInprogressChallenges = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInprogressChallenges == null) {
        break missingId;
      }

      id = R.id.txt_switch_tab;
      TextView txtSwitchTab = ViewBindings.findChildViewById(rootView, id);
      if (txtSwitchTab == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The ConstraintLayout cast fails with
      // ClassCastException if the layout's root is another type.
      return new FragmentInprogressChallengesBinding((ConstraintLayout) rootView,
          endGuidelineInprogressChallenges, group, inProgressChallengesRecyclerView,
          inProgressChallengesTitleText, noActiveChallengesGroup,
          startGuidelineInprogressChallenges, txtNoInprogressChallenges, txtSwitchTab);
    }
    // For example, if only txt_switch_tab is missing, id is R.id.txt_switch_tab and the message
    // names package:id/txt_switch_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
