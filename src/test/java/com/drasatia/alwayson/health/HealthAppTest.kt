/*
 * Runs the app from its start through HomeSteps.home after HealthSdk.fresh, and checks what the
 * stub server receives from the health data paths: the SDK session around sign-in and sign-out,
 * device connections made on the Devices page, and Health Connect data. Health Connect records are
 * written into HealthConnectHost before connecting. The member leaving and coming back drives the
 * reads of later changes. The server's health_connect_data and device_connections collections are
 * read under a lock on the store, while raw request bodies are read through batches.
 */
package com.drasatia.alwayson.health

import android.health.connect.internal.datatypes.ExerciseSessionRecordInternal
import android.health.connect.internal.datatypes.IntervalRecordInternal
import android.health.connect.internal.datatypes.StepsRecordInternal
import android.health.connect.internal.datatypes.TotalCaloriesBurnedRecordInternal
import androidx.activity.ComponentActivity
import com.belnovel.mobile.Session
import com.drasatia.alwayson.health.HealthSdk.app
import com.drasatia.alwayson.home.HomeSteps
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.services.HealthConnectService
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import healthconnect.HealthConnectHost
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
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
        // a device without Health Connect: the Samsung Health SDK connects
        val driver = HomeSteps.home { ShadowServiceManager.setServiceAvailability("healthconnect", false) }
        connectSamsungHealth(driver)

        HealthSdk.await("the connection report") { connections(driver).isNotEmpty() }
        // Exactly one connection, named Samsung Health, is reported for the signed-in member.
        assertEquals(listOf("Samsung Health"), connections(driver).map { it["name"].asString })
        assertEquals("alex.morgan", connections(driver)[0]["member"].asString)
    }

    @Test
    fun samsungHealthConnectedThroughHealthConnectSendsItsDataAndLaterChangesToTheAppServer() {
        HealthSdk.fresh()
        val driver = HomeSteps.home()
        connectSamsungHealth(driver)
        // Samsung Health's steps of the device (stubs/data/device.json), not Google Fit's
        HealthSdk.await("the initial Health Connect data") { sent(driver).size > 1 }

        // the member leaves the app, Samsung Health counts steps, and the member comes back to the home screen
        driver.home()
        // Adds 500 steps to Samsung Health on the device while the app is away.
        driver.step("reading com.sec.android.app.shealth steps 500")
        driver.returnToApp()

        HealthSdk.await("the Health Connect changes") { sent(driver).size > 2 }
        // The two device readings, 9100 then 4200, come first, followed by the 500 read as a
        // change after coming back.
        assertEquals(listOf(9100, 4200, 500), sent(driver).map { it.getAsJsonArray("metrics")[0].asJsonObject["value"].asInt })
        assertEquals("samsung_health", sent(driver)[2].getAsJsonObject("source")["type"].asString)
        assertEquals("bn-1001", sent(driver)[2].getAsJsonObject("user")["user_id"].asString)
        assertEquals("alex.morgan", sent(driver)[2]["member"].asString)
    }

    @Test
    fun samsungHealthThroughHealthConnectSendsEveryPageOfItsDataAndAWorkoutsCaloriesOnceAConnect() {
        HealthSdk.fresh()
        val driver = HomeSteps.home()
        // more steps than one page of Health Connect's reads (1000), and a workout with its calories
        val start = System.currentTimeMillis() - 86_400_000
        repeat(1000) { write(StepsRecordInternal().setCount(10), start + it * 60_000L) }
        write(ExerciseSessionRecordInternal(), start)
        write(TotalCaloriesBurnedRecordInternal().setEnergy(250_000.0), start)
        connectSamsungHealth(driver)
        HealthSdk.await("the initial Health Connect data") { sent(driver).size > 1 }
        // All 1000 written step records arrive, which is more than one page of reads, so every
        // page must have been read.
        assertEquals(1004, sent(driver).size)

        // connected again on the same page: the data is sent again, the workout's calories once
        driver.tap("\"Disconnect\"")
        driver.tap("\"Connect\"")
        HealthSdk.await("the data sent again") { batches(driver).size > 1 }
        // split yields one more piece than there are matches, so subtracting one counts
        // energy_burned in the last body: exactly one.
        assertEquals(1, batches(driver).last().split("energy_burned").size - 1)
    }

    @Test
    fun samsungHealthConnectedThroughHealthConnectReadsDisconnectUntilItIsDisconnected() {
        HealthSdk.fresh()
        val driver = HomeSteps.home()
        connectSamsungHealth(driver)
        // Waits until the row's button text has changed to Disconnect.
        HealthSdk.await("the row to read Disconnect") { "[connect_button_text] Disconnect" in driver.texts() }

        // Devices opened again: the connection holds, and Disconnect ends it
        driver.tap("\"Devices\"")
        driver.type("search_manage_device_edit_text", "Samsung")
        // The search narrows the list to the Samsung row, so only one button text is expected.
        assertEquals(driver.screen(), listOf("[connect_button_text] Disconnect"), driver.texts().filter { it.startsWith("[connect_button_text]") })
        driver.tap("\"Disconnect\"")
        assertEquals(driver.screen(), listOf("[connect_button_text] Connect"), driver.texts().filter { it.startsWith("[connect_button_text]") })
    }

    @Test
    fun aDisconnectWithoutHealthConnectHoldsWhenDevicesIsOpenedAgain() {
        HealthSdk.fresh()
        val driver = HomeSteps.home { ShadowServiceManager.setServiceAvailability("healthconnect", false) }
        connectSamsungHealth(driver)
        HealthSdk.await("the connection report") { connections(driver).isNotEmpty() }
        driver.tap("\"Devices\"")
        driver.type("search_manage_device_edit_text", "Samsung")
        // Samsung is disconnected, then Google is connected and disconnected, so both end up
        // disconnected.
        driver.tap("\"Disconnect\"")
        driver.type("search_manage_device_edit_text", "Google")
        driver.tap("\"Connect\"")
        driver.tap("\"Disconnect\"")

        // Devices opened again: each source reads Connect
        driver.tap("\"Devices\"")
        for (source in listOf("Samsung", "Google")) {
            driver.type("search_manage_device_edit_text", source)
            assertEquals(driver.screen(), listOf("[connect_button_text] Connect"), driver.texts().filter { it.startsWith("[connect_button_text]") })
        }
    }

    @Test
    fun healthConnectChangesWhoseUploadFailsAreSentWhenTheMemberComesBackAgain() {
        HealthSdk.fresh()
        val driver = HomeSteps.home()
        connectSamsungHealth(driver)
        HealthSdk.await("the initial Health Connect data") { sent(driver).size > 1 }

        // Samsung Health counts steps while the member is away, and the server fails (a server
        // error) while it holds an entry it can't read
        driver.home()
        driver.step("reading com.sec.android.app.shealth steps 500")
        // A JSON null in the collection is the entry the server can't read. It is added under the
        // store's lock, as are the other reads of this collection.
        synchronized(driver.server.store) { driver.server.store.collection("health_connect_data").add(JsonNull.INSTANCE) }
        // Counts the requests before coming back, so the wait below sees the new, failed request.
        val uploads = batches(driver).size
        driver.returnToApp()
        HealthSdk.await("the failed upload") { batches(driver).size > uploads }
        driver.settle()
        // Removing the null lets the next upload succeed.
        synchronized(driver.server.store) { driver.server.store.collection("health_connect_data").remove(JsonNull.INSTANCE) }

        // the member leaves and comes back once more: the changes are read and sent again
        driver.home()
        driver.returnToApp()
        HealthSdk.await("the Health Connect changes") { sent(driver).size > 2 }
        // The 500 change is sent on this second return. With the null gone, only the three
        // readings remain.
        assertEquals(listOf(9100, 4200, 500), sent(driver).map { it.getAsJsonArray("metrics")[0].asJsonObject["value"].asInt })
    }

    @Test
    fun theDownloadDialogOfHealthConnectReportsTheDownloadButtonOnceItIsPressed() {
        HealthSdk.fresh()
        val driver = HomeSteps.home()
        val activity = driver.foreground() as ComponentActivity
        var downloadPressed: Boolean? = null
        // The callback stores its argument, so downloadPressed stays null until the dialog
        // answers.
        HealthConnectService(activity.activityResultRegistry, activity).showDownloadHealthConnectDialog(activity) { downloadPressed = it }

        driver.tap("\"Download\"")
        // true shows that the Download button was the one pressed.
        assertEquals(true, downloadPressed)
    }

    /** Devices, the device terms, Samsung Health's Connect. */
    private fun connectSamsungHealth(driver: Driver) {
        driver.tap("\"Devices\"")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        driver.type("search_manage_device_edit_text", "Samsung")
        driver.tap("\"Connect\"")
    }

    /**
     * Gives the record a one-minute span from start, a fresh id and Samsung Health's package, so
     * it reads as Samsung Health data.
     */
    private fun write(record: IntervalRecordInternal<*>, start: Long) = HealthConnectHost.write(record.apply {
        setStartTime(start)
        setEndTime(start + 60_000)
        setUuid(UUID.randomUUID().toString())
        setPackageName("com.sec.android.app.shealth")
    })

    /** The bodies of the app's Health Connect data requests, in order. */
    private fun batches(driver: Driver): List<String> = driver.server.received().filter { it.path.endsWith("/applehealth") }.map { it.body }

    /**
     * Maps the collection to a new list while holding the store's lock.
     */
    private fun sent(driver: Driver): List<JsonObject> = synchronized(driver.server.store) {
        driver.server.store.collection("health_connect_data").map { it.asJsonObject }
    }

    private fun connections(driver: Driver): List<JsonObject> = synchronized(driver.server.store) {
        driver.server.store.collection("device_connections").map { it.asJsonObject }
    }
}
