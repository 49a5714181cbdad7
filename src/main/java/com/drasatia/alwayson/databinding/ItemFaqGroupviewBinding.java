/*
 * Binds an FAQ question header: under a LinearLayout root, bind finds an ImageView, a
 * RelativeLayout and a TextView, each by its own id. inflate creates the tree from
 * R.layout.item_faq_groupview and then calls bind. bind either returns a binding holding all three
 * views or throws a NullPointerException naming the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemFaqGroupviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewQuestionDown;

  @NonNull
  public final RelativeLayout layoutQuestionFaq;

  @NonNull
  public final TextView textViewQuestionFaq;

  private ItemFaqGroupviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewQuestionDown, @NonNull RelativeLayout layoutQuestionFaq,
      @NonNull TextView textViewQuestionFaq) {
    this.rootView = rootView;
    this.imageviewQuestionDown = imageviewQuestionDown;
    this.layoutQuestionFaq = layoutQuestionFaq;
    this.textViewQuestionFaq = textViewQuestionFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqGroupviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqGroupviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives this layout's root and not the parent it might be
    // added to.
    View root = inflater.inflate(R.layout.item_faq_groupview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqGroupviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run image, then container, then text. For example, a layout missing only the text
    // passes the first two lookups and reports textView_question_faq.
    missingId: {
      id = R.id.imageview_question_down;
      ImageView imageviewQuestionDown = ViewBindings.findChildViewById(rootView, id);
      if (imageviewQuestionDown == null) {
        break missingId;
      }

      id = R.id.layout_question_faq;
      RelativeLayout layoutQuestionFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionFaq == null) {
        break missingId;
      }

      id = R.id.textView_question_faq;
      TextView textViewQuestionFaq = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionFaq == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root cast requires a LinearLayout.
      return new ItemFaqGroupviewBinding((LinearLayout) rootView, imageviewQuestionDown,
          layoutQuestionFaq, textViewQuestionFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
