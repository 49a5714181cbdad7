/*
 * Closes the soft keyboard from every scroll callback of a ViewPager, using the window token of
 * the parent's view field; the other two callbacks do nothing.
 */
package com.drasatia.alwayson.engagement_stream;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MessagesParentView parentView;

    PageChangeListener(final MessagesParentView parentView) {
        this.parentView = parentView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This fires on every scroll frame, not once per page change, and it needs getActivity()
        // to return non-null.
        InputMethodManager imm = (InputMethodManager) parentView.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(parentView.view.getWindowToken(), 0);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
