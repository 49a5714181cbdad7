/*
 * Binds the fragment_available_challenges layout, rooted at a LinearLayout, to five children.
 * These are the filter icon with its section, the selected category text, and the personal
 * challenges container with its RecyclerView. inflate builds the view tree and hands it to bind.
 * bind checks the five ids in order and either returns a binding with every field set or throws
 * naming the first absent id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class FragmentAvailableChallengesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView challengeFilterIcon;

  @NonNull
  public final RelativeLayout challengeFilterSection;

  @NonNull
  public final RelativeLayout personalChallengesLayout;

  /**
   * This class sets neither an adapter nor a layout manager on the RecyclerView. It only hands
   * over the reference.
   */
  @NonNull
  public final RecyclerView personalChallengesRecyclerView;

  @NonNull
  public final TextView selectedChallengeCategoryText;

  /**
   * Private, so bind is the only route in, and it passes only non-null views.
   */
  private FragmentAvailableChallengesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView challengeFilterIcon, @NonNull RelativeLayout challengeFilterSection,
      @NonNull RelativeLayout personalChallengesLayout,
      @NonNull RecyclerView personalChallengesRecyclerView,
      @NonNull TextView selectedChallengeCategoryText) {
    this.rootView = rootView;
    this.challengeFilterIcon = challengeFilterIcon;
    this.challengeFilterSection = challengeFilterSection;
    this.personalChallengesLayout = personalChallengesLayout;
    this.personalChallengesRecyclerView = personalChallengesRecyclerView;
    this.selectedChallengeCategoryText = selectedChallengeCategoryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvailableChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvailableChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_available_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvailableChallengesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name; if both challenge_filter_icon and
      // selected_challenge_category_text are absent, only challenge_filter_icon is reported.
      id = R.id.challenge_filter_icon;
      ImageView challengeFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (challengeFilterIcon == null) {
        break missingId;
      }

      id = R.id.challenge_filter_section;
      RelativeLayout challengeFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeFilterSection == null) {
        break missingId;
      }

      id = R.id.personal_challenges_layout;
      RelativeLayout personalChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesLayout == null) {
        break missingId;
      }

      id = R.id.personal_challenges_recycler_view;
      RecyclerView personalChallengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (personalChallengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.selected_challenge_category_text;
      TextView selectedChallengeCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (selectedChallengeCategoryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all five
      // children were found.
      return new FragmentAvailableChallengesBinding((LinearLayout) rootView, challengeFilterIcon,
          challengeFilterSection, personalChallengesLayout, personalChallengesRecyclerView,
          selectedChallengeCategoryText);
    }
    // Reached only via break. id holds the failed lookup and is turned into a package:id/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
