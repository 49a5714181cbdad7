/*
 * Holds a member's profile: names, a display name, an avatar given three ways (a string, a numeric
 * id and a URL), a platform id and an update date kept as text. Every method only reads or writes
 * one field, without validation.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class MyProfile {

    private String avatar;

    /**
     * Defaults to 0 when unset, like platform_id, so zero also means no value was provided.
     */
    private int avatar_id;

    private String avatar_url;

    private String display_name;

    private String first_name;

    private String last_name;

    private int platform_id;

    /**
     * Stored as a raw string; nothing here parses it or checks its format.
     */
    private String updated_date;

    public String getAvatar() {
        return avatar;
    }

    public int getAvatar_id() {
        return avatar_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public int getPlatform_id() {
        return platform_id;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatar_id(int avatar_id) {
        this.avatar_id = avatar_id;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setPlatform_id(int platform_id) {
        this.platform_id = platform_id;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
