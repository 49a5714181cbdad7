/*
 * Binds the fragment_challenges_complete layout, a FrameLayout root with one required RecyclerView
 * child, to typed fields; inflate hands the inflated root to bind, which either builds the binding
 * or throws naming the missing view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * A view binding class for the 'fragment_challenges_complete' layout file.
 */
public final class FragmentChallengesCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView completedChallengesSection;

  private FragmentChallengesCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView completedChallengesSection) {
    this.rootView = rootView;
    this.completedChallengesSection = completedChallengesSection;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengesCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallengesCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not the parent, comes back for bind to
    // cast. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_challenges_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengesCompleteBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block exits either by returning the binding or by breaking
    // to the throw, with id set to R.id.completed_challenges_section.
    missingId: {
      id = R.id.completed_challenges_section;
      RecyclerView completedChallengesSection = ViewBindings.findChildViewById(rootView, id);
      if (completedChallengesSection == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new FragmentChallengesCompleteBinding((FrameLayout) rootView,
          completedChallengesSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
