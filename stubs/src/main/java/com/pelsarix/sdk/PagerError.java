package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: what kind of failure a
 * PagerException reports.
 */
public enum PagerError {
    NOT_INITIALIZED,
    AUTHENTICATION_FAILED,
    NETWORK_ERROR,
    SERVER_ERROR
}
