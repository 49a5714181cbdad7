package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: one encounter (a chat with the
 * care team) as the chat server keeps it.
 */
public final class Encounter {
    private final String identifier;
    private final String reason;
    private final String state;

    Encounter(String identifier, String reason, String state) {
        this.identifier = identifier;
        this.reason = reason;
        this.state = state;
    }

    public String identifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return "Encounter{" + identifier + ", " + reason + ", " + state + "}";
    }
}
