/*
 * Combines three single-method callbacks into one IHealthAssessAsyncTask, so each phase can be
 * supplied as its own lambda. Each interface method passes its arguments straight to the matching
 * callback and returns that callback's result unchanged. The only state is the three final
 * references, and the order in which the phases run is left to the caller.
 */
package com.drasatia.alwayson.HealthAssessment;

public class HealthAssessmentAsyncTaskImpl implements IHealthAssessAsyncTask {

    private final IHealthAssessmentAsyncTaskOnPreExecuteCallback onPreExecuteCallbackImpl;
    private final IHealthAssessmentAsyncTaskDoInBackgroundCallback doInBackgroundCallbackImpl;
    private final IHealthAssessmentAsyncTaskOnPostExecuteCallback onPostExecuteCallbackImpl;

    /**
     * None of the callbacks is checked for null here; a null one throws NullPointerException only
     * when its phase is invoked.
     */
    public HealthAssessmentAsyncTaskImpl(IHealthAssessmentAsyncTaskOnPreExecuteCallback onPreExecuteCallbackImpl,
                                         IHealthAssessmentAsyncTaskDoInBackgroundCallback doInBackgroundCallbackImpl,
                                         IHealthAssessmentAsyncTaskOnPostExecuteCallback onPostExecuteCallbackImpl) {
        this.onPreExecuteCallbackImpl = onPreExecuteCallbackImpl;
        this.doInBackgroundCallbackImpl = doInBackgroundCallbackImpl;
        this.onPostExecuteCallbackImpl = onPostExecuteCallbackImpl;
    }

    @Override
    public void onPreExecuteCallback() {
        this.onPreExecuteCallbackImpl.onPreExecuteCallback();
    }

    @Override
    public String doInBackgroundCallback(Void... voids) {
        return doInBackgroundCallbackImpl.doInBackgroundCallback(voids);
    }

    @Override
    public void onPostExecuteCallback(String s) {
        onPostExecuteCallbackImpl.onPostExecuteCallback(s);
    }
}
