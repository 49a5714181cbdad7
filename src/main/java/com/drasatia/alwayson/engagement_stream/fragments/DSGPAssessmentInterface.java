/*
 * Declares a single no-argument callback, so a lambda or method reference can implement it.
 */
package com.drasatia.alwayson.engagement_stream.fragments;

@FunctionalInterface
public interface DSGPAssessmentInterface {
    void updatePagerView();
}
