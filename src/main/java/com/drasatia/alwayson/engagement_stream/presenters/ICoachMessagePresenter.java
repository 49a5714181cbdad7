/*
 * Presenter contract for coach messaging: sending, clearing, back navigation, swipe paging,
 * text-length changes and resume.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

public interface ICoachMessagePresenter {
    void clearMessages();

    void onBackPressed();

    void onResume();

    void onSendTapped(String message);

    void onSwipeDown();

    void onSwipeUp();

    void onTextChanged(int length);
}
