/*
 * Holds typed references to the views of the activity_login_new layout, whose root is a
 * ScrollView, so callers can reach them without their own id lookups. Either inflate overload
 * builds the layout and passes its root to bind, and bind can also be called on a view tree that
 * already exists. bind finds each required child by id and only then calls the private
 * constructor, which stores all of them in final fields that never change. If a required view is
 * absent, no binding is made and bind throws an exception naming the id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxRememberMyUsername;

  @NonNull
  public final TextView loginCreate;

  @NonNull
  public final TextView loginForgotPassword;

  @NonNull
  public final TextView loginForgotUsername;

  @NonNull
  public final TextView loginHelp;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView loginNew;

  @NonNull
  public final EditText loginPasswordEditText;

  @NonNull
  public final TextInputLayout loginPasswordEntry;

  @NonNull
  public final TextView loginSignIn;

  @NonNull
  public final EditText loginUsernameEditText;

  @NonNull
  public final TextInputLayout loginUsernameEntry;

  @NonNull
  public final LinearLayout loginUsernameEntryContainer;

  /**
   * Private, so instances come only from bind, directly or through inflate; it checks nothing and
   * relies on bind to pass only views it actually found.
   */
  private ActivityLoginNewBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatCheckBox checkBoxRememberMyUsername, @NonNull TextView loginCreate,
      @NonNull TextView loginForgotPassword, @NonNull TextView loginForgotUsername,
      @NonNull TextView loginHelp, @NonNull ImageView loginLogo, @NonNull TextView loginNew,
      @NonNull EditText loginPasswordEditText, @NonNull TextInputLayout loginPasswordEntry,
      @NonNull TextView loginSignIn, @NonNull EditText loginUsernameEditText,
      @NonNull TextInputLayout loginUsernameEntry,
      @NonNull LinearLayout loginUsernameEntryContainer) {
    this.rootView = rootView;
    this.checkBoxRememberMyUsername = checkBoxRememberMyUsername;
    this.loginCreate = loginCreate;
    this.loginForgotPassword = loginForgotPassword;
    this.loginForgotUsername = loginForgotUsername;
    this.loginHelp = loginHelp;
    this.loginLogo = loginLogo;
    this.loginNew = loginNew;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginPasswordEntry = loginPasswordEntry;
    this.loginSignIn = loginSignIn;
    this.loginUsernameEditText = loginUsernameEditText;
    this.loginUsernameEntry = loginUsernameEntry;
    this.loginUsernameEntryContainer = loginUsernameEntryContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and its layout attributes are inflated without
    // a parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params, with attachToRoot
    // kept false; attaching then happens through addView, so bind always gets the layout root and
    // never the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one findChildViewById cannot find, so
   * only that id is reported and later ones are not looked up. rootView must be a ScrollView,
   * because the constructor call casts it after every lookup has succeeded.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.check_box_remember_my_username;
      AppCompatCheckBox checkBoxRememberMyUsername = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRememberMyUsername == null) {
        break missingId;
      }

      // Example: if login_create is absent, the checkbox lookup succeeds, id is set to
      // R.id.login_create, this lookup returns null, and the break leaves id holding that value
      // for the message.
      id = R.id.login_create;
      TextView loginCreate = ViewBindings.findChildViewById(rootView, id);
      if (loginCreate == null) {
        break missingId;
      }

      id = R.id.login_forgot_password;
      TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPassword == null) {
        break missingId;
      }

      id = R.id.login_forgot_username;
      TextView loginForgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotUsername == null) {
        break missingId;
      }

      id = R.id.login_help;
      TextView loginHelp = ViewBindings.findChildViewById(rootView, id);
      if (loginHelp == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_new;
      TextView loginNew = ViewBindings.findChildViewById(rootView, id);
      if (loginNew == null) {
        break missingId;
      }

      id = R.id.login_password_edit_text;
      EditText loginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.login_password_entry;
      TextInputLayout loginPasswordEntry = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEntry == null) {
        break missingId;
      }

      id = R.id.login_sign_in;
      TextView loginSignIn = ViewBindings.findChildViewById(rootView, id);
      if (loginSignIn == null) {
        break missingId;
      }

      id = R.id.login_username_edit_text;
      EditText loginUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEditText == null) {
        break missingId;
      }

      id = R.id.login_username_entry;
      TextInputLayout loginUsernameEntry = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEntry == null) {
        break missingId;
      }

      id = R.id.login_username_entry_container;
      LinearLayout loginUsernameEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEntryContainer == null) {
        break missingId;
      }

      return new ActivityLoginNewBinding((ScrollView) rootView, checkBoxRememberMyUsername,
          loginCreate, loginForgotPassword, loginForgotUsername, loginHelp, loginLogo, loginNew,
          loginPasswordEditText, loginPasswordEntry, loginSignIn, loginUsernameEditText,
          loginUsernameEntry, loginUsernameEntryContainer);
    }
    // getResourceName turns the int id into its full package:id/name form, so the message ends in
    // id/login_create rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
