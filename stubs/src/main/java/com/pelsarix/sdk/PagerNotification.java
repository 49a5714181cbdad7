package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: a push message the chat server
 * sent, by its kind.
 */
public final class PagerNotification {
    public enum Type {
        NEW_MESSAGE,
        UNKNOWN
    }

    private final Type type;

    PagerNotification(Type type) {
        this.type = type;
    }

    public Type type() {
        return type;
    }
}
