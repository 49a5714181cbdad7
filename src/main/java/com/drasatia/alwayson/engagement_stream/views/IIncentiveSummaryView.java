package com.drasatia.alwayson.engagement_stream.views;

/**
 * View contract that either loads summary content given as a String or shows a server error.
 */
public interface IIncentiveSummaryView extends BaseView {

    void loadProgramSummaryContent(String summaryContent);

    void displayServerError();
}
