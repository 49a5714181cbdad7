package com.drasatia.alwayson.engagement_stream.views;

/**
 * Toolbar contract for a fan item screen. The image is passed as a string.
 */
public interface FanItemView extends BaseView {

    /**
     * Set title for the tool bar
     * @param toolBarTitle
     */
    void setToolBarTitle(String toolBarTitle);

    /**
     * Set image for the toolbar
     * @param toolBarImage
     */
    void setToolBarImage(String toolBarImage);
}
