package com.drasatia.alwayson.engagement_stream.views;

/**
 * The toolbar set up through setUpToolbar depends on openFrom, the screen that opened this view.
 */
public interface ICoachOptOutView extends BaseView {
    /**
     * Method to show the current content
     * @param currentContent
     */
    void setContent(String currentContent);

    /**
     * Method to set Link Text
     * @param linkText
     */
    void setLinkText(String linkText);

    /**
     * Method to set CTA Text
     * @param currentContent
     */
    void setCTAText(String currentContent);


    void dismissView();

    void setUpToolbar(String openFrom);
}
