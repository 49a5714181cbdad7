/*
 * Three phases of one task: setup, background work returning a String, then handling that String.
 */
package com.drasatia.alwayson.HealthAssessment;

interface IHealthAssessAsyncTask {
    void onPreExecuteCallback();

    String doInBackgroundCallback(Void... voids);

    void onPostExecuteCallback(String s);
}
