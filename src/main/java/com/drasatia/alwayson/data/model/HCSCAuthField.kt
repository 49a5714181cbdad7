/*
 * Extends AuthField with constants naming the subscriber ID and group number fields, their
 * ordinals, and a six-character group number limit.
 */
package com.drasatia.alwayson.data.model

import com.drasatia.alwayson.services.ServicesModel.AuthField

class HCSCAuthField : AuthField() {
    companion object {
        const val SUBSCRIBER_ID_NAME = "SubscriberID"
        const val GROUP_NUMBER_NAME = "GroupNumber"

        const val SUBSCRIBER_ID_ORDINAL = 1
        const val GROUP_NUMBER_ORDINAL = 2

        const val GROUP_NUMBER_MAX_CHARACTERS = 6
    }
}
