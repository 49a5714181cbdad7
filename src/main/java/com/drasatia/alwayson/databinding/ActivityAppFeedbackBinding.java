/*
 * Binds the view tree of the activity_app_feedback resource to an object whose public final fields
 * reference each required view by id. These include a rating bar, a spinner, a text input, and
 * several panels and text views. Either inflate overload builds the tree and passes its root to
 * bind, and bind can also wrap a tree built elsewhere. bind resolves every id in a fixed order and
 * calls the private constructor only when all are present; otherwise it throws a
 * NullPointerException naming the first id not found. The root must be a RelativeLayout, which
 * getRoot returns with that type.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * Unlike the challenge-detail binding, every field here is a plain view; no included sub-layout
 * gets a nested binding.
 */
public final class ActivityAppFeedbackBinding implements ViewBinding {
  /**
   * Private and only readable through getRoot; its type matches the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSuggestion;

  @NonNull
  public final RelativeLayout layoutRatingFeedback;

  @NonNull
  public final RelativeLayout layoutRequestFeedback;

  @NonNull
  public final RelativeLayout layoutThanksFeedback;

  @NonNull
  public final LinearLayout lytFeedbackAcceptance;

  @NonNull
  public final LinearLayout lytFeedbackAction;

  @NonNull
  public final LinearLayout lytFeedbackRequestAction;

  @NonNull
  public final RatingBar ratingBarFeedback;

  @NonNull
  public final Spinner spinnerSelectCategory;

  @NonNull
  public final TextView textFeedbackAccept;

  @NonNull
  public final TextView textFeedbackClose;

  @NonNull
  public final TextView textFeedbackDismiss;

  @NonNull
  public final TextView textFeedbackNoThanks;

  @NonNull
  public final TextView textFeedbackSure;

  @NonNull
  public final TextView textViewCharCount;

  @NonNull
  public final TextView textViewFeedbackAcknowledgement;

  @NonNull
  public final TextView textViewFeedbackGuide;

  @NonNull
  public final TextView textViewFeedbackHeader;

  @NonNull
  public final TextView textViewFeedbackRequest;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.view_request_for_feedback;
   * the same holds for viewSpinnerBottom and viewSpinnerTop.
   */
  @NonNull
  public final View viewRequestForFeedback;

  @NonNull
  public final View viewSpinnerBottom;

  @NonNull
  public final View viewSpinnerTop;

  /**
   * Stores its arguments unchanged. The argument order in bind must follow this parameter list,
   * because ten of the parameters are TextView and a misordered pair would still compile while
   * wiring the wrong view to a field.
   */
  private ActivityAppFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSuggestion, @NonNull RelativeLayout layoutRatingFeedback,
      @NonNull RelativeLayout layoutRequestFeedback,
      @NonNull RelativeLayout layoutThanksFeedback,
      @NonNull LinearLayout lytFeedbackAcceptance, @NonNull LinearLayout lytFeedbackAction,
      @NonNull LinearLayout lytFeedbackRequestAction, @NonNull RatingBar ratingBarFeedback,
      @NonNull Spinner spinnerSelectCategory, @NonNull TextView textFeedbackAccept,
      @NonNull TextView textFeedbackClose, @NonNull TextView textFeedbackDismiss,
      @NonNull TextView textFeedbackNoThanks, @NonNull TextView textFeedbackSure,
      @NonNull TextView textViewCharCount, @NonNull TextView textViewFeedbackAcknowledgement,
      @NonNull TextView textViewFeedbackGuide, @NonNull TextView textViewFeedbackHeader,
      @NonNull TextView textViewFeedbackRequest, @NonNull View viewRequestForFeedback,
      @NonNull View viewSpinnerBottom, @NonNull View viewSpinnerTop) {
    this.rootView = rootView;
    this.editTextSuggestion = editTextSuggestion;
    this.layoutRatingFeedback = layoutRatingFeedback;
    this.layoutRequestFeedback = layoutRequestFeedback;
    this.layoutThanksFeedback = layoutThanksFeedback;
    this.lytFeedbackAcceptance = lytFeedbackAcceptance;
    this.lytFeedbackAction = lytFeedbackAction;
    this.lytFeedbackRequestAction = lytFeedbackRequestAction;
    this.ratingBarFeedback = ratingBarFeedback;
    this.spinnerSelectCategory = spinnerSelectCategory;
    this.textFeedbackAccept = textFeedbackAccept;
    this.textFeedbackClose = textFeedbackClose;
    this.textFeedbackDismiss = textFeedbackDismiss;
    this.textFeedbackNoThanks = textFeedbackNoThanks;
    this.textFeedbackSure = textFeedbackSure;
    this.textViewCharCount = textViewCharCount;
    this.textViewFeedbackAcknowledgement = textViewFeedbackAcknowledgement;
    this.textViewFeedbackGuide = textViewFeedbackGuide;
    this.textViewFeedbackHeader = textViewFeedbackHeader;
    this.textViewFeedbackRequest = textViewFeedbackRequest;
    this.viewRequestForFeedback = viewRequestForFeedback;
    this.viewSpinnerBottom = viewSpinnerBottom;
    this.viewSpinnerTop = viewSpinnerTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, narrowed to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root, which bind requires;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_app_feedback, parent, false);
    if (attachToParent) {
      // Manual attachment happens only after inflation, so the added view is the same root passed
      // to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in declaration order and fails fast on the first absent id. A view that is
   * present but of a class its field cannot hold fails with ClassCastException at the assignment
   * instead.
   */
  @NonNull
  public static ActivityAppFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name after the block.
    int id;
    missingId: {
      id = R.id.editText_suggestion;
      // findChildViewById looks only below rootView and returns null when the id is absent, which
      // triggers the break.
      EditText editTextSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (editTextSuggestion == null) {
        break missingId;
      }

      id = R.id.layout_rating_feedback;
      RelativeLayout layoutRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatingFeedback == null) {
        break missingId;
      }

      id = R.id.layout_request_feedback;
      RelativeLayout layoutRequestFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestFeedback == null) {
        break missingId;
      }

      id = R.id.layout_thanks_feedback;
      RelativeLayout layoutThanksFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutThanksFeedback == null) {
        break missingId;
      }

      id = R.id.lyt_feedback_acceptance;
      LinearLayout lytFeedbackAcceptance = ViewBindings.findChildViewById(rootView, id);
      if (lytFeedbackAcceptance == null) {
        break missingId;
      }

      id = R.id.lyt_feedback_action;
      LinearLayout lytFeedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (lytFeedbackAction == null) {
        break missingId;
      }

      id = R.id.lyt_feedback_request_action;
      LinearLayout lytFeedbackRequestAction = ViewBindings.findChildViewById(rootView, id);
      if (lytFeedbackRequestAction == null) {
        break missingId;
      }

      id = R.id.ratingBar_feedback;
      RatingBar ratingBarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFeedback == null) {
        break missingId;
      }

      id = R.id.spinner_select_category;
      Spinner spinnerSelectCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectCategory == null) {
        break missingId;
      }

      id = R.id.text_feedback_accept;
      TextView textFeedbackAccept = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackAccept == null) {
        break missingId;
      }

      id = R.id.text_feedback_close;
      TextView textFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackClose == null) {
        break missingId;
      }

      id = R.id.text_feedback_dismiss;
      TextView textFeedbackDismiss = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackDismiss == null) {
        break missingId;
      }

      id = R.id.text_feedback_no_thanks;
      TextView textFeedbackNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackNoThanks == null) {
        break missingId;
      }

      id = R.id.text_feedback_sure;
      TextView textFeedbackSure = ViewBindings.findChildViewById(rootView, id);
      if (textFeedbackSure == null) {
        break missingId;
      }

      id = R.id.textView_char_count;
      TextView textViewCharCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCharCount == null) {
        break missingId;
      }

      id = R.id.textView_feedback_acknowledgement;
      TextView textViewFeedbackAcknowledgement = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedbackAcknowledgement == null) {
        break missingId;
      }

      id = R.id.textView_feedback_guide;
      TextView textViewFeedbackGuide = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedbackGuide == null) {
        break missingId;
      }

      id = R.id.textView_feedback_header;
      TextView textViewFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.textView_feedback_request;
      TextView textViewFeedbackRequest = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedbackRequest == null) {
        break missingId;
      }

      id = R.id.view_request_for_feedback;
      View viewRequestForFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestForFeedback == null) {
        break missingId;
      }

      id = R.id.view_spinner_bottom;
      View viewSpinnerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerBottom == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every required view has been found.
      id = R.id.view_spinner_top;
      View viewSpinnerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerTop == null) {
        break missingId;
      }

      // Casting rootView assumes the root of the tree is a RelativeLayout. A tree with a different
      // root class throws ClassCastException here, even after all lookups succeeded.
      return new ActivityAppFeedbackBinding((RelativeLayout) rootView, editTextSuggestion,
          layoutRatingFeedback, layoutRequestFeedback, layoutThanksFeedback,
          lytFeedbackAcceptance, lytFeedbackAction, lytFeedbackRequestAction, ratingBarFeedback,
          spinnerSelectCategory, textFeedbackAccept, textFeedbackClose, textFeedbackDismiss,
          textFeedbackNoThanks, textFeedbackSure, textViewCharCount, textViewFeedbackAcknowledgement,
          textViewFeedbackGuide, textViewFeedbackHeader, textViewFeedbackRequest,
          viewRequestForFeedback, viewSpinnerBottom, viewSpinnerTop);
    }
    // id holds the value set just before the failing lookup. For example, if
    // spinner_select_category is absent, the block stops there and getResourceName yields a name
    // ending in id/spinner_select_category.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially populated
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
