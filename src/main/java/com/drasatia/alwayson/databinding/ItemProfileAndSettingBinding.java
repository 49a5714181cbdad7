/*
 * Binds the single TextView item_profile_setting_name of the item_profile_and_setting layout,
 * alongside its LinearLayout root, inflating the layout when asked and then resolving the view in
 * bind. A layout without that id makes bind throw a NullPointerException carrying the id's
 * resource name.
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

public final class ItemProfileAndSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemProfileSettingName;

  private ItemProfileAndSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemProfileSettingName) {
    this.rootView = rootView;
    this.itemProfileSettingName = itemProfileSettingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAndSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAndSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_and_setting, parent, false);
    // Attachment happens here, not in the inflater call, which always receives false. A null
    // parent with attachToParent true fails on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAndSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With one lookup the labeled block has a single exit. Either the text view is found and the
    // binding is returned, or id names item_profile_setting_name for the throw below.
    missingId: {
      id = R.id.item_profile_setting_name;
      TextView itemProfileSettingName = ViewBindings.findChildViewById(rootView, id);
      if (itemProfileSettingName == null) {
        break missingId;
      }

      return new ItemProfileAndSettingBinding((LinearLayout) rootView, itemProfileSettingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
