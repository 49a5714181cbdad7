/*
 * Carries one of three payloads depending on the constructor used: a creation flag with a habit
 * list, a selected item string, or one updated habit. Fields not set by that constructor stay
 * false or null, so receivers must check which one is filled.
 */
package com.drasatia.alwayson.engagement_stream.events;

import com.drasatia.alwayson.engagement_stream.models.dsgp.Habit;

import java.util.List;

public class HabitCreatedEvent {
    public boolean isHabitCreated;
    public List<Habit> updatedHabitList;
    public String itemSelected;
    public Habit habitUpdated;
    public HabitCreatedEvent(boolean  isHabitCreated,List<Habit> updatedHabitList) {

        this.isHabitCreated = isHabitCreated;
        this.updatedHabitList = updatedHabitList;
    }
    public HabitCreatedEvent(String itemSelected) {

        this.itemSelected = itemSelected;
    }
    public HabitCreatedEvent(Habit habit) {

        this.habitUpdated = habit;
    }

}
