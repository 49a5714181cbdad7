/*
 * Binds the activity_coachon_password_reset layout to fifteen typed fields: text labels, four
 * EditText inputs, nested layouts and an ImageView. inflate builds the tree and passes its
 * RelativeLayout root to bind. bind looks up each child by id in a fixed order. On the first
 * failed lookup it leaves a labelled block and throws a NullPointerException that carries the
 * resource name. When all lookups succeed it calls the private constructor, so an instance exists
 * only when every field holds a real view.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class ActivityCoachonPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the layout may hold any TextView subclass under this id. A view of
   * some other class fails the cast in bind.
   */
  @NonNull
  public final TextView pwdresetBtnSubmit;

  @NonNull
  public final TextView pwdresetContactParticipantNo;

  @NonNull
  public final EditText pwdresetEtConfirmPwd;

  @NonNull
  public final EditText pwdresetEtOtp;

  @NonNull
  public final EditText pwdresetEtPwd;

  @NonNull
  public final EditText pwdresetEtUname;

  @NonNull
  public final LinearLayout pwdresetHeaderLayout;

  @NonNull
  public final RelativeLayout pwdresetLogoLayout;

  @NonNull
  public final LinearLayout pwdresetParticipantTextLayout;

  @NonNull
  public final TextView pwdresetTvConfirmPwd;

  @NonNull
  public final TextView pwdresetTvOtp;

  @NonNull
  public final TextView pwdresetTvPwd;

  @NonNull
  public final TextView pwdresetTvUname;

  @NonNull
  public final ImageView pwdresetlogo;

  @NonNull
  public final TextView txtConfirmPageDescription;

  /**
   * Private and only reached from bind, which has already rejected null for each argument.
   */
  private ActivityCoachonPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pwdresetBtnSubmit, @NonNull TextView pwdresetContactParticipantNo,
      @NonNull EditText pwdresetEtConfirmPwd, @NonNull EditText pwdresetEtOtp,
      @NonNull EditText pwdresetEtPwd, @NonNull EditText pwdresetEtUname,
      @NonNull LinearLayout pwdresetHeaderLayout, @NonNull RelativeLayout pwdresetLogoLayout,
      @NonNull LinearLayout pwdresetParticipantTextLayout, @NonNull TextView pwdresetTvConfirmPwd,
      @NonNull TextView pwdresetTvOtp, @NonNull TextView pwdresetTvPwd,
      @NonNull TextView pwdresetTvUname, @NonNull ImageView pwdresetlogo,
      @NonNull TextView txtConfirmPageDescription) {
    this.rootView = rootView;
    this.pwdresetBtnSubmit = pwdresetBtnSubmit;
    this.pwdresetContactParticipantNo = pwdresetContactParticipantNo;
    this.pwdresetEtConfirmPwd = pwdresetEtConfirmPwd;
    this.pwdresetEtOtp = pwdresetEtOtp;
    this.pwdresetEtPwd = pwdresetEtPwd;
    this.pwdresetEtUname = pwdresetEtUname;
    this.pwdresetHeaderLayout = pwdresetHeaderLayout;
    this.pwdresetLogoLayout = pwdresetLogoLayout;
    this.pwdresetParticipantTextLayout = pwdresetParticipantTextLayout;
    this.pwdresetTvConfirmPwd = pwdresetTvConfirmPwd;
    this.pwdresetTvOtp = pwdresetTvOtp;
    this.pwdresetTvPwd = pwdresetTvPwd;
    this.pwdresetTvUname = pwdresetTvUname;
    this.pwdresetlogo = pwdresetlogo;
    this.txtConfirmPageDescription = txtConfirmPageDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received; callers usually pass it to setContentView or add
    // it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCoachonPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoachonPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. This inflate attaches the root afterwards only when
    // asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_coachon_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoachonPasswordResetBinding bind(@NonNull View rootView) {
    // Written before every lookup, so after a break it identifies the view that was not found.
    int id;
    // The only ways out of this block are the return at its end or a break, and a break always
    // leads to the throw below. The label and the later String share a name without clashing,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.pwdreset_btn_submit;
      // The result is cast to the declared type on assignment, so a view of an incompatible class
      // throws ClassCastException rather than yielding null.
      TextView pwdresetBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetBtnSubmit == null) {
        break missingId;
      }

      id = R.id.pwdreset_contact_participant_no;
      TextView pwdresetContactParticipantNo = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetContactParticipantNo == null) {
        break missingId;
      }

      id = R.id.pwdreset_et_confirm_pwd;
      EditText pwdresetEtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetEtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.pwdreset_et_otp;
      EditText pwdresetEtOtp = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetEtOtp == null) {
        break missingId;
      }

      id = R.id.pwdreset_et_pwd;
      EditText pwdresetEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetEtPwd == null) {
        break missingId;
      }

      id = R.id.pwdreset_et_uname;
      EditText pwdresetEtUname = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetEtUname == null) {
        break missingId;
      }

      id = R.id.pwdreset_header_layout;
      LinearLayout pwdresetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pwdreset_logo_layout;
      RelativeLayout pwdresetLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetLogoLayout == null) {
        break missingId;
      }

      id = R.id.pwdreset_participant_text_layout;
      LinearLayout pwdresetParticipantTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetParticipantTextLayout == null) {
        break missingId;
      }

      id = R.id.pwdreset_tv_confirm_pwd;
      TextView pwdresetTvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetTvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.pwdreset_tv_otp;
      TextView pwdresetTvOtp = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetTvOtp == null) {
        break missingId;
      }

      id = R.id.pwdreset_tv_pwd;
      TextView pwdresetTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetTvPwd == null) {
        break missingId;
      }

      id = R.id.pwdreset_tv_uname;
      TextView pwdresetTvUname = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetTvUname == null) {
        break missingId;
      }

      id = R.id.pwdresetlogo;
      ImageView pwdresetlogo = ViewBindings.findChildViewById(rootView, id);
      if (pwdresetlogo == null) {
        break missingId;
      }

      id = R.id.txt_confirm_page_description;
      TextView txtConfirmPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPageDescription == null) {
        break missingId;
      }

      // The unchecked root cast means a layout whose root is not a RelativeLayout fails here, even
      // when all fifteen children were found.
      return new ActivityCoachonPasswordResetBinding((RelativeLayout) rootView, pwdresetBtnSubmit,
          pwdresetContactParticipantNo, pwdresetEtConfirmPwd, pwdresetEtOtp, pwdresetEtPwd,
          pwdresetEtUname, pwdresetHeaderLayout, pwdresetLogoLayout, pwdresetParticipantTextLayout,
          pwdresetTvConfirmPwd, pwdresetTvOtp, pwdresetTvPwd, pwdresetTvUname, pwdresetlogo,
          txtConfirmPageDescription);
    }
    // getResourceName turns the int id into "package:type/name" text, for example ending in
    // id/pwdreset_et_otp when that field is absent. Later ids are never checked, so only the first
    // gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
