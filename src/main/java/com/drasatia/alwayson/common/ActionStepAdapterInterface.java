package com.drasatia.alwayson.common;

/**
 * Lets a create-plan list adapter hand the selected action steps text back to its pager page.
 */
public interface ActionStepAdapterInterface {
    void updateText(String text);
}
