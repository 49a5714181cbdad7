/*
 * Binds the need_help_support_number_layout view tree. The inflate overloads build it and pass the
 * root to bind, which finds four child views by id before building an instance. A missing child
 * makes bind throw a NullPointerException naming that id, so every field of a returned binding is
 * non-null.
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

public final class NeedHelpSupportNumberLayoutBinding implements ViewBinding {
  /**
   * The root of the tree, cast from the view bind received; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNeedHelpSupportNumber;

  @NonNull
  public final TextView txtNeedHelp;

  @NonNull
  public final TextView txtSupportNumber;

  @NonNull
  public final TextView txtSupportTime;

  private NeedHelpSupportNumberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNeedHelpSupportNumber, @NonNull TextView txtNeedHelp,
      @NonNull TextView txtSupportNumber, @NonNull TextView txtSupportTime) {
    this.rootView = rootView;
    this.layoutNeedHelpSupportNumber = layoutNeedHelpSupportNumber;
    this.txtNeedHelp = txtNeedHelp;
    this.txtSupportNumber = txtSupportNumber;
    this.txtSupportTime = txtSupportTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result unattached.
   */
  @NonNull
  public static NeedHelpSupportNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedHelpSupportNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the parent only supplies layout parameters. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.need_help_support_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Once all four lookups pass, the cast of rootView throws ClassCastException if it is not a
   * LinearLayout.
   */
  @NonNull
  public static NeedHelpSupportNumberLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.layout_need_help_support_number;
      LinearLayout layoutNeedHelpSupportNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelpSupportNumber == null) {
        // Leaves the block with id still holding the failed lookup, which the code after the block
        // turns into a resource name.
        break missingId;
      }

      id = R.id.txt_need_help;
      TextView txtNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (txtNeedHelp == null) {
        break missingId;
      }

      id = R.id.txt_support_number;
      TextView txtSupportNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportNumber == null) {
        break missingId;
      }

      id = R.id.txt_support_time;
      TextView txtSupportTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportTime == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out.
      return new NeedHelpSupportNumberLayoutBinding((LinearLayout) rootView,
          layoutNeedHelpSupportNumber, txtNeedHelp, txtSupportNumber, txtSupportTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
