/*
 * Base RecyclerView. Each constructor disables motion event splitting, so simultaneous touches are
 * not dispatched to different children. It then injects dependencies through Injector when Pager
 * is initialized and skips injection otherwise.
 */
package com.pelsarix.sdk;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

abstract class SDKBaseRecyclerView extends RecyclerView {

    public SDKBaseRecyclerView(Context context) {
        super(context);

        init();
    }

    public SDKBaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public SDKBaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        setMotionEventSplittingEnabled(false);

        requestInjection();
    }

    private void requestInjection() {
        if (Pager.isInitialized()) {
            Injector.inject(this);
        }
    }

}
