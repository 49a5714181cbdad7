/*
 * Binds a ScrollView root holding a TextView, a RecyclerView and a SkeletonLayout. inflate builds
 * the view tree from the layout resource and hands its root to bind. bind resolves the three
 * children by id in a fixed order and constructs the binding only when all are found; otherwise it
 * throws with the missing id's resource name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.skeletonview.SkeletonLayout;

/**
 * Fields are assigned once in the private constructor, so callers read views directly instead of
 * repeating findViewById. Instances come only from bind, so none of the fields is null.
 */
public final class FragmentCoachingProgramsHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView coachingProgramConfigurationMessage;

  @NonNull
  public final RecyclerView coachingProgramsRecycler;

  @NonNull
  public final SkeletonLayout coachingProgramsSkeleton;

  private FragmentCoachingProgramsHomeLayoutBinding(@NonNull ScrollView rootView,
      @NonNull TextView coachingProgramConfigurationMessage,
      @NonNull RecyclerView coachingProgramsRecycler,
      @NonNull SkeletonLayout coachingProgramsSkeleton) {
    this.rootView = rootView;
    this.coachingProgramConfigurationMessage = coachingProgramConfigurationMessage;
    this.coachingProgramsRecycler = coachingProgramsRecycler;
    this.coachingProgramsSkeleton = coachingProgramsSkeleton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoachingProgramsHomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are derived from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoachingProgramsHomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, which is
    // what bind and its ScrollView cast expect.
    View root = inflater.inflate(R.layout.fragment_coaching_programs_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoachingProgramsHomeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still names the
    // view that was being sought.
    missingId: {
      id = R.id.coaching_program_configuration_message;
      TextView coachingProgramConfigurationMessage = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramConfigurationMessage == null) {
        break missingId;
      }

      id = R.id.coaching_programs_recycler;
      RecyclerView coachingProgramsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramsRecycler == null) {
        break missingId;
      }

      id = R.id.coaching_programs_skeleton;
      SkeletonLayout coachingProgramsSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (coachingProgramsSkeleton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView, else ClassCastException.
      return new FragmentCoachingProgramsHomeLayoutBinding((ScrollView) rootView,
          coachingProgramConfigurationMessage, coachingProgramsRecycler, coachingProgramsSkeleton);
    }
    // getResourceName returns the full package:type/name form. A missing recycler therefore yields
    // a message ending in ":id/coaching_programs_recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
