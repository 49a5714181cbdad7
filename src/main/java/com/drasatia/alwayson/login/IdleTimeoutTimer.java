/*
 * A countdown timer that does nothing on each tick and, when it runs out, sends the user from the
 * owning TimeoutActivity to the LockScreen with a PIN prompt, unless that activity's isTOSActive
 * flag is set.
 */
package com.drasatia.alwayson.login;

import android.content.Intent;
import android.os.CountDownTimer;

import com.drasatia.alwayson.R;

class IdleTimeoutTimer extends CountDownTimer
{

    final TimeoutActivity activity;

    IdleTimeoutTimer(final TimeoutActivity activity, final long millisInFuture, final long countDownInterval){
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {

        Intent intent;

        // While isTOSActive is true the timer simply ends and no activity is started.
        if (!this.activity.isTOSActive)
        {

            this.activity.setPreferredLanguage();
            intent = new Intent();
            intent.setClass(this.activity, LockScreen.class );
            // The prompt is passed under the "action" extra as an already resolved string, not as
            // a resource id.
            intent.putExtra("action", this.activity.getResources().getString(R.string.enter_your_pin));
            this.activity.startActivity(intent);
        }

    }

    @Override
    public void onTick(long millisUntilFinished)
    {
    }
}
