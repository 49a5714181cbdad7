/*
 * Callbacks for a background task that shows progress, returns a nullable Response and receives an
 * integer result.
 */
package com.drasatia.alwayson.engagement_stream.utility

import com.drasatia.alwayson.services.Response

interface AsyncTaskListener {
    fun showProgressDialog()
    fun onPostExecute(result: Int)
    fun doInBackground(): Response?
}
