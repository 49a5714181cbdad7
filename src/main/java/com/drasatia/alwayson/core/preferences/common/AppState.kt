/*
 * Lists the app states as integer ids, with -1 for the invalid state.
 */
package com.drasatia.alwayson.core.preferences.common

enum class AppState(val id: Int) {

    APP_LOGIN_STATE(0), APP_ACTIVE_STATE(1), APP_IDLE_STATE(3), APP_INVALID_STATE(-1)
}
