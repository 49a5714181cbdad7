package com.drasatia.alwayson.engagement_stream.models;

/*
Model object for change password action.
*/
public class ChangePasswordModel {

    /**
     * These fields have no accessors, so only reflection, such as Gson, can set or read them.
     */
    private String currentPassword;
    private String newPassword;
    private String btnText;
}
