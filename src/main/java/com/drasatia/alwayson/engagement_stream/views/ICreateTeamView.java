/*
 * View contract for creating or editing a team, with separate success messages for created and
 * edited teams.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface ICreateTeamView extends BaseView
{
    void setUpToolbar();
    void init();
    void showErrorMessage(String exceptionMessage);
    void showEditedSuccessMessage();
    void showCreatedSuccessMessage();
    void setResultToFinishActivity();
    void populateTeamDetail();
}
