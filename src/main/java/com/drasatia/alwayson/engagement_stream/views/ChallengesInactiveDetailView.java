package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.Challenge;

import java.util.Date;

/**
 * The interface Challenges Detail View.
 */
public interface ChallengesInactiveDetailView extends DistributionDateView {

    /**
     * Set up toolbar.
     */
    void setUpToolbar();

    /**
     * Display initial ui.
     */
    void init();

    /**
     * Sets title.
     *
     * @param title the title
     */
    void setTitle(String title);

    /**
     * Sets description.
     *
     * @param description the description
     */
    void setDescription(String description);

    /**
     * Sets enrolled text.
     *
     * @param date the date
     */
    void setEnrolledText(Date date);

    /**
     * Set inactive challenge background.
     *
     * @param imageUrl the image url
     */
    void setInActiveChallengeBackground(String imageUrl);

    /**
     * To display toast message
     *
     * @param msgResId the message id
     * @param extraText the extra text
     */
    void showToastMessage(int msgResId,String extraText);

    /**
     * Set enrolled view.
     */
    void showEnrolledView();

    /**
     * Show quit challenge text view.
     */
    void showQuitChallengeText();

    /**
     * Show join challenge button.
     */
    void showJoinChallenge();

    /**
     * Start active challenge detail activity.
     *
     * @param challengeId          the challenge id
     * @param distributionId       the distribution id
     * @param backToList           the back to list
     * @param challengeEndDate     the challenge end date
     * @param isEnrolledInPersonal whether enrolled in personal challenges
     */
    void startActiveChallengeDetailActivity(String challengeId, String distributionId, boolean backToList,
                                            Date challengeEndDate, boolean isEnrolledInPersonal);

    /**
     * Hide quit challenge.
     */
    void hideQuitChallengeText();

    /**
     * Sets short description.
     *
     * @param shortDescription the short description
     */
    void setShortDescription(String shortDescription);

    /**
     * Sets duration.
     *
     * @param duration the duration
     */
    void setDuration(String duration);

    /**
     * Sets category.
     *
     * @param category the category
     */
    void setCategory(String category);

    /**
     * Start manage devices.
     *
     * @param inActiveDTId the data type id of the inactive challenge
     * @param challengeId  the challenge id
     * @param isEnrolled   whether enrolled
     */
    void startManageDevices(int inActiveDTId, String challengeId, boolean isEnrolled);
    /**
     * Shows incentive details for the given challenge; hideIncentivesLayout is its counterpart.
     */
    void showIncentives(Challenge dataItem);

    /**
     * Hide incentives layout.
     */
    void hideIncentivesLayout();
}
