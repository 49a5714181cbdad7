package com.drasatia.alwayson.health

import android.app.Application
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.belnovel.mobile.BelnovelMobile
import com.belnovel.mobile.Session
import com.belnovel.mobile.User
import com.belnovel.mobile.shealth.SHealthManager
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.launcher.HealthApps
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Starts the Belnovel SDK for a test as the app's process would: the stand-in server, the SDK's
 * server setting, WorkManager (its test form, so work runs when a test lets it) and the manifest's
 * providers. Robolectric keeps static fields between tests, so the SDK's singletons of an earlier
 * test are dropped first.
 */
object HealthSdk {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The SDK user of the seeded member (stubs/data/health.json). */
    val user = User("YOUR_BELNOVEL_PROD_ORG_ID", "bn-1001", "bn-token-1001")

    fun start(): StubServer {
        fresh()
        val server = StubServer.start()
        System.setProperty("belnovel_api_url", server.baseUrl() + "/belnovel/v1/")
        HealthApps.install()
        Driver.Providers.install()
        return server
    }

    /** A new process for the SDK: its singletons and WorkManager, before Driver.start(). */
    fun fresh() {
        listOf(AppInitializer::class.java to "sInstance", BelnovelMobile::class.java to "instance",
            Session::class.java to "instance", SHealthManager::class.java to "sharedInstance").forEach { (cls, name) ->
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /** Runs the main looper until the condition holds (the SDK works on its own threads too). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for record uploads to be queued, then lets them run, as when the network is there. */
    fun sendQueuedRecords() {
        val driver = WorkManagerTestInitHelper.getTestDriver(app)!!
        fun queued() = WorkManager.getInstance(app).getWorkInfosByTag("BelnovelRecord").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }
        await("a record upload") { queued().isNotEmpty() }
        // work enqueued from the SDK's own threads may reach the test scheduler after it is seen queued
        await("the uploads to run") { queued().onEach { driver.setAllConstraintsMet(it.id) }.isEmpty() }
    }

    /** The records the stand-in platform holds for the user, of one type. */
    fun storedRecords(server: StubServer, type: String): List<JsonObject> = synchronized(server.store) {
        server.store.collection("belnovel_records").map { it.asJsonObject }.filter { it["record_type"].asString == type }
    }
}
