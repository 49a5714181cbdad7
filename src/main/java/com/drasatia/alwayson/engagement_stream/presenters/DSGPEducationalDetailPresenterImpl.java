/*
 * Presents one lesson of an educational program. It fetches the lesson's content items, shows the
 * first item's title in the toolbar and pages the rest. It also works out chapter progress from
 * the program overview model that the view holds. Chapter and program completion are posted to the
 * server. Program completion then drops follow-up actions and shows a completion alert, optionally
 * with awarded incentive points fetched in a second request. The fetched lesson list is kept in a
 * field that updateContent reads, so a fetch must succeed before updateContent has anything to
 * show.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DetailContentViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramDetailOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramOverViewModel;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.utility.UpdateNotificationPreference;
import com.drasatia.alwayson.engagement_stream.views.IDSGPEducationalDetailView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class DSGPEducationalDetailPresenterImpl extends BasePresenter<DetailContentViewModel, IDSGPEducationalDetailView> implements IDSGPEducationalDetailPresenter {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * Holds the last fetched lesson items. Element 0 supplies the toolbar title and the remaining
     * items feed the pager. It stays null until the first successful fetch.
     */
    private List<DetailContentViewModel> list;
    private final DSGPUtility dsgpUtility;

    public DSGPEducationalDetailPresenterImpl(IDSGPEducationalDetailView view) {
        bindView(view);
        dsgpUtility = new DSGPUtility();
    }

    @Override
    public void fetchLessonContent(int lessonId, int actorProgramId) {
        getView().showProgress();
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (statusCode, jsonResponse) -> {

            // The progress indicator is dismissed first in the callback, whatever the status code,
            // so a failed request does not leave it showing.
            getView().dismissProgress();
            if (HttpURLConnection.HTTP_OK == statusCode) {
                if (jsonResponse != null && !jsonResponse.isEmpty()) {
                    // Replaces the stored list. A body that cannot be mapped yields an empty list,
                    // which the next check treats the same as no content.
                    list = extractLessonContent(jsonResponse);
                    if (!list.isEmpty()) {
                        getView().setupToolBar(list.get(0).getTitle());
                        ProgramDetailOverViewModel programDetailOverViewModel = dsgpUtility.getProgramOverViewDetail(getView().getProgramOverViewModel(), lessonId);
                        programDetailOverViewModel.getActorCurrentSegmentLevel2();
                        // The notification preference prompt is offered only when
                        // isLessonInProgress reports false for the view's progress content. Either
                        // way, the pager is filled afterwards.
                        if (!dsgpUtility.isLessonInProgress(getView().getProgramOverViewModel().getActorProgramProgressContent())) {
                            checkNotificationPrompt();
                        }
                        updateContent();
                    }
                }
            }
        });
        serviceController.getLessonContent(actorProgramId, lessonId);
    }

    @Override
    public void checkNotificationPrompt() {
            // Builds a preference handler for the "programs" key and lets it decide whether to
            // prompt. This presenter keeps no state about the prompt.
            UpdateNotificationPreference notificationPreference = new UpdateNotificationPreference(getView().getActivityContext(), "programs");
            notificationPreference.handleNotificationPrompt();
    }

    @Override
    public List<DetailContentViewModel> extractLessonContent(String jsonResponse) {
        // Starts with an empty list, so a mapping failure returns an empty, non-null result
        // instead of passing the exception on.
        List<DetailContentViewModel> list = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Gson needs the anonymous TypeToken subclass to keep the generic element type. With a
            // raw ArrayList class, the elements would not be built as DetailContentViewModel.
            Type listType = new TypeToken<ArrayList<DetailContentViewModel>>() {
            }.getType();
            list = gson.fromJson(jsonResponse,listType);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while mapping lesson content");
        }
        return list;
    }

    @Override
    protected void updateView() {

    }

    @Override
    public void updateContent() {
        // Item 0 is used as the toolbar title, so only items from index 1 on become pages. For
        // example, a list of 4 items gives a pager of 3, and a single item leaves the pager
        // untouched.
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                getView().setUpPagerAdapter(list.subList(1, list.size()));
            }
        }
    }

    @Override
    public void onResume(int lessonId, int actorProgramId) {
        // Each resume fetches the lesson again, so the content and the notification check are
        // refreshed every time the screen returns.
        fetchLessonContent(lessonId, actorProgramId);
    }

    @Override
    public int getCurrentChapterId(ProgramOverViewModel model, int segment) {
        // Falls back to chapter 1 when the segment has no current level-2 value. Examples: current
        // 3 of max 5 gives 3; current 5 of max 5 counts as complete and gives 1; current 0 or null
        // gives 1.
        ProgramDetailOverViewModel detailOverViewModel = dsgpUtility.getProgramOverViewDetail(model, segment);
        int currentChapterId = detailOverViewModel.getActorCurrentSegmentLevel2() != null ? detailOverViewModel.getActorCurrentSegmentLevel2() : 1;
        return currentChapterId > 0 && !isLessonComplete(model, segment) ? currentChapterId : 1;
    }

    @Override
    public boolean isLessonComplete(ProgramOverViewModel model, int segment) {
        ProgramDetailOverViewModel detailOverViewModel = dsgpUtility.getProgramOverViewDetail(model, segment);
        // A lesson is complete when the stored current chapter equals the segment's level-2
        // maximum from DSGPUtility. A null current chapter is never complete.
        Integer currentChapter = detailOverViewModel.getActorCurrentSegmentLevel2();
        return currentChapter != null && currentChapter.intValue() == new DSGPUtility().getProgramSegmentLevel2MaxLength(model, segment);
    }

    @Override
    public void updateChapterStatus(ProgramOverViewModel overViewModel, String programID, int segmentLevel1, int segmentLevel2) {
        getView().showProgress();
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (statusCode, jsonObject) -> {
            getView().dismissProgress();
            // The in-memory chapter is updated only after the server answers 200 with a non-empty
            // body. A failed post only logs and leaves the local model unchanged.
            if (statusCode == HttpURLConnection.HTTP_OK && jsonObject != null && !jsonObject.isEmpty()) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG,"Chapter status posted successfully.");
                ProgramDetailOverViewModel detailOverViewModel = dsgpUtility.getProgramOverViewDetail(overViewModel, segmentLevel1);
                detailOverViewModel.setActorCurrentSegmentLevel2(segmentLevel2);
            }else{
                AlwaysOnLogger.INSTANCE.logEvent(TAG,"Chapter status posting failed.");
            }
        });
        serviceController.updateChapterStatus(programID, segmentLevel1, segmentLevel2);
    }

    @Override
    public void markProgramComplete(String programGUID, int actorProgramID) {
        // The progress indicator may stay up across a second request. It is dismissed here on
        // failure or on success without incentives, otherwise in getAwardedPointsInformation's
        // callback.
        getView().showProgress();
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (statusCode, jsonObject) -> {
            if (statusCode == HttpURLConnection.HTTP_OK && jsonObject != null) {
                // With incentives enabled, the alert waits for the awarded-points lookup.
                // Otherwise it is shown at once without incentive data.
                if (IncentiveUtility.isIncentiveEnabled()) {
                    getAwardedPointsInformation(programGUID, actorProgramID);
                }else{
                    dropActionAndShowAlert( programGUID, actorProgramID, null);
                    getView().dismissProgress();
                }

            } else {
                getView().dismissProgress();
            }
        });
        serviceController.getActorProgramId(programGUID, true, DSGPUtility.getACTOR_PROGRAM_STATUS_COMPLETED(), actorProgramID);
    }

    @Override
    public void getAwardedPointsInformation(String programID, int actorProgramID) {
        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, (statusCode, jsonObject) -> {
            // Stays null when the request fails or the body cannot be parsed. In that case the
            // completion alert is still shown, just without incentive data.
            Incentive incentive = null;
            if (statusCode == HttpURLConnection.HTTP_OK && jsonObject != null) {

                try {
                    Gson gson = new Gson();
                     incentive = gson.fromJson(jsonObject,Incentive.class);
                    incentive.setShowBadge(true);
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading awarded incentive values");
                }

            }
            // Runs on every outcome, so completion actions are dropped even when the points lookup
            // fails.
            dropActionAndShowAlert( programID, actorProgramID, incentive);
            getView().dismissProgress();
        });
        serviceController.getAwardedPoints(programID);
    }

    /**
     * Actions are dropped in every case, but the alert is shown only when a view is bound and its
     * fragment is still attached, since the response can arrive after the screen is gone.
     */
    private void dropActionAndShowAlert(String  programID, int actorProgramID, Incentive incentive) {
        dropActionForProgramCompletion(programID, actorProgramID);
        if (getView() != null && getView().isFragmentAttachedToWindow()) {
            getView().displayProgramCompletionAlert(incentive);
        }
    }

    @Override
    public void dropActionForProgramCompletion(String programGuid, Integer actorProgramId) {
        // A finished program drops two actions: the program action for the GUID and actor program
        // id, and a secure-message action under "secureEducationalCompleteKey".
        ActionDropController.dropAction(getView().getActivityContext(), programGuid, actorProgramId);
        ActionDropController.dropActionForSecureMessage(getView().getActivityContext(), "secureEducationalCompleteKey", programGuid);
    }

    @Override
    public void dropActionForLessonCompletion(String programGuid, Integer actorProgramId) {
        // Lesson completion drops a single action, passing the actor program id with the
        // "educationalProgramLessonKey" and "programs" strings.
        ActionDropController.dropAction(getView().getActivityContext(), actorProgramId, "educationalProgramLessonKey", "programs", programGuid);
    }

}
