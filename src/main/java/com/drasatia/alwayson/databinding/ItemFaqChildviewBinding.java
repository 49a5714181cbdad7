/*
 * Binds an FAQ child row, a LinearLayout root holding a Button and a TextView. inflate builds it
 * from R.layout.item_faq_childview, and bind resolves both children by id, throwing with the first
 * missing id's name instead of returning a partial binding.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemFaqChildviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button faqSyncButton;

  @NonNull
  public final TextView faqTextChild;

  private ItemFaqChildviewBinding(@NonNull LinearLayout rootView, @NonNull Button faqSyncButton,
      @NonNull TextView faqTextChild) {
    this.rootView = rootView;
    this.faqSyncButton = faqSyncButton;
    this.faqTextChild = faqTextChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqChildviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqChildviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_childview, parent, false);
    // parent is marked @Nullable, but this branch dereferences it, so passing true requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqChildviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The button is checked before the text, so a layout lacking both reports faq_sync_button.
    missingId: {
      id = R.id.faq_sync_button;
      Button faqSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (faqSyncButton == null) {
        break missingId;
      }

      id = R.id.faq_text_child;
      TextView faqTextChild = ViewBindings.findChildViewById(rootView, id);
      if (faqTextChild == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires a LinearLayout root.
      return new ItemFaqChildviewBinding((LinearLayout) rootView, faqSyncButton, faqTextChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
