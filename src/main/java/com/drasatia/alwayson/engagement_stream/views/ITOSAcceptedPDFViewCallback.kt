/*
 * Callback that a list invokes when an accepted terms entry's title is clicked.
 */
package com.drasatia.alwayson.engagement_stream.views

import com.drasatia.alwayson.engagement_stream.models.AcceptedTOSModel

interface ITOSAcceptedPDFViewCallback {
    fun handleTOSTitleClick(acceptedTOSModel: AcceptedTOSModel)
}
