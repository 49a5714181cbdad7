package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types (the SDK is not served by any
 * registry): the argument check that the SDK's committed PagerUITheme calls.
 */
final class ArgumentsUtil {
    private ArgumentsUtil() {
    }

    static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException(name + " must not be null");
        }
    }
}
