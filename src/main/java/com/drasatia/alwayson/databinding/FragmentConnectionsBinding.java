/*
 * Binds a RelativeLayout root containing a Button, a ProgressBar, two TextViews and a
 * RecyclerView. inflate creates the views from the layout resource, optionally adds the root to a
 * parent, then calls bind. bind finds each of the five children by id and passes them, with the
 * cast root, to the private constructor. The resulting object keeps the views in public final
 * fields, and getRoot returns the RelativeLayout for the hosting code to display.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentConnectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentConnectionsButtonAddContact;

  @NonNull
  public final ProgressBar fragmentConnectionsLoadingSpinner;

  @NonNull
  public final TextView fragmentConnectionsNoConnectionsMessage;

  @NonNull
  public final RecyclerView fragmentConnectionsRecycler;

  @NonNull
  public final TextView fragmentConnectionsTextViewAddContactDescription;

  private FragmentConnectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentConnectionsButtonAddContact,
      @NonNull ProgressBar fragmentConnectionsLoadingSpinner,
      @NonNull TextView fragmentConnectionsNoConnectionsMessage,
      @NonNull RecyclerView fragmentConnectionsRecycler,
      @NonNull TextView fragmentConnectionsTextViewAddContactDescription) {
    this.rootView = rootView;
    this.fragmentConnectionsButtonAddContact = fragmentConnectionsButtonAddContact;
    this.fragmentConnectionsLoadingSpinner = fragmentConnectionsLoadingSpinner;
    this.fragmentConnectionsNoConnectionsMessage = fragmentConnectionsNoConnectionsMessage;
    this.fragmentConnectionsRecycler = fragmentConnectionsRecycler;
    this.fragmentConnectionsTextViewAddContactDescription = fragmentConnectionsTextViewAddContactDescription;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that root is the inflated view itself. Any requested attach
    // happens on the next lines, where parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in a fixed order. Example: if the loading spinner and the recycler are both
    // absent, break happens at the spinner, so only fragment_connections_loading_spinner is
    // reported and the recycler is never searched.
    missingId: {
      id = R.id.fragment_connections_button_add_contact;
      Button fragmentConnectionsButtonAddContact = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsButtonAddContact == null) {
        break missingId;
      }

      id = R.id.fragment_connections_loading_spinner;
      ProgressBar fragmentConnectionsLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_connections_no_connections_message;
      TextView fragmentConnectionsNoConnectionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsNoConnectionsMessage == null) {
        break missingId;
      }

      id = R.id.fragment_connections_recycler;
      RecyclerView fragmentConnectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_connections_text_view_add_contact_description;
      TextView fragmentConnectionsTextViewAddContactDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConnectionsTextViewAddContactDescription == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentConnectionsBinding((RelativeLayout) rootView,
          fragmentConnectionsButtonAddContact, fragmentConnectionsLoadingSpinner,
          fragmentConnectionsNoConnectionsMessage, fragmentConnectionsRecycler,
          fragmentConnectionsTextViewAddContactDescription);
    }
    // id still holds the value from the lookup that failed, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
