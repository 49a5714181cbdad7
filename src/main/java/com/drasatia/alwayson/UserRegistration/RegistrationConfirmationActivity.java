/*
 * Collects a registrant's final account details, validates them on screen and posts them as JSON
 * to the registration service. The details are a username, a password and its confirmation, a
 * formatted mobile number, an email and acceptance of the terms. onCreate reads the actor id,
 * email and keycode from the launching intent, builds the login controller and binds five input
 * layouts. Each layout is tagged with an int so that shared validation, error and reset methods
 * can switch on the field. Pressing Verify marks each field's errors, then sends the request only
 * if getEnableStatus passes, asking for confirmation first when the typed email differs from the
 * one passed in. The terms checkbox becomes checked only through the terms screen's result, which
 * also supplies the initials sent with the request. A successful response stores terms acceptance
 * and hands the typed credentials to token fetching and login.
 */
package com.drasatia.alwayson.UserRegistration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.LoginController;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.common.GoogleAnalyticConstants;
import com.drasatia.alwayson.core.auth.utils.AuthUtils;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.utility.TextHandler;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LoginActivity;
import com.drasatia.alwayson.login.LoginUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt entry point. The class extends the generated Hilt_RegistrationConfirmationActivity, which
 * sits between it and AppCompatActivity and performs field injection, such as authUtils, during
 * super.onCreate.
 */
@AndroidEntryPoint(AppCompatActivity.class)
public class RegistrationConfirmationActivity extends Hilt_RegistrationConfirmationActivity {

    /**
     * The activity itself, used as the Context for dialogs, intents, colors, the progress dialog
     * and the service controllers.
     */
    private Context context = this;
    /**
     * Used both as the analytics screen name and as the label passed to initializeLogin after a
     * successful registration.
     */
    private final String GA_TAG = "Registration_confirmation";
    private LoginController mLoginController;
    private TextInputLayout mUserNameInputLayout, mPasswordInputLayout;
    private TextInputLayout mConfirmPasswordInputLayout, mMobileNumberInputLayout;
    private TextInputLayout mEmailInputLayout;
    /**
     * Filled by readExtras. actorId goes to the terms screen and to the request, email is only
     * compared in isEmailChanged, and keycode is only sent in the request.
     */
    private String actorId, email, keycode;
    /**
     * Request code for the terms screen. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int TOS = 1;
    /**
     * Set only from the terms screen's OK result, so it stays null until the user has gone through
     * that screen.
     */
    private String userInitials;
    /**
     * The tag values 1 to 5 are stored on the layouts and switched on by isValueValid, resetError
     * and setError, so they must stay distinct.
     */
    private final int USER_NAME_TAG = 1;
    private final int PASSWORD_TAG = 2;
    private final int CONFIRM_PASSWORD_TAG = 3;
    private final int MOBILE_NUMBER_TAG = 4;
    private final int EMAIL_TAG = 5;
    private CheckBox mTosCheckBox;
    private String TAG = getClass().getSimpleName();

    /**
     * Injected by Hilt inside super.onCreate and used only after a successful registration to
     * fetch a token.
     */
    @Inject
    public AuthUtils authUtils;

    /**
     * Insertion order in initUIComponents sets the order in which validateAndSetFocus checks
     * fields, so the first invalid field in this order receives focus.
     */
    private List<TextInputLayout> inputLayoutList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_confirmation);
        setupToolbar();
        readExtras();
        initLoginController();
        initUIComponents();
        setClientLogo();
        GoogleAnalyticConstants.setScreenName(this, GA_TAG);


    }

    /**
     * Reads the client logo URL from the encrypted preferences, resolves it through
     * ESUtility.getLogoPath and loads it with Glide, which shows the bundled placeholder until the
     * load completes.
     */
    private void setClientLogo() {

        //ClientLogo
        final String logoPath = ESUtility.getLogoPath(PreferencesManager.INSTANCE
                .getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                .getString(LoginUtility.CLIENT_LOGO_URL_TOKEN, null));
        ImageView groupLogo = findViewById(R.id.group_logo);
        Glide.with(this)
                .load(logoPath)
                .placeholder(R.drawable.client_logo_colored)
                .into(groupLogo);
    }

    /**
     * Binds each input layout and tags it, builds the focus-order list, attaches error-clearing
     * watchers, the phone formatter and the listeners for the checkbox, terms text, info icons,
     * cancel and Verify.
     */
    private void initUIComponents() {
        mUserNameInputLayout = findViewById(R.id.registration_confirmation_username_layout);
        mUserNameInputLayout.setTag(USER_NAME_TAG);

        mPasswordInputLayout = findViewById(R.id.registration_confirmation_password_layout);
        mPasswordInputLayout.setTag(PASSWORD_TAG);

        mConfirmPasswordInputLayout = findViewById(R.id.registration_confirmation_confirm_password_layout);
        mConfirmPasswordInputLayout.setTag(CONFIRM_PASSWORD_TAG);

        mMobileNumberInputLayout = findViewById(R.id.registration_confirmation_mobile_number_layout);
        mMobileNumberInputLayout.setTag(MOBILE_NUMBER_TAG);

        mEmailInputLayout = findViewById(R.id.registration_confirmation_email_layout);
        mEmailInputLayout.setTag(EMAIL_TAG);

        mTosCheckBox = findViewById(R.id.check_tos);

        setAccountCreationDescriptionText();

        View mVerifyTextView = findViewById(R.id.registration_confirmation_verify);
        TextView mCancelTextview = findViewById(R.id.registration_confirmation_cancel);

        // Cancel does not leave directly; it asks for confirmation and, on yes, restarts at the
        // login screen.
        mCancelTextview.setOnClickListener(v -> showCancelRegistrationAlert());

        inputLayoutList.add(mUserNameInputLayout);
        inputLayoutList.add(mPasswordInputLayout);
        inputLayoutList.add(mConfirmPasswordInputLayout);
        inputLayoutList.add(mMobileNumberInputLayout);
        inputLayoutList.add(mEmailInputLayout);

        // Any edit to a field clears that field's error state, so red errors from the last Verify
        // disappear as soon as the user types.
        handleTextChangeListener(mUserNameInputLayout);
        handleTextChangeListener(mPasswordInputLayout);
        handleTextChangeListener(mConfirmPasswordInputLayout);
        handleTextChangeListener(mMobileNumberInputLayout);
        handleTextChangeListener(mEmailInputLayout);

        // Only the checked case is handled, turning the tint blue. The red tint comes from Verify
        // when the box is unchecked, and unchecking does not change the tint back.
        mTosCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mTosCheckBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this,
                        R.color.olh_primary_blue)));
            }
        });

        View mTextTerms = findViewById(R.id.text_tos);
        // Tapping the terms text unchecks the box and opens the terms screen, so acceptance has to
        // come back through onActivityResult.
        mTextTerms.setOnClickListener(v -> {
            mTosCheckBox.setChecked(false);
            navigateToRegistrationTOS();
        });


        // All three callbacks are overridden without calling super, so the parent watcher's own
        // formatting never runs. The only formatting is the custom logic below.
        mMobileNumberInputLayout.getEditText().addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            private boolean backspacingFlag = false;
            private boolean editedFlag = false;
            private int cursorComplement;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records how many characters sat after the cursor when the edit began. After
                // reformatting, the cursor is placed that many characters before the new end.
                cursorComplement = s.length() - mMobileNumberInputLayout.getEditText().getSelectionStart();
                // We check that the user is using backspace or not
                backspacingFlag = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keeps only digits, so the reformat always starts from the raw number. For
                // example, "(555) 12" becomes "55512".
                String userInput = s.toString().replaceAll("[^\\d]", "");

                // setText below re-enters this method. Because editedFlag is set before setText,
                // the nested call only clears the flag and returns, which stops endless recursion.
                if (!editedFlag) {

                    // With 6 or more digits while typing forward, "5551234" becomes "(555) 123-4".
                    // Exactly six digits, "555123", gives "(555) 123-" because substring(6) is
                    // empty. While backspacing nothing is reformatted, so deletions are not
                    // undone.
                    if (userInput.length() >= 6 && !backspacingFlag) {

                        editedFlag = true;
                        String ans = "(" + userInput.substring(0, 3) + ") " + userInput.substring(3, 6)
                                + "-" + userInput.substring(6);
                        mMobileNumberInputLayout.getEditText().setText(ans);
                        mMobileNumberInputLayout.getEditText().setSelection(
                                mMobileNumberInputLayout.getEditText().getText().length() - cursorComplement);
                    } else if (userInput.length() >= 3 && !backspacingFlag) {
                        editedFlag = true;
                        String ans = "(" + userInput.substring(0, 3)
                                + ") " + userInput.substring(3);

                        mMobileNumberInputLayout.getEditText().setText(ans);
                        mMobileNumberInputLayout.getEditText().setSelection(
                                mMobileNumberInputLayout.getEditText().getText().length() - cursorComplement);

                    }

                } else {
                    editedFlag = false;
                }
            }
        });

        // Both info icons show the matching criteria text in a bottom sheet without changing any
        // field.
        findViewById(R.id.img_username_info).setOnClickListener(v -> {
            ESUtility.showBottomSheetDialog(getSupportFragmentManager(),
                    getString(R.string.txt_username_criteria));
        });

        findViewById(R.id.img_password_info).setOnClickListener(v -> {
            ESUtility.showBottomSheetDialog(getSupportFragmentManager(),
                    getString(R.string.txt_password_criteria));
        });


        mVerifyTextView.setOnClickListener(v -> {
            // Runs before the send check so that every invalid field shows its error even when
            // nothing is sent.
            validateAndSetFocus();
            if (!isTOSAccepted()) {
                mTosCheckBox.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this,
                        R.color.tracker_red)));
            }
            // The email-change alert appears only when every rule passes. Its positive button then
            // calls sendRegistrationDetails itself.
            if (getEnableStatus() && isEmailChanged()) {
                displayEmailHasChangedAlert();
            } else if (getEnableStatus()) {
                sendRegistrationDetails();
            }
        });

        // Checking the box by hand is undone at once and the terms screen opens instead. Either
        // way the click leaves the box unchecked until onActivityResult checks it.
        mTosCheckBox.setOnClickListener(v -> {
            if (mTosCheckBox.isChecked()) {
                mTosCheckBox.setChecked(false);
                navigateToRegistrationTOS();
            } else {
                mTosCheckBox.setChecked(false);
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch first hides the keyboard for the focused view. The event is still dispatched
        // normally afterwards, so taps reach their views.
        if (getCurrentFocus() != null) {
            hideKeyboard(getCurrentFocus());
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * Shows a custom layout asking whether to register with the changed email. Its positive button
     * sends the registration and its negative button only closes the dialog.
     */
    private void displayEmailHasChangedAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.item_registration_email_alert,
                null);

        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Non-cancelable, so back presses and outside touches do not dismiss it and the user must
        // pick one of the two buttons.
        dialog.setCancelable(false);

        view.findViewById(R.id.txt_email_alert_positive_cta).setOnClickListener(v -> {
            dialog.cancel();
            sendRegistrationDetails();
        });

        view.findViewById(R.id.txt_email_alert_negative_cta).setOnClickListener(v -> {
            dialog.cancel();
        });

        final ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        // Wraps a transparent background with a 50-pixel inset on every side, leaving a margin
        // around the inflated layout.
        final InsetDrawable inset = new InsetDrawable(drawable, 50);
        dialog.getWindow().setBackgroundDrawable(inset);
        dialog.show();
    }

    private boolean isEmailChanged() {
        return email != null && email.trim().length() > 0 && !email.equalsIgnoreCase(getEmail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the terms request code. An OK result carries the user initials from the
        // terms screen, while a cancel leaves the box unchecked.
        if (resultCode == Activity.RESULT_OK && requestCode == TOS) {
            Bundle extras = data.getExtras();
            userInitials = extras.getString("userInitials");
            // Exactly two characters check the box: "JD" checks it, while null or "J" leaves it
            // unchecked. setChecked fires the checked listener (blue tint) but not the click
            // listener.
            mTosCheckBox.setChecked(userInitials != null && userInitials.length() == 2);
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == TOS) {
            mTosCheckBox.setChecked(false);
        }
    }

    private boolean isAllZeroPhoneNumber(String mobileNumber) {
        // Compares exact strings, so "(000) 000-0001" or any other spacing passes this check.
        return mobileNumber.equals("000-000-0000") ||
                mobileNumber.equals("(000) 000-0000") ||
                mobileNumber.equals("0000000000");
    }

    /**
     * Attaches a watcher whose only effect is resetError after each change to the given field.
     */
    private void handleTextChangeListener(TextInputLayout inputLayout) {
        inputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                resetError(inputLayout);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
    }

    /**
     * isValidValueEntered is the left operand, so it runs for every field and sets or clears each
     * error. Only the first invalid field in list order requests focus.
     */
    private void validateAndSetFocus() {
        boolean isFoucsRequested = false;

        for (int index = 0; index < inputLayoutList.size(); index++) {
            if (!isValidValueEntered(inputLayoutList.get(index)) && !isFoucsRequested) {
                inputLayoutList.get(index).getEditText().requestFocus();
                isFoucsRequested = true;
            }
        }

    }

    private boolean isValidValueEntered(TextInputLayout inputLayout) {
        // The tag was set in initUIComponents; a layout without an int tag would fail this cast.
        int tag = (int) inputLayout.getTag();
        if (isValueValid(tag)) {
            resetError(inputLayout);
            return true;
        } else {
            setError(tag, inputLayout);
            return false;
        }
    }

    private boolean getEnableStatus() {

        // Applies the same rules as isValueValid for all five fields, plus the terms box. && stops
        // at the first failing rule, and every rule must hold before anything is sent.
        return (isValidUsername(getUserName())
                && ESUtility.isPasswordCriteriaMet(getPassword())
                && !isUsernameAndPasswordSame(getUserName(), getPassword())
                && isValidConfirmPassword(getPassword(), getConfirmPassword())
                && isMobileNumberValid(getMobileNumber())
                && !isAllZeroPhoneNumber(getMobileNumber())
                && isEmailValid(getEmail())
                && isTOSAccepted());
    }

    private String getUserName() {
        // Username, mobile number and email are trimmed, but both passwords are taken exactly as
        // typed, so spaces count.
        return mUserNameInputLayout.getEditText().getText().toString().trim();
    }

    private String getPassword() {
        return mPasswordInputLayout.getEditText().getText().toString();
    }

    private String getConfirmPassword() {
        return mConfirmPasswordInputLayout.getEditText().getText().toString();
    }

    private String getMobileNumber() {
        return mMobileNumberInputLayout.getEditText().getText().toString().trim();
    }

    private String getEmail() {
        return mEmailInputLayout.getEditText().getText().toString().trim();
    }

    private boolean isTOSAccepted() {
        return mTosCheckBox.isChecked();
    }

    /**
     * Per-field rules for inline errors. When username and password are equal, both fields fail,
     * so both get marked. Unknown tags count as valid.
     */
    private boolean isValueValid(int tag) {
        switch (tag) {
            case USER_NAME_TAG:
                return isValidUsername(getUserName()) &&
                        !isUsernameAndPasswordSame(getUserName(), getPassword());
            case PASSWORD_TAG:
                return ESUtility.isPasswordCriteriaMet(getPassword())
                        && !isUsernameAndPasswordSame(getUserName(), getPassword());
            case CONFIRM_PASSWORD_TAG:
                return isValidConfirmPassword(getPassword(), getConfirmPassword());
            case MOBILE_NUMBER_TAG:
                return isMobileNumberValid(getMobileNumber()) && !isAllZeroPhoneNumber(getMobileNumber());
            case EMAIL_TAG:
                return isEmailValid(getEmail());
        }
        return true;
    }

    private boolean isEmailValid(String email) {
        // Uses Android's built-in email pattern. An empty string does not match, so a blank email
        // fails.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isMobileNumberValid(String mobileNumber) {
        // Checks only the length and the three punctuation positions of the watcher's output.
        // "(555) 123-4567" has 14 characters, with '(' at 0, ')' at 4 and '-' at 9.
        return mobileNumber.trim().length() == 14 && mobileNumber.charAt(0) == '('
                && mobileNumber.charAt(4) == ')' && mobileNumber.charAt(9) == '-';
    }

    private boolean isValidUsername(String uname) {
        // Usernames must have 6 to 50 characters after trimming. Each character must be an ASCII
        // digit, an ASCII letter or one of the listed punctuation marks.
        if (uname.length() < 6 || uname.length() > 50) {
            return false;
        } else {
            for (int i = 0; i < uname.length(); i++) {
                if ((uname.charAt(i) < '0' || uname.charAt(i) > '9') &&
                        (uname.charAt(i) < 'A' || uname.charAt(i) > 'Z') &&
                        (uname.charAt(i) < 'a' || uname.charAt(i) > 'z') &&
                        (!"~[]?!()._'@-".contains(Character.toString(uname.charAt(i))))) {
                    return false;
                } else {
                    continue;
                }
            }
            return true;
        }
    }

    private boolean isValidConfirmPassword(String password, String confirmPassword) {
        // Exact, case-sensitive equality, so "Secret1!" and "secret1!" do not match.
        return password.equals(confirmPassword);
    }

    private boolean isUsernameAndPasswordSame(String username, String password) {
        // Also case-sensitive, so a password differing from the username only in letter case is
        // accepted.
        return username.equals(password);
    }

    /**
     * Clears the layout's error and turns the field's separate label black. The label is found by
     * the layout's tag.
     */
    private void resetError(TextInputLayout textInputLayout) {
        textInputLayout.setErrorEnabled(false);
        textInputLayout.setError(null);
        switch ((int) textInputLayout.getTag()) {
            case USER_NAME_TAG:
                TextView usernameLabel = findViewById(R.id.text_username_label);
                usernameLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                break;

            case PASSWORD_TAG:
                TextView passwordLabel = findViewById(R.id.text_password_label);
                passwordLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                break;

            case CONFIRM_PASSWORD_TAG:
                TextView confirmPasswordLabel = findViewById(R.id.text_confirm_password_label);
                confirmPasswordLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                break;


            case MOBILE_NUMBER_TAG:
                TextView textMobileLabel = findViewById(R.id.text_mobile_label);
                textMobileLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                break;


            case EMAIL_TAG:
                TextView textEmailLabel = findViewById(R.id.text_email_label);
                textEmailLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.black));
                break;
        }
    }

    private void setError(int tag, TextInputLayout textInputLayout) {
        // Enables the error, picks the message for the field and turns its separate label red.
        // Password and mobile messages depend on why the check failed.
        textInputLayout.setErrorEnabled(true);
        switch (tag) {
            case USER_NAME_TAG:
                textInputLayout.setError(getString(R.string.txt_error_message_username));
                TextView usernameLabel = findViewById(R.id.text_username_label);
                usernameLabel.setTextColor(ContextCompat.getColor(context, R.color.tracker_red));

                break;
            case PASSWORD_TAG:
                setErrorToPasswordLayout(textInputLayout);
                TextView passwordLabel = findViewById(R.id.text_password_label);
                passwordLabel.setTextColor(ContextCompat.getColor(context, R.color.tracker_red));
                break;

            case CONFIRM_PASSWORD_TAG:
                textInputLayout.setError(getString(R.string.error_confirmation_password_message));
                TextView confirmPasswordLabel = findViewById(R.id.text_confirm_password_label);
                confirmPasswordLabel.setTextColor(ContextCompat.getColor(context, R.color.tracker_red));
                break;

            case MOBILE_NUMBER_TAG:
                setErrorToMobileNumberLayout(textInputLayout);
                TextView textMobileLabel = findViewById(R.id.text_mobile_label);
                textMobileLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.tracker_red));
                break;

            case EMAIL_TAG:
                textInputLayout.setError(getString(R.string.txt_please_enter_valid_email));
                TextView textEmailLabel = findViewById(R.id.text_email_label);
                textEmailLabel.setTextColor(
                        ContextCompat.getColor(context, R.color.tracker_red));
                break;
            default:
                break;
        }
    }

    private void setErrorToPasswordLayout(TextInputLayout textInputLayout) {
        // The "must differ" message is shown only when both values are non-empty and equal.
        // Otherwise the general password-criteria message is used.
        if (!getUserName().isEmpty() && !getPassword().isEmpty()
                && isUsernameAndPasswordSame(getUserName(), getPassword())) {
            textInputLayout.setError(getString(R.string.txt_username_password_different));
        } else {
            textInputLayout.setError(getString(R.string.txt_error_message_password));
        }
    }

    private void setErrorToMobileNumberLayout(TextInputLayout textInputLayout) {
        // An all-zero number gets the invalid-number message. Any other failure gets the
        // expected-format message.
        if (isAllZeroPhoneNumber(getMobileNumber())) {
            textInputLayout.setError(getString(R.string.txt_please_enter_valid_phonenumber));
        } else {
            textInputLayout.setError(getString(R.string.txt_enter_phone_number_format));
        }
    }

    private void hideKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window; the flag 0 requests no
        // special hiding behaviour.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void showCancelRegistrationAlert() {
        // Uses the framework dialog. Yes restarts at the login screen, and No just closes the
        // dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.txt_alert_cancel_registration));
        builder.setPositiveButton(getString(R.string.text_yes), (dialog, id) -> {
            dialog.cancel();
            startLoginAsNew();
        });
        builder.setNegativeButton(getString(R.string.text_no), (dialog, id) -> dialog.cancel());

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private void startLoginAsNew() {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes login the root of a fresh task, so Back cannot return to
        // this registration screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    private void setAccountCreationDescriptionText() {
        // Builds the heading text from the confirmation message, a space and the "all values are
        // required" string in bold.
        TextView mTextAllValuesRequired = findViewById(R.id.register_new_user_available_members);
        String message = getString(R.string.txt_reg_confirmation);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(message).append(" ")
                .append(TextHandler.getBoldText(getString(R.string.txt_all_values_are_required)));
        mTextAllValuesRequired.setText(spannableStringBuilder);
    }

    private void navigateToRegistrationTOS() {
        Intent intent = new Intent(context, RegistrationTermsAndConditionsActivity.class);
        intent.putExtra("actor_id", actorId);
        // The result returns to onActivityResult under the TOS request code. The actor id is
        // forwarded under the same "actor_id" key it arrived with.
        startActivityForResult(intent, TOS);
    }


    private void initLoginController() {
        mLoginController = new LoginController(context);
    }

    private void setupToolbar() {
        // Sets the custom title view and the left-arrow navigation icon, and installs the toolbar
        // as the support action bar.
        final Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView customTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        customTitle.setText(getString(R.string.login_create_account));

        toolbar.setTitleTextColor(getResources().getColor(R.color.tile_unselected_text));
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);

        toolbar.setNavigationOnClickListener(v -> {
            // Hides the keyboard before finish, so it does not stay open over the previous screen.
            hideKeyboard(toolbar);
            finish();
        });
    }


    private void readExtras() {
        // Reads three string extras. A missing key leaves its field null.
        Bundle extras = getIntent().getExtras();
        actorId = extras.getString("actor_id");
        email = extras.getString("email");
        keycode = extras.getString("keycode");
    }

    private void sendRegistrationDetails() {
        // Shows a progress dialog, builds the JSON body and issues the request. Every failure path
        // in the callback dismisses the dialog; the success path leaves it for the login flow.
        AlwaysOnUtilities.showProgressDialog(context, "", "");
        ServiceController serviceController = new ServiceController(context,
                createRegistrationDetailsObject(), (statusCode, response) -> {
            // Only an HTTP 200 with a non-blank body is parsed. Any other status, or an empty
            // body, shows the server-error toast in the else branch.
            if (statusCode == HttpsURLConnection.HTTP_OK && response != null && !response.trim().isEmpty()) {
                JSONObject registerResultSet;
                try {
                    registerResultSet = new JSONObject(response);
                    // getBoolean throws JSONException when "is_registered" is missing or not a
                    // boolean, which falls into the catch below.
                    if (registerResultSet.getBoolean("is_registered")) {
                        setTOSAccepted(true);
                        // Terms acceptance is saved before login starts. Both the token fetch and
                        // the login use the username and password currently in the fields.
                        authUtils.fetchTokenJava(getUserName(), getPassword());
                        mLoginController.initializeLogin(getUserName(), getPassword(), GA_TAG);
                    } else if (!registerResultSet.isNull(
                            "error_message") && !registerResultSet.getString("error_message").equalsIgnoreCase(
                            "null"
                    )) {
                        // Reapplies the app locale before fetchErrorMsg and getString build the
                        // message text.
                        new AlwaysOnUtilities().setLocale(context);
                        String errorMsg = RegistrationUtility.fetchErrorMsg(
                                registerResultSet, getString(R.string.txt_registration_failed),
                                context);
                        AlwaysOnUtilities.dismissProgressDialog(context);
                        showErrorAlert(errorMsg);

                    } else if (!registerResultSet.getBoolean("is_registered")) {
                        AlwaysOnUtilities.dismissProgressDialog(context);
                        showErrorAlert(getString(R.string.txt_registration_failed));
                    }
                } catch (JSONException e) {
                    // A parse failure only logs and dismisses the progress dialog; no alert or
                    // toast appears.
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while registering a user");
                    AlwaysOnUtilities.dismissProgressDialog(context);
                }

            } else {
                new LoginUtility().displayCustomErrorToast(context, getString(R.string.txt_hmm),
                        getString(R.string.txt_internal_server_error));
                AlwaysOnUtilities.dismissProgressDialog(context);
            }
        });
        // The request is sent here. The lambda passed to the constructor handles the response.
        serviceController.registerUser();
    }

    private void showErrorAlert(String errorMsg) {
        // A non-cancelable framework dialog titled for registration; its single button only closes
        // it.
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(context);
        builder1.setTitle(getString(R.string.txt_registration));
        builder1.setMessage(errorMsg);
        builder1.setCancelable(false);
        builder1.setNegativeButton(
                getString(R.string.ok),
                (dialog, id) -> dialog.cancel());

        android.app.AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    private void setTOSAccepted(boolean tosAccepted) {
        // Stores the flag under "TOSAccepted" in the encrypted preferences. apply writes
        // asynchronously, so the call returns before the value reaches storage.
        SharedPreferences.Editor editor = PreferencesManager.INSTANCE
                .getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).edit();
        editor.putBoolean("TOSAccepted", tosAccepted);
        editor.apply();
    }

    private JSONObject createRegistrationDetailsObject() {
        // Builds the request body from the intent extras, the current field values and the
        // initials from the terms screen.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("actor_id", actorId);
            jsonObject.put("user_name", getUserName());
            // Sent exactly as typed, without trimming, matching the value checked by the password
            // rules.
            jsonObject.put("password", getPassword());
            // The UTC offset in milliseconds at the current time.
            jsonObject.put("timeZone", TimeZone.getDefault().getOffset(System.currentTimeMillis()));
            // Sent as digits only, unlike the formatted text shown in the field.
            jsonObject.put("mobile_number", readMobileNumber());
            jsonObject.put("email", getEmail());
            // With org.json, putting a null value removes the key. A null actorId, userInitials or
            // keycode is therefore left out of the body instead of being sent as null.
            jsonObject.put("userInitials", userInitials);
            jsonObject.put("keycode", keycode);
        } catch (JSONException e) {
            // Only logs the failure, and returns the object with whatever keys were added before
            // the exception.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Registration Object Creation Failed.!");
        }
        return jsonObject;
    }

    private String readMobileNumber() {

        String mNumber = getMobileNumber();

        if (mNumber.contains("(")) {
            mNumber = mNumber.replace("(", "");
        }
        if (mNumber.contains(")")) {
            mNumber = mNumber.replace(")", "");
        }

        if (mNumber.contains("-")) {
            mNumber = mNumber.replace("-", "");
        }

        if (mNumber.contains(" ")) {
            mNumber = mNumber.replace(" ", "");
        }

        return mNumber;

    }
}
