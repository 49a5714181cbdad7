/*
 * Binds the fragment_layout_rewards_home layout, a LinearLayout root holding a RecyclerView and a
 * welcome TextView, and exposes both children as final fields. inflate builds the tree and passes
 * it to bind; bind checks both ids and only then calls the private constructor, so every field is
 * non-null.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentLayoutRewardsHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentRewardsRecyclerView;

  @NonNull
  public final TextView fragmentRewardsTextViewWelcomeMessage;

  private FragmentLayoutRewardsHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentRewardsRecyclerView,
      @NonNull TextView fragmentRewardsTextViewWelcomeMessage) {
    this.rootView = rootView;
    this.fragmentRewardsRecyclerView = fragmentRewardsRecyclerView;
    this.fragmentRewardsTextViewWelcomeMessage = fragmentRewardsTextViewWelcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutRewardsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the inflater is told not to attach, so
   * root rather than parent reaches bind.
   */
  @NonNull
  public static FragmentLayoutRewardsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_rewards_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutRewardsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The recycler is checked before the welcome text; if both are missing, the exception names
    // only the recycler because the first break leaves id set to it.
    missingId: {
      id = R.id.fragment_rewards_recycler_view;
      RecyclerView fragmentRewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_rewards_text_view_welcome_message;
      TextView fragmentRewardsTextViewWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRewardsTextViewWelcomeMessage == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentLayoutRewardsHomeBinding((LinearLayout) rootView,
          fragmentRewardsRecyclerView, fragmentRewardsTextViewWelcomeMessage);
    }
    // The id is turned into its resource name so the NullPointerException message says which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
