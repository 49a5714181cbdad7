/*
 * View contract that adds habit rows, refreshes them and toggles the next button.
 */
package com.drasatia.alwayson.engagement_stream.views;

public interface IDSGPAddHabitsView extends BaseView {

    void addHabitView(int habitDescription);

    void updateHabitsView();

    void enableNextCTA(boolean shouldEnable);
}
