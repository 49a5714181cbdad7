/*
 * Receives either the failure as a PagerException or a ready Intent.
 */
package com.pelsarix.sdk;

import android.content.Intent;

public interface RequestCallback {

    void onFailed(PagerException error);

    void onReady(Intent intent);
}
