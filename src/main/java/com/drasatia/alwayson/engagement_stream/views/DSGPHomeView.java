/*
 * Contract for the program home screen that a presenter drives. It switches between a default
 * layout and a search layout, fills the active, interactive and educational program lists, and
 * shows the matching empty-state messages. Most methods are show/hide pairs or boolean setters, so
 * the implementer holds the visibility state and the caller decides which one to call.
 */
package com.drasatia.alwayson.engagement_stream.views;

import com.drasatia.alwayson.engagement_stream.models.dsgp.DigitalSelfGuidedProgramModel;

import java.util.List;

public interface DSGPHomeView extends BaseView {
    void showDefaultView();

    void hideDefaultView();

    void showSearchContentView();

    void hideSearchContentView();

    void showSearchProgramRecyclerView();

    void hideSearchProgramRecyclerView();

    void setFilteredText(String filter);

    boolean isFragmentAttachedToWindow();

    void displaySearchField();

    void setupComponents();

    void displayActiveProgramRecycler(boolean showActiveProgramRecycler);

    void setSelectProgramsText(boolean isNotActiveProgramPresent);

    void setGuidedProgramsSelected();

    void setEducationalProgramsSelected();

    /**
     * The interactive and educational adapter setups each take the program list and a column
     * count, so the caller chooses the grid width.
     */
    void setUpInteractiveProgramAdapter(List<DigitalSelfGuidedProgramModel> list, int noOfColumns);

    void hideNoInteractiveProgramsText();

    void showNoInteractiveProgramsText();

    void setUpEducationalProgramAdapter(List<DigitalSelfGuidedProgramModel> list, int noOfColumns);

    void hideNoEducationalProgramsText();

    void showNoEducationalProgramsText();

    void setUpActiveProgramAdapter(List<DigitalSelfGuidedProgramModel> digitalSelfGuidedProgramModelList, int columns);

    void openProgramDetails(DigitalSelfGuidedProgramModel assessmentDetails);

    void showSearchProgramsList(List<DigitalSelfGuidedProgramModel> allPrograms);

    void displayDotIndicator(boolean isActiveProgramPresent);

    void setUpFilter(List<DigitalSelfGuidedProgramModel> allPrograms);

    void enableFilter(boolean isEnabled);

    void hideNoProgramsAvailable();

    void showNoProgramsAvailable();

    void checkProgramGuidAvailable();
}
