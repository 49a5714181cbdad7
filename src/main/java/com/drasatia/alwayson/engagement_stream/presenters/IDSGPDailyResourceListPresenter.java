/*
 * Presenter contract for the daily resource list: resume for a chapter and lesson id, and parse a
 * response into content models.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;

import java.util.List;

public interface IDSGPDailyResourceListPresenter {
    void onResume(int chapterId, int lessonId);

    List<DetailContentViewModel> extractDetails(String response);
}
