package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

/**
 * A view binding class for the layout {@code R.layout.language_pop_list}.
 *
 * This class implements {@link androidx.viewbinding.ViewBinding ViewBinding}, is used as a view binding
 * class, and is useful when you want to inflate views as well as access their UI elements.
 */
public final class LanguagePopListBinding implements ViewBinding {
  /**
   * The root here is a CardView, unlike the item layouts, and getRoot returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView listviewLanguageSetting;

  private LanguagePopListBinding(@NonNull CardView rootView,
      @NonNull RecyclerView listviewLanguageSetting) {
    this.rootView = rootView;
    this.listviewLanguageSetting = listviewLanguageSetting;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagePopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagePopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards; a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.language_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagePopListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // The single required child must sit beneath the root, or bind throws with its resource name.
    missingId: {
      id = R.id.listview_language_setting;
      RecyclerView listviewLanguageSetting = ViewBindings.findChildViewById(rootView, id);
      if (listviewLanguageSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CardView.
      return new LanguagePopListBinding((CardView) rootView, listviewLanguageSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
