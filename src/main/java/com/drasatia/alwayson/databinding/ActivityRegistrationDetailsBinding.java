/*
 * Binds the registration details layout to its six child views. inflate builds
 * R.layout.activity_registration_details and passes the root to bind, which looks up each id in
 * turn. bind throws a NullPointerException naming the first id it cannot find; otherwise it builds
 * the binding through the private constructor, so no field is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.views.ViewNeedHelp;

public final class ActivityRegistrationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView groupLogo;

  @NonNull
  public final TextView infoText;

  /**
   * Holds just the RecyclerView itself; bind does not look inside it, so views in its rows get no
   * fields here.
   */
  @NonNull
  public final RecyclerView inputRecycler;

  @NonNull
  public final ViewNeedHelp layoutNeedHelpView;

  @NonNull
  public final TextView verify;

  /**
   * Parameter order matches the call in bind; three parameters are TextView, so swapping cancel,
   * infoText or verify still compiles but misassigns them.
   */
  private ActivityRegistrationDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageView groupLogo, @NonNull TextView infoText,
      @NonNull RecyclerView inputRecycler, @NonNull ViewNeedHelp layoutNeedHelpView,
      @NonNull TextView verify) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.groupLogo = groupLogo;
    this.infoText = infoText;
    this.inputRecycler = inputRecycler;
    this.layoutNeedHelpView = layoutNeedHelpView;
    this.verify = verify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout's own root with parent-derived
    // LayoutParams; addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_registration_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.group_logo;
      ImageView groupLogo = ViewBindings.findChildViewById(rootView, id);
      if (groupLogo == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.input_recycler;
      RecyclerView inputRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inputRecycler == null) {
        break missingId;
      }

      id = R.id.layout_need_help_view;
      ViewNeedHelp layoutNeedHelpView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpView == null) {
        break missingId;
      }

      id = R.id.verify;
      // Last of the six lookups, which run in alphabetical order of id names; when several views
      // are absent, the error names the earliest one in this order.
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException when the layout's root is
      // another type.
      return new ActivityRegistrationDetailsBinding((LinearLayout) rootView, cancel, groupLogo,
          infoText, inputRecycler, layoutNeedHelpView, verify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
