/*
 * Declares how a holder of the signed-in user lets handlers register for user changes and log in
 * or out. It also provides a static check that a user's ID, organization ID and token are all
 * non-empty and form a URL that Android's web URL pattern accepts.
 */
package com.belnovel.mobile.auth

import android.util.Patterns
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.User

interface AuthManager {
    fun addUserChangeHandler(handler: UserChangeEventHandler)
    fun removeUserChangeHandler(handler: UserChangeEventHandler)
    val currentUser: User?
    @Throws(InvalidUserException::class)
    fun login(user: User)
    fun logout()
    companion object {
        @JvmStatic
        fun hasValidURLCredentials(user: User): Boolean {
            if (user.belnovelUserID.isNotEmpty()
                && user.organizationID.isNotEmpty()
                && user.accessToken.isNotEmpty()
            ) {
                // The three values are spliced into a fixed host path, so a value with characters
                // the pattern rejects makes the whole check false.
                return Patterns.WEB_URL.matcher(
                    "https://mobile.host.example/v1/organizations/" +
                            user.organizationID +
                            "/users/" +
                            user.belnovelUserID +
                            "\$?token=" +
                            user.accessToken
                ).matches()
            }
            return false
        }
    }
}
