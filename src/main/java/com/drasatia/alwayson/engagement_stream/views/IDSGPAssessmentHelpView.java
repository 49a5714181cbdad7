/*
 * View contract that lists habits with the chapter seen time, given both as a Date and as ready
 * text.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import java.util.Date;
import java.util.List;

public interface IDSGPAssessmentHelpView extends BaseView {
    void setupAdapter(List<Habit> habits, Date chapterSeenTime, String chapterSeenTimeText);

    void setUpUIComponents();
}
