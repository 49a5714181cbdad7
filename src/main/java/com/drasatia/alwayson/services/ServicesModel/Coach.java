package com.drasatia.alwayson.services.ServicesModel;

/**
 * The member's coach as the coach-details payload gives it; any part left out stays null.
 */
public class Coach {
    private String name;
    private String avatar;
    private String[] certifications;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String[] getCertifications() {
        return certifications;
    }
}
