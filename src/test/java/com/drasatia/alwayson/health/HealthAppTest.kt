package com.drasatia.alwayson.health

import android.content.pm.PackageInfo
import android.health.connect.internal.datatypes.StepsRecordInternal
import com.belnovel.mobile.Session
import com.drasatia.alwayson.health.HealthSdk.app
import com.drasatia.alwayson.home.HomeSteps
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/** The health data jobs from the app's start: the SDK's session, a device connection, Health Connect data. */
@RunWith(AppRunner::class)
class HealthAppTest {

    @Test
    fun theHealthDataSessionStartsAtSignInAndEndsAtSignOut() {
        HealthSdk.fresh()
        val driver = HomeSteps.home()
        assertEquals("bn-1001", Session.getInstance(app).user?.belnovelUserID)

        driver.tap("\"More\"")
        driver.tap("\"Settings\"")
        driver.tap("layout_profile_setting_logout_text")
        assertNull(Session.getInstance(app).user)
    }

    @Test
    fun samsungHealthConnectedOnTheDevicesPageIsReportedToTheServer() {
        HealthSdk.fresh()
        ShadowServiceManager.setServiceAvailability("healthconnect", false) // a device without Health Connect: the Samsung Health SDK connects
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.sec.android.app.shealth" })
        val driver = HomeSteps.home()
        driver.tap("\"Devices\"")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        driver.type("search_manage_device_edit_text", "Samsung")
        driver.tap("\"Connect\"")

        HealthSdk.await("the connection report") { connections(driver).isNotEmpty() }
        assertEquals(listOf("Samsung Health"), connections(driver).map { it["name"].asString })
        assertEquals("alex.morgan", connections(driver)[0]["member"].asString)
    }

    @Test
    fun samsungHealthConnectedThroughHealthConnectSendsItsDataAndLaterChangesToTheAppServer() {
        HealthSdk.fresh()
        HealthConnectHost.install()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.sec.android.app.shealth" })
        val driver = HomeSteps.home()
        HealthConnectHost.write(steps(1000))
        driver.tap("\"Devices\"")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        driver.type("search_manage_device_edit_text", "Samsung")
        driver.tap("\"Connect\"")
        HealthSdk.await("the initial Health Connect data") { sent(driver).isNotEmpty() }

        HealthConnectHost.write(steps(4200))
        driver.back()

        HealthSdk.await("the Health Connect changes") { sent(driver).size > 1 }
        assertEquals(listOf(1000, 4200), sent(driver).map { it.getAsJsonArray("metrics")[0].asJsonObject["value"].asInt })
        assertEquals("samsung_health", sent(driver)[1].getAsJsonObject("source")["type"].asString)
        assertEquals("bn-1001", sent(driver)[1].getAsJsonObject("user")["user_id"].asString)
        assertEquals("alex.morgan", sent(driver)[1]["member"].asString)
    }

    private fun sent(driver: Driver): List<JsonObject> = synchronized(driver.server.store) {
        driver.server.store.collection("health_connect_data").map { it.asJsonObject }
    }

    private fun connections(driver: Driver): List<JsonObject> = synchronized(driver.server.store) {
        driver.server.store.collection("device_connections").map { it.asJsonObject }
    }

    private fun steps(count: Int): StepsRecordInternal {
        val end = Instant.now().toEpochMilli()
        return StepsRecordInternal().setCount(count).apply {
            setStartTime(end - 600_000)
            setEndTime(end)
            setUuid(UUID.randomUUID().toString())
            setPackageName("com.sec.android.app.shealth")
        }
    }
}
