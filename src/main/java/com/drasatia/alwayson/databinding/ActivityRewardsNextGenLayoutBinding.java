/*
 * Inflates the rewards screen layout and holds typed, final references to its app bar, two
 * guidelines, two text views and web view, so callers need no per-view lookups. Both inflate
 * overloads hand the inflated root to bind, which checks the six required children in a fixed
 * order and builds an instance only when all are found. bind can also be called directly on a view
 * inflated elsewhere. The private constructor sets every field once, so an instance keeps pointing
 * at the tree it was bound to.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;

public final class ActivityRewardsNextGenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appInfoToolbar;

  @NonNull
  public final Guideline nextgenScreenEndGuideline;

  @NonNull
  public final Guideline nextgenScreenStartGuideline;

  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final TextView textWelcomeRewards;

  @NonNull
  public final WebView webviewNextGen;

  private ActivityRewardsNextGenLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appInfoToolbar, @NonNull Guideline nextgenScreenEndGuideline,
      @NonNull Guideline nextgenScreenStartGuideline, @NonNull TextView textLearnMore,
      @NonNull TextView textWelcomeRewards, @NonNull WebView webviewNextGen) {
    this.rootView = rootView;
    this.appInfoToolbar = appInfoToolbar;
    this.nextgenScreenEndGuideline = nextgenScreenEndGuideline;
    this.nextgenScreenStartGuideline = nextgenScreenStartGuideline;
    this.textLearnMore = textLearnMore;
    this.textWelcomeRewards = textWelcomeRewards;
    this.webviewNextGen = webviewNextGen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardsNextGenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent and does not attach, so the returned root is detached
    // and has no layout params derived from a parent; the caller must add it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsNextGenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is passed only so the root gets
    // layout params for that parent's type. Attaching is done by hand below, so bind sees the same
    // root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_rewards_next_gen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsNextGenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks out while id still holds the ID that failed, so the code
    // after the block can name it. Lookups run in this order, so if both text_learn_more and
    // webview_next_gen are missing, only text_learn_more is reported.
    missingId: {
      id = R.id.app_info_toolbar;
      AppBarLayout appInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appInfoToolbar == null) {
        break missingId;
      }

      id = R.id.nextgen_screen_end_guideline;
      Guideline nextgenScreenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nextgenScreenEndGuideline == null) {
        break missingId;
      }

      id = R.id.nextgen_screen_start_guideline;
      Guideline nextgenScreenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nextgenScreenStartGuideline == null) {
        break missingId;
      }

      id = R.id.text_learn_more;
      TextView textLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (textLearnMore == null) {
        break missingId;
      }

      id = R.id.text_welcome_rewards;
      TextView textWelcomeRewards = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeRewards == null) {
        break missingId;
      }

      id = R.id.webview_next_gen;
      WebView webviewNextGen = ViewBindings.findChildViewById(rootView, id);
      if (webviewNextGen == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here instead.
      return new ActivityRewardsNextGenLayoutBinding((ConstraintLayout) rootView, appInfoToolbar,
          nextgenScreenEndGuideline, nextgenScreenStartGuideline, textLearnMore,
          textWelcomeRewards, webviewNextGen);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
