/*
 * Binds the fragment_connections_search layout, whose root is a RelativeLayout, to five non-null
 * fields: two help texts, an input field, a loading spinner and a result list. inflate produces
 * the root and delegates to bind. bind resolves the five IDs in order and throws with the name of
 * the first one missing, so any returned binding is complete.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentConnectionsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fragmentConnectionsSearchHelp;

  @NonNull
  public final TextView fragmentConnectionsSearchHelpInsuredGroup;

  /**
   * The binding attaches no text watchers or listeners. Reacting to input is left entirely to the
   * caller.
   */
  @NonNull
  public final AppCompatEditText fragmentConnectionsSearchInput;

  @NonNull
  public final ProgressBar fragmentConnectionsSearchLoadingSpinner;

  /**
   * This list has no adapter or layout manager from the binding, so it shows nothing until the
   * caller sets them.
   */
  @NonNull
  public final RecyclerView fragmentConnectionsSearchRecycler;

  /**
   * Reachable only through bind, so each argument here has already been found under the root.
   */
  private FragmentConnectionsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fragmentConnectionsSearchHelp,
      @NonNull TextView fragmentConnectionsSearchHelpInsuredGroup,
      @NonNull AppCompatEditText fragmentConnectionsSearchInput,
      @NonNull ProgressBar fragmentConnectionsSearchLoadingSpinner,
      @NonNull RecyclerView fragmentConnectionsSearchRecycler) {
    this.rootView = rootView;
    this.fragmentConnectionsSearchHelp = fragmentConnectionsSearchHelp;
    this.fragmentConnectionsSearchHelpInsuredGroup = fragmentConnectionsSearchHelpInsuredGroup;
    this.fragmentConnectionsSearchInput = fragmentConnectionsSearchInput;
    this.fragmentConnectionsSearchLoadingSpinner = fragmentConnectionsSearchLoadingSpinner;
    this.fragmentConnectionsSearchRecycler = fragmentConnectionsSearchRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root carries no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the layout's own root as the return value. The separate addView
    // then attaches it, and that call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connections_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsSearchBinding bind(@NonNull View rootView) {
    // After a break, this holds the ID that was being looked up, because each step assigns it
    // before searching.
    int id;
    missingId: {
      id = R.id.fragment_connections_search_help;
      TextView fragmentConnectionsSearchHelp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsSearchHelp == null) {
        break missingId;
      }

      id = R.id.fragment_connections_search_help_insured_group;
      TextView fragmentConnectionsSearchHelpInsuredGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsSearchHelpInsuredGroup == null) {
        break missingId;
      }

      id = R.id.fragment_connections_search_input;
      AppCompatEditText fragmentConnectionsSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsSearchInput == null) {
        break missingId;
      }

      id = R.id.fragment_connections_search_loading_spinner;
      ProgressBar fragmentConnectionsSearchLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsSearchLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_connections_search_recycler;
      RecyclerView fragmentConnectionsSearchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsSearchRecycler == null) {
        break missingId;
      }

      // Runs only when all five views were found. The cast throws ClassCastException if the root
      // given to bind is not a RelativeLayout.
      return new FragmentConnectionsSearchBinding((RelativeLayout) rootView,
          fragmentConnectionsSearchHelp, fragmentConnectionsSearchHelpInsuredGroup,
          fragmentConnectionsSearchInput, fragmentConnectionsSearchLoadingSpinner,
          fragmentConnectionsSearchRecycler);
    }
    // For example, if the input field is missing, the name resolves to
    // com.drasatia.alwayson:id/fragment_connections_search_input, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
