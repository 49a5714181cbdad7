/*
 * Holds the views of one educational chapter screen from item_dsgp_educational_chapter_view. These
 * are a WebView for chapter content, a ScrollView, title and counter texts, an image, previous and
 * next image views, a scroll-to-top text, a daily resource container and disclaimer text. Callers
 * either inflate the layout or hand in an existing root; either way bind looks up all thirteen
 * children by ID before the private constructor runs, so a half-filled binding never exists. The
 * first ID in lookup order with no matching child ends binding with a NullPointerException
 * carrying that ID's resource name.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemDsgpEducationalChapterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The WebView and ScrollView are separate fields; findChildViewById searches the whole subtree
   * below the root, so the WebView is found even when it is nested inside the ScrollView.
   */
  @NonNull
  public final WebView chapterContent;

  @NonNull
  public final ScrollView chapterContentScrollView;

  @NonNull
  public final ImageView chapterImageView;

  @NonNull
  public final TextView chapterStepIndicatorText;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView currentChapterCount;

  @NonNull
  public final LinearLayout dailyResourceView;

  @NonNull
  public final TextView lessonCountText;

  @NonNull
  public final ImageView nextChapterCta;

  @NonNull
  public final ImageView previousChapterCta;

  @NonNull
  public final TextView scrollToTopCta;

  @NonNull
  public final TextView txtFeaturedResources;

  @NonNull
  public final TextView txtProgramDisclaimerChapterView;

  /**
   * Only stores the references; it runs solely from bind, once all thirteen views are non-null.
   */
  private ItemDsgpEducationalChapterViewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView chapterContent, @NonNull ScrollView chapterContentScrollView,
      @NonNull ImageView chapterImageView, @NonNull TextView chapterStepIndicatorText,
      @NonNull TextView chapterTitle, @NonNull TextView currentChapterCount,
      @NonNull LinearLayout dailyResourceView, @NonNull TextView lessonCountText,
      @NonNull ImageView nextChapterCta, @NonNull ImageView previousChapterCta,
      @NonNull TextView scrollToTopCta, @NonNull TextView txtFeaturedResources,
      @NonNull TextView txtProgramDisclaimerChapterView) {
    this.rootView = rootView;
    this.chapterContent = chapterContent;
    this.chapterContentScrollView = chapterContentScrollView;
    this.chapterImageView = chapterImageView;
    this.chapterStepIndicatorText = chapterStepIndicatorText;
    this.chapterTitle = chapterTitle;
    this.currentChapterCount = currentChapterCount;
    this.dailyResourceView = dailyResourceView;
    this.lessonCountText = lessonCountText;
    this.nextChapterCta = nextChapterCta;
    this.previousChapterCta = previousChapterCta;
    this.scrollToTopCta = scrollToTopCta;
    this.txtFeaturedResources = txtFeaturedResources;
    this.txtProgramDisclaimerChapterView = txtProgramDisclaimerChapterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDsgpEducationalChapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is inflated without container layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDsgpEducationalChapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind must
    // receive; attaching to parent happens afterwards, and a true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_dsgp_educational_chapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDsgpEducationalChapterViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its ID is reported.
    int id;
    // Lookups follow field order and set id first, so the reported ID is the earliest missing one;
    // if both chapter_title and txt_featured_resources are absent, only chapter_title is reported.
    missingId: {
      id = R.id.chapter_content;
      WebView chapterContent = ViewBindings.findChildViewById(rootView, id);
      if (chapterContent == null) {
        break missingId;
      }

      id = R.id.chapter_content_scroll_view;
      ScrollView chapterContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentScrollView == null) {
        break missingId;
      }

      id = R.id.chapter_image_view;
      ImageView chapterImageView = ViewBindings.findChildViewById(rootView, id);
      if (chapterImageView == null) {
        break missingId;
      }

      id = R.id.chapter_step_indicator_text;
      TextView chapterStepIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (chapterStepIndicatorText == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.current_chapter_count;
      TextView currentChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (currentChapterCount == null) {
        break missingId;
      }

      id = R.id.daily_resource_view;
      LinearLayout dailyResourceView = ViewBindings.findChildViewById(rootView, id);
      if (dailyResourceView == null) {
        break missingId;
      }

      id = R.id.lesson_count_text;
      TextView lessonCountText = ViewBindings.findChildViewById(rootView, id);
      if (lessonCountText == null) {
        break missingId;
      }

      id = R.id.next_chapter_cta;
      ImageView nextChapterCta = ViewBindings.findChildViewById(rootView, id);
      if (nextChapterCta == null) {
        break missingId;
      }

      id = R.id.previous_chapter_cta;
      ImageView previousChapterCta = ViewBindings.findChildViewById(rootView, id);
      if (previousChapterCta == null) {
        break missingId;
      }

      id = R.id.scroll_to_top_cta;
      TextView scrollToTopCta = ViewBindings.findChildViewById(rootView, id);
      if (scrollToTopCta == null) {
        break missingId;
      }

      id = R.id.txt_featured_resources;
      TextView txtFeaturedResources = ViewBindings.findChildViewById(rootView, id);
      if (txtFeaturedResources == null) {
        break missingId;
      }

      id = R.id.txt_program_disclaimer_chapter_view;
      TextView txtProgramDisclaimerChapterView = ViewBindings.findChildViewById(rootView, id);
      if (txtProgramDisclaimerChapterView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ItemDsgpEducationalChapterViewBinding((LinearLayout) rootView, chapterContent,
          chapterContentScrollView, chapterImageView, chapterStepIndicatorText, chapterTitle,
          currentChapterCount, dailyResourceView, lessonCountText, nextChapterCta,
          previousChapterCta, scrollToTopCta, txtFeaturedResources, txtProgramDisclaimerChapterView);
    }
    // Only reached by a break; getResourceName maps the ID left in id to a full name ending in,
    // for example, id/chapter_title, which becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
