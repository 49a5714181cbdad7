package com.belnovel.mobile;

import java.io.Serializable;
import java.util.Objects;

/**
 * A Belnovel user: the organization, the user's id in it and the mobile access token.
 */
public final class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Placeholder user that may hold a session but cannot submit or read data.
     */
    public static final User DEFAULT_USER = new User("default", "default", "default");

    private final String organizationID;
    private final String belnovelUserID;
    private final String accessToken;

    public User(String organizationID, String belnovelUserID, String accessToken) {
        this.organizationID = organizationID;
        this.belnovelUserID = belnovelUserID;
        this.accessToken = accessToken;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String getBelnovelUserID() {
        return belnovelUserID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        User user = (User) o;
        return Objects.equals(organizationID, user.organizationID)
                && Objects.equals(belnovelUserID, user.belnovelUserID)
                && Objects.equals(accessToken, user.accessToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(organizationID, belnovelUserID, accessToken);
    }
}
