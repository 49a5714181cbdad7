/*
 * Holds typed references to the views of the item_engagement_stream_create_team_challenge
 * resource, whose root is a CoordinatorLayout. The root contains an app bar, an avatar image, an
 * upload image, two edit texts and their remaining-character labels. The inflate overloads build
 * the tree and pass it to bind, which checks eight child IDs in a fixed order before calling the
 * private constructor. A binding is returned only when all eight are present; otherwise bind
 * throws with the name of the first missing ID.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.RoundedImageView;

/**
 * Once bind succeeds, all fields are final and non-null, and no method can change which view a
 * field refers to.
 */
public final class ItemEngagementStreamCreateTeamChallengeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to CoordinatorLayout. getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RoundedImageView createTeamAvatarImageView;

  @NonNull
  public final EditText createTeamDescriptionEditText;

  @NonNull
  public final TextView createTeamDescriptionRemainingCharTextView;

  /**
   * The binding only exposes the name field and its remaining-character label; it attaches no
   * listener, so keeping the label in step with the text is up to the caller.
   */
  @NonNull
  public final EditText createTeamNameEditText;

  @NonNull
  public final TextView createTeamNameRemainingCharTextView;

  @NonNull
  public final TextView createTeamTextView;

  @NonNull
  public final ImageView createTeamUploadImageView;

  @NonNull
  public final AppBarLayout engagementStreamCreateTeamAppBar;

  /**
   * Receives views that bind has already resolved and null-checked, and only assigns them.
   */
  private ItemEngagementStreamCreateTeamChallengeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RoundedImageView createTeamAvatarImageView,
      @NonNull EditText createTeamDescriptionEditText,
      @NonNull TextView createTeamDescriptionRemainingCharTextView,
      @NonNull EditText createTeamNameEditText,
      @NonNull TextView createTeamNameRemainingCharTextView, @NonNull TextView createTeamTextView,
      @NonNull ImageView createTeamUploadImageView,
      @NonNull AppBarLayout engagementStreamCreateTeamAppBar) {
    this.rootView = rootView;
    this.createTeamAvatarImageView = createTeamAvatarImageView;
    this.createTeamDescriptionEditText = createTeamDescriptionEditText;
    this.createTeamDescriptionRemainingCharTextView = createTeamDescriptionRemainingCharTextView;
    this.createTeamNameEditText = createTeamNameEditText;
    this.createTeamNameRemainingCharTextView = createTeamNameRemainingCharTextView;
    this.createTeamTextView = createTeamTextView;
    this.createTeamUploadImageView = createTeamUploadImageView;
    this.engagementStreamCreateTeamAppBar = engagementStreamCreateTeamAppBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no container-specific layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static ItemEngagementStreamCreateTeamChallengeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns this layout's root rather than the
   * parent, and bind runs on the right view. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ItemEngagementStreamCreateTeamChallengeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_engagement_stream_create_team_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEngagementStreamCreateTeamChallengeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.create_team_avatar_image_view;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view of another class under this ID fails with ClassCastException instead of
      // being reported as missing.
      RoundedImageView createTeamAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (createTeamAvatarImageView == null) {
        break missingId;
      }

      id = R.id.create_team_description_edit_text;
      EditText createTeamDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (createTeamDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.create_team_description_remaining_char_text_view;
      TextView createTeamDescriptionRemainingCharTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTeamDescriptionRemainingCharTextView == null) {
        break missingId;
      }

      id = R.id.create_team_name_edit_text;
      EditText createTeamNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (createTeamNameEditText == null) {
        break missingId;
      }

      id = R.id.create_team_name_remaining_char_text_view;
      TextView createTeamNameRemainingCharTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTeamNameRemainingCharTextView == null) {
        break missingId;
      }

      id = R.id.create_team_text_view;
      TextView createTeamTextView = ViewBindings.findChildViewById(rootView, id);
      if (createTeamTextView == null) {
        break missingId;
      }

      id = R.id.create_team_upload_image_view;
      ImageView createTeamUploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (createTeamUploadImageView == null) {
        break missingId;
      }

      // Looked up as a descendant, so the app bar must sit below the CoordinatorLayout root and
      // cannot be the root itself.
      id = R.id.engagement_stream_create_team_app_bar;
      AppBarLayout engagementStreamCreateTeamAppBar = ViewBindings.findChildViewById(rootView, id);
      if (engagementStreamCreateTeamAppBar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new ItemEngagementStreamCreateTeamChallengeBinding((CoordinatorLayout) rootView,
          createTeamAvatarImageView, createTeamDescriptionEditText,
          createTeamDescriptionRemainingCharTextView, createTeamNameEditText,
          createTeamNameRemainingCharTextView, createTeamTextView, createTeamUploadImageView,
          engagementStreamCreateTeamAppBar);
    }
    // Converts the numeric ID into its package:type/entry resource name, so the error names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
