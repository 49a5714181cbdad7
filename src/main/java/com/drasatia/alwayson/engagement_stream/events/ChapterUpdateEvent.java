/*
 * Holds a direction flag and the current lesson id, both set once in the constructor and read from
 * public fields.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class ChapterUpdateEvent {
    public boolean isNextChapter;
    public int currentLessonId;
    public ChapterUpdateEvent(boolean isNextChapter,int currentLessonId) {
        this.isNextChapter= isNextChapter;
        this.currentLessonId= currentLessonId;
    }
}
