/*
 * Holds one user's access and refresh tokens, actor, group and service-cycle ids, a user id
 * string, a group name and a co-brand data URL. It has no annotations or checks, so each getter
 * returns exactly what was set; the int ids default to 0 and the strings to null. The token fields
 * share AccessToken's capitalized names, but nothing here copies values from it.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class LoggedInUser {
    private String Access_Token;
    private int actor_Id;
    private String co_brand_data_url;
    private int group_Id;
    private String group_name;
    private String Refresh_Token;
    private int serviceCycle_Id;
    /**
     * The user id is a String while the other three ids are ints, so it cannot be compared with
     * them numerically without parsing.
     */
    private String user_Id;

    public String getAccess_Token() {
        return Access_Token;
    }

    public int getActor_Id() {
        return actor_Id;
    }

    public String getCo_brand_data_url() {
        return co_brand_data_url;
    }

    public int getGroup_Id() {
        return group_Id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getRefresh_Token() {
        return Refresh_Token;
    }

    public int getServiceCycle_Id() {
        return serviceCycle_Id;
    }

    public String getUser_Id() {
        return user_Id;
    }

    public void setAccess_Token(String access_Token) {
        Access_Token = access_Token;
    }

    public void setActor_Id(int actor_Id) {
        this.actor_Id = actor_Id;
    }

    public void setCo_brand_data_url(String co_brand_data_url) {
        this.co_brand_data_url = co_brand_data_url;
    }

    public void setGroup_Id(int group_Id) {
        this.group_Id = group_Id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setRefresh_Token(String refresh_Token) {
        Refresh_Token = refresh_Token;
    }

    public void setServiceCycle_Id(int serviceCycle_Id) {
        this.serviceCycle_Id = serviceCycle_Id;
    }

    public void setUser_Id(String user_Id) {
        this.user_Id = user_Id;
    }
}
