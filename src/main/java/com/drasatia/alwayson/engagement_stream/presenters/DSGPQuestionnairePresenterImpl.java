/*
 * Drives a questionnaire screen that shows one question per page. onResume reads the survey,
 * program and assessment identifiers from the bundle and requests a page. Each successful response
 * replaces the stored model and redraws the first question with its answer view. saveAnswer starts
 * a chain of callbacks: the answer post, then an awarded-points fetch for final assessments with
 * incentives enabled, then the assessment-complete call, and for final assessments a
 * program-complete call that drops a secure-message action and shows the completion alert. The
 * callbacks share the fields set in onResume, the current model and isCorrectAnswer, so onResume
 * must run before any other call.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnDates;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity;
import com.drasatia.alwayson.engagement_stream.fragments.DSGPAssessmentBaseFragment;
import com.drasatia.alwayson.engagement_stream.models.dsgp.AnswerChoicesModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.QuestionModel;
import com.drasatia.alwayson.engagement_stream.models.dsgp.QuestionnaireModel;
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPQuestionnaireView;
import com.drasatia.alwayson.engagement_stream.views.QuestionnaireSingleSelectionView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter Class for Questionnaire
 */
public class DSGPQuestionnairePresenterImpl extends BasePresenter<QuestionnaireModel, IDSGPQuestionnaireView> implements IDSGPQuestionnairePresenter {
    /**
     * Holds the last parsed page and is replaced on every successful fetch; the view builder and
     * the answer serializers read only its first question.
     */
    private QuestionnaireModel questionnaireModel;
    private final String TAG= getClass().getSimpleName();
    private String programGuid;
    private int actorProgramId;
    private int assessmentType;
    private int surveyId;
    /**
     * Set while the answer body is built in saveAnswer and read later in onMarkAssessmentComplete;
     * it holds the correctness of the last selected choice and keeps its old value when nothing is
     * selected.
     */
    private boolean isCorrectAnswer;
    /**
     * One-based page number sent with each request; it starts at 1 and changes only through
     * getNextQuestionData.
     */
    private int pageNumber=1;

    // Pre-requisite notes: Here, View should bind Presenter
    public DSGPQuestionnairePresenterImpl(IDSGPQuestionnaireView view) {
        bindView(view);
    }

    @Override
    public void onResume(Bundle bundle ) {
        surveyId= bundle.getInt(DSGPUtility.getQUESTIONNAIRE_ID());
        programGuid= bundle.getString(DSGPUtility.getPROGRAM_GUID_KEY());
        // A true flag gives the mid type, while false or a missing key gives the final type; that
        // choice later decides whether incentives and program completion are handled.
        assessmentType = bundle.getBoolean(DSGPUtility.getIS_MID_ASSESSMENT()) ? DSGPUtility.getPROGRAM_MID_ASSESSMENT_TYPE() : DSGPUtility.getPROGRAM_FINAL_ASSESSMENT_TYPE();
        actorProgramId=bundle.getInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY());
        getQuestionnaireData(surveyId);
    }

    @Override
    protected void updateView() { }

    /**
     * Method to hit web service to display the questionnaire details
     */
    @Override
    public void getQuestionnaireData(int surveyId) {
        getServiceController(getView().getActivityContext(), null,
                (statusCode, result) -> {
                    // Non-200, null or empty responses are ignored, which leaves the previous
                    // model and view unchanged.
                    if (statusCode == 200 && result != null && !result.isEmpty()) {
                        this.questionnaireModel = extractQuestionnaireInfo(result);
                        updateViews();
                    }
                }).getQuestionnaireData(surveyId, 1,pageNumber);
    }

    /**
     * Method to get the next page of the questionnaire
     */
    public void getNextQuestionData(int surveyId, int nextQuestionPosition) {
        // Moves the page by the given offset, so page 1 with an offset of 1 requests page 2; the
        // request then reads the stored pageNumber.
        pageNumber+=nextQuestionPosition;
        getQuestionnaireData(surveyId);
    }

    /**
     * Method to update the question and it's answer view
     */
    private void updateViews() {
        // Only the first question of the page is shown, and a model with no questions draws
        // nothing.
        if (questionnaireModel != null && !questionnaireModel.getQuestions().isEmpty()) {
            getView().displayQuestionText(questionnaireModel.getQuestions().get(0).getText());
            getView().displayAnswerView(getInputView(questionnaireModel.getQuestions().get(0).getContentTypeId()));
        }
    }

    @Override
    public void markProgramComplete(Incentive incentive) {
        // Posts the completed status for this program, and onMarkProgramComplete handles the reply
        // with the same incentive.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> this.onMarkProgramComplete(incentive, statusCode, result)).getActorProgramId(programGuid, true, DSGPUtility.getACTOR_PROGRAM_STATUS_COMPLETED(), actorProgramId);
    }

    @VisibleForTesting()
    void onMarkProgramComplete(Incentive incentive, int statusCode, String result) {
        // Closes the progress shown by saveAnswer before either outcome is handled.
        getView().dismissProgress();
        if (statusCode == 200 && result != null ) {
            dropActionAndShowAlert(incentive);
        } else {
            getView().displayServerError();
        }
    }

    /**
     * Method to get the information about the points awarded by completing the Assessment
     */
    @Override
    public void getAwardedPointsInformation() {
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> this.onAwardedPointsInformation(statusCode, result)).getAwardedPoints(programGuid);
    }

    @VisibleForTesting
    void onAwardedPointsInformation(int statusCode, String result ) {
        Incentive incentive = null;
        if (statusCode == 200 && result != null) {
            try {
                incentive = new Gson().fromJson(result, Incentive.class);
                // If Gson yields null, this call throws, so a parse failure and a null body both
                // end in the catch with incentive left null.
                incentive.setShowBadge(true);

            } catch (Exception error) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while reading awarded incentive values");
            }
        }
        // Runs even when the points call fails or cannot be parsed, so completion continues with a
        // null incentive.
        markAssessmentComplete(incentive);
    }

    /**
     * Method to drop Action and show the program completion alert
     * @param incentive Incentive model
     */
    @VisibleForTesting
    void dropActionAndShowAlert(Incentive incentive) {
        // The action is dropped before the attachment check, so it happens even when the fragment
        // is detached; the alert is shown only while it is attached.
        ActionDropController.dropActionForSecureMessage(getView().getActivityContext(), "secureInteractiveCompleteKey", programGuid);
        if (getView() != null && getView().isFragmentAttachedToWindow()) {
            getView().displayProgramCompletionAlert(incentive);
        }
    }

    /**
     * Method to return the selection view according to type of selection (like Single, Multiple)
     */
    @SuppressLint("NewApi")
    private View getInputView(int contentTypeID ) {
        // A non-zero content type gets a single-selection view over the first question's choices;
        // zero returns null as the answer view.
        return contentTypeID != 0 ? new QuestionnaireSingleSelectionView(getView().getActivityContext(), questionnaireModel == null ? new ArrayList<>() : questionnaireModel.getQuestions().get(0).getAnswerChoices()) : null;
    }

    @Override
    public void saveAnswer() {
        // This progress indicator is dismissed in onSaveAnswer on failure, in the mid-assessment
        // or failure branch of onMarkAssessmentComplete, or in onMarkProgramComplete.
        getView().showProgress();
        // getAnswerObject runs here, before the request is sent, and it also sets isCorrectAnswer
        // for the later mid-assessment check.
        getServiceController(getView().getActivityContext(), getAnswerObject(), (statusCode, result) -> this.onSaveAnswer(statusCode, result)).postQuestionnaireAnswer();
    }

    @VisibleForTesting
    void onSaveAnswer(int statusCode, String result) {
        // Success requires the body to be the text true, ignoring case; any other body is treated
        // as a server error.
        if (statusCode == 200 && result != null && result.equalsIgnoreCase("true")) {
            handleIncentiveFlow();
        } else {
            getView().dismissProgress();
            getView().displayServerError();
        }
    }

    /**
     * Method to mark the Assessment complete
     */
    @VisibleForTesting
    void handleIncentiveFlow() {
        // Only final assessments with incentives enabled fetch the awarded points first; every
        // other case marks completion directly with no incentive.
        if (assessmentType == DSGPUtility.getPROGRAM_FINAL_ASSESSMENT_TYPE() && IncentiveUtility.isIncentiveEnabled()) {
            getAwardedPointsInformation();
        } else {
            markAssessmentComplete(null);
        }
    }

    @VisibleForTesting
    void markAssessmentComplete(Incentive incentive) {
        // The callback captures the incentive and hands it on to onMarkAssessmentComplete.
        getServiceController(getView().getActivityContext(), null, (statusCode, result) -> onMarkAssessmentComplete(incentive, statusCode, result)).markAssessmentComplete(programGuid, assessmentType, actorProgramId);

    }

    @VisibleForTesting
    void onMarkAssessmentComplete(Incentive incentive, int statusCode, String result) {
        if (statusCode == 200 && result != null) {
            if (assessmentType == DSGPUtility.getPROGRAM_MID_ASSESSMENT_TYPE()) {
                // Navigate to dsgpAssessmentHelpFragment for Mid Assessment, if the answer was Wrong or the help page is requested
                if (!isCorrectAnswer || DSGPAssessmentBaseFragment.showAssessmentHelpPage) {
                    Intent intent = new Intent(getView().getActivityContext(), FanButtonContentActivity.class);
                    intent.putExtra("selectedItem", "dsgpAssessmentHelpFragment");
                    intent.putExtra(DSGPUtility.getPROGRAM_GUID_KEY(), programGuid);
                    getView().getActivityContext().startActivity(intent);
                }
                // A mid assessment ends here: the progress is closed and a confirmation toast is
                // shown whether or not the help page was opened.
                getView().dismissProgress();
                getView().displayConfirmationToast();
            } else {
                // Final assessments go on to program completion, where onMarkProgramComplete
                // closes the progress.
                markProgramComplete(incentive);
            }
        } else {
            getView().dismissProgress();
            getView().displayServerError();
        }
    }

    /**
     * Extract questionnaire info
     *
     * @param result JSON response
     * @return QuestionnaireModel object
     *
     */
    @VisibleForTesting
    QuestionnaireModel extractQuestionnaireInfo(String result) {
        // Falls back to an empty model when parsing throws, so the caller gets a non-null value in
        // that case.
        QuestionnaireModel questionnaireModel = new QuestionnaireModel();
        try {
            questionnaireModel = new Gson().fromJson(result, QuestionnaireModel.class);
        } catch (Exception error) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing questionnaire response");
        }
        return questionnaireModel;
    }

    /**
     * Builds the request body with the user's answer to the current question
     *
     * @return JSONObject
     */
    public JSONObject getAnswerObject() {
        JSONObject answerObject = new JSONObject();
        try {
            // With no model the action id is null, and on Android putting a null value removes
            // that key from the body.
            answerObject.put("UserId", ESUtility.getUserId(getView().getActivityContext()))
                    .put("QuestionnaireId", surveyId)
                    .put("ActionId", (questionnaireModel == null) ? null : questionnaireModel.getActionID());
            JSONArray jsonArray = new JSONArray();
            JSONObject userAnswer = new JSONObject();

            // Only one answer entry is sent, for the first question, and it is dated today in
            // year-month-day form.
            userAnswer.put("QuestionId",
                    questionnaireModel != null ? questionnaireModel.getQuestions().get(0).getId() : null)
                    .put("AnswerDate", new AlwaysOnDates().formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd"))
                    .put("UserAnswerChoices", getSelectedAnswersModel());

            jsonArray.put(userAnswer);
            answerObject.put("UserAnswers", jsonArray);
        } catch (Exception error) {
            // The error is logged, and the partly filled object is still returned and posted.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while forming the answer object");
        }
        return answerObject;
    }

    /**
     * Builds the list of selected answer choices of the current question
     */
    @VisibleForTesting
    private JSONArray getSelectedAnswersModel() throws Exception {
        JSONArray jsonArray = new JSONArray();
        // With no model the choice list is empty, so an empty array is returned.
        ArrayList<AnswerChoicesModel> answerChoicesModels = (questionnaireModel == null) ? new ArrayList<>() : questionnaireModel.getQuestions().get(0).getAnswerChoices();

        for (int index = 0; index < answerChoicesModels.size(); index++) {
            if (answerChoicesModels.get(index).isSelected()) {
                JSONObject jsonObject = new JSONObject();
                // AnswerId and AnswerChoiceId both carry the same choice id.
                jsonObject.put("AnswerId", answerChoicesModels.get(index).getId())
                        .put("AnswerText", answerChoicesModels.get(index).getText())
                        .put("AnswerChoiceId", answerChoicesModels.get(index).getId());

                // To display the help page if the Mid Assessment Answer was wrong
                isCorrectAnswer=answerChoicesModels.get(index).isCorrect();
                jsonArray.put(jsonObject);

            }
        }
        return jsonArray;
    }

    /**
     * Creates a new controller for each request; because the method can be overridden, a subclass
     * can return a different controller.
     */
    ServiceController getServiceController(Context context,JSONObject requestInfo,ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context,requestInfo,listener);
    }
}
