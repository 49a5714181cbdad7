package com.samsung.android.sdk.healthdata;

/**
 * Stand-in for the Samsung Health Data SDK (not served): the pending answer of a request. The
 * stand-in answers at once, so a listener gets the result when it is set.
 */
public class HealthResultHolder<T extends HealthResultHolder.BaseResult> {

    public static class BaseResult {
    }

    public interface ResultListener<T extends BaseResult> {
        void onResult(T result);
    }

    private final T result;
    private boolean cancelled;

    HealthResultHolder(T result) {
        this.result = result;
    }

    public void setResultListener(ResultListener<T> listener) {
        if (!cancelled) {
            listener.onResult(result);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
