package com.drasatia.alwayson.engagement_stream;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A screen of message tabs. Its root view is kept in view, so that a change of tab can close the
 * keyboard it holds (PageChangeListener).
 */
public class MessagesParentView extends Fragment {

    public View view;

    /** Closes the keyboard whenever the member moves to another tab of the pager. */
    protected PageChangeListener getPageChangeListener() {
        return new PageChangeListener(this);
    }
}
