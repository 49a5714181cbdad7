package com.belnovel.mobile;

/**
 * Thrown when the current user may not perform an action, or its credentials are not valid.
 */
public class InvalidUserException extends Exception {

    private final User user;

    public InvalidUserException(String message) {
        this(message, null);
    }

    public InvalidUserException(String message, User user) {
        super(message);
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
