/*
 * Drives the self-guided programs home screen by requesting the full program list and the user's
 * active programs as two separate network calls and keeping both results in the shared
 * ProgramsCache singleton. The full list is reduced to the programs not yet active, and these are
 * split into interactive and educational lists, grouped by category for the filter, and searched
 * by name. Each response callback marks its own cache flag as arrived and calls
 * setCachedProgramData. Nothing is pushed to the view until both flags are true, so the two calls
 * may complete in either order. Category selection lives in the static
 * BottomSheetProgramFilter.categoriesList, which the filter sheet also uses.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.engagement_stream.ChallengesUtility;
import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache;
import com.drasatia.alwayson.engagement_stream.models.ChallengeCategory;
import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;
import com.drasatia.alwayson.engagement_stream.utility.DSGPUtility;
import com.drasatia.alwayson.engagement_stream.views.BottomSheetProgramFilter;
import com.drasatia.alwayson.engagement_stream.views.DSGPHomeView;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class DSGPHomePresenterImpl extends DSGPHomePresenter {

    private final String TAG = getClass().getSimpleName();

    /**
     * These three lists stay null until the matching cached data is non-null; inActiveProgramList
     * is always derived from programsList, never fetched directly.
     */
    ArrayList<DigitalSelfGuidedProgramModel> programsList;
    ArrayList<DigitalSelfGuidedProgramModel> activeProgramList;
    ArrayList<DigitalSelfGuidedProgramModel> inActiveProgramList;
    private DSGPUtility dsgpUtility;
    /**
     * Last search text passed to onResume; when it is non-empty, the search is reapplied each time
     * both responses are available.
     */
    private String searchString = "";

    public DSGPHomePresenterImpl(DSGPHomeView view) {
        bindView(view);
    }

    /**
     * The flag becomes true once the active-programs call returns, even if it failed, so this
     * means "response arrived", not "data loaded".
     */
    public boolean isActiveProgramResponseAvailable() {
        return ProgramsCache.INSTANCE.getActiveProgramDataAvailable();
    }

    public boolean isCompleteProgramResponseAvailable() {
        return ProgramsCache.INSTANCE.getProgramDataAvailable();
    }

    @Override
    public void onResume(String searchString) {
        this.searchString = searchString;
        // Refetches when the cache has expired or either response is missing. While a fetch is
        // still in flight both flags are false, so a resume during it resets the cache and fetches
        // again.
        if (new Date().getTime() > ProgramsCache.INSTANCE.getValidUntil() || !ProgramsCache.INSTANCE.getProgramDataAvailable() || !ProgramsCache.INSTANCE.getActiveProgramDataAvailable()) {
            // The validity window starts when the request is sent: for example, a resume at time T
            // keeps the data until T + CACHE_LIFE_TIME.
            ProgramsCache.INSTANCE.setValidUntil(new Date().getTime() + AlwaysOnConstants.CACHE_LIFE_TIME);
            resetData();
            updateView();
        }
        // Runs on every resume: with a valid cache it redraws from the cached lists, and right
        // after a reset it only shows progress because both flags are false.
        setCachedProgramData();
    }

    @Override
    public void resetData() {
        // Page positions go back to 0 so that the adapters restart at the first page after a
        // reload.
        ProgramsCache.INSTANCE.setActiveProgramsPage(0);
        ProgramsCache.INSTANCE.setInteractiveProgramsPage(0);
        ProgramsCache.INSTANCE.setEducationalProgramsPage(0);
        ProgramsCache.INSTANCE.setProgramDataAvailable(false);
        ProgramsCache.INSTANCE.setActiveProgramDataAvailable(false);
        ProgramsCache.INSTANCE.setProgramData(null);
        ProgramsCache.INSTANCE.setActiveProgramData(null);
    }

    @Override
    public void fetchProgramsList() {
        getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, response) -> {
            // Set before the status check, so a non-200 or null response still counts as arrived
            // and the screen stops waiting, with the program data left null.
            ProgramsCache.INSTANCE.setProgramDataAvailable(true);
            try {
                if (statusCode == HttpsURLConnection.HTTP_OK) {
                    if (null != response) {

                        ProgramsCache.INSTANCE.setProgramData(extractProgramDetails(response));

                    }
                }
                // Both the normal path and the catch path redraw, so an exception thrown inside
                // the try still leads to another attempt to update the view.
                setCachedProgramData();
            } catch (Exception e) {
                setCachedProgramData();
            }
        }).getSelfGuidedProgramsList();
    }

    @Override
    public void fetchActiveProgramsList() {
        ServiceController selfGuidedProgramsList = getServiceControllerInstance(getView().getActivityContext(), null, (statusCode, response) -> {
            // Unlike fetchProgramsList, there is no try/catch here, so an exception from parsing
            // or view updates propagates out of the callback.
            ProgramsCache.INSTANCE.setActiveProgramDataAvailable(true);

            if (statusCode == HttpsURLConnection.HTTP_OK) {
                if (null != response) {
                    ProgramsCache.INSTANCE.setActiveProgramData(extractProgramDetails(response));
                }
            }
            setCachedProgramData();
        });
        selfGuidedProgramsList.getActiveSelfGuidedProgramsList();
    }

    private void setCachedProgramData() {
        // A null cache entry leaves the fields as they were, so lists from an earlier load survive
        // a failed fetch within the same presenter.
        if (ProgramsCache.INSTANCE.getProgramData() != null) {
            programsList = ProgramsCache.INSTANCE.getProgramData();
            if (programsList != null) {
                inActiveProgramList = getDSGPUtilityInstance().filterInActiveProgramList(programsList);
            }
        }
        if (ProgramsCache.INSTANCE.getActiveProgramData() != null)
            activeProgramList = ProgramsCache.INSTANCE.getActiveProgramData();
        // Does nothing until both responses have arrived and the fragment is attached.
        setUpActiveProgramList();

        if (getView() != null && getView().isFragmentAttachedToWindow()) {
            // The progress indicator stays up until both flags are true, whichever call finishes
            // last.
            if (isCompleteProgramResponseAvailable() && isActiveProgramResponseAvailable()) {
                getView().dismissProgress();
            } else {
                getView().showProgress();
            }
        }
    }

    private void setUpActiveProgramList() {
        if (getView() != null && getView().isFragmentAttachedToWindow()) {
            if (isCompleteProgramResponseAvailable() && isActiveProgramResponseAvailable()) {
                if (activeProgramList != null && !activeProgramList.isEmpty()) {
                    getView().displayActiveProgramRecycler(true);
                    getView().setUpActiveProgramAdapter(activeProgramList, ProgramsCache.INSTANCE.getActiveProgramsPage());
                    // Dots are shown only for more than one active program: for example, a single
                    // active program gives no indicator.
                    getView().displayDotIndicator(activeProgramList.size() > 1);
                } else {
                    getView().displayActiveProgramRecycler(false);
                    // With no active programs, the view gets a flag saying whether any inactive
                    // programs exist to pick from.
                    getView().setSelectProgramsText(inActiveProgramList != null && !inActiveProgramList.isEmpty());
                }
                if (inActiveProgramList != null && !inActiveProgramList.isEmpty()) {
                    getView().displaySearchField();
                    // Reuses the category selection already stored by the filter sheet, so a
                    // chosen filter survives reloads; categories are built from the inactive
                    // programs only while that static list is empty.
                    updatePrograms(BottomSheetProgramFilter.categoriesList.isEmpty()
                            ? getDSGPUtilityInstance().getProgramsCategoryList(getView().getActivityContext(), inActiveProgramList)
                            : BottomSheetProgramFilter.categoriesList);
                }
                // Reapplies the remembered search after the lists are redrawn, so search results
                // replace the default view.
                if (!searchString.isEmpty()) {
                    handleSearch(searchString);
                }
                getView().dismissProgress();
                getView().checkProgramGuidAvailable();
            }
        }
    }

    @Override
    public void updatePrograms(ArrayList<ChallengeCategory> categoryList) {
        // When the selected categories match nothing, the whole inactive list is shown instead:
        // for example, a category with 0 programs falls back to every inactive program.
        ArrayList<DigitalSelfGuidedProgramModel> filteredProgramsList = getDSGPUtilityInstance().getFilteredPrograms(inActiveProgramList, categoryList, false);
        if (filteredProgramsList.size() == 0)
            filteredProgramsList = inActiveProgramList;
        setUpInteractivePrograms(getDSGPUtilityInstance().filterInteractiveProgramList(filteredProgramsList));
        setUpEducationalPrograms(getDSGPUtilityInstance().filterEducationalProgramList(filteredProgramsList));
        // The label count uses the list after that fallback.
        updateFilterText(filteredProgramsList, categoryList);

    }


    @Override
    public void setUpInteractivePrograms(List<DigitalSelfGuidedProgramModel> list) {
        if (list.isEmpty()) {
            getView().showNoInteractiveProgramsText();
        } else {
            getView().hideNoInteractiveProgramsText();
        }
        getView().setUpInteractiveProgramAdapter(list, ProgramsCache.INSTANCE.getInteractiveProgramsPage());
    }

    @Override
    public void setUpEducationalPrograms(List<DigitalSelfGuidedProgramModel> listEducationalProgram) {
        if (listEducationalProgram.isEmpty()) {
            getView().showNoEducationalProgramsText();
        } else {
            getView().hideNoEducationalProgramsText();
        }
        getView().setUpEducationalProgramAdapter(listEducationalProgram, ProgramsCache.INSTANCE.getEducationalProgramsPage());
    }


    @Override
    public void updateFilterText(ArrayList<DigitalSelfGuidedProgramModel> filteredPrograms, ArrayList<ChallengeCategory> categoryList) {
        // An empty category list disables the filter control.
        if (categoryList.size() < 1) {
            getView().enableFilter(false);
        } else {
            getView().enableFilter(true);
            ChallengesUtility utility = new ChallengesUtility();
            ArrayList<ChallengeCategory> selectedCategoryList = utility.getSelectedCategoriesList(categoryList);
            // Index 0 is treated as the "all" entry, matching resetFilter, which selects only
            // index 0. Otherwise the first selected category names the label, for example "Sleep
            // (3)" for three matching programs.
            if (selectedCategoryList.size() == 0 || categoryList.get(0).isSelected()) {
                getView().setFilteredText(getView().getActivityContext().getString(R.string.txt_manage_device_category_all));
            } else {
                getView().setFilteredText(selectedCategoryList.get(0).getDisplayName() + " (" + filteredPrograms.size() + ")");
            }
        }
    }

    @Override
    public void onProgramGuidAvailable(String programGuid) {
        DigitalSelfGuidedProgramModel program;
        DSGPUtility dsgp = getDSGPUtilityInstance();
        // Active programs are searched first, so a GUID present in both lists opens the active
        // entry.
        if (activeProgramList != null && !activeProgramList.isEmpty() && dsgp.isProgramAvailableInGivenList(activeProgramList, programGuid)) {
            program = dsgp.getProgramInfo(activeProgramList, programGuid);
            getView().openProgramDetails(program);
        } else if (inActiveProgramList != null && !inActiveProgramList.isEmpty() && dsgp.isProgramAvailableInGivenList(inActiveProgramList, programGuid)) {
            program = dsgp.getProgramInfo(inActiveProgramList, programGuid);
            getView().openProgramDetails(program);
        } else {
            AlwaysOnLogger.INSTANCE.logEvent(TAG, "there are no program with this GUID");
        }

    }

    @Override
    public void handleSearch(String prefix) {
        // Does nothing when there are no inactive programs to search.
        if (inActiveProgramList != null && !inActiveProgramList.isEmpty()) {
            ArrayList<DigitalSelfGuidedProgramModel> interactiveProgramList = getDSGPUtilityInstance().filterInteractiveProgramList(inActiveProgramList);
            ArrayList<DigitalSelfGuidedProgramModel> educationalProgramList = getDSGPUtilityInstance().filterEducationalProgramList(inActiveProgramList);
            ArrayList<DigitalSelfGuidedProgramModel> searchGuidedPrograms = getDSGPUtilityInstance().getProgramsWithNameContain(interactiveProgramList, prefix);
            ArrayList<DigitalSelfGuidedProgramModel> searchEducationalProgram = getDSGPUtilityInstance().getProgramsWithNameContain(educationalProgramList, prefix);

            getView().hideNoProgramsAvailable();
            // Interactive matches take priority: educational matches are shown only when no
            // interactive program matches. For example, 0 interactive and 2 educational matches
            // select the educational tab with those 2.
            if (!searchGuidedPrograms.isEmpty()) {
                getView().showSearchProgramRecyclerView();
                getView().setGuidedProgramsSelected();
                getView().showSearchProgramsList(searchGuidedPrograms);
            } else if (!searchEducationalProgram.isEmpty()) {
                getView().showSearchProgramRecyclerView();
                getView().setEducationalProgramsSelected();
                getView().showSearchProgramsList(searchEducationalProgram);
            } else {
                getView().hideSearchProgramRecyclerView();
                getView().showNoProgramsAvailable();
            }
        }
    }

    @Override
    public void resetFilter() {
        if (inActiveProgramList != null && !inActiveProgramList.isEmpty()) {
            // May return the static shared list itself, in which case the selection change below
            // is seen by the filter sheet as well.
            ArrayList<ChallengeCategory> categoryList = BottomSheetProgramFilter.categoriesList.isEmpty() ?
                    getDSGPUtilityInstance().getProgramsCategoryList(getView().getActivityContext(), inActiveProgramList) :
                    BottomSheetProgramFilter.categoriesList;
            for (int i = 0; i < categoryList.size(); i++) {
                // Leaves only the first category selected, which updateFilterText reads as "all".
                categoryList.get(i).setSelected(i == 0);
            }
            updatePrograms(categoryList);
        }
    }

    @Override
    public ServiceController getServiceControllerInstance(Context ctx, JSONObject jsonObject, ServiceController.IGetResultForVolley getResultForVolley) {
        return new ServiceController(ctx, jsonObject, getResultForVolley);
    }

    @Override
    public ArrayList<DigitalSelfGuidedProgramModel> extractProgramDetails(String jsonString) {
        // Parse failures are logged and an empty list is returned instead of propagating the
        // exception.
        ArrayList<DigitalSelfGuidedProgramModel> modelsList = new ArrayList<>();
        try {
            Gson json = new Gson();
            // The anonymous TypeToken subclass captures the generic element type so that Gson
            // builds DigitalSelfGuidedProgramModel objects rather than untyped maps.
            Type type = new TypeToken<ArrayList<DigitalSelfGuidedProgramModel>>() {
            }.getType();
            modelsList = (ArrayList<DigitalSelfGuidedProgramModel>) json.fromJson(jsonString, type);
        } catch (Exception e) {
            e.printStackTrace();
            AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while parsing program details");
        }
        return modelsList;
    }

    @Override
    public void launchFilter() {
        if (inActiveProgramList != null && !inActiveProgramList.isEmpty()) {
            getView().setUpFilter(inActiveProgramList);
        }
    }


    @Override
    public void handleSearchGuidedProgramsTab(String prefix) {
        // Always switches to the interactive tab, even when nothing matches, and then shows either
        // the results or the empty state.
        ArrayList<DigitalSelfGuidedProgramModel> searchGuidedPrograms = getDSGPUtilityInstance().getProgramsWithNameContain(getDSGPUtilityInstance().filterInteractiveProgramList(inActiveProgramList), prefix);
        getView().setGuidedProgramsSelected();
        if (!searchGuidedPrograms.isEmpty()) {
            getView().showSearchProgramRecyclerView();
            getView().hideNoProgramsAvailable();
            getView().showSearchProgramsList(searchGuidedPrograms);
        } else {
            getView().hideSearchProgramRecyclerView();
            getView().showNoProgramsAvailable();
        }
    }

    @Override
    public void handleSearchEducationalProgramsTab(String prefix) {
        // Same flow as the interactive tab, applied to the educational programs.
        ArrayList<DigitalSelfGuidedProgramModel> searchEducationalProgram = getDSGPUtilityInstance().getProgramsWithNameContain(getDSGPUtilityInstance().filterEducationalProgramList(inActiveProgramList), prefix);
        getView().setEducationalProgramsSelected();
        if (!searchEducationalProgram.isEmpty()) {
            getView().hideNoProgramsAvailable();
            getView().showSearchProgramRecyclerView();
            getView().showSearchProgramsList(searchEducationalProgram);
        } else {
            getView().hideSearchProgramRecyclerView();
            getView().showNoProgramsAvailable();
        }
    }

    @Override
    protected void updateView() {
        // Both requests are sent at once and their callbacks may arrive in either order;
        // setCachedProgramData waits for both.
        fetchProgramsList();
        fetchActiveProgramsList();
    }

    @Override
    public DSGPUtility getDSGPUtilityInstance() {
        // Created lazily once and then reused for all filtering calls.
        if (dsgpUtility == null) {
            dsgpUtility = new DSGPUtility();
        }
        return dsgpUtility;
    }
}
