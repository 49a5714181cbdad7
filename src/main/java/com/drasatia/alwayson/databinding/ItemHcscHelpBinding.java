/*
 * Binds item_hcsc_help, a LinearLayout root with a done TextView, an image and header and footer
 * texts. inflate builds the tree and hands it to bind, and bind resolves the four children in a
 * fixed order before the private constructor runs. Each lookup must succeed before the next one
 * runs, and any gap aborts with a NullPointerException that names the view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ItemHcscHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpDone;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final TextView textHelpImageFooter;

  @NonNull
  public final TextView textHelpImageHeader;

  private ItemHcscHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView helpDone,
      @NonNull ImageView helpImage, @NonNull TextView textHelpImageFooter,
      @NonNull TextView textHelpImageHeader) {
    this.rootView = rootView;
    this.helpDone = helpDone;
    this.helpImage = helpImage;
    this.textHelpImageFooter = textHelpImageFooter;
    this.textHelpImageHeader = textHelpImageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHcscHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHcscHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens afterwards through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hcsc_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHcscHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is done, image, footer, header. Example: with the image and header both
      // absent, the exception names help_image, since the walk stops at the first null.
      id = R.id.help_done;
      TextView helpDone = ViewBindings.findChildViewById(rootView, id);
      if (helpDone == null) {
        break missingId;
      }

      // Typed as ImageView; a view of another type under this id fails with ClassCastException
      // instead of the missing-view error.
      id = R.id.help_image;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.text_help_image_footer;
      TextView textHelpImageFooter = ViewBindings.findChildViewById(rootView, id);
      if (textHelpImageFooter == null) {
        break missingId;
      }

      id = R.id.text_help_image_header;
      TextView textHelpImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHelpImageHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even after all four lookups have
      // passed.
      return new ItemHcscHelpBinding((LinearLayout) rootView, helpDone, helpImage,
          textHelpImageFooter, textHelpImageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
