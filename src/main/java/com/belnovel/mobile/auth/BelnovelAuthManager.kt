/*
 * Keeps the signed-in user in UserStorage and tells registered handlers about each change. login
 * drops repeat logins and rejects users that fail the URL credential check. It then logs out
 * whoever is stored, stores the new user, notifies handlers with (null, user) and, for any user
 * but the default, queues a unique credential-validation job. logout clears storage and notifies
 * handlers with the removed user.
 */
package com.belnovel.mobile.auth

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belnovel.common.BelnovelLog
import com.belnovel.mobile.InvalidUserException
import com.belnovel.mobile.User
import com.belnovel.mobile.UserStorage
import com.belnovel.mobile.ValidateCredentialsWorker

class BelnovelAuthManager internal constructor(
    private val userStorage: UserStorage,
    private val workManager: WorkManager
) : AuthManager {
    /**
     * Backed by a set, so a handler added twice is still notified once per change; the set has no
     * locking.
     */
    private val userChangeListeners: MutableSet<UserChangeEventHandler> = mutableSetOf()

    override fun addUserChangeHandler(handler: UserChangeEventHandler) {
        userChangeListeners.add(handler)
    }

    /**
     * Read from storage on each access rather than cached, so it always reflects what login or
     * logout last wrote.
     */
    override val currentUser: User?
        get() = userStorage.getStoredUser()

    override fun login(user: User) {
        // Logging in the user already stored does nothing: no handler calls and no new validation
        // work. Equality is whatever User's == defines.
        if (currentUser == user) {
            return
        }

        if (!AuthManager.hasValidURLCredentials(user)) {
            throw InvalidUserException("User credentials are not valid", user)
        }

        // Log out first so listeners see (previous, null) before (null, user); pending
        // validation work is replaced by the new work queued below.
        logout()

        userStorage.storeUser(user)
        for (listener in userChangeListeners) {
            listener.onUserChange(null, user)
        }

        // The default user is stored and announced to handlers, but no validation work is queued
        // for it.
        if (User.DEFAULT_USER != user) {
            BelnovelLog.i("Queueing validate request")
            // With REPLACE, a request under this name that is still pending gives way to the new
            // one; it runs only once a network is connected.
            workManager.enqueueUniqueWork(
                LOGIN_TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(ValidateCredentialsWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .build()
            )
        }
    }

    override fun logout() {
        // Handlers hear about a logout only when a user was actually removed, so calling logout
        // twice fires them once.
        val previous = userStorage.removeStoredUser()
        if (previous != null) {
            for (listener in userChangeListeners) {
                listener.onUserChange(previous, null)
            }
        }

        workManager.cancelAllWorkByTag(LOGIN_TAG)
    }

    override fun removeUserChangeHandler(handler: UserChangeEventHandler) {
        userChangeListeners.remove(handler)
    }

    companion object {
        private const val LOGIN_TAG = "BelnovelLogin"
    }
}
