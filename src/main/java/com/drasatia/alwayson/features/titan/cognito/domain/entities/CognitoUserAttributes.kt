/*
 * Maps user profile attributes into one value, read either from stored preferences or from a list
 * of attribute responses; any value that is missing or can't be parsed falls back to the
 * constructor default, which is an empty string, false or -1.
 */
package com.drasatia.alwayson.features.titan.cognito.domain.entities

import com.drasatia.alwayson.core.preferences.wrappers.AmazonCognitoPreferences
import com.drasatia.alwayson.features.titan.cognito.data.remote.enums.UserAttribute
import com.drasatia.alwayson.features.titan.cognito.data.remote.models.UserAttributeResponse

data class CognitoUserAttributes(
    val email: String = "",
    val emailVerified: Boolean = false,
    val familyName: String = "",
    val givenName: String = "",
    val platformMemberId: Long = -1,
    val memberId: String = "",
    val platformId: String = "",
    val organizationId: Long = -1,
    val sub: String = ""
) {
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor parameters exactly.
         */
        fun fromPreferences(): CognitoUserAttributes = CognitoUserAttributes(
            AmazonCognitoPreferences.email,
            AmazonCognitoPreferences.emailVerified,
            AmazonCognitoPreferences.familyName,
            AmazonCognitoPreferences.givenName,
            AmazonCognitoPreferences.platformMemberId,
            AmazonCognitoPreferences.memberId,
            AmazonCognitoPreferences.platformId,
            AmazonCognitoPreferences.organizationId,
            AmazonCognitoPreferences.sub
        )

        /**
         * Each field takes the first entry with its attribute type, so later duplicates are
         * ignored and an empty list gives all defaults.
         */
        fun fromResponse(attributes: List<UserAttributeResponse>): CognitoUserAttributes {
            return CognitoUserAttributes(
                email = attributes.firstOrNull { it.userAttribute == UserAttribute.EMAIL }?.value ?: "",
                emailVerified = attributes.firstOrNull { it.userAttribute == UserAttribute.EMAIL_VERIFIED }?.value?.toBooleanStrictOrNull() ?: false,
                familyName = attributes.firstOrNull { it.userAttribute == UserAttribute.FAMILY_NAME }?.value ?: "",
                givenName = attributes.firstOrNull { it.userAttribute == UserAttribute.GIVEN_NAME }?.value ?: "",
                platformMemberId = attributes.firstOrNull { it.userAttribute == UserAttribute.PLATFORM_MEMBER_ID }?.value?.toLongOrNull() ?: -1,
                memberId = attributes.firstOrNull { it.userAttribute == UserAttribute.MEMBER_ID }?.value ?: "",
                platformId = attributes.firstOrNull { it.userAttribute == UserAttribute.PLATFORM_ID }?.value ?: "",
                organizationId = attributes.firstOrNull { it.userAttribute == UserAttribute.ORGANIZATION_ID }?.value?.toLongOrNull() ?: -1,
                sub = attributes.firstOrNull { it.userAttribute == UserAttribute.SUB }?.value  ?: "",
            )
        }
    }
}
