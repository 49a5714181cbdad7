/*
 * Shows HTML terms stored in encrypted preferences and enables the accept button only while the
 * initials, normalized by the validator for the default locale, meet its default criteria.
 * Accepting returns the normalized initials, and declining finishes with RESULT_CANCELED.
 */
package com.drasatia.alwayson.UserRegistration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.termsofservice.ui.TermsOfServiceDisclosureInitialsValidator;

import java.util.Locale;

/**
 * The terms of service of a new member's group (saved as "reg_tos_content" by the eligibility
 * check). Accepting with initials returns RESULT_OK with "userInitials"; declining RESULT_CANCELED.
 */
public class RegistrationTermsAndConditionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_terms_and_conditions);
        // A missing entry reads as an empty string, which leaves the terms view blank.
        String terms = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
                .getString("reg_tos_content", "");
        ((TextView) findViewById(R.id.reg_tos_content)).setText(Html.fromHtml(terms, Html.FROM_HTML_MODE_COMPACT));
        EditText initials = findViewById(R.id.reg_tos_initials);
        TextView accept = findViewById(R.id.reg_tos_accept);
        // The button starts disabled because the watcher only runs after the first edit.
        accept.setEnabled(false);
        initials.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Each edit re-normalizes the whole text and checks the normalized form, so the
                // button follows the latest input.
                accept.setEnabled(TermsOfServiceDisclosureInitialsValidator.INSTANCE.validationCriteriaDefault(
                        TermsOfServiceDisclosureInitialsValidator.INSTANCE.onChangeDefault(s.toString(), Locale.getDefault())));
            }
        });
        accept.setOnClickListener(v -> {
            // The result carries the same normalized form that was validated, not the raw text as
            // typed.
            Intent result = new Intent().putExtra("userInitials",
                    TermsOfServiceDisclosureInitialsValidator.INSTANCE.onChangeDefault(initials.getText().toString(), Locale.getDefault()));
            setResult(Activity.RESULT_OK, result);
            finish();
        });
        findViewById(R.id.reg_tos_decline).setOnClickListener(v -> {
            // Leaving by back without pressing a button also ends with RESULT_CANCELED, which is
            // Android's default activity result.
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
    }
}
