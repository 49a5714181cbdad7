/*
 * Single-method callback that takes a String, usable as a lambda for the post-execute phase.
 */
package com.drasatia.alwayson.HealthAssessment;

@FunctionalInterface
public interface IHealthAssessmentAsyncTaskOnPostExecuteCallback {
    void onPostExecuteCallback(String s);
}
