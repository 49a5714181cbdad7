/*
 * Wraps an inflated join-team skeleton layout with a ConstraintLayout root. It exposes a barrier,
 * two guidelines, twelve text views and one edit text as typed fields. inflate inflates the layout
 * and may attach it to a parent, then delegates to bind. bind looks up all sixteen children in a
 * fixed order and throws a NullPointerException that names the first one it cannot find. It builds
 * the binding through the private constructor only on full success.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class SkeletonJoinTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, and it is still required to be present under this id.
   */
  @NonNull
  public final Barrier challengeTitleSection;

  /**
   * The two guidelines are required in the same way as the visible views.
   */
  @NonNull
  public final Guideline screenEndGuideline;

  @NonNull
  public final Guideline screenStartGuideline;

  @NonNull
  public final TextView skeleton1;

  @NonNull
  public final TextView skeleton10;

  @NonNull
  public final TextView skeleton11;

  @NonNull
  public final TextView skeleton12;

  /**
   * The only field typed as EditText; the other skeleton fields are TextViews, so a layout with a
   * different widget type under this id would not match this declaration.
   */
  @NonNull
  public final EditText skeleton13;

  @NonNull
  public final TextView skeleton2;

  @NonNull
  public final TextView skeleton3;

  @NonNull
  public final TextView skeleton4;

  @NonNull
  public final TextView skeleton5;

  @NonNull
  public final TextView skeleton6;

  @NonNull
  public final TextView skeleton7;

  @NonNull
  public final TextView skeleton8;

  @NonNull
  public final TextView skeleton9;

  /**
   * The parameters follow the same order as the lookups in bind, with skeleton10 through
   * skeleton13 placed before skeleton2.
   */
  private SkeletonJoinTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier challengeTitleSection, @NonNull Guideline screenEndGuideline,
      @NonNull Guideline screenStartGuideline, @NonNull TextView skeleton1,
      @NonNull TextView skeleton10, @NonNull TextView skeleton11, @NonNull TextView skeleton12,
      @NonNull EditText skeleton13, @NonNull TextView skeleton2, @NonNull TextView skeleton3,
      @NonNull TextView skeleton4, @NonNull TextView skeleton5, @NonNull TextView skeleton6,
      @NonNull TextView skeleton7, @NonNull TextView skeleton8, @NonNull TextView skeleton9) {
    this.rootView = rootView;
    this.challengeTitleSection = challengeTitleSection;
    this.screenEndGuideline = screenEndGuideline;
    this.screenStartGuideline = screenStartGuideline;
    this.skeleton1 = skeleton1;
    this.skeleton10 = skeleton10;
    this.skeleton11 = skeleton11;
    this.skeleton12 = skeleton12;
    this.skeleton13 = skeleton13;
    this.skeleton2 = skeleton2;
    this.skeleton3 = skeleton3;
    this.skeleton4 = skeleton4;
    this.skeleton5 = skeleton5;
    this.skeleton6 = skeleton6;
    this.skeleton7 = skeleton7;
    this.skeleton8 = skeleton8;
    this.skeleton9 = skeleton9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is attached on the next line rather than by
    // the inflater. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.skeleton_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonJoinTeamBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Any null result breaks out with id naming the failing lookup, and the normal path returns
    // from inside the block.
    missingId: {
      id = R.id.challenge_title_section;
      Barrier challengeTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitleSection == null) {
        break missingId;
      }

      id = R.id.screen_end_guideline;
      Guideline screenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenEndGuideline == null) {
        break missingId;
      }

      id = R.id.screen_start_guideline;
      Guideline screenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (screenStartGuideline == null) {
        break missingId;
      }

      // The skeleton ids are checked in the order 1, 10, 11, 12, 13, 2, 3 and onward to 9. For
      // example, if both skeleton2 and skeleton10 are missing, the exception names skeleton10,
      // because it is looked up first.
      id = R.id.skeleton1;
      TextView skeleton1 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton1 == null) {
        break missingId;
      }

      id = R.id.skeleton10;
      TextView skeleton10 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton10 == null) {
        break missingId;
      }

      id = R.id.skeleton11;
      TextView skeleton11 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton11 == null) {
        break missingId;
      }

      id = R.id.skeleton12;
      TextView skeleton12 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton12 == null) {
        break missingId;
      }

      // The lookup result is assigned to EditText, matching the declared type of skeleton13.
      id = R.id.skeleton13;
      EditText skeleton13 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton13 == null) {
        break missingId;
      }

      id = R.id.skeleton2;
      TextView skeleton2 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton2 == null) {
        break missingId;
      }

      id = R.id.skeleton3;
      TextView skeleton3 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton3 == null) {
        break missingId;
      }

      id = R.id.skeleton4;
      TextView skeleton4 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton4 == null) {
        break missingId;
      }

      id = R.id.skeleton5;
      TextView skeleton5 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton5 == null) {
        break missingId;
      }

      id = R.id.skeleton6;
      TextView skeleton6 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton6 == null) {
        break missingId;
      }

      id = R.id.skeleton7;
      TextView skeleton7 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton7 == null) {
        break missingId;
      }

      id = R.id.skeleton8;
      TextView skeleton8 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton8 == null) {
        break missingId;
      }

      id = R.id.skeleton9;
      TextView skeleton9 = ViewBindings.findChildViewById(rootView, id);
      if (skeleton9 == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as a missing-view message.
      return new SkeletonJoinTeamBinding((ConstraintLayout) rootView, challengeTitleSection,
          screenEndGuideline, screenStartGuideline, skeleton1, skeleton10, skeleton11, skeleton12,
          skeleton13, skeleton2, skeleton3, skeleton4, skeleton5, skeleton6, skeleton7, skeleton8,
          skeleton9);
    }
    // If the id has no resource name, this call throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.drasatia.alwayson:id/skeleton1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
