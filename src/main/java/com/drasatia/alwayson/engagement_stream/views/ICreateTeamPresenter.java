/*
 * Presenter that creates a team, uploads its avatar from a Base64 string, and refreshes on resume.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface ICreateTeamPresenter
{
    void createTeamChallenge(String teamName, String teamDescription, String imagePath);
    void uploadTeamAvatar(String base64FromImage, String challengeId, String uploadActionType);
    void onResume();
}
