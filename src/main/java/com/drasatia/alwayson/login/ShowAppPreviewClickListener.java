/*
 * A click listener that swaps the welcome layout for the app preview: the welcome layout is
 * hidden, and the preview pager and the activity's page indicator are shown.
 */
package com.drasatia.alwayson.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

class ShowAppPreviewClickListener implements View.OnClickListener
{

    final PreLoginAppPreviewActivity activity;
    final RelativeLayout lytWelcomeScreen;
    final ViewPager appPreview;

    ShowAppPreviewClickListener(final PreLoginAppPreviewActivity activity, final RelativeLayout lytWelcomeScreen, final ViewPager appPreview){
        this.activity = activity;
        this.lytWelcomeScreen = lytWelcomeScreen;
        this.appPreview = appPreview;
    }
    @Override
    public void onClick(View view)
    {
        // GONE rather than INVISIBLE, so the welcome layout no longer takes up space.
        this.lytWelcomeScreen.setVisibility(View.GONE);
        this.appPreview.setVisibility(View.VISIBLE);
        this.activity.mIndicator.setVisibility(View.VISIBLE);
    }
}
