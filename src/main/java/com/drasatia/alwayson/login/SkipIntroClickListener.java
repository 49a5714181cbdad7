/*
 * A click listener that moves the owning PreLoginAppPreviewActivity to its login page and records
 * a "Skip_Intro" analytics event under "Intro Screens".
 */
package com.drasatia.alwayson.login;

import android.view.View;

import com.drasatia.alwayson.common.GoogleAnalyticConstants;

class SkipIntroClickListener implements View.OnClickListener
{

    final PreLoginAppPreviewActivity activity;

    SkipIntroClickListener(final PreLoginAppPreviewActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view)
    {
        this.activity.showLoginPage();
        GoogleAnalyticConstants.triggerEvent(this.activity, "Intro Screens", "Skip_Intro");
    }
}
