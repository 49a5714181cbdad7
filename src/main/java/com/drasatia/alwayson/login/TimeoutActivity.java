package com.drasatia.alwayson.login;

import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.drasatia.alwayson.common.AlwaysOnUtilities;

/**
 * Base of the signed-in screens: when the user leaves the screen idle for TIMEOUT_MILLIS, the PIN
 * screen opens (see IdleTimeoutTimer). Each touch or key restarts the count; the count stops
 * while the screen is not in front.
 */
public class TimeoutActivity extends AppCompatActivity {
    static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;

    /** While true (terms of service shown), the timeout does not open the PIN screen. */
    public boolean isTOSActive;

    private CountDownTimer timer;

    @Override
    protected void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cancelTimer();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        startTimer();
    }

    private void startTimer() {
        cancelTimer();
        timer = new IdleTimeoutTimer(this, TIMEOUT_MILLIS, 1000L);
        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** Applies the language the user chose, if it changed. */
    void setPreferredLanguage() {
        AlwaysOnUtilities alwaysOnUtilities = new AlwaysOnUtilities();
        if (alwaysOnUtilities.isLanguagePreferenceChanged()) {
            alwaysOnUtilities.setLocale(this);
        }
    }
}
