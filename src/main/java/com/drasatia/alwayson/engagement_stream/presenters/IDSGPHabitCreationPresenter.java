/*
 * Declares a presenter contract for a Bundle-driven resume, clicks on three drop-down containers
 * (two of which take an image URL string), a video-access hook and a done click. It also saves a
 * Habit together with an update flag, and callers must handle the JSONException that saveHabit may
 * throw.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.os.Bundle;

import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import org.json.JSONException;

public interface IDSGPHabitCreationPresenter {
    void onResume(Bundle bundle);

    void handleCategoryDropDownContainerClickListener();

    void handleTriggerDropDownContainerClickListener(String triggerImageURL);

    void handleActionDropDownContainerClickListener(String triggerImageURL);

    void dropActionOnAccessingVideo();

    void handleDoneCTAClickListener();

    void saveHabit(boolean isUpdate, Habit habit) throws JSONException;
}
