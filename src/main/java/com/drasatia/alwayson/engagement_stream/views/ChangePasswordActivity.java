/*
 * Lets the user change their password by entering the current password and a new one, then passing
 * both to ChangePasswordPresenter. onCreate sets the layout and builds the presenter with this
 * activity as its view. init, an IChangePassword callback, looks up the views, disables the save
 * button and wires the listeners. A shared TextWatcher re-checks the save button after every edit
 * in either field, and the eye icons switch each field between masked and plain text. onResume
 * rebuilds the presenter if it is missing, forwards onResume to it and reports the screen view
 * through TealiumUtility.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.engagement_stream.presenters.ChangePasswordPresenter;
import com.drasatia.alwayson.engagement_stream.utility.TealiumUtility;
import com.drasatia.alwayson.login.TimeoutActivity;

public class ChangePasswordActivity extends TimeoutActivity implements IChangePassword {

    private EditText editTextCurrentPassword;
    private EditText editTextNewPassword;
    private TextView btnUpdatePassword;
    private ImageView drawableEndForCurrentPwd;
    private ImageView drawableEndForNewPwd;
    /**
     * Created in onCreate; onResume creates it again if it is null.
     */
    private ChangePasswordPresenter changePasswordPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_engagement_stream_change_password);
        changePasswordPresenter= new ChangePasswordPresenter(this);
    }

    @Override
    public Context getActivityContext() {
        // Returns the activity itself; getAppContext derives the application context from it.
        return ChangePasswordActivity.this;
    }

    @Override
    public void setUpToolBar() {

        Toolbar toolbar = findViewById(R.id.alwayson_custom_toolbar);
        TextView textViewToolbarTitle = toolbar.findViewById(R.id.custom_toolbar_text_view_title);
        textViewToolbarTitle.setText(this.getString(R.string.txt_change_password));
        toolbar.setNavigationIcon(R.drawable.arrow_left_disabled);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setListenerForComponents(){
        // One watcher serves both fields, since the button state depends on both of them.
        editTextCurrentPassword.addTextChangedListener(changePasswordWatcher);
        editTextNewPassword.addTextChangedListener(changePasswordWatcher);
        drawableEndForCurrentPwd.setOnClickListener(view -> changeVisibility(editTextCurrentPassword, drawableEndForCurrentPwd));
        drawableEndForNewPwd.setOnClickListener(view -> changeVisibility(editTextNewPassword, drawableEndForNewPwd));
        // Reads both texts at the moment of the click; by then the button can only be enabled if
        // both fields are non-empty.
        btnUpdatePassword.setOnClickListener(view -> changePasswordPresenter.updateNewPassword(editTextCurrentPassword.getText().toString(),
                editTextNewPassword.getText().toString()));
    }

    /**
     * Initialised as a field, so it already exists when init registers it through
     * setListenerForComponents.
     */
    private final TextWatcher changePasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            //To enable or disable save button based on edit text
            enableSaveButton();
        }
    };

    /**
     * To Enable Save Button based on Edit Text input.
     */
    private void enableSaveButton() {
        String currentPassword = editTextCurrentPassword.getText().toString();
        String newPassword = editTextNewPassword.getText().toString();
        // Example: with current "abc" and new "" the button stays disabled; typing one character
        // in the new field enables it and switches its text colour.
        if (!currentPassword.isEmpty() && !newPassword.isEmpty()) {
            btnUpdatePassword.setEnabled(true);
            btnUpdatePassword.setTextColor(getResources().getColor(R.color.frame_solid_white));

        } else {
            btnUpdatePassword.setEnabled(false);
            btnUpdatePassword.setTextColor(getResources().getColor(R.color.selected_text));
        }
    }

    @Override
    public void init() {
        editTextCurrentPassword = findViewById(R.id.item_current_password_edit_text);
        editTextNewPassword = findViewById(R.id.item_new_password_edit_text);
        btnUpdatePassword = findViewById(R.id.item_save_button_text_view);
        // The watcher only runs on edits, so the starting disabled state has to be set here.
        btnUpdatePassword.setEnabled(false);
        drawableEndForCurrentPwd = findViewById(R.id.image_visibility_for_current_password);
        drawableEndForNewPwd = findViewById(R.id.image_visibility_for_new_password);
        setListenerForComponents();
    }

    /**
     * To make the password visible
     *
     * @param editText used to set visibility type
     * @param eyeIcon icon will be changed based on type
     */
    private void changeVisibility(EditText editText, ImageView eyeIcon) {
        // The visible state is stored as TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone, so this exact
        // match holds only after the else branch has run; any other type, including the masked
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD set below, takes the else branch and
        // becomes visible.
        if (editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            eyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.non_visibile));
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            eyeIcon.setImageDrawable(getResources().getDrawable(R.drawable.visibility));
        }
        // Puts the cursor after the last character once the input type has changed.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void clearTextOfPasswordField() {
        // Clearing the text fires the watcher, which disables the save button again.
        editTextNewPassword.setText("");
        editTextCurrentPassword.setText("");
        editTextNewPassword.setHint(getString(R.string.txt_new_password));
        editTextCurrentPassword.setHint(getString(R.string.txt_current_password));

    }

    @Override
    public Context getAppContext() {
        // An application context is not tied to this activity's lifetime.
        return getActivityContext().getApplicationContext();
    }

    @Override
    public void showProgress() {
        AlwaysOnUtilities.showProgressDialog(this, null, getString(R.string.please_wait));
    }

    @Override
    public void dismissProgress() {
        AlwaysOnUtilities.dismissProgressDialog(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Create the presenter again if it is missing
        if(changePasswordPresenter == null)
            changePasswordPresenter = new ChangePasswordPresenter(this);
        changePasswordPresenter.onResume();
        TealiumUtility.triggerView(this, "Change Password");
    }
}
