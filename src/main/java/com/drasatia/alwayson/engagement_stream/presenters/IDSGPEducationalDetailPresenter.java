/*
 * Presenter contract for educational lesson detail. It resumes for a chapter and lesson and
 * fetches and parses lesson content. It looks up awarded points for a program resource and checks
 * the notification prompt. It drops completion actions for lessons and programs, marks a program
 * complete with a note and response id, and updates chapter status.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;

import java.util.List;

public interface IDSGPEducationalDetailPresenter {
    void onResume(int chapterId, int lessonId);

    void getAwardedPointsInformation(String programGuid, int resourceId);
    void checkNotificationPrompt();
    void fetchLessonContent(int resourceId, int lessonId);

    List<DetailContentViewModel> extractLessonContent(String response);
    void updateContent();


    void dropActionForProgramCompletion(String resourceGUID, Integer programResourceId);

    void dropActionForLessonCompletion(String resourceGUID, Integer lessonId);

    void markProgramComplete(String completionNoteText, int unlimitedResponseId);

    void updateChapterStatus(ProgramOverViewModel model, String programGuid, int programId, int mCurrentChapterStatus);

    /**
     * Both queries take a ProgramOverViewModel and a program id: one reports whether the lesson is
     * complete, the other returns the current chapter id.
     */
    boolean isLessonComplete(ProgramOverViewModel model,int mProgramId);
    int getCurrentChapterId(ProgramOverViewModel model,int programId);
}
