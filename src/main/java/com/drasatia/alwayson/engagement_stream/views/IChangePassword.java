package com.drasatia.alwayson.engagement_stream.views;

/**
 * The interface Change password view.
 */
public interface IChangePassword extends BaseView {
    /**
     * Init.
     */
    void init();

    /**
     * Sets up tool bar.
     */
    void setUpToolBar();

    /**
     * Clear text of password field.
     */
    void clearTextOfPasswordField();

}
