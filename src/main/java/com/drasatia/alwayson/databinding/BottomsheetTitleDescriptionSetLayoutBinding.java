/*
 * Binds the bottomsheet_title_description_set_layout resource: a LinearLayout root with four
 * TextViews forming two title and description pairs, one named for intro content and one for a
 * program summary. Inflating goes through bind, which resolves each id in turn and constructs the
 * binding only after all four are found, so callers of the public fields never see null.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class BottomsheetTitleDescriptionSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomsheetIntroContentDescriptionTextView;

  @NonNull
  public final TextView bottomsheetIntroContentTitleTextView;

  @NonNull
  public final TextView bottomsheetProgramSummaryDescriptionTextView;

  @NonNull
  public final TextView bottomsheetProgramSummaryTitleTextView;

  /**
   * All four view arguments are TextViews, so the compiler cannot catch a swapped title and
   * description; the order must match the call in bind.
   */
  private BottomsheetTitleDescriptionSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomsheetIntroContentDescriptionTextView,
      @NonNull TextView bottomsheetIntroContentTitleTextView,
      @NonNull TextView bottomsheetProgramSummaryDescriptionTextView,
      @NonNull TextView bottomsheetProgramSummaryTitleTextView) {
    this.rootView = rootView;
    this.bottomsheetIntroContentDescriptionTextView = bottomsheetIntroContentDescriptionTextView;
    this.bottomsheetIntroContentTitleTextView = bottomsheetIntroContentTitleTextView;
    this.bottomsheetProgramSummaryDescriptionTextView = bottomsheetProgramSummaryDescriptionTextView;
    this.bottomsheetProgramSummaryTitleTextView = bottomsheetProgramSummaryTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the caller to place getRoot where it belongs.
   */
  @NonNull
  public static BottomsheetTitleDescriptionSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTitleDescriptionSetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself. The parent, if
    // given, still supplies layout params, and the manual addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_title_description_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTitleDescriptionSetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id set to the missing view and skips the later lookups;
    // for example, a layout lacking only the program summary title reaches the throw with id equal
    // to that last id.
    missingId: {
      id = R.id.bottomsheet_intro_content_description_text_view;
      TextView bottomsheetIntroContentDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetIntroContentDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bottomsheet_intro_content_title_text_view;
      TextView bottomsheetIntroContentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetIntroContentTitleTextView == null) {
        break missingId;
      }

      id = R.id.bottomsheet_program_summary_description_text_view;
      TextView bottomsheetProgramSummaryDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetProgramSummaryDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.bottomsheet_program_summary_title_text_view;
      TextView bottomsheetProgramSummaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetProgramSummaryTitleTextView == null) {
        break missingId;
      }

      return new BottomsheetTitleDescriptionSetLayoutBinding((LinearLayout) rootView,
          bottomsheetIntroContentDescriptionTextView, bottomsheetIntroContentTitleTextView,
          bottomsheetProgramSummaryDescriptionTextView, bottomsheetProgramSummaryTitleTextView);
    }
    // Converts the failed id to its resource name for the message. A NullPointerException is
    // thrown instead of returning null, which keeps the NonNull return of bind true.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
