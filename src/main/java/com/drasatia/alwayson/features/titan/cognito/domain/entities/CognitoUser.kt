/*
 * Builds a user, its username plus attributes, either from stored preference values or from a
 * get-user response, and hands attribute mapping to CognitoUserAttributes.
 */
package com.drasatia.alwayson.features.titan.cognito.domain.entities

import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.cognito.data.remote.models.GetUserResponse

data class CognitoUser(
    val attributes: CognitoUserAttributes = CognitoUserAttributes(),
    val username: String = ""
) {
    companion object {
        fun fromPreferences(): CognitoUser = CognitoUser(
            CognitoUserAttributes.fromPreferences(),
            AmazonCognitoPreferences.username
        )

        /**
         * A null response username becomes an empty string, the same as the constructor default.
         */
        fun fromResponse(getUserResponse: GetUserResponse): CognitoUser = CognitoUser(
            CognitoUserAttributes.fromResponse(getUserResponse.userAttributes),
            getUserResponse.username ?: ""
        )
    }
}
