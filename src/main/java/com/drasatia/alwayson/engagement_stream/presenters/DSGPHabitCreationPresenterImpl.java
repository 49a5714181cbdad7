/*
 * Drives a habit picker: the user picks a category, then a trigger and an action offered for that
 * category, and the choices become a Habit. Each dropdown click sets one selection-mode flag and
 * fills the view's list. The picked item comes back as a HabitCreatedEvent on the main thread and
 * is routed by whichever flag is set. On Done, a key built from category id, trigger and action is
 * checked against the known habits, and a new or changed habit is either saved to the server or,
 * in enrollment flow, added to the list locally. onResume must run before the dropdown and Done
 * handlers, since it loads the categories and the extras they rely on.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.drasatia.alwayson.apiservices.AlwaysOnVolleyConstants;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.events.HabitCreatedEvent;
import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitActions;
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.HabitTriggers;
import com.drasatia.alwayson.engagement_stream.models.dsgp.ProgramEnrollmentBaseModel;
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.IDSGPHabitCreationView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class DSGPHabitCreationPresenterImpl extends BasePresenter<Habit, IDSGPHabitCreationView>
        implements IDSGPHabitCreationPresenter {

    private final DSGPUtility dsgpUtility = new DSGPUtility();
    private List<HabitCategory> habitCategories;
    private List<HabitTriggers> habitTriggers;
    private List<HabitActions> habitActions;
    /**
     * The three *Selection flags record which dropdown is open, and each click handler leaves only
     * its own set. The three *Selected flags record which fields hold a value, and together they
     * gate the Done CTA.
     */
    private boolean isCategorySelection, isTriggerSelection, isActionSelection,
            isCategorySelected, isTriggerSelected, isActionSelected,
            isEnrollmentFlow;
    private final String TAG = getClass().getSimpleName();
    private List<Habit> allHabits = new ArrayList<>();
    private Habit selectedHabit;
    /**
     * editedPosition stays -1 when creating a habit; otherwise it is the index in allHabits of the
     * habit being edited, taken from the extras.
     */
    private int editedPosition = -1, actorProgramId;
    private String programGuid;


    public DSGPHabitCreationPresenterImpl(IDSGPHabitCreationView view) {
        bindView(view);
        // The isRegistered check avoids registering the same presenter twice if the default bus
        // already holds it.
        if (EventBus.getDefault() != null && !EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void updateView() {

    }

    @Override
    public void saveHabit(final boolean isEdited, Habit habit) throws JSONException {

        Gson gson = new Gson();
        // The Habit is turned into JSON by Gson and wrapped in a JSONObject, which becomes the
        // request body.
        JSONObject json = new JSONObject(gson.toJson(habit));
        ServiceController.IGetResultForVolley resultCallback =
                (responseStatusCode, response) -> {
                    // Only HTTP 200 with a non-empty body counts as success. Any other code, or a
                    // null or empty body, hides the progress and shows the server error message.
                    if (responseStatusCode == HttpURLConnection.HTTP_OK && response != null && !response.isEmpty()) {
                        updateHabitList(extractHabit(response));
                    } else {
                        getView().dismissProgress();
                        AlwaysOnVolleyConstants.showInternalServerErrorMessage(getView().getActivityContext());
                    }
                };
        ServiceController serviceController =
                new ServiceController(getView().getActivityContext(), json, resultCallback);
        // isEdited is passed through with actorProgramId and programGuid, both set in onResume.
        serviceController.updateHabit(isEdited, actorProgramId, programGuid);
    }

    private void updateHabitList(Habit habit) {
        getView().dismissProgress();
        // An edited habit replaces its old entry in place; a new one goes to the top
        if(editedPosition > -1) {
            allHabits.remove(editedPosition);
        }
        // Example: editing position 2 of 5 habits removes index 2 and inserts at 2, so the size
        // stays 5. For a new habit editedPosition is -1, so it is inserted at 0 and the size grows
        // by one.
        allHabits.add((editedPosition > -1 ? editedPosition : 0), habit);
        HabitCreatedEvent habitCreatedEvent = new HabitCreatedEvent(true, allHabits);
        EventBus.getDefault().post(habitCreatedEvent);
        getView().dismissView();
    }

    private Habit extractHabit(String response) {
        Habit habit = new Habit();
        try {
            Gson gson = new Gson();
            // If parsing throws, the empty Habit created above is returned instead and still goes
            // into the list.
            habit = gson.fromJson(response, Habit.class);
        }catch (Exception e){
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing habit response");
        }
        return habit;
    }

    @Override
    public void onResume(Bundle extras) {
        getView().setUpComponents();
        // The categories come from the shared enrollment model singleton and are reread on every
        // resume.
        habitCategories = ProgramEnrollmentBaseModel.getProgramEnrollmentBaseModelInstance().getHabitCategories();
        if(extras != null) {
            actorProgramId = extras.getInt(DSGPUtility.getACTOR_PROGRAM_ID_KEY());
            isEnrollmentFlow = extras.getBoolean(DSGPUtility.getHABIT_CREATION_IS_ENROLLMENT_KEY());
            if (extras.containsKey(DSGPUtility.getPROGRAM_GUID_KEY()))
                programGuid = extras.getString(DSGPUtility.getPROGRAM_GUID_KEY());
            if(extras.containsKey(DSGPUtility.getHABIT_CREATION_AVAILABLE_HABITS_KEY()))
                allHabits = extras.getParcelableArrayList(DSGPUtility.getHABIT_CREATION_AVAILABLE_HABITS_KEY());
            // When a selected habit is passed, the screen opens in edit mode and its fields are
            // prefilled.
            if(extras.containsKey(DSGPUtility.getHABIT_CREATION_SELECTED_HABIT_KEY())) {
                selectedHabit = extras.getParcelable(DSGPUtility.getHABIT_CREATION_SELECTED_HABIT_KEY());
                editedPosition = extras.getInt(DSGPUtility.getHABIT_CREATION_SELECTED_HABIT_POSITION_KEY());
                editSelectedHabit();
            }
        }
    }

    @Override
    public void handleCategoryDropDownContainerClickListener() {
        isCategorySelection = true;
        isActionSelection = false;
        isTriggerSelection = false;
        // Only the category list passes true as the second argument; the trigger and action lists
        // pass false.
        getView().setUpAdapter(dsgpUtility.getHabitCategoryList(habitCategories), isCategorySelection);
    }

    @Override
    public void handleActionDropDownContainerClickListener(String category) {
        isTriggerSelection = false;
        isCategorySelection = false;
        isActionSelection = true;
        getView().setUpAdapter(dsgpUtility.getHabitActionsAsStringList
                (dsgpUtility.getHabitActionsList(habitCategories, category)), false);
    }

    @Override
    public void handleTriggerDropDownContainerClickListener(String category) {
        isTriggerSelection = true;
        isActionSelection = false;
        isCategorySelection = false;
        getView().setUpAdapter(dsgpUtility.getHabitTriggersAsStringList
                (dsgpUtility.getHabitTriggersList(habitCategories, category)), false);
    }

    @Override
    public void handleDoneCTAClickListener() {
        try {
            String categoryText = getView().getCategoryText();
            String triggerText = getView().getTriggerText();
            String actionText = getView().getActionText();
            String categoryId = new DSGPUtility().getHabitCategoryId(habitCategories, categoryText);
            // Example: category id "7", trigger "After lunch" and action "Walk" give "7:After
            // lunch:Walk", which is compared as "7:after lunch:walk".
            String key = categoryId + ":" + triggerText + ":" + actionText;
            // If the edited habit's key is unchanged, there is nothing to save and the screen just
            // closes.
            if(editedPosition > -1 && key.trim().toLowerCase().equals(allHabits.get(editedPosition).getKey())) {
                getView().dismissView();
            } else if (!isHabitAvailable(key.trim().toLowerCase())) {

                getView().showProgress();
                Habit habit = new Habit();
                habit.setHabitCategoryID(categoryId);
                habit.setActionText(actionText);
                // The action and trigger ids are looked up in the lists that
                // handleCategorySelection rebuilt for the current category.
                habit.setActionId(new DSGPUtility().getHabitActionId(habitActions, actionText));
                habit.setTriggerId(new DSGPUtility().getHabitTriggerId(habitTriggers, triggerText));
                habit.setTriggerText(triggerText);
                // An edit keeps the existing mapping id, so the saved habit refers to the same
                // server record.
                if(editedPosition > -1)
                    habit.setActorProgramHabitMapID(selectedHabit.getActorProgramHabitMapID());
                // In enrollment flow there is no network call; the habit only joins the local list
                // and the event.
                if (isEnrollmentFlow)
                    updateHabitList(habit);
                else
                    saveHabit(editedPosition > -1, habit);
            } else {
                getView().showHabitAvailableText();
            }
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while handling Done CTA");
        }
    }

    @Override
    public void dropActionOnAccessingVideo() {
        ActionDropController.dropAction(getView().getActivityContext(), actorProgramId,
                "interactiveNeedHabitHelpVideoKey", "programs", programGuid);
    }


    private boolean isHabitAvailable(String key){
        for(int i = 0; i < allHabits.size(); i++) {
            // The caller already lowercases the key, and equalsIgnoreCase also ignores case on the
            // stored key's side.
            if (key.trim().toLowerCase().equalsIgnoreCase(allHabits.get(i).getKey()))
                return true;
        }
        return false;
    }

    private void handleCategorySelection(String text) {
        // Picking a different category clears the trigger and action, since those belong to the
        // old category. Picking the same category again keeps them.
        if (!getView().getCategoryText().equals(text)) {
            getView().setActionText("");
            getView().setTriggerText("");
            isActionSelected = false;
            isTriggerSelected = false;
        }
        getView().setCategoryText(text);
        isCategorySelection = false;
        isCategorySelected = true;

        // These lists feed the id lookups in handleDoneCTAClickListener.
        habitTriggers = new DSGPUtility().getHabitTriggersList(habitCategories, getView().getCategoryText());
        habitActions = new DSGPUtility().getHabitActionsList(habitCategories,getView().getCategoryText());
    }

    private void editSelectedHabit() {
        String categoryName = dsgpUtility.getHabitCategoryName(habitCategories, selectedHabit.getHabitCategoryID());
        // Editing reuses the same paths as user picks, so all three *Selected flags end up true
        // and the CTA is enabled.
        handleCategorySelection(categoryName);
        updateTriggerText(selectedHabit.getTriggerText());
        updateActionText(selectedHabit.getActionText());
        getView().enableCTA(isActionSelected && isCategorySelected && isTriggerSelected);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HabitCreatedEvent event) {
        if (event.itemSelected != null && !event.itemSelected.isEmpty())
            handleItemClick(event.itemSelected);
    }

    private void handleItemClick(String text) {
        // The pick goes to whichever dropdown is open. If no selection flag is set, only the CTA
        // state is refreshed.
        if (isCategorySelection) {
            handleCategorySelection(text);
        } else if (isTriggerSelection) {
            updateTriggerText(text);
        } else if (isActionSelection) {
            updateActionText(text);
        }
        // The CTA is enabled only once category, trigger and action have all been chosen.
        getView().enableCTA(isActionSelected && isCategorySelected && isTriggerSelected);
    }

    /**
     * Closes action selection mode and marks the action field as filled; updateTriggerText does
     * the same for the trigger.
     */
    private void updateActionText(String text) {
        isActionSelection = false;
        isActionSelected = true;
        getView().setActionText(text);
    }

    private void updateTriggerText(String text) {
        isTriggerSelection = false;
        isTriggerSelected = true;
        getView().setTriggerText(text);
    }
}
