package com.drasatia.alwayson.health

import android.content.pm.PackageInfo
import android.health.connect.internal.datatypes.StepsRecordInternal
import androidx.activity.ComponentActivity
import com.belnovel.mobile.Session
import com.drasatia.alwayson.health.HealthSdk.app
import com.drasatia.alwayson.home.HomeSteps
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.services.HealthConnectService
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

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
    fun healthConnectChangesSinceTheSavedTokenReachTheAppServer() {
        HealthSdk.fresh()
        HealthConnectHost.install()
        val driver = HomeSteps.home()
        HealthConnectHost.write(steps(1000))
        // Samsung Health was connected through Health Connect: the source is marked and the change log's position saved
        HealthConnectService((driver.foreground() as ComponentActivity).activityResultRegistry, app).apply {
            setSHealthConnection(true)
            createNewTokenAndSaveData("lastTokenSH")
        }
        HealthConnectHost.write(steps(4200))

        driver.tap("\"Devices\"")
        driver.back()

        HealthSdk.await("the Health Connect data") { synchronized(driver.server.store) { driver.server.store.collection("health_connect_data").size() > 0 } }
        val sent = driver.server.store.collection("health_connect_data").map { it.asJsonObject }
        assertEquals(listOf(4200), sent.map { it.getAsJsonArray("metrics")[0].asJsonObject["value"].asInt })
        assertEquals("samsung_health", sent[0].getAsJsonObject("source")["type"].asString)
        assertEquals("bn-1001", sent[0].getAsJsonObject("user")["user_id"].asString)
        assertEquals("alex.morgan", sent[0]["member"].asString)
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
