/*
 * Wraps the forgot-username layout, exposing its root RelativeLayout and four children as fields.
 * Both inflate overloads feed bind, which checks the children in order and throws naming the first
 * missing one; only a complete set reaches the constructor.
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

public final class ActivityForgotUserNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerLogin;

  @NonNull
  public final LinearLayout layNumber;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtPlease;

  /**
   * Stores the references; bind ensures none of them is null.
   */
  private ActivityForgotUserNameBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerLogin, @NonNull LinearLayout layNumber,
      @NonNull TextView txtNumber, @NonNull TextView txtPlease) {
    this.rootView = rootView;
    this.bannerLogin = bannerLogin;
    this.layNumber = layNumber;
    this.txtNumber = txtNumber;
    this.txtPlease = txtPlease;
  }

  /**
   * Gives back the cast root stored by the constructor.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityForgotUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView rather than the inflater, so passing attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_forgot_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotUserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in this order: bannerLogin, lay_number, txt_number, txt_please. With
    // txt_number and txt_please both absent, the message names txt_number.
    missingId: {
      id = R.id.bannerLogin;
      ImageView bannerLogin = ViewBindings.findChildViewById(rootView, id);
      if (bannerLogin == null) {
        break missingId;
      }

      id = R.id.lay_number;
      LinearLayout layNumber = ViewBindings.findChildViewById(rootView, id);
      if (layNumber == null) {
        break missingId;
      }

      id = R.id.txt_number;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_please;
      TextView txtPlease = ViewBindings.findChildViewById(rootView, id);
      if (txtPlease == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout; another root type throws ClassCastException.
      return new ActivityForgotUserNameBinding((RelativeLayout) rootView, bannerLogin, layNumber,
          txtNumber, txtPlease);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
