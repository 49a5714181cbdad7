/*
 * Binds the alwayson_custom_toolbar layout, whose root is a Toolbar containing a title TextView.
 * inflate creates the tree and passes it to bind. bind takes the root itself as the toolbar and
 * looks up only the title by id, throwing a NullPointerException with its resource name if the
 * title is absent. Both rootView and alwaysonCustomToolbar end up referring to the same Toolbar
 * object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class AlwaysonCustomToolbarBinding implements ViewBinding {
  /**
   * The layout's root Toolbar, returned by getRoot; it is the same object as
   * alwaysonCustomToolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar alwaysonCustomToolbar;

  @NonNull
  public final TextView customToolbarTextViewTitle;

  private AlwaysonCustomToolbarBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar alwaysonCustomToolbar, @NonNull TextView customToolbarTextViewTitle) {
    this.rootView = rootView;
    this.alwaysonCustomToolbar = alwaysonCustomToolbar;
    this.customToolbarTextViewTitle = customToolbarTextViewTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static AlwaysonCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the toolbar comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlwaysonCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; it must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.alwayson_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlwaysonCustomToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The toolbar is the root itself, so it is cast rather than looked up. A root that is not a
      // Toolbar fails here with ClassCastException before any id lookup.
      Toolbar alwaysonCustomToolbar = (Toolbar) rootView;

      id = R.id.custom_toolbar_text_view_title;
      TextView customToolbarTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (customToolbarTextViewTitle == null) {
        break missingId;
      }

      return new AlwaysonCustomToolbarBinding((Toolbar) rootView, alwaysonCustomToolbar,
          customToolbarTextViewTitle);
    }
    // Only the title lookup can break out, so id here always holds custom_toolbar_text_view_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
