package com.belnovel.mobile.auth

import com.belnovel.mobile.User

/**
 * Hears sign-in (null, user) and sign-out (user, null).
 */
fun interface UserChangeEventHandler {
    fun onUserChange(previousUser: User?, newUser: User?)
}
