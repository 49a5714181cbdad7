/*
 * Closed set of connection states; only the error case carries a value, the SDK's failure result.
 */
package com.belnovel.mobile.shealth

import com.samsung.android.sdk.healthdata.HealthConnectionErrorResult

sealed class ConnectionState {
    object Connected : ConnectionState()
    object Disconnected : ConnectionState()
    data class ConnectionError(val reason: HealthConnectionErrorResult) : ConnectionState()
}
