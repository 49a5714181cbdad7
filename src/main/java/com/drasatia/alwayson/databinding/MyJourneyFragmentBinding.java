/*
 * Wraps the my_journey_fragment layout, whose RelativeLayout root holds the one RecyclerView this
 * binding exposes. inflate builds the tree, and bind finds that view or throws.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class MyJourneyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myJourneyRecyclerView;

  private MyJourneyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myJourneyRecyclerView) {
    this.rootView = rootView;
    this.myJourneyRecyclerView = myJourneyRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJourneyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_journey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyJourneyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_journey_recycler_view;
      // This class attaches no adapter, so the list shows no rows until the caller sets one.
      RecyclerView myJourneyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myJourneyRecyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MyJourneyFragmentBinding((RelativeLayout) rootView, myJourneyRecyclerView);
    }
    // Only one lookup exists, so reaching here always means my_journey_recycler_view was not
    // found, and the message ends with its package:id/my_journey_recycler_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
