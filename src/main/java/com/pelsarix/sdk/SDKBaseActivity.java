/*
 * Base for SDK activities: onCreate calls onRequestInjection only when Pager is initialized, and
 * each onResume finishes the activity while Pager is not initialized.
 */
package com.pelsarix.sdk;

import android.os.Bundle;

abstract class SDKBaseActivity extends PagerActivity {

    private void checkSdkInitialization() {
        if (!Pager.isInitialized()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Pager.isInitialized()) {
            onRequestInjection();
        }
    }

    abstract void onRequestInjection();

    @Override
    public void onResume() {
        super.onResume();

        checkSdkInitialization();
    }

}
