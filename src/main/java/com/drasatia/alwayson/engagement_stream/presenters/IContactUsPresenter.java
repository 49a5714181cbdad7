/*
 * Presenter contract for the contact-us screen: creation, calling support, hours of operation and
 * the support phone number.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface IContactUsPresenter {
    void onCreate();

    void callTheContact();

    void handleHoursOfOperation();

    String getSupportPhoneNumber();
}
