/*
 * Binds the profile security settings screen, a ConstraintLayout whose required children cover the
 * username, password and fingerprint rows, an info area, an app bar and layout helpers. Callers go
 * through an inflate overload or call bind on an inflated root. bind resolves twenty-six ids in a
 * fixed order and either returns a binding with every field set or throws for the first id that is
 * absent. The helpers Barrier, Group and Guideline are views in ConstraintLayout, so they are
 * looked up and required like any other child. After construction the binding only hands out
 * references and keeps no other state.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class ProfileSecuritySettingsActivityBinding implements ViewBinding {
  /**
   * Root of the screen. bind casts the supplied view to ConstraintLayout, so a layout with a
   * different root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two barriers are ConstraintLayout helpers that position against the edge of the views they
   * reference. They are kept here so code can reach them, although they draw nothing themselves.
   */
  @NonNull
  public final Barrier barrier21;

  @NonNull
  public final Barrier barrier22;

  /**
   * Typed as TextView despite its name, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView buttonSettings;

  @NonNull
  public final TextView changeUsernamePasswordInfo;

  /**
   * Held as a plain View, so only the base View API applies to it.
   */
  @NonNull
  public final View changeUsernamePasswordInfoBackground;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once.
   * Toggling this field affects several views without touching each one.
   */
  @NonNull
  public final Group changeUsernamePasswordInfoGroup;

  /**
   * The EditText and usernameInputLayout are required under separate ids. findChildViewById
   * searches descendants, so the EditText is found wherever it sits under the root.
   */
  @NonNull
  public final EditText edtxtUsername;

  @NonNull
  public final Group fingerprintAccessGroup;

  /**
   * A SwitchCompat rather than a framework Switch. The layout must declare this exact type, or the
   * typed lookup in bind fails on assignment.
   */
  @NonNull
  public final SwitchCompat fingerprintAccessSwitch;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final Group passwordGroup;

  @NonNull
  public final AppBarLayout securityScreenAppbar;

  /**
   * The start and end guidelines are invisible positioning lines for ConstraintLayout. They are
   * required like visible views, so removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline securitySettingsScreenEndGuideline;

  @NonNull
  public final Guideline securitySettingsScreenStartGuideline;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtChangeUsername;

  @NonNull
  public final TextView txtFingerprintAccess;

  @NonNull
  public final TextView txtFingerprintInfo;

  @NonNull
  public final TextView txtFingerprintInfoMore;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtPasswordValue;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final TextView txtUsernameValue;

  @NonNull
  public final View usernameDivider;

  @NonNull
  public final Group usernameGroup;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all twenty-six lookups have
   * succeeded.
   */
  private ProfileSecuritySettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier21, @NonNull Barrier barrier22, @NonNull TextView buttonSettings,
      @NonNull TextView changeUsernamePasswordInfo,
      @NonNull View changeUsernamePasswordInfoBackground,
      @NonNull Group changeUsernamePasswordInfoGroup, @NonNull EditText edtxtUsername,
      @NonNull Group fingerprintAccessGroup, @NonNull SwitchCompat fingerprintAccessSwitch,
      @NonNull View passwordDivider, @NonNull Group passwordGroup,
      @NonNull AppBarLayout securityScreenAppbar,
      @NonNull Guideline securitySettingsScreenEndGuideline,
      @NonNull Guideline securitySettingsScreenStartGuideline,
      @NonNull TextView txtChangePassword, @NonNull TextView txtChangeUsername,
      @NonNull TextView txtFingerprintAccess, @NonNull TextView txtFingerprintInfo,
      @NonNull TextView txtFingerprintInfoMore, @NonNull TextView txtPassword,
      @NonNull TextView txtPasswordValue, @NonNull TextView txtUsername,
      @NonNull TextView txtUsernameValue, @NonNull View usernameDivider,
      @NonNull Group usernameGroup, @NonNull TextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.barrier21 = barrier21;
    this.barrier22 = barrier22;
    this.buttonSettings = buttonSettings;
    this.changeUsernamePasswordInfo = changeUsernamePasswordInfo;
    this.changeUsernamePasswordInfoBackground = changeUsernamePasswordInfoBackground;
    this.changeUsernamePasswordInfoGroup = changeUsernamePasswordInfoGroup;
    this.edtxtUsername = edtxtUsername;
    this.fingerprintAccessGroup = fingerprintAccessGroup;
    this.fingerprintAccessSwitch = fingerprintAccessSwitch;
    this.passwordDivider = passwordDivider;
    this.passwordGroup = passwordGroup;
    this.securityScreenAppbar = securityScreenAppbar;
    this.securitySettingsScreenEndGuideline = securitySettingsScreenEndGuideline;
    this.securitySettingsScreenStartGuideline = securitySettingsScreenStartGuideline;
    this.txtChangePassword = txtChangePassword;
    this.txtChangeUsername = txtChangeUsername;
    this.txtFingerprintAccess = txtFingerprintAccess;
    this.txtFingerprintInfo = txtFingerprintInfo;
    this.txtFingerprintInfoMore = txtFingerprintInfoMore;
    this.txtPassword = txtPassword;
    this.txtPasswordValue = txtPasswordValue;
    this.txtUsername = txtUsername;
    this.txtUsernameValue = txtUsernameValue;
    this.usernameDivider = usernameDivider;
    this.usernameGroup = usernameGroup;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. The
   * three-argument overload supplies a parent for that purpose.
   */
  @NonNull
  public static ProfileSecuritySettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSecuritySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so bind receives the inflated root itself. With true, the
    // inflater would return the parent instead. Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.profile_security_settings_activity, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks twenty-six ids in declaration order. findChildViewById searches the root's descendants
   * but never the root, so passing a view that is not a ViewGroup fails on barrier21, the first
   * id.
   */
  @NonNull
  public static ProfileSecuritySettingsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break leaves id
    // holding that view's id for the message below.
    missingId: {
      id = R.id.barrier21;
      Barrier barrier21 = ViewBindings.findChildViewById(rootView, id);
      if (barrier21 == null) {
        break missingId;
      }

      id = R.id.barrier22;
      Barrier barrier22 = ViewBindings.findChildViewById(rootView, id);
      if (barrier22 == null) {
        break missingId;
      }

      // This id is written buttonSettings in camel case, unlike the snake_case ids around it. The
      // layout must keep that exact spelling or bind throws here.
      id = R.id.buttonSettings;
      TextView buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.change_username_password_info;
      TextView changeUsernamePasswordInfo = ViewBindings.findChildViewById(rootView, id);
      if (changeUsernamePasswordInfo == null) {
        break missingId;
      }

      id = R.id.change_username_password_info_background;
      View changeUsernamePasswordInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (changeUsernamePasswordInfoBackground == null) {
        break missingId;
      }

      id = R.id.change_username_password_info_group;
      Group changeUsernamePasswordInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeUsernamePasswordInfoGroup == null) {
        break missingId;
      }

      id = R.id.edtxt_username;
      EditText edtxtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtxtUsername == null) {
        break missingId;
      }

      id = R.id.fingerprint_access_group;
      Group fingerprintAccessGroup = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAccessGroup == null) {
        break missingId;
      }

      id = R.id.fingerprint_access_switch;
      // The generic lookup casts on assignment, so a view of another type under this id throws
      // ClassCastException rather than the missing-view error.
      SwitchCompat fingerprintAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintAccessSwitch == null) {
        break missingId;
      }

      id = R.id.password_divider;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.password_group;
      Group passwordGroup = ViewBindings.findChildViewById(rootView, id);
      if (passwordGroup == null) {
        break missingId;
      }

      id = R.id.security_screen_appbar;
      AppBarLayout securityScreenAppbar = ViewBindings.findChildViewById(rootView, id);
      if (securityScreenAppbar == null) {
        break missingId;
      }

      id = R.id.security_settings_screen_end_guideline;
      Guideline securitySettingsScreenEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingsScreenEndGuideline == null) {
        break missingId;
      }

      id = R.id.security_settings_screen_start_guideline;
      Guideline securitySettingsScreenStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (securitySettingsScreenStartGuideline == null) {
        break missingId;
      }

      id = R.id.txt_change_password;
      TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      id = R.id.txt_change_username;
      TextView txtChangeUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeUsername == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_access;
      TextView txtFingerprintAccess = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintAccess == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_info;
      TextView txtFingerprintInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintInfo == null) {
        break missingId;
      }

      id = R.id.txt_fingerprint_info_more;
      TextView txtFingerprintInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (txtFingerprintInfoMore == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextView txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_password_value;
      TextView txtPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPasswordValue == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.txt_username_value;
      TextView txtUsernameValue = ViewBindings.findChildViewById(rootView, id);
      if (txtUsernameValue == null) {
        break missingId;
      }

      id = R.id.username_divider;
      View usernameDivider = ViewBindings.findChildViewById(rootView, id);
      if (usernameDivider == null) {
        break missingId;
      }

      id = R.id.username_group;
      Group usernameGroup = ViewBindings.findChildViewById(rootView, id);
      if (usernameGroup == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them share the TextView,
      // Group or View type, so a swapped pair would compile and quietly bind the wrong view to a
      // field.
      return new ProfileSecuritySettingsActivityBinding((ConstraintLayout) rootView, barrier21,
          barrier22, buttonSettings, changeUsernamePasswordInfo,
          changeUsernamePasswordInfoBackground, changeUsernamePasswordInfoGroup, edtxtUsername,
          fingerprintAccessGroup, fingerprintAccessSwitch, passwordDivider, passwordGroup,
          securityScreenAppbar, securitySettingsScreenEndGuideline,
          securitySettingsScreenStartGuideline, txtChangePassword, txtChangeUsername,
          txtFingerprintAccess, txtFingerprintInfo, txtFingerprintInfoMore, txtPassword,
          txtPasswordValue, txtUsername, txtUsernameValue, usernameDivider, usernameGroup,
          usernameInputLayout);
    }
    // For example, if both barriers exist but buttonSettings does not, id still holds
    // R.id.buttonSettings here. The message then ends with its resource name, and none of the
    // views after it in the order were checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown for a layout that lacks a required view. The message
    // carries the resource name so the bad id can be found in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
