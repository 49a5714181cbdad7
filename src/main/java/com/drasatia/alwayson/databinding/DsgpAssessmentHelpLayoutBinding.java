/*
 * Binds the dsgp_assessment_help_layout, a RelativeLayout root holding a ViewPager with a header
 * text and a ComposeView dot indicator. It also holds an add-habit block, close and check-mark
 * icons, help and tutorial texts, and a return-to-program text. bind checks all twelve children in
 * the order the fields are declared, and it builds the instance only when every one is present and
 * of the declared class. inflate and bind share this path, so a layout edit that drops or renames
 * one of these ids breaks both with the same NullPointerException.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.drasatia.alwayson.R;

public final class DsgpAssessmentHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addHabitLayout;

  /**
   * A ComposeView hosts Compose content; this binding only hands back the view and sets no content
   * on it.
   */
  @NonNull
  public final ComposeView dsgpAssessmentHelpDotIndicator;

  /**
   * This is the androidx.viewpager ViewPager, so the layout must declare that class or a subclass
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final ViewPager dsgpOptionActionHabitViewPager;

  @NonNull
  public final TextView dsgpPagerHeaderText;

  @NonNull
  public final TextView optionActionReturnToProgramCta;

  /**
   * The add-habit container, held apart from its label text in optionalActionAddHabitCtaText; both
   * must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout optionalActionAddHabitCta;

  @NonNull
  public final TextView optionalActionAddHabitCtaText;

  @NonNull
  public final ImageView optionalActionCheckMarkImage;

  @NonNull
  public final ImageView optionalActionCloseIcon;

  @NonNull
  public final TextView optionalActionNeedHelpText;

  @NonNull
  public final TextView optionalActionWatchTutorialText;

  @NonNull
  public final TextView textNeedHelpDesc;

  private DsgpAssessmentHelpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addHabitLayout,
      @NonNull ComposeView dsgpAssessmentHelpDotIndicator,
      @NonNull ViewPager dsgpOptionActionHabitViewPager, @NonNull TextView dsgpPagerHeaderText,
      @NonNull TextView optionActionReturnToProgramCta,
      @NonNull LinearLayout optionalActionAddHabitCta,
      @NonNull TextView optionalActionAddHabitCtaText,
      @NonNull ImageView optionalActionCheckMarkImage, @NonNull ImageView optionalActionCloseIcon,
      @NonNull TextView optionalActionNeedHelpText,
      @NonNull TextView optionalActionWatchTutorialText, @NonNull TextView textNeedHelpDesc) {
    this.rootView = rootView;
    this.addHabitLayout = addHabitLayout;
    this.dsgpAssessmentHelpDotIndicator = dsgpAssessmentHelpDotIndicator;
    this.dsgpOptionActionHabitViewPager = dsgpOptionActionHabitViewPager;
    this.dsgpPagerHeaderText = dsgpPagerHeaderText;
    this.optionActionReturnToProgramCta = optionActionReturnToProgramCta;
    this.optionalActionAddHabitCta = optionalActionAddHabitCta;
    this.optionalActionAddHabitCtaText = optionalActionAddHabitCtaText;
    this.optionalActionCheckMarkImage = optionalActionCheckMarkImage;
    this.optionalActionCloseIcon = optionalActionCloseIcon;
    this.optionalActionNeedHelpText = optionalActionNeedHelpText;
    this.optionalActionWatchTutorialText = optionalActionWatchTutorialText;
    this.textNeedHelpDesc = textNeedHelpDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DsgpAssessmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false gives the RelativeLayout root LayoutParams matching
   * parent without attaching it, and keeps the return value the layout root that bind casts.
   * Attachment, when requested, happens through addView, which needs a non-null parent.
   */
  @NonNull
  public static DsgpAssessmentHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dsgp_assessment_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DsgpAssessmentHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the code after this block with id still set to the id just
    // searched, while the return inside the block is the only way out on success.
    missingId: {
      id = R.id.add_habit_layout;
      RelativeLayout addHabitLayout = ViewBindings.findChildViewById(rootView, id);
      if (addHabitLayout == null) {
        break missingId;
      }

      id = R.id.dsgp_assessment_help_dot_indicator;
      // The typed assignment casts the lookup result to ComposeView, so a differently typed view
      // under this id throws ClassCastException instead of the missing-view exception.
      ComposeView dsgpAssessmentHelpDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dsgpAssessmentHelpDotIndicator == null) {
        break missingId;
      }

      id = R.id.dsgp_option_action_habit_view_pager;
      ViewPager dsgpOptionActionHabitViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dsgpOptionActionHabitViewPager == null) {
        break missingId;
      }

      id = R.id.dsgp_pager_header_text;
      TextView dsgpPagerHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (dsgpPagerHeaderText == null) {
        break missingId;
      }

      id = R.id.option_action_return_to_program_cta;
      TextView optionActionReturnToProgramCta = ViewBindings.findChildViewById(rootView, id);
      if (optionActionReturnToProgramCta == null) {
        break missingId;
      }

      id = R.id.optional_action_add_habit_cta;
      LinearLayout optionalActionAddHabitCta = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionAddHabitCta == null) {
        break missingId;
      }

      id = R.id.optional_action_add_habit_cta_text;
      TextView optionalActionAddHabitCtaText = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionAddHabitCtaText == null) {
        break missingId;
      }

      id = R.id.optional_action_check_mark_image;
      ImageView optionalActionCheckMarkImage = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionCheckMarkImage == null) {
        break missingId;
      }

      id = R.id.optional_action_close_icon;
      ImageView optionalActionCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionCloseIcon == null) {
        break missingId;
      }

      id = R.id.optional_action_need_help_text;
      TextView optionalActionNeedHelpText = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionNeedHelpText == null) {
        break missingId;
      }

      id = R.id.optional_action_watch_tutorial_text;
      TextView optionalActionWatchTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (optionalActionWatchTutorialText == null) {
        break missingId;
      }

      // Last lookup. For example, if only text_need_help_desc were absent, all eleven earlier
      // views would be found and then dropped when the break reaches the throw, and the message
      // would name text_need_help_desc.
      id = R.id.text_need_help_desc;
      TextView textNeedHelpDesc = ViewBindings.findChildViewById(rootView, id);
      if (textNeedHelpDesc == null) {
        break missingId;
      }

      return new DsgpAssessmentHelpLayoutBinding((RelativeLayout) rootView, addHabitLayout,
          dsgpAssessmentHelpDotIndicator, dsgpOptionActionHabitViewPager, dsgpPagerHeaderText,
          optionActionReturnToProgramCta, optionalActionAddHabitCta, optionalActionAddHabitCtaText,
          optionalActionCheckMarkImage, optionalActionCloseIcon, optionalActionNeedHelpText,
          optionalActionWatchTutorialText, textNeedHelpDesc);
    }
    // The message uses the resource entry name rather than the raw integer, so the failure reads
    // as the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
