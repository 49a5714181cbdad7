package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the outcome of Pager.authenticate,
 * delivered on the main thread.
 */
public interface AuthenticationCallback {
    void onFailed(PagerException exception);

    void onSuccess(PagerSession session);
}
