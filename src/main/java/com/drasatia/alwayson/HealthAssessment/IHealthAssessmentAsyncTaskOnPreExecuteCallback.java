/*
 * No-argument callback, usable as a lambda for the pre-execute phase.
 */
package com.drasatia.alwayson.HealthAssessment;

@FunctionalInterface
public interface IHealthAssessmentAsyncTaskOnPreExecuteCallback {
    void onPreExecuteCallback();
}
