/*
 * Stores Cognito session tokens and user-profile attributes in a preference store, and keeps the
 * profile in step with the access token. updateByHealthAssessmentModel copies the tokens, username
 * and cookie domain from a model. When the access token changes, a coroutine on the IO dispatcher
 * calls get_user with it. updateByGetUserResponse then writes each attribute, hands the response
 * to CognitoUserHolder and sets the next update time one hour ahead, which
 * accessTokenUpdateCriteria reads to decide whether an update is due. Every property reads and
 * writes through the base wrapper's getValue/setValue, with "", false or -1 as defaults.
 */
package com.drasatia.alwayson.core.preferences.wrappers

import com.drasatia.alwayson.core.preferences.BasePrefsWrapper
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.engagement_stream.models.HealthAssessmentModel
import com.drasatia.alwayson.features.titan.cognito.data.remote.enums.UserAttribute
import com.drasatia.alwayson.features.titan.cognito.data.remote.models.GetUserRequest
import com.drasatia.alwayson.features.titan.cognito.data.remote.models.GetUserResponse
import com.drasatia.alwayson.features.titan.cognito.data.remote.services.CognitoService
import com.drasatia.alwayson.features.titan.cognito.domain.entities.CognitoUserHolder
import java.io.IOException
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AmazonCognitoPreferences : BasePrefsWrapper(PreferenceType.AMAZON_COGNITO) {
    // These are keys that are used to manage preferences.
    private const val ACCESS_TOKEN = "accessToken"
    private const val REFRESH_TOKEN = "refreshToken"
    private const val COOKIE_DOMAIN = "cookieDomain"
    private const val USERNAME = "username"
    /**
     * EMAIL and the keys below it are filled only by updateByGetUserResponse, never by the health
     * assessment model.
     */
    private const val EMAIL = "email"
    private const val EMAIL_VERIFIED = "email_verified"
    private const val FAMILY_NAME = "family_name"
    private const val GIVEN_NAME = "given_name"
    private const val MEMBER_ID = "custom:memberId"
    private const val PLATFORM_ID = "custom:platformId"
    private const val ORGANIZATION_ID = "custom:organizationId"
    private const val SUB = "sub"
    private const val PLATFORM_MEMBER_ID = "custom:platformMemberId"
    /**
     * Holds an epoch-millisecond time; -1 means no update is scheduled.
     */
    private const val GET_USER_NEXT_UPDATE_TIME_EPOCH_MILLI = "getUserNextUpdateTime"

    // This is how frequently (in hours) to update profile details by calling Cognito get_user API.
    private const val GET_USER_UPDATE_FREQUENCY_HOURS = 1L

    var accessToken: String
        get() {
            return getValue(ACCESS_TOKEN, "") as String
        }
        set(value) {
            setValue(ACCESS_TOKEN, value)
        }

    var refreshToken: String
        get() {
            return getValue(REFRESH_TOKEN, "") as String
        }
        set(value) {
            setValue(REFRESH_TOKEN, value)
        }

    var cookieDomain: String
        get() {
            return getValue(COOKIE_DOMAIN, "") as String
        }
        set(value) {
            setValue(COOKIE_DOMAIN, value)
        }

    var username: String
        get() {
            return getValue(USERNAME, "") as String
        }
        set(value) {
            setValue(USERNAME, value)
        }

    var email: String
        get() {
            return getValue(EMAIL, "") as String
        }
        set(value) {
            setValue(EMAIL, value)
        }

    var emailVerified: Boolean
        get() {
            return getValue(EMAIL_VERIFIED, false) as Boolean
        }
        set(value) {
            setValue(EMAIL_VERIFIED, value)
        }

    var familyName: String
        get() {
            return getValue(FAMILY_NAME, "") as String
        }
        set(value) {
            setValue(FAMILY_NAME, value)
        }

    var givenName: String
        get() {
            return getValue(GIVEN_NAME, "") as String
        }
        set(value) {
            setValue(GIVEN_NAME, value)
        }

    /**
     * -1 when the attribute is missing or its value does not parse as a Long.
     */
    var platformMemberId: Long
        get() {
            return getValue(PLATFORM_MEMBER_ID, -1L) as Long
        }
        set(value) {
            setValue(PLATFORM_MEMBER_ID, value)
        }

    var memberId: String
        get() {
            return getValue(MEMBER_ID, "") as String
        }
        set(value) {
            setValue(MEMBER_ID, value)
        }

    var platformId: String
        get() {
            return getValue(PLATFORM_ID, "") as String
        }
        set(value) {
            setValue(PLATFORM_ID, value)
        }

    var organizationId: Long
        get() {
            return getValue(ORGANIZATION_ID, -1L) as Long
        }
        set(value) {
            setValue(ORGANIZATION_ID, value)
        }

    var sub: String
        get() {
            return getValue(SUB, "") as String
        }
        set(value) {
            setValue(SUB, value)
        }

    /**
     * Set to -1 after a failed or empty get_user, which makes accessTokenUpdateCriteria report an
     * update as due.
     */
    private var nextUpdateTimeEpochMilli: Long
        get() {
            return getValue(GET_USER_NEXT_UPDATE_TIME_EPOCH_MILLI, -1L) as Long
        }
        set(value) {
            setValue(GET_USER_NEXT_UPDATE_TIME_EPOCH_MILLI, value)
        }

    /**
     * A null model clears only the four session values; profile attributes and the next update
     * time are left as they were.
     */
    fun updateByHealthAssessmentModel(modelValue: HealthAssessmentModel?) {
        if (modelValue == null) {
            // Clear all.
            this.accessToken = ""
            this.refreshToken = ""
            this.username = ""
            this.cookieDomain = ""
            return
        }

        // Update access token.
        updateAccessToken(modelValue.accessToken)

        // Update refresh token.
        updateRefreshToken(modelValue.refreshToken)

        // Update username.
        updateUsername(modelValue.username)

        // Update cookie domain.
        updateCookieDomain(modelValue.cookieDomain)
    }

    /**
     * A blank token clears storage without a fetch, and a token equal to the stored one does
     * nothing, so the same token passed twice triggers only one get_user call.
     */
    private fun updateAccessToken(newAccessToken: String?) {
        if (newAccessToken.isNullOrBlank()) {
            this.accessToken = ""
        } else {
            if (newAccessToken != this.accessToken) {
                this.accessToken = newAccessToken
                // The returned Job is not awaited, so profile fields change some time after this
                // method returns.
                updateUserAttributes(newAccessToken)
            }
        }
    }

    /**
     * Each call builds a new CoroutineScope on the IO dispatcher. An IOException from getUser
     * becomes a null response.
     */
    private fun updateUserAttributes(newAccessToken: String): Job {
        // Any asynchronous operation should be ran out of the main thread.
        return CoroutineScope(Dispatchers.IO).launch {
            // Get user profile data from Cognito using new access token.
            val response = try {
                CognitoService.INSTANCE.getUser(
                    GetUserRequest(
                        accessToken = newAccessToken
                    )
                )
            } catch (e: IOException) {
                null
            }

            // A failed call, an unsuccessful status and a successful response with a null body all
            // reach updateByGetUserResponse with null. That blanks every profile field and resets
            // the next update time to -1.
            if (response != null && response.isSuccessful) {
                updateByGetUserResponse(response.body())
            } else {
                updateByGetUserResponse(null)
            }
        }
    }

    /**
     * Null or blank input such as "  " is stored as "". The username and cookie domain setters
     * below follow the same rule.
     */
    private fun updateRefreshToken(newRefreshToken: String?) {
        this.refreshToken = if (newRefreshToken.isNullOrBlank()) {
            ""
        } else {
            newRefreshToken
        }
    }

    private fun updateUsername(newUsername: String?) {
        this.username = if (newUsername.isNullOrBlank()) {
            ""
        } else {
            newUsername
        }
    }

    private fun updateCookieDomain(newCookieDomain: String?) {
        this.cookieDomain = if (newCookieDomain.isNullOrBlank()) {
            ""
        } else {
            newCookieDomain
        }
    }

    /**
     * Each field takes the first attribute whose type matches. A null response or a missing
     * attribute writes the default, so earlier values are overwritten rather than kept.
     */
    internal fun updateByGetUserResponse(getUserResponse: GetUserResponse?) {
        val userAttributes = getUserResponse?.userAttributes

        this.email =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.EMAIL }?.value
                ?: ""

        // The strict parse accepts only exactly "true" or "false", so "TRUE" or "yes" are stored
        // as false.
        this.emailVerified =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.EMAIL_VERIFIED }?.value?.toBooleanStrictOrNull()
                ?: false

        this.familyName =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.FAMILY_NAME }?.value
                ?: ""

        this.givenName =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.GIVEN_NAME }?.value
                ?: ""

        // For example, "12345" is stored as 12345 and "abc" is stored as -1; organizationId below
        // works the same way.
        this.platformMemberId =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.PLATFORM_MEMBER_ID }?.value?.toLongOrNull()
                ?: -1

        this.memberId =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.MEMBER_ID }?.value
                ?: ""

        this.platformId =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.PLATFORM_ID }?.value
                ?: ""

        this.organizationId =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.ORGANIZATION_ID }?.value?.toLongOrNull()
                ?: -1

        this.sub =
            userAttributes?.firstOrNull { userAttribute -> userAttribute.userAttribute == UserAttribute.SUB }?.value
                ?: ""

        // This overwrites the username set from the health assessment model, and a null response
        // blanks it.
        this.username = getUserResponse?.username ?: ""

        // Update shared Cognito User model with data from get_user response.
        CognitoUserHolder.updateFromResponse(getUserResponse = getUserResponse)

        // The next update time is written last, after the profile and CognitoUserHolder have been
        // updated.
        updateGetUserNextUpdateEpochMilli(getUserResponse)
    }

    /**
     * Calculates and updates the time of when get_user API should be called again.
     * For now, we are setting this calculated value for every `GET_USER_UPDATE_FREQUENCY_HOURS`.
     */
    private fun updateGetUserNextUpdateEpochMilli(getUserResponse: GetUserResponse?) {
        // The receiver is used only as a non-null check. For example, now = 1 000 000 ms gives 1
        // 000 000 + 3 600 000 = 4 600 000; a null response gives -1.
        nextUpdateTimeEpochMilli = getUserResponse?.run {
            Instant.now()
                .plusSeconds(
                    Duration.ofHours(GET_USER_UPDATE_FREQUENCY_HOURS).seconds
                ).toEpochMilli()
        } ?: -1
    }

    /**
     * Returns true when the token is blank, when no time is stored, when the stored time has
     * passed, or when the stored time is more than an hour ahead of now, as happens after the
     * device clock is set back. With a stored time of 4 600 000, now = 2 000 000 gives false,
     * while now = 500 000 falls before 1 000 000 and gives true.
     */
    fun accessTokenUpdateCriteria(): Boolean {
        val updateByTime = nextUpdateTimeEpochMilli
        val valueNow = Instant.now()
        val valueByTime = Instant.ofEpochMilli(updateByTime)
        return accessToken.isBlank()
                || updateByTime <= 0
                || valueNow.isAfter(valueByTime)
                || valueNow.isBefore(
            valueByTime.minus(Duration.ofHours(GET_USER_UPDATE_FREQUENCY_HOURS))
        )
    }
}
