/*
 * Drives a tracker quick-update screen with two modes: entering new values for the chosen
 * trackers, and choosing which trackers appear. Every load starts in getTrackerQuickList. In
 * add/remove mode it fetches the configured trackers; otherwise it first saves any pending
 * selection and then fetches the quick-entry rows. Each request goes through a ServiceController
 * callback that parses the JSON with Gson and hands the list to the view on success, or hides
 * progress and shows an error on failure. The measurement IDs from the last quick-entry load
 * decide which add/remove rows start selected, and both lists keep the diastolic row right after
 * the systolic one.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.TrackerQuickUpdate;
import com.drasatia.alwayson.engagement_stream.models.TrackerRecentValue;
import com.drasatia.alwayson.engagement_stream.models.TrackersConfiguredList;
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility;
import com.drasatia.alwayson.engagement_stream.views.ITrackerQuickUpdatePresenter;
import com.drasatia.alwayson.engagement_stream.views.TrackerQuickUpdateView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackerQuickUpdatePresenter extends BasePresenter<TrackersConfiguredList, TrackerQuickUpdateView> implements ITrackerQuickUpdatePresenter {

    private final String TAG = this.getClass().getSimpleName();

    /**
     * Index 0 is the button image for quick-entry mode and index 1 the image for add/remove mode.
     */
    private final int[] imagesAddRemove = ESTRMTrackerUtility.IMAGES_ADD_REMOVE;
    /**
     * Flipped on each add/remove tap; getTrackerQuickList reads it to decide which request to
     * make.
     */
    boolean isInAddRemoveMode = false;
    private ArrayList<TrackerQuickUpdate> arrayListTrackersQuickEntry = new ArrayList<>();
    /**
     * Filled only when add/remove rows are shown and cleared after a successful save, so a
     * non-empty list means a selection that still has to be sent.
     */
    private ArrayList<TrackerQuickUpdate> arrayListTrackersAddRemove = new ArrayList<>();
    private ArrayList<TrackersConfiguredList> arrayListConfiguredTrackers = new ArrayList<>();
    /**
     * Measurement IDs of the rows from the last quick-entry load, used to mark which add/remove
     * rows start selected.
     */
    private ArrayList<Integer> arrayListMeasurementIds = new ArrayList<>();

    public TrackerQuickUpdatePresenter(TrackerQuickUpdateView trackerQuickUpdateView) {
        bindView(trackerQuickUpdateView);
    }

    @Override
    public void onResume() {
        updateView();
    }

    @Override
    protected void updateView() {
        getView().init();
        getView().enableUpdate(false);
        getTrackerQuickList();
    }

    void updateCustomizedTrackers() {
        // Once add/remove rows have been built, the selection is saved first and the quick-entry
        // rows are fetched only after that save succeeds. If the save fails the list is kept, so
        // the next load in this mode tries the save again.
        if (!arrayListTrackersAddRemove.isEmpty()) {
            putCustomizedTrackersList(getCustomizedTrackerList());
        } else {
            getTrackerQuickEntryDetails();
        }
    }

    @Override
    public void updateTrackerData() {
        // The array is built before progress shows and holds only rows edited since the last load;
        // an empty array is still posted.
        JSONArray jsonArrayUpdateValues = getTrackerUpdateJSONObject();
        getView().showProgress();
        postTrackersQuickEntries(jsonArrayUpdateValues);
    }

    @Override
    public void handleAddRemoveButtonClick() {
        // Each tap flips the mode and reloads, so the tap that leaves add/remove mode saves the
        // selection through updateCustomizedTrackers.
        isInAddRemoveMode = !isInAddRemoveMode;
        getTrackerQuickList();
    }

    private void getTrackerQuickList() {
        // The progress shown here is hidden by the populate method or by the error branch of
        // whichever request ends the chain.
        getView().showProgress();
        if (isInAddRemoveMode) {
            getConfiguredTrackers();
        } else {
            updateCustomizedTrackers();
        }
    }

    void populateTrackerQuickEntryDetails() {
        getView().enableUpdate(false);
        getView().populateTrackers(arrayListTrackersQuickEntry);
        getView().setAddRemoveImage(imagesAddRemove[0]);
        getView().visibleUpdate(true);
        getView().dismissProgress();
    }

    void populateTrackerAddRemoveDetails() {
        // Rebuilt from the configured trackers on each entry, replacing any earlier unsaved
        // selection.
        arrayListTrackersAddRemove = getTrackerAddRemoveList(arrayListConfiguredTrackers);
        getView().populateTrackersForAddRemove(arrayListTrackersAddRemove);
        getView().setAddRemoveImage(imagesAddRemove[1]);
        getView().visibleUpdate(false);
        getView().dismissProgress();
    }

    void putCustomizedTrackersList(final JSONObject jsonTrackersList) {
        ServiceController.IGetResultForVolley iGetResultForVolley = (statusCode, result) -> {
            if (statusCode == 200) {
                // Cleared so later quick-entry loads do not send the same selection again;
                // progress stays up until the quick-entry reload finishes.
                arrayListTrackersAddRemove.clear();
                getTrackerQuickEntryDetails();
            } else {
                getView().dismissProgress();
                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };

        ServiceController serviceController = new ServiceController(getView().getActivityContext(), jsonTrackersList, iGetResultForVolley);
        serviceController.putTrackersList();
    }

    private void postTrackersQuickEntries(final JSONArray jsonArrayUpdatedValues) {
        ServiceController.IGetResultForVolley iGetResultForVolley = (statusCode, result) -> {
            if (statusCode == 200) {
                getView().showMessage(getView().getActivityContext().getString(R.string.txt_success),
                        getView().getActivityContext().getString(R.string.txt_quick_trackers_success_message));
                // The reload replaces the edited rows with fresh ones from the server and also
                // hides the progress.
                getTrackerQuickEntryDetails();
            } else {
                getView().dismissProgress();
                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };

        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, iGetResultForVolley);
        serviceController.postTrackersQuickEntryData(jsonArrayUpdatedValues);
    }

    void getTrackerQuickEntryDetails() {
        ServiceController.IGetResultForVolley iGetResultForVolley = (statusCode, result) -> {
            // A blank body counts as a failure, the same as a non-200 status.
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                arrayListTrackersQuickEntry = extractTrackerQuickEntryDetails(result);
                // The IDs are taken after the diastolic reordering, so they match the rows the
                // view receives.
                arrayListMeasurementIds = getArrayListMeasurementIds(arrayListTrackersQuickEntry);
                populateTrackerQuickEntryDetails();
            } else {
                getView().dismissProgress();
                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };

        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, iGetResultForVolley);
        serviceController.getTrackersQuickEntryDetails();
    }

    void getConfiguredTrackers() {
        ServiceController.IGetResultForVolley iGetResultForVolley = (statusCode, result) -> {
            if (statusCode == 200 && result != null && !result.trim().isEmpty()) {
                arrayListConfiguredTrackers = extractConfiguredTrackerDetails(result);
                populateTrackerAddRemoveDetails();
            } else {
                getView().dismissProgress();
                getView().showError(getView().getActivityContext().getString(R.string.txt_hmm),
                        getView().getActivityContext().getString(R.string.txt_internal_server_error));
            }
        };

        ServiceController serviceController = new ServiceController(getView().getActivityContext(), null, iGetResultForVolley);
        serviceController.getConfiguredTrackersList();
    }

    ServiceController getServiceController(Context context, JSONObject params, ServiceController.IGetResultForVolley iGetResultForVolley) {
        return new ServiceController(context, params, iGetResultForVolley);
    }

    ArrayList<TrackerQuickUpdate> extractTrackerQuickEntryDetails(String jsonResult) {
        ArrayList<TrackerQuickUpdate> arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();

            Type listType = new TypeToken<ArrayList<TrackerQuickUpdate>>() {
            }.getType();
            // Gson returns null for empty input; the next check turns that into an empty list.
            arrayList = gson.fromJson(jsonResult, listType);

            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }

            // Ascending by order, so orders 3, 1, 2 become 1, 2, 3.
            Collections.sort(arrayList, (o1, o2) -> o1.getOrder() - o2.getOrder());

            insertDiastolicMeasurement(arrayList);

        } catch (Exception e) {
            // A failure in parsing, sorting or reordering is logged, and the list held at that
            // moment is returned. That is the initial empty list if Gson threw.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the trackers list");
        }

        AlwaysOnLogger.INSTANCE.logEvent(TAG, "There are " + arrayList.size() + " items");
        return arrayList;
    }

    ArrayList<TrackersConfiguredList> extractConfiguredTrackerDetails(String jsonResult) {
        ArrayList<TrackersConfiguredList> arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();

            Type listType = new TypeToken<ArrayList<TrackersConfiguredList>>() {
            }.getType();
            arrayList = gson.fromJson(jsonResult, listType);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Error in Mapping the configured trackers list");
        }

        // Checked outside the try, so a null from Gson becomes an empty list; a parse exception
        // leaves the initial empty list.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }

        AlwaysOnLogger.INSTANCE.logEvent(TAG, "There are " + arrayList.size() + " items");
        return arrayList;
    }

    /**
     * Turns each configured tracker into one row per recent value, so a tracker with two recent
     * values yields two rows that share its GUID and recommended flag.
     */
    private ArrayList<TrackerQuickUpdate> getTrackerAddRemoveList(ArrayList<TrackersConfiguredList> arrayListTrackersConfigured) {
        ArrayList<TrackerQuickUpdate> arrayListTrackers = new ArrayList<>();
        for (TrackersConfiguredList trackersConfiguredList : arrayListTrackersConfigured) {
            for (TrackerRecentValue trackerRecentValue : trackersConfiguredList.getRecentValues()) {
                TrackerQuickUpdate trackerQuickUpdate = new TrackerQuickUpdate();
                trackerQuickUpdate.setMeasurementID(trackerRecentValue.getMeasurementId());
                trackerQuickUpdate.setTrackerGuid(trackersConfiguredList.getGuid());
                trackerQuickUpdate.setName(trackerRecentValue.getMeasurementName());
                // Selected when the measurement was in the last quick-entry load; before any such
                // load the ID list is empty, so nothing starts selected.
                trackerQuickUpdate.setSelected(arrayListMeasurementIds.contains(trackerRecentValue.getMeasurementId()));
                trackerQuickUpdate.setRecommended(trackersConfiguredList.isRecommended());
                arrayListTrackers.add(trackerQuickUpdate);
            }
        }
        // Collections.sort is stable, so selected rows move to the front and keep their order: [A,
        // B selected, C] becomes [B, A, C].
        Collections.sort(arrayListTrackers, (o1, o2) -> Boolean.compare(o2.isSelected(), o1.isSelected()));

        // Runs after the sort, so the diastolic row sits right after the systolic one even when
        // their selected flags differ.
        insertDiastolicMeasurement(arrayListTrackers);

        return arrayListTrackers;
    }

    private ArrayList<Integer> getArrayListMeasurementIds(ArrayList<TrackerQuickUpdate> arrayListTrackerQuickEntry) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (TrackerQuickUpdate trackerQuickUpdate : arrayListTrackerQuickEntry) {
            arrayList.add(trackerQuickUpdate.getMeasurementID());
        }
        return arrayList;
    }

    private JSONArray getTrackerUpdateJSONObject() {
        JSONArray jsonArray = new JSONArray();

        // Only rows the user edited are sent, and the loop writes the data value and the
        // frequency-based entry date onto those held rows.
        for (TrackerQuickUpdate trackerQuickUpdate : arrayListTrackersQuickEntry) {
            if (trackerQuickUpdate.isValueModified()) {
                try {
                    String value = String.valueOf(trackerQuickUpdate.isDecimalTracker() ? trackerQuickUpdate.getValueUpdatedFloat() : trackerQuickUpdate.getValueUpdated());
                    trackerQuickUpdate.setDataValue(value);
                    trackerQuickUpdate.setDate(ESTRMTrackerUtility.getTrackerEntryDate(trackerQuickUpdate.getTrackerFrequency(), new Date()));
                    // Nulling the edited value keeps it out of the JSON, since Gson skips null
                    // fields by default. This is done on a copy, so the items held in
                    // arrayListTrackersQuickEntry keep their edited values.
                    Gson gson = new Gson();
                    TrackerQuickUpdate trackerQuickUpdateToSend = gson.fromJson(gson.toJson(trackerQuickUpdate), TrackerQuickUpdate.class);
                    trackerQuickUpdateToSend.setValueUpdated(null);

                    String json = gson.toJson(trackerQuickUpdateToSend);
                    jsonArray.put(new JSONObject(json));
                } catch (JSONException jsonException) {
                    // A failure skips only this row; the other rows are still added.
                    AlwaysOnLogger.INSTANCE.logError(TAG, "JSONException while creating data for saving");
                } catch (Exception e) {
                    AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting data from array for saving");
                }
            }
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "#####\n"+jsonArray);
        return jsonArray;
    }

    private JSONObject getCustomizedTrackerList() {
        JSONArray jsonArray = new JSONArray();

        for (TrackerQuickUpdate trackerQuickUpdate : arrayListTrackersAddRemove) {
            // Only selected rows are sent, so deselecting every row sends an empty MeasurementIDs
            // array.
            if (trackerQuickUpdate.isSelected()) {
                jsonArray.put(trackerQuickUpdate.getMeasurementID());
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MeasurementIDs", jsonArray);
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting customized tracker array");
        }
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "#####\tCustomized Trackers: "+jsonObject);
        return jsonObject;
    }

    /**
     * Moves the diastolic row to just after the first systolic blood-pressure row, matching on
     * tracker GUID and on the localized name, ignoring case. For example, [Weight, Diastolic,
     * Steps, Systolic] loses Diastolic, which leaves Systolic at index 2, and Diastolic is
     * re-added at index 3. With no diastolic row the systolic row is removed; with no systolic row
     * the removed diastolic row is not put back.
     */
    private void insertDiastolicMeasurement(ArrayList<TrackerQuickUpdate> arrayListTrackersQuickEntry) {
        TrackerQuickUpdate trackerQuickUpdateDiastolic = getDiastolicMeasurement(arrayListTrackersQuickEntry);

        for (int index = 0; index < arrayListTrackersQuickEntry.size(); index++) {
            TrackerQuickUpdate trackerQuickUpdate = arrayListTrackersQuickEntry.get(index);
            if ((ESTRMTrackerUtility.getBloodPressureGUID().equalsIgnoreCase(trackerQuickUpdate.getTrackerGuid())) && (getView().getActivityContext().getString(R.string.editText_systolic).equalsIgnoreCase(trackerQuickUpdate.getName()))) {
                if (trackerQuickUpdateDiastolic == null) {
                    arrayListTrackersQuickEntry.remove(index);
                } else {
                    arrayListTrackersQuickEntry.add(index + 1, trackerQuickUpdateDiastolic);
                }
                // Stops at the first systolic row, which also keeps the loop from going on over
                // the list it just changed.
                break;
            }
        }
    }

    /**
     * Removes the first diastolic blood-pressure row and returns it, or returns null. It returns
     * right after the removal, so the for-each loop never goes on over the changed list.
     */
    private TrackerQuickUpdate getDiastolicMeasurement(ArrayList<TrackerQuickUpdate> arrayListTrackersQuickEntry) {
        for (TrackerQuickUpdate trackerQuickUpdate : arrayListTrackersQuickEntry) {
            if ((ESTRMTrackerUtility.getBloodPressureGUID().equalsIgnoreCase(trackerQuickUpdate.getTrackerGuid())) && (getView().getActivityContext().getString(R.string.editText_diastolic).equalsIgnoreCase(trackerQuickUpdate.getName()))) {
                arrayListTrackersQuickEntry.remove(trackerQuickUpdate);
                return trackerQuickUpdate;
            }
        }

        return null;
    }
}
