/*
 * Holds typed references to the three children of the fragment_dsgp_educational_detail_layout
 * layout, which has a RelativeLayout root; one child is a CustomViewPager from the app's common
 * package. Instances come only from bind, which both inflate methods call. Bind throws if any of
 * the three views cannot be found.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.CustomViewPager;

public final class FragmentDsgpEducationalDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chapterContentView;

  @NonNull
  public final CustomViewPager chapterContentViewPager;

  @NonNull
  public final TextView nextLessonCta;

  /**
   * Reached only after bind has found all three views.
   */
  private FragmentDsgpEducationalDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chapterContentView, @NonNull CustomViewPager chapterContentViewPager,
      @NonNull TextView nextLessonCta) {
    this.rootView = rootView;
    this.chapterContentView = chapterContentView;
    this.chapterContentViewPager = chapterContentViewPager;
    this.nextLessonCta = nextLessonCta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDsgpEducationalDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDsgpEducationalDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attachToRoot false keeps the returned view as the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.fragment_dsgp_educational_detail_layout, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDsgpEducationalDetailLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // A break exits with id set to the failing lookup, e.g. next_lesson_cta when only that view is
    // absent.
    missingId: {
      id = R.id.chapter_content_view;
      FrameLayout chapterContentView = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentView == null) {
        break missingId;
      }

      id = R.id.chapter_content_view_pager;
      CustomViewPager chapterContentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chapterContentViewPager == null) {
        break missingId;
      }

      id = R.id.next_lesson_cta;
      TextView nextLessonCta = ViewBindings.findChildViewById(rootView, id);
      if (nextLessonCta == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a RelativeLayout.
      return new FragmentDsgpEducationalDetailLayoutBinding((RelativeLayout) rootView,
          chapterContentView, chapterContentViewPager, nextLessonCta);
    }
    // The int id is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
