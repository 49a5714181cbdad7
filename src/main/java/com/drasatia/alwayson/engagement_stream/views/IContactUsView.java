package com.drasatia.alwayson.engagement_stream.views;

/**
 * The interface Contact us view.
 */
public interface IContactUsView extends BaseView {
    /**
     * Sets up toolbar.
     */
    void setUpToolbar();

    /**
     * Sets contact us text.
     *
     * @param contactText contact description text
     */
    void setContactUsText(String contactText);

    /**
     * Method to set the hours of operation text from configuration
     *
     * @param hoursOfOperationText text to display as hours of operation
     */
    void setConfiguredHoursOfOperationText(String hoursOfOperationText);

    /**
     * Method to set hours of operation as default text
     */
    void setDefaultHoursOfOperationText();

    /**
     * Method to initiate TextView for hours of operation
     */
    void initHoursOfOperationTextView();
}
