/*
 * Listener for connecting or disconnecting a health data source named by a string type. Connecting
 * takes an optional callback.
 */
package com.drasatia.alwayson.engagement_stream.views

interface OnHealthConnectedListener {
    fun onHealthConnectDeviceConnect(
        callback: DevicesAndAppsFragment.HealthConnectionCallback?,
        sourceType: String
    )
    fun onHealthConnectDisconnect(sourceType: String)
}
