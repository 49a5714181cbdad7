/*
 * Callback for the background phase, returning a String and usable as a lambda.
 */
package com.drasatia.alwayson.HealthAssessment;

@FunctionalInterface
public interface IHealthAssessmentAsyncTaskDoInBackgroundCallback {
   String doInBackgroundCallback(Void... voids);
}
