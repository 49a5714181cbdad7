/*
 * Binds the discovery card layout to typed fields under a RelativeLayout root: a close image, a
 * CardView and five TextViews. inflate builds the tree from R.layout.dsgp_discovery_card_layout
 * and passes it to bind. bind checks each id in order and either returns a binding with every
 * field non-null or throws naming the first id it could not find. Fields are set once by the
 * private constructor.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class DsgpDiscoveryCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discoveryCardCloseImage;

  /**
   * Held as CardView rather than a plain View, so card properties can be changed through this
   * field directly.
   */
  @NonNull
  public final CardView discoveryCardView;

  @NonNull
  public final TextView txtChooseYourHealthJourneyCta;

  @NonNull
  public final TextView txtDiscoveryCardGreeting;

  @NonNull
  public final TextView txtGoCta;

  @NonNull
  public final TextView txtRecommendedBasedOnHa;

  @NonNull
  public final TextView txtViewPersonalRecommendations;

  /**
   * Five of the seven views are TextView. Their argument order must match the field order, because
   * a swapped pair would still compile and bind text to the wrong field.
   */
  private DsgpDiscoveryCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView discoveryCardCloseImage, @NonNull CardView discoveryCardView,
      @NonNull TextView txtChooseYourHealthJourneyCta,
      @NonNull TextView txtDiscoveryCardGreeting, @NonNull TextView txtGoCta,
      @NonNull TextView txtRecommendedBasedOnHa,
      @NonNull TextView txtViewPersonalRecommendations) {
    this.rootView = rootView;
    this.discoveryCardCloseImage = discoveryCardCloseImage;
    this.discoveryCardView = discoveryCardView;
    this.txtChooseYourHealthJourneyCta = txtChooseYourHealthJourneyCta;
    this.txtDiscoveryCardGreeting = txtDiscoveryCardGreeting;
    this.txtGoCta = txtGoCta;
    this.txtRecommendedBasedOnHa = txtRecommendedBasedOnHa;
    this.txtViewPersonalRecommendations = txtViewPersonalRecommendations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpDiscoveryCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DsgpDiscoveryCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the card's own root.
    // Attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dsgp_discovery_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpDiscoveryCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The close image is checked first and the view-personal-recommendations text last. If
      // several are missing, the earliest in this order is the one reported.
      id = R.id.discovery_card_close_image;
      ImageView discoveryCardCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (discoveryCardCloseImage == null) {
        break missingId;
      }

      id = R.id.discovery_card_view;
      CardView discoveryCardView = ViewBindings.findChildViewById(rootView, id);
      if (discoveryCardView == null) {
        break missingId;
      }

      id = R.id.txt_choose_your_health_journey_cta;
      TextView txtChooseYourHealthJourneyCta = ViewBindings.findChildViewById(rootView, id);
      if (txtChooseYourHealthJourneyCta == null) {
        break missingId;
      }

      id = R.id.txt_discovery_card_greeting;
      TextView txtDiscoveryCardGreeting = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscoveryCardGreeting == null) {
        break missingId;
      }

      id = R.id.txt_go_cta;
      TextView txtGoCta = ViewBindings.findChildViewById(rootView, id);
      if (txtGoCta == null) {
        break missingId;
      }

      id = R.id.txt_recommended_based_on_ha;
      TextView txtRecommendedBasedOnHa = ViewBindings.findChildViewById(rootView, id);
      if (txtRecommendedBasedOnHa == null) {
        break missingId;
      }

      id = R.id.txt_view_personal_recommendations;
      TextView txtViewPersonalRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (txtViewPersonalRecommendations == null) {
        break missingId;
      }

      // Fails with a ClassCastException rather than the missing-id exception if the root is not a
      // RelativeLayout.
      return new DsgpDiscoveryCardLayoutBinding((RelativeLayout) rootView, discoveryCardCloseImage,
          discoveryCardView, txtChooseYourHealthJourneyCta, txtDiscoveryCardGreeting, txtGoCta,
          txtRecommendedBasedOnHa, txtViewPersonalRecommendations);
    }
    // Only reached through a break, so id names the first missing view. For example, with the
    // close image and card found but txt_choose_your_health_journey_cta missing, the message names
    // that id and the last four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
