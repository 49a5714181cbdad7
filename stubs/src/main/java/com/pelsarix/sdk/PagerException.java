package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: a failed SDK call.
 */
public class PagerException extends Exception {
    private final PagerError error;

    public PagerException(PagerError error, Throwable cause, String message) {
        super(message, cause);
        this.error = error;
    }

    public PagerError error() {
        return error;
    }
}
