/*
 * Hosts the health assessment fragment in place of the activity's root content view. With no
 * network the activity finishes at once, before any fragment is added. If the language code is
 * "2058" and the encrypted preference "HASpanishSupportALert" is false or absent, a
 * Spanish-support alert is shown, and the fragment is added in either case.
 */
package com.drasatia.alwayson.HealthAssessment;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.engagement_stream.views.HealthAssessmentFragment;
import com.drasatia.alwayson.login.TimeoutActivity;

public class HealthAssessmentWebActivity extends TimeoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        if (!alwaysOnUtilities.isNetworkAvailable(this)) {
            finish();
            // The return stops the fragment transaction from running on an activity that is
            // already finishing.
            return;
        }

        SharedPreferences sharedPreferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        if (alwaysOnUtilities.getLanguageCode().equalsIgnoreCase("2058")
                && !sharedPreferences.getBoolean("HASpanishSupportALert", false)) {
            alwaysOnUtilities.displayHASpanishAlert(this);
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        HealthAssessmentFragment healthAssessmentFragment = HealthAssessmentFragment.getInstance();
        fragmentTransaction.replace(android.R.id.content, healthAssessmentFragment);
        fragmentTransaction.commit();
    }

    /**
     * The empty body ignores the back key, so it never closes this activity.
     */
    @Override
    public void onBackPressed() {
    }

}
