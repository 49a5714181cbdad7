/*
 * Carries one flag telling receivers whether the search may be cleared.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class ClearSearchEvent {
    public boolean canClearSearch;
    public ClearSearchEvent(boolean canClearSearch) {
        this.canClearSearch = canClearSearch;
    }
}
