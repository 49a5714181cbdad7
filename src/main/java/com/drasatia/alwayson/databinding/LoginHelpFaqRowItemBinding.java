/*
 * Binds the five views of the login help FAQ row layout to typed fields. inflate builds
 * R.layout.login_help_faq_row_item, optionally adds it to a parent and passes the root to bind.
 * bind finds all five views by id or throws naming the first absent one.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class LoginHelpFaqRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton expandHelpQuestion;

  @NonNull
  public final LinearLayout helpAnswerLayout;

  @NonNull
  public final LinearLayout helpQuestionLayout;

  @NonNull
  public final TextView txtHelpAnswer;

  @NonNull
  public final TextView txtHelpQuestion;

  /**
   * Reachable only through bind, after all five lookups returned non-null views.
   */
  private LoginHelpFaqRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton expandHelpQuestion, @NonNull LinearLayout helpAnswerLayout,
      @NonNull LinearLayout helpQuestionLayout, @NonNull TextView txtHelpAnswer,
      @NonNull TextView txtHelpQuestion) {
    this.rootView = rootView;
    this.expandHelpQuestion = expandHelpQuestion;
    this.helpAnswerLayout = helpAnswerLayout;
    this.helpQuestionLayout = helpQuestionLayout;
    this.txtHelpAnswer = txtHelpAnswer;
    this.txtHelpQuestion = txtHelpQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginHelpFaqRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginHelpFaqRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row's own root. Passing a
    // parent with attachToParent false still gives the row layout params built for that parent
    // without adding it.
    View root = inflater.inflate(R.layout.login_help_faq_row_item, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginHelpFaqRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null leaves the block with id naming that view. For
    // example, a row lacking txt_help_answer reports it even if txt_help_question is also missing.
    missingId: {
      id = R.id.expand_help_question;
      ImageButton expandHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (expandHelpQuestion == null) {
        break missingId;
      }

      id = R.id.help_answer_layout;
      LinearLayout helpAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpAnswerLayout == null) {
        break missingId;
      }

      id = R.id.help_question_layout;
      LinearLayout helpQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpQuestionLayout == null) {
        break missingId;
      }

      id = R.id.txt_help_answer;
      TextView txtHelpAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpAnswer == null) {
        break missingId;
      }

      id = R.id.txt_help_question;
      TextView txtHelpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (txtHelpQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoginHelpFaqRowItemBinding((LinearLayout) rootView, expandHelpQuestion,
          helpAnswerLayout, helpQuestionLayout, txtHelpAnswer, txtHelpQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
