/*
 * View contract for a program chapter, set up from a detail-content model and day id. It shows a
 * daily resource, title, image, content, counts and a current-of-total step indicator.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;

public interface IDSGPChapterView extends BaseView {
    void setupComponents(DetailContentViewModel detailContent, int dayId);

    void displayDailyResource(DetailContentViewModel detailContent);

    void setLessonCount(int lessonCount);

    void setChapterCount(int chapterCount);

    void setChapterImage(String imageUrl);

    void setChapterContent(String chapterContent);

    void setTitle(String title);

    void setChapterStepIndicatorText(int currentChapter, int totalChapter);
}
