package com.drasatia.alwayson.engagement_stream.views;

/**
 * Presenter contains logic related to daily forecast view
 */
public interface IDailyForecastPresenter {
    /**
     * Handles pager navigation when currently visible page is not the last page
     * @param currentPosition position of the currently visible page
     */
    void handleNextClick(int currentPosition);

    /**
     * Handles pager navigation when currently visible page is not the first page
     * @param currentPosition position of the currently visible page
     * @param pageCount number of pages in view pager
     */
    void handlePreviousClick(int currentPosition, int pageCount);

    /**
     * Handles navigation to another activity based on currently visible page number
     */
    void handleToolbarNavigation();

    /**
     * Updates tracker data when view is resumed from background
     */
    void onResume();

    /**
     * calls updated DailyForecast tracker from application class
     */
    void updateDailyForecastTrackerData();
}
