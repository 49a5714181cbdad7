/*
 * Carries one category type code, stored as given with no range check.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class CategoryUpdateEvent {
    public int categoryType;
    public CategoryUpdateEvent(int categoryType) {
        this.categoryType = categoryType;
    }
}
